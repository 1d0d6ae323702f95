/*
 * Shows a photo, whose path comes from the launching intent's "path" extra, lets the user crop it,
 * and saves the chosen region on a worker thread. initViews wires the retake and confirm buttons
 * and adds a one-shot layout listener that decodes and scales the image once the background view
 * has a size. The helper classes reach this activity's fields through the static accessors here. A
 * confirm goes through clipWithStoragePermission, which either saves at once or stores the crop
 * bounds and asks for write storage access, resuming in onRequestPermissionsResult. Both bitmaps
 * are recycled in onDestroy.
 */
package com.baidu.chengpian.newscanmodule.camera;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.thread.ThreadHelper;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.camera.view.CameraClipBgView;
import com.baidu.chengpian.newscanmodule.camera.view.CameraClipView;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;

import component.toolkit.utils.toast.WenkuToast;

import java.util.ArrayList;

import stats2.ProtocolManager;

public class ClipActivity extends BaseFragmentActivity {
    public RelativeLayout rootLayout;
    public CameraClipBgView clipBgView;

    public ImageView confirmButton;
    public ImageView repeatButton;
    public TextView tipsView;

    /**
     * Scaled image shown in the background view and cut by SaveClipRunnable; the crop bounds are
     * clamped against its width and height, so they are treated as its pixel coordinates.
     */
    public Bitmap srcBitmap;
    /**
     * Decode of the file at imagePath, from which srcBitmap is made.
     */
    public Bitmap clipBitmap;

    public String imagePath;

    /**
     * Set only when srcBitmap is at least 300 pixels on one side; otherwise it stays null and a
     * confirm saves the whole image.
     */
    public CameraClipView clipView;

    /**
     * 请求权限集合
     */
    public ArrayList<String> mPermissionList = new ArrayList<>();

    /**
     * Crop bounds held while the permission dialog is open, so onRequestPermissionsResult can
     * resume the save with them.
     */
    public int cropBottom;
    public int cropTop;
    public int cropRight;
    public int cropLeft;

    // 供辅助类访问的静态方法
    public static Bitmap getSrcBitmap(ClipActivity activity) {
        return activity.srcBitmap;
    }

    /**
     * The setters return the value they store.
     */
    public static Bitmap setSrcBitmap(ClipActivity activity, Bitmap srcBitmap) {
        activity.srcBitmap = srcBitmap;
        return srcBitmap;
    }

    /**
     * Goes through the permission check rather than saving directly, so every crop path waits for
     * write storage access.
     */
    public static void startClip(ClipActivity activity, int left, int top, int right, int bottom) {
        activity.clipWithStoragePermission(left, top, right, bottom);
    }

    public static CameraClipView getClipView(ClipActivity activity) {
        return activity.clipView;
    }

    public static CameraClipView setClipView(ClipActivity activity, CameraClipView clipView) {
        activity.clipView = clipView;
        return clipView;
    }

    public static CameraClipBgView getClipBgView(ClipActivity activity) {
        return activity.clipBgView;
    }

    public static String getImagePath(ClipActivity activity) {
        return activity.imagePath;
    }

    public static void triggerShowTips(ClipActivity activity) {
        activity.showTips();
    }

    public static Bitmap getClipBitmap(ClipActivity activity) {
        return activity.clipBitmap;
    }

    public static Bitmap setClipBitmap(ClipActivity activity, Bitmap clipBitmap) {
        activity.clipBitmap = clipBitmap;
        return clipBitmap;
    }

    public static RelativeLayout getRootLayout(ClipActivity activity) {
        return activity.rootLayout;
    }

    public static TextView getTipsView(ClipActivity activity) {
        return activity.tipsView;
    }

    /**
     * Starts at half alpha and fades to full over 500 ms; DelayedTipRunnable then keeps the tip up
     * for 3 s before fading and hiding it.
     */
    public final void showTips() {
        tipsView.setAlpha(0.5f);
        tipsView.setVisibility(View.VISIBLE);
        tipsView.animate().alpha(1f).setDuration(500).withEndAction(new DelayedTipRunnable(this));
    }

