/*
 * Static helpers that check and request camera, microphone and storage access for an activity, and
 * show a dialog that sends the user to the app's system settings page. Check methods compare the
 * current runtime permission state, or for all-files access the app-op mode, against granted or
 * allowed. Request methods start the system prompt or settings screen with a fixed request code,
 * which the activity gets back in its result callback. The static showingMissingPermissionDialog
 * flag is set when the dialog appears and cleared by either button, so callers can avoid opening a
 * second one.
 */
package com.ixvivik.flashpaintkit.utils;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixvivik.flashpaintkit.R;
import com.ixvivik.flashpaintkit.views.AlertDialog;

public class PermissionUtils {
    public static final String TAG = "PermissionUtils";
    /**
     * Shared by every caller; only showMissingPermissionDialog and its two button handlers write
     * it.
     */
    public static boolean showingMissingPermissionDialog;

    /**
     * An app-op name rather than a permission name, because all-files access is read through
     * AppOpsManager instead of checkSelfPermission.
     */
    public static final String MANAGE_EXTERNAL_STORAGE_PERMISSION = "android:manage_external_storage";
    /**
     * Codes 3 and 4, like 2 below, come back through the permission-result callback, so they must
     * stay distinct from one another.
     */
    public static int CAMERA_PERMISSION_REQUEST = 3;
    public static int RECORD_AUDIO_PERMISSION_REQUEST = 4;


    public static int READ_EXTERNAL_STORAGE_PERMISSION_REQUEST = 2;
    /**
     * Code 1 comes back through onActivityResult, not the permission-result callback, because
     * requestStoragePermissionApi30 starts a settings activity for result.
     */
    public static int MANAGE_EXTERNAL_STORAGE_PERMISSION_REQUEST = 1;


    /**
     * Run after the user taps either dialog button, once the dialog is dismissed and the flag is
     * cleared.
     */
    @FunctionalInterface
    public interface MissingPermissionDialogCompletionAction {
        void completed();
    }

    public static boolean checkCameraPermission(AppCompatActivity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkRecordAudioPermission(AppCompatActivity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Always delegates to the READ_EXTERNAL_STORAGE check whatever the SDK level; the
     * all-files-access check is only reached by calling checkStoragePermissionApi30 directly.
     */
    public static boolean checkStoragePermission(AppCompatActivity activity) {
        return checkStoragePermissionApi19(activity);
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    public static boolean checkStoragePermissionApi19(AppCompatActivity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    @RequiresApi(Build.VERSION_CODES.R)
    public static boolean checkStoragePermissionApi30(AppCompatActivity activity) {
        AppOpsManager appOpsManager = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts as granted, so any other mode the call returns, such as
        // MODE_DEFAULT or MODE_IGNORED, makes this method return false.
        int mode = AppOpsUtils.checkOpNoThrow(
                appOpsManager,
                MANAGE_EXTERNAL_STORAGE_PERMISSION,
                activity.getApplicationInfo().uid,
                activity.getPackageName()
        );
        return (mode == AppOpsManager.MODE_ALLOWED);
    }


    public static boolean isShowingMissingPermissionDialog() {
        return showingMissingPermissionDialog;
    }

    public static void openPermissionSettings(AppCompatActivity activity) {
        // A "package" URI with the app's own package name opens that app's details page in system
        // settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }


    public static void requestCameraPermission(AppCompatActivity activity) {
        ActivityCompat.requestPermissions(
                activity,
                new String[]{Manifest.permission.CAMERA},
                CAMERA_PERMISSION_REQUEST
        );
    }

    public static void requestRecordAudioPermission(AppCompatActivity activity) {
        ActivityCompat.requestPermissions(
                activity,
                new String[]{Manifest.permission.RECORD_AUDIO},
                RECORD_AUDIO_PERMISSION_REQUEST
        );
    }

    public static void requestStoragePermission(AppCompatActivity activity) {
        requestStoragePermissionApi19(activity);
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    public static void requestStoragePermissionApi19(AppCompatActivity activity) {
        ActivityCompat.requestPermissions(
                activity,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                READ_EXTERNAL_STORAGE_PERMISSION_REQUEST);

    }


    @RequiresApi(Build.VERSION_CODES.R)
    public static void requestStoragePermissionApi30(AppCompatActivity activity) {
        // Opens the all-files-access screen; the user toggles access there, and the caller can
        // re-read it with checkStoragePermissionApi30 when code 1 returns.
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        activity.startActivityForResult(intent, MANAGE_EXTERNAL_STORAGE_PERMISSION_REQUEST);
    }


    public static void showMissingPermissionDialog(Context context, String title, String detailText,
                                                   @Nullable MissingPermissionDialogCompletionAction action) {
        // The builder is created and shown synchronously; the listeners below capture context and
        // action and run later on button taps.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setDetailText(detailText)
                .setPositiveButton(context.getString(R.string.alert_btn_to_setting),
                        new AlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick(AlertDialog dialog) {
                                dialog.dismiss();
                                // Cleared before settings is launched, so the flag already reads
                                // false when the user comes back.
                                showingMissingPermissionDialog = false;

                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // Builds the same details page as openPermissionSettings, but from
                                // a plain Context with the URI given through setData.
                                intent.setData(Uri.parse("package:" + context.getPackageName()));
                                context.startActivity(intent);
                                if (action != null) {
                                    action.completed();
                                }
                            }
                        })
                .setNegativeButton(context.getString(R.string.alert_btn_not_now),
                        new AlertDialog.OnNegativeButtonClickListener() {
                            @Override
                            public void onClick(AlertDialog dialog) {
                                dialog.dismiss();
                                showingMissingPermissionDialog = false;

                                // The action also runs on decline, so the caller continues the
                                // same way whichever button is chosen.
                                if (action != null) {
                                    action.completed();
                                }
                            }
                        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Set only after show() returns, so if showing throws, the flag stays false.
        showingMissingPermissionDialog = true;
    }

}
