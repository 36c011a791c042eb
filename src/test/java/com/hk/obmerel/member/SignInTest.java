/*
 * Tests account flows: login by role with a remembered password, refusal of empty or wrong
 * credentials, registration with a verification code, the bundled privacy page, forgotten-password
 * reset, password change, and logout. offer and confirms are package-visible so ProfileTest can
 * reuse them. Verification codes are read back from server.codeFor, so each flow waits for the
 * server to record a code before typing it. Logged-in state is checked by reading SPStaticUtils
 * preferences directly.
 */
package com.hk.obmerel.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonObject;
import com.hk.obmerel.AppTest;
import com.hk.obmerel.R;
import com.hk.obmerel.activity.WebActivity;
import com.hk.obmerel.main.MainActivity;
import com.hk.obmerel.set.SetActivity;
import com.hk.obmerel.teachet.TeacherActivity;
import com.lxj.xpopup.impl.ConfirmPopupView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import server.StubServer;

public class SignInTest extends AppTest {

    /** Sets the version the server offers; reset() puts the seed's back. */
    static void offer(int version, int force) throws Exception {
        // The field is private, so reflection reaches the server's live JsonObject. addProperty
        // replaces both values, and the next update check reads them.
        Field update = StubServer.class.getDeclaredField("update");
        update.setAccessible(true);
        ((JsonObject) update.get(server)).addProperty("currentVersion", version);
        ((JsonObject) update.get(server)).addProperty("force", force);
    }