    public final void saveClippedBitmap(int left, int top, int right, int bottom) {
        // Cropping and file writing run off the main thread; SaveClipRunnable finishes the
        // activity when the files are written.
        ThreadHelper.postToWorkThread(new SaveClipRunnable(this, left, top, right, bottom));
    }

    public final void clipWithStoragePermission(int left, int top, int right, int bottom) {
        // checkNeedPermission refills mPermissionList with only the missing permissions, so the
        // request below asks just for those.
        if (!checkNeedPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            cropLeft = left;
            cropTop = top;
            cropRight = right;
            cropBottom = bottom;
            String[] permissions = new String[mPermissionList.size()];
            // Request code 1 is the case handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, mPermissionList.toArray(permissions), 1);
            return;
        }

        saveClippedBitmap(left, top, right, bottom);
    }

    /**
     * 检查权限
     *
     * @param permissions
     * @return true, 如果已经拥有权限
     */
    public boolean checkNeedPermission(String... permissions) {
        // Returns true when every permission passed is granted, and also when none are passed.
        boolean hasPermission = true;
        if (permissions != null && permissions.length > 0) {
            final int length = permissions.length;
            // The list is cleared only for a non-empty argument, so an empty call leaves the
            // previous contents.
            mPermissionList.clear();
            for (int i = 0; i < length; i++) {
                if (ContextCompat.checkSelfPermission(this, permissions[i]) !=
                        PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                    hasPermission = false;
                }
            }
        }
        return hasPermission;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_clip;
    }

    @Override
    public void initViews() {
        // Hides the status bar with sticky immersive mode; the same flags are applied again in
        // onRestart.
        getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        final Intent intent = getIntent();
        if (intent != null) {
            // imagePath stays null without an intent or extra, and CropLayoutListener then loads
            // nothing.
            imagePath = intent.getStringExtra("path");
        }
        rootLayout = (RelativeLayout) findViewById(R.id.rv_clip_root);
        clipBgView = (CameraClipBgView) findViewById(R.id.ccb_bg);

        confirmButton = (ImageView) findViewById(R.id.iv_camera_clip_over);
        repeatButton = (ImageView) findViewById(R.id.iv_repeat);
        tipsView = ((TextView) findViewById(R.id.tv_tips));
        repeatButton.setOnClickListener(new RetakeClickListener(this));

        confirmButton.setOnClickListener(new ConfirmClickListener(this));

        // Decoding waits for layout because the scale is computed from the background view's
        // measured width and height.
        clipBgView.getViewTreeObserver().addOnGlobalLayoutListener(new CropLayoutListener(this));


        // 统计
        BdStatisticsService.getInstance().sendEvent("ps_crop_pv", "act_id", 6032);
    }

    @Override
    public void onBackPressed() {
        // Back opens the camera screen and closes this one rather than only popping this activity.
        Intent intent = new Intent(this, CameraActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fields are nulled after recycling so the null checks in the helpers treat the bitmaps as
        // gone.
        if (clipBitmap != null) {
            clipBitmap.recycle();
            clipBitmap = null;
        }
        if (srcBitmap != null) {
            srcBitmap.recycle();
            srcBitmap = null;
        }

        ThreadHelper.releaseThreads();
    }

    /**
     * 权限回调
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 回调结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResultOnlySuper(requestCode, permissions, grantResults);

        switch (requestCode) {

            case 1:
                // An empty result, as when the request is cancelled, returns without a toast or a
                // save.
                final int length = grantResults.length;
                if (length == 0) {
                    return;
                }
                for (int i = 0; i < length; ++i) {
                    // Any single denial shows the missing-permission toast and abandons the save.
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                                com.baidu.chengpian.uniformcomponent.R.string.permission_lack);
                        return;
                    }
                }
                // Resumes with the bounds stored by clipWithStoragePermission before the request.
                saveClippedBitmap(cropLeft, cropTop, cropRight, cropBottom);
            default:
                break;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
