/*
 * Wraps runtime permission requests and APK installation on Android. request reports the outcome
 * to the caller's callback, shows a rationale dialog before asking again, and sends permanently
 * denied permissions to an app-settings prompt. installApp installs directly below Android 8.0, or
 * when the app may already install packages; otherwise it asks the user to open the
 * unknown-sources settings screen. canInstallApp and startInstallPermissionSettingActivityIntent
 * build the settings Intent without launching it, so the caller decides how to start it.
 */
package com.my.library.tools;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.io.File;
import java.util.List;

public class InstallHelp {
    /**
     * Points to the Download folder under the external storage root; it is computed once, when the
     * class loads.
     */
    public static String baseFileName = PathUtils.getExternalStoragePath() + "/Download/";
    public static final int REQUEST_CODE_APP_INSTALL = 111;  //安装应用的返回码


    /**
     * Exactly one outcome follows each request: onGranted when every permission is granted, the
     * settings dialog when any is denied forever, and onDenied otherwise.
     */
    public static void request(Context context, final PermissionUtils.SimpleCallback callback, String... pressions) {
        PermissionUtils.permission(pressions)
                .rationale((UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) ->
                        showRationaleDialog(activity, shouldRequest))
                .callback(new PermissionUtils.SingleCallback() {
                    @Override
                    public void callback(boolean isAllGranted, List<String> granted, List<String> deniedForever, List<String> denied) {
                        if (isAllGranted) {
                            callback.onGranted();
                        } else if (!deniedForever.isEmpty()) {
                            showOpenAppSettingDialog(context);
                        } else {
                            callback.onDenied();
                        }
                    }
                })
                .request();
    }

    /**
     * The positive button re-runs the system request via again(true); the negative button passes
     * false, so the request finishes with the denial.
     */
    private static void showRationaleDialog(Context context, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {

        new AlertDialog.Builder(context)
                .setMessage("您已拒绝我们的授权申请，请同意授权，否则该功能将无法正常使用!")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(true);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(false);
                    }
                })
                .show();

    }

    /**
     * Confirming opens this app's details page in system settings, where the user can grant
     * permissions by hand; the popup is destroyed on dismiss.
     */
    private static void showOpenAppSettingDialog(Context context) {
        new XPopup.Builder(context).isDestroyOnDismiss(true)
                .asConfirm("帮助", "我们需要一些权限,，请手动设置授权，否则该功能无法正常使用!",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                PermissionUtils.launchAppDetailsSettings();

                            }
                        }).show();

    }


    /**
     * Any exception thrown while checking permission or installing is printed and swallowed, so
     * the method returns normally either way.
     */
    public static void installApp(Context context, File file) {
        try {
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //8.0安装apk权限弹窗申请兼容
                if (isHasInstallPermissionWithO(context)) {
                    //点击安装
                    AppUtils.installApp(file);
                } else {
                    // Touching outside does not dismiss this popup, and no cancel listener is set;
                    // only confirming opens the install-permission settings screen.
                    new XPopup.Builder(context).dismissOnTouchOutside(false)
                            .asConfirm("", "请打开未知应用安装权限", "", "",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            startInstallPermissionSettingActivity(context);
                                        }
                                    }, null, true).show();
                }
            } else {
                //小于26的点击安装
                AppUtils.installApp(file);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查是否开启安装权限
     *
     * @return true：已开启      false:未开启
     */
    private static boolean isHasInstallPermissionWithO(Context context) {
        // A null context counts as not permitted, so installApp falls through to the settings
        // prompt.
        if (context == null) {
            return false;
        }
        // canRequestPackageInstalls exists only from API 26; both callers check SDK_INT against O
        // before reaching this line.
        return context.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * 开启安装应用权限
     */
    private static void startInstallPermissionSettingActivity(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        // The package: URI narrows the settings screen to this app instead of the full app list.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        } else {
            intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
        }
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_APP_INSTALL);
        Toast.makeText(context, "请打开未知应用安装权限", Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示未开启安装未允许权限的弹框
     */
    private static void showMissingInstallPermissionDialog(Context context) {
        // The buttons read "exit" and "settings"; only confirm acts, opening app details settings,
        // while cancel has a null listener.
        new XPopup.Builder(context)
                .asConfirm("帮助", "当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。\n\n最后点击两次后退按钮，即可返回。",
                        "退出", "设置",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                PermissionUtils.launchAppDetailsSettings();
                            }
                        }, null, false).show();

    }

    /**
     * Returns null when nothing is needed (below API 26, or the permission is already on),
     * otherwise the settings Intent to launch.
     */
    public static Intent canInstallApp(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0安装apk权限弹窗申请兼容
            if (isHasInstallPermissionWithO(context)) {
                //点击安装
                return null;
            } else {
                return startInstallPermissionSettingActivityIntent(context);
            }
        } else {
            //小于26的点击安装
            return null;
        }
    }

    /**
     * 开启安装应用权限
     */
    public static Intent startInstallPermissionSettingActivityIntent(Context context) {
        // With a null context, canInstallApp also gets null here, the same result as when
        // installing is already permitted.
        if (context == null) {
            return null;
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        } else {
            intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
        }

        // The Intent is returned unlaunched, so the caller picks the launch method and request
        // code.
        return intent;
    }

}
