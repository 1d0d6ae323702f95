/*
 * Full-screen capture screen that shows the camera preview only after the CAMERA permission is
 * granted. onStart calls checkNeedPermission, which refills mPermissionList with the missing
 * permissions. If any are missing, show either displays an explanation dialog or, once the user
 * has continued past it, calls requestCameraPermissions directly with request code 1. A photo from
 * CameraLayout or a gallery pick with request code 2 is passed to ClipActivity as the "path"
 * extra, and this activity then finishes.
 */
package com.baidu.chengpian.newscanmodule.camera;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.camera.view.CameraLayout;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

import app.account.ServiceRegistry;
import app.util5.PrefsStore;

import component.toolkit.utils.App;
import component.toolkit.utils.toast.WenkuToast;

import stats2.ProtocolManager;

import java.util.ArrayList;

/**
 * 调用拍照
 *
 */
public class CameraActivity extends BaseFragmentActivity {
    public ImageView closeButton;
    public CameraLayout cameraLayout;
    /**
     * Holds the permissions found missing by the last checkNeedPermission call;
     * requestCameraPermissions reads it, so the check must run first.
     */
    public ArrayList<String> mPermissionList = new ArrayList<>();
    public boolean permissionGranted = true; // 为false时表示正在请求权限，onStart中不再检查

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_camera;
    }

    @Override
    public void initViews() {
        View decorView = getWindow().getDecorView();
        // Hides the status bar and lays content out beneath it; sticky immersive mode lets the
        // bars reappear briefly on a swipe.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        closeButton = (ImageView) findViewById(R.id.iv_camera_close);
        closeButton.setOnClickListener(new CloseButtonListener(this));
        BdStatisticsService.getInstance().sendEvent("ps_capture_pv","act_id",6028);
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery pick is handled; a cancelled pick leaves the camera open.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                Uri uri = data.getData();
                if (null == uri) {
                    return;
                }

                // Resolves the content Uri to a file path; if that fails, the result is dropped
                // and the user stays on the camera screen.
                String filePath = FileUtil.getFilePath(ProtocolManager.getInstance().getHostProvider().getAppContext(), uri);
                if (TextUtils.isEmpty(filePath)) {
                    return;
                }

                Intent intent = new Intent(this, ClipActivity.class);
                intent.putExtra("path", filePath);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        onRequestPermissionsResultOnlySuper(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Set back before any early return so that the next onStart checks permissions
                // again, whatever the outcome.
                permissionGranted = true;
                // Empty arrays mean the request was cancelled; no toast is shown and no preview is
                // added.
                if (grantResults.length == 0) return;
                for (int result : grantResults) {
                    // One denial is enough to abort: grantResults [GRANTED, DENIED] shows the
                    // missing-permission toast and never adds the preview.
                    if (result == PackageManager.PERMISSION_DENIED) {
                        WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                                com.baidu.chengpian.uniformcomponent.R.string.permission_lack);
                        return;
                    }
                }

                addCameraView();
                break;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skipped while requestCameraPermissions is waiting for the system result, so the check is
        // not started a second time.
        if (!permissionGranted) return;
        if (!checkNeedPermission(Manifest.permission.CAMERA)) {
            show();
        } else {
            addCameraView();
        }
    }

    public final void addCameraView() {
        // Takes the first child of the window's content frame, which is the inflated layout root,
        // and casts it to FrameLayout.
        FrameLayout contentParent = (FrameLayout) ((FrameLayout) this.getWindow().getDecorView()
                .findViewById(android.R.id.content)).getChildAt(0);
        // Removes any preview left by an earlier call, since onStart can add one each time the
        // activity starts.
        for (int i = 0; i < contentParent.getChildCount(); i++) {
            View child = contentParent.getChildAt(i);
            if (child instanceof CameraLayout) {
                contentParent.removeView(child);
            }
        }
        cameraLayout = new CameraLayout(this);
        cameraLayout.setId(R.id.camera_layout);
        // Inserted at index 0 so it fills the parent and is drawn beneath the views of
        // activity_camera, such as the close button.
        contentParent.addView(cameraLayout, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cameraLayout = (CameraLayout) findViewById(R.id.camera_layout);
        if (cameraLayout == null) {
            return;
        }
        cameraLayout.setOnCameraOperateListener(new CameraOperateListener(this));
    }

    /**
     * Static entry point that PermissionDialogCallback uses to start the request.
     */
    public static void triggerPermissionRequest(CameraActivity activity) {
        activity.requestCameraPermissions();
    }

    public final void requestCameraPermissions() {
        // Set before requesting so onStart does not re-enter the check while the system dialog is
        // up; onRequestPermissionsResult sets it back to true.
        permissionGranted = false;
        if (mPermissionList != null && mPermissionList.size() > 0) {
            Object[] objects = mPermissionList.toArray();
            String[] permissions = new String[objects.length];
            for (int i = 0; i < objects.length; i++) {
                permissions[i] = (String) objects[i];
            }
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }


    public void selectPic() {
        try {
            ServiceRegistry.getInstance().getShelfManager().setSelectingPicture(true);
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            // Request code 2 is the one matched in onActivityResult; the catch covers devices
            // where no app can handle the pick intent.
            startActivityForResult(intent, 2);
        } catch (Throwable e) {
            WenkuToast.showShort(this, "很抱歉，当前您的手机不支持相册选择功能，请安装相册软件");
            e.printStackTrace();
        }
    }

    public boolean checkNeedPermission(String... permissions) {
        // Null or empty input returns true and leaves mPermissionList as it was; otherwise the
        // list is cleared and then holds exactly the ungranted permissions.
        boolean result = true;
        if (permissions != null && permissions.length > 0) {
            int nLength = permissions.length;
            mPermissionList.clear();
            for (int i = 0; i < nLength; i++) {
                String permission = permissions[i];
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permission);
                    result = false;
                }

            }
        }
        return result;
    }


    public void show() {
        // 用户点击过继续后不再显示说明弹窗，直接申请权限
        if (!PrefsStore.getInstance(App.getInstance().app).getBoolean("捣谷APP将使用“摄像头”", true)) {
            requestCameraPermissions();
            return;
        }

        MessageDialog dialog = new MessageDialog(this);
        // The user must choose an option: closing finishes the activity, and continuing requests
        // the permission.
        dialog.notCancelOutside();
        dialog.setTitle("捣谷APP将使用“摄像头”");
        dialog.showTitle(true);
        dialog.setMessageText("为了正常使用扫一扫、拍照翻译等功能，请允许捣谷APP使用摄像头。您可以通过系统“设置”进行权限管理。",
                "关闭", "继续");

        dialog.setListener(new PermissionDialogCallback(this));
        dialog.show();
    }
}
