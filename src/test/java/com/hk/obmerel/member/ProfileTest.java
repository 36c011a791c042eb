/*
 * Tests the profile features against the stub server: editing personal data, uploading a portrait,
 * and the update check reached from the Me tab. Each test signs in through the shared login
 * helper. It then drives screens by starting each activity from the intent the previous screen
 * fired, and waits for server-driven changes before asserting. get fetches raw bytes from the
 * server, so an uploaded file or an update reply can be compared directly. offer and confirms come
 * from SignInTest: offer sets the version the server offers, and confirms finds the confirm
 * popups.
 */
package com.hk.obmerel.member;

import static com.hk.obmerel.member.SignInTest.confirms;
import static com.hk.obmerel.member.SignInTest.offer;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.hk.obmerel.AppTest;
import com.hk.obmerel.R;
import com.hk.obmerel.main.MainActivity;
import com.hk.obmerel.set.SetActivity;
import com.hk.obmerel.update.CustomUpdateParser;
import com.my.library.tools.HttpConstant;
import com.my.library.tools.InstallHelp;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelectActivity;
import com.xuexiang.xupdate.entity.UpdateEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Scanner;

public class ProfileTest extends AppTest {

    /**
     * The \A delimiter matches only at the start of input, so next() returns the whole body as one
     * token. The ISO-8859-1 decode and encode map each byte to one char and back, so binary bodies
     * such as PNG data come back byte for byte. An empty body makes next() throw
     * NoSuchElementException.
     */
    private static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new Scanner(in, "ISO-8859-1").useDelimiter("\\A").next().getBytes("ISO-8859-1");
        }
    }

    /**
     * Opens the screen the way a user does, through settings. It waits until the name field shows
     * the seed nickname, so the loaded data is in the fields before the test types over them.
     */
    private static PersonalDataActivity openPersonalData() {
        SetActivity set = start(SetActivity.class, null);
        click(set, R.id.tv_personal_info);
        PersonalDataActivity data = start(PersonalDataActivity.class, next(set));
        waitUntil(() -> text(data.getWindow().getDecorView(), R.id.et_user_name).equals("学员"));
        return data;
    }

    @Test
    public void editsPersonalDataAndShowsTheNicknameOnTheMeTab() {
        // The intent is kept so MainActivity can later be started with the same home intent that
        // login produced.
        Intent home = login("13800000001", "123456");
        PersonalDataActivity data = openPersonalData();
        type(data, R.id.et_user_name, "Lin");
        // Seventeen characters is one short of an 18-character ID number. The screen rejects it
        // with a toast and stays open.
        type(data, R.id.et_ID_card_No, "11010519491231002");
        click(data, R.id.tv_complete);
        assertEquals("身份证号不正确", toast());
        assertFalse(data.isFinishing());
        // The same digits with a trailing X make 18 characters, which the screen accepts. The save
        // then finishes the activity.
        type(data, R.id.et_ID_card_No, "11010519491231002X");
        click(data, R.id.tv_complete);
        waitUntil(data::isFinishing);

        // The Me tab shows the nickname in tv_login_register, so the new name must have reached
        // the stored profile.
        MainActivity main = start(MainActivity.class, home);
        assertEquals("Lin", text(main.getWindow().getDecorView(), R.id.tv_login_register));
        // Starting with a null intent reloads the screen from the server, which proves the ID
        // number was saved and not just kept in memory.
        PersonalDataActivity reopened = start(PersonalDataActivity.class, null);
        waitUntil(() -> text(reopened.getWindow().getDecorView(), R.id.et_ID_card_No).equals("11010519491231002X"));
    }

    @Test
    public void uploadsAPortraitTheMeTabLoadsFromTheServer() throws Exception {
        login("13800000001", "123456");
        PersonalDataActivity data = openPersonalData();
        click(data, R.id.tv_upload_portrait);
        // The portrait tap first asks for a permission through UtilsTransActivity. The test grants
        // it itself and feeds the result back, because no dialog is answered under Robolectric.
        UtilsTransActivity ask = start(UtilsTransActivity.class, next(data));
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // new int[n] holds n zeros, and zero is PERMISSION_GRANTED, so every requested permission
        // reads as granted.
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        // Once the permission is granted, the next intent fired is the picture picker.
        Intent pick = next(data);
        assertEquals(PictureSelectActivity.class.getName(), pick.getComponent().getClassName());
        // No picker runs here, so a real 8x8 PNG is written to the cache dir to stand in as the
        // chosen image.
        File picture = new File(data.getCacheDir(), "portrait.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is delivered under the picture_result extra that the screen reads, as a
        // PictureBean with the file's path and URI.
        shadowOf(data).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("picture_result", new PictureBean(picture.getPath(), Uri.fromFile(picture), false)));
        waitUntil(() -> "上传成功".equals(toast()));
        String avatar = SPStaticUtils.getString("avatar");
        // The stored avatar path is prefixed with the user id 1, which SignInTest confirms for
        // this account.
        assertTrue(avatar.startsWith("profile/avatar/1_"));
        // The server must return exactly the bytes that were uploaded.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), get(HttpConstant.Server.rootUrl() + avatar));
    }

    @Test
    public void downloadsAndInstallsANewVersionFromTheMeTab() {
        // Storage and package-install permissions are granted up front so the download and install
        // run without prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        MainActivity main = start(MainActivity.class, login("13800000001", "123456"));
        // Right after login the seeded update offer shows one confirm popup. Cancelling it lets
        // the loop below count from zero.
        waitUntil(() -> confirms(main).size() == 1);
        confirms(main).get(0).findViewById(R.id.tv_cancel).performClick();
        // The first round downloads the APK. The second round finds it already on disk.
        for (int i = 0; i < 2; i++) {
            click(main, R.id.tv_update);
            waitUntil(() -> confirms(main).size() == 1);
            // The cancel button reads later_update because the default offer is not forced.
            assertEquals(main.getString(R.string.later_update), text(confirms(main).get(0), R.id.tv_cancel));
            confirms(main).get(0).findViewById(R.id.tv_confirm).performClick();
            // Idling the main looper runs the work posted by the confirm click.
            shadowOf(Looper.getMainLooper()).idle();
            Intent[] install = new Intent[1];
            if (i == 1) {
                // Already downloaded: installed at once, without a request.
                install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } else {
                // The one-element array lets the lambda store the intent it found, since a lambda
                // can only capture effectively final locals.
                waitUntil(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            }
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
        }
        // The download must be exactly 96*1024 = 98304 bytes, saved under a name built from
        // version 116 and the APK name.
        assertEquals(96 * 1024, new File(InstallHelp.baseFileName + "116_obmerel-116.apk").length());
    }

    @Test
    public void forcedUpdateOffersNoLater() throws Exception {
        // A force flag of 1 makes the offer mandatory.
        offer(116, 1);
        MainActivity main = start(MainActivity.class, login("13800000001", "123456"));
        waitUntil(() -> confirms(main).size() == 1);
        click(main, R.id.tv_update);
        // The startup popup is not dismissed, so tapping update stacks a second one. Both must
        // hide their cancel button.
        waitUntil(() -> confirms(main).size() == 2);
        for (View popup : confirms(main)) {
            assertEquals(View.GONE, popup.findViewById(R.id.tv_cancel).getVisibility());
        }
    }

    @Test
    public void saysWhenTheVersionIsCurrent() throws Exception {
        // Offering 115 is treated as no newer version: no startup popup appears, and the update
        // tap only shows a toast.
        offer(115, 0);
        MainActivity main = start(MainActivity.class, login("13800000001", "123456"));
        click(main, R.id.tv_update);
        waitUntil(() -> main.getString(R.string.is_the_latest_version).equals(toast()));
        assertTrue(confirms(main).isEmpty());
    }

    @Test
    public void customUpdateParserReadsTheUpdateReply() throws Exception {
        // Asks the update endpoint as version 115 and parses the reply. The seed answers with a
        // non-forced version 116.
        UpdateEntity entity = new CustomUpdateParser().parseJson(new String(get(HttpConstant.Server.rootUrl() + "app/user/fanrenjk/115"), "UTF-8"));
        assertTrue(entity.isHasUpdate());
        assertFalse(entity.isForce());
        assertEquals(116, entity.getVersionCode());
        assertTrue(entity.getDownloadUrl().endsWith("/download/obmerel-116.apk"));
        // A reply whose data is null parses to a null entity rather than an empty one.
        assertNull(new CustomUpdateParser().parseJson("{\"code\":200,\"msg\":\"\",\"data\":null}"));
    }
}