    /** The confirm popups shown over the activity, the last shown last. */
    static List<View> confirms(Activity activity) {
        // Only direct children of the decor view are scanned, in child order. The list is empty
        // when no popup is attached.
        List<View> popups = new ArrayList<>();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof ConfirmPopupView) popups.add(decor.getChildAt(i));
        }
        return popups;
    }

    private static Intent waitNext(Activity activity) {
        // The intent that satisfied the wait is captured and returned, so next is not called a
        // second time.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = next(activity)) != null);
        return next[0];
    }

    /**
     * getComponent is null for an implicit intent, so this expects an explicit one.
     */
    private static String home(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void logsInByRoleAndRemembersThePassword() {
        // This account's role sends it to TeacherActivity, and its roleId and sex are stored as 1.
        assertEquals(TeacherActivity.class.getName(), home(login("13800000002", "123456")));
        assertEquals(1, SPStaticUtils.getInt("roleId"));
        assertEquals(1, SPStaticUtils.getInt("sex"));

        // This second login goes through the screen itself, with remember-password checked, and
        // finishes the login activity.
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_password, "123456");
        ((CheckBox) login.findViewById(R.id.cb_remember_password)).setChecked(true);
        click(login, R.id.tv_login);
        assertEquals(MainActivity.class.getName(), home(waitNext(login)));
        assertTrue(login.isFinishing());
        // The login reply fills the user id, nickname, avatar path and a non-empty token into
        // preferences.
        assertEquals("1", SPStaticUtils.getString("userId"));
        assertEquals("学员", SPStaticUtils.getString("nickName"));
        assertEquals("profile/avatar/default.png", SPStaticUtils.getString("avatar"));
        assertTrue(!SPStaticUtils.getString("token").isEmpty());

        // A fresh login screen must come up prefilled with the remembered account and password,
        // with the box still ticked.
        LoginActivity again = start(LoginActivity.class, null);
        assertEquals("13800000001", text(again.getWindow().getDecorView(), R.id.et_account));
        assertEquals("123456", text(again.getWindow().getDecorView(), R.id.et_password));
        assertTrue(((CheckBox) again.findViewById(R.id.cb_remember_password)).isChecked());
    }

    @Test
    public void refusesEmptyFieldsAndWrongPassword() {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_password, "");
        click(login, R.id.tv_login);
        // The toast is asserted straight after the click, without waiting, unlike the
        // wrong-password case below.
        assertEquals("账号和密码不能为空", toast());
        type(login, R.id.et_password, "000000");
        click(login, R.id.tv_login);
        waitUntil(() -> "账号或密码错误".equals(toast()));
        // A failed login starts no screen.
        assertNull(next(login));
    }

    /** The screen is recreated after the code is asked for, as on rotation; the number in the field is registered. */
    @Test
    public void registersWithCodeAndLogsIn() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_register);
        // A controller is kept instead of a plain activity, so the screen can be recreated later.
        // setup() runs create, start and resume.
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class, waitNext(login)).setup();
        type(screen.get(), R.id.et_account, "13900000009");
        click(screen.get(), R.id.tv_get_verification_code);
        // The code request is asynchronous. The server holds the code under the number and the
        // register purpose.
        waitUntil(() -> server.codeFor("13900000009", "register") != null);
        // recreate() replaces the activity, and the remaining steps type into the new instance.
        RegisterActivity register = screen.recreate().get();
        type(register, R.id.et_verification_code, server.codeFor("13900000009", "register"));
        type(register, R.id.et_password, "654321");
        type(register, R.id.et_password_again, "654321");
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        click(register, R.id.tv_register);
        assertEquals(LoginActivity.class.getName(), waitNext(register).getComponent().getClassName());
        // The new account logs in with its new password and lands on MainActivity.
        assertEquals(MainActivity.class.getName(), home(login("13900000009", "654321")));
    }

    @Test
    public void showsThePrivacyPageShippedWithTheApp() throws Exception {
        RegisterActivity register = start(RegisterActivity.class, null);
        click(register, R.id.tv_web);
        WebActivity web = start(WebActivity.class, waitNext(register));
        WebView webView = web.findViewById(R.id.webView);
        // The page comes from the app's assets, not from the network.
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals("file:///android_asset/privacy.html", url);
        // Reads the asset directly to confirm it ships with the expected title text.
        String page = new Scanner(web.getAssets().open("privacy.html"), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page.contains("隐私协议"));
        // No page actually loads here, so the chrome client is called directly. At 40 percent the
        // bar shows, and at 100 it hides.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, web.findViewById(R.id.progressBar1).getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, web.findViewById(R.id.progressBar1).getVisibility());
    }

    @Test
    public void resetsForgottenPasswordWithCode() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_forget_password);
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, waitNext(login));
        type(forget, R.id.et_account, "13800000001");
        click(forget, R.id.tv_get_verification_code);
        waitUntil(() -> server.codeFor("13800000001", "forget") != null);
        String code = server.codeFor("13800000001", "forget");
        // Picks a code that must differ from the real one: 111111 if the real code is 000000, and
        // 000000 otherwise.
        type(forget, R.id.et_verification_code, code.equals("000000") ? "111111" : "000000");
        click(forget, R.id.tv_submit);
        waitUntil(() -> "验证码错误".equals(toast()));
        type(forget, R.id.et_verification_code, code);
        click(forget, R.id.tv_submit);
        Intent reset = waitNext(forget);
        // The reset screen receives the user id found for the account.
        assertEquals("1", reset.getStringExtra("userId"));

        ResetPasswordActivity resetPassword = start(ResetPasswordActivity.class, reset);
        type(resetPassword, R.id.et_new_password, "654321");
        click(resetPassword, R.id.tv_submit);
        assertEquals(LoginActivity.class.getName(), waitNext(resetPassword).getComponent().getClassName());
        // Only the new password works afterward, so the reset really reached the server.
        assertEquals(MainActivity.class.getName(), home(login("13800000001", "654321")));
    }

    @Test
    public void changesPasswordFromSettingsAndLogsInAgain() {
        login("13800000001", "123456");
        SetActivity set = start(SetActivity.class, null);
        click(set, R.id.tv_change_password);
        ChangePasswordActivity change = start(ChangePasswordActivity.class, waitNext(set));
        type(change, R.id.et_old_password, "123456");
        type(change, R.id.et_new_password, "654321");
        click(change, R.id.tv_submit);
        // After a change, the user is sent back to login with the token cleared, and must log in
        // with the new password.
        assertEquals(LoginActivity.class.getName(), waitNext(change).getComponent().getClassName());
        assertEquals("", SPStaticUtils.getString("token"));
        assertEquals(MainActivity.class.getName(), home(login("13800000001", "654321")));
    }

    @Test
    public void logsOutFromTheMeTab() throws Exception {
        // Offering the current version keeps the startup update popup away, so the last popup is
        // the logout confirm.
        offer(115, 0);
        MainActivity main = start(MainActivity.class, login("13800000001", "123456"));
        click(main, R.id.tv_exit);
        List<View> popups = confirms(main);
        popups.get(popups.size() - 1).findViewById(R.id.tv_confirm).performClick();
        Intent intent = waitNext(main);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // CLEAR_TASK removes MainActivity from the back stack, and the stored user id is emptied.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", SPStaticUtils.getString("userId"));
    }
}
