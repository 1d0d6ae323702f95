/*
 * Screen that previews a long image whose URL arrives in the launch intent, exports it to the
 * gallery, and then offers sharing. The static start method puts the URL into the intent.
 * initViews registers the screen as the share callback, binds the views and loads the image. The
 * first tap on the share button runs export: non-VIP users are sent to a VIP web page, a missing
 * storage permission triggers a permission request, and otherwise the image is downloaded.
 * SaveCallback then records the local file path and calls savePicTSd, which writes the file to the
 * gallery and sets isSaved. Later taps open the share panel, and a successful share finishes the
 * screen.
 */
package com.baidu.chengpian.bdreader.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.core.content.ContextCompat;

import component.toolkit.utils.toast.WenkuToast;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.shareservicecomponent.listener.ShareStateCallback;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.StorageUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import app.share5.ShareManager;

import ReaderServices.PreferenceHelper;

import http.HttpCallback;

import network.NetworkClient;

import java.io.File;

import account.AccountManager;

import services.ServiceLocator;

import service.web.R;

import app.config3.ApiConfig;

import imageloader.ImageLoader;

public class LongPicPreviewActivity extends BaseFragmentActivity implements View.OnClickListener, ShareStateCallback {
    /**
     * Download directory for exports; every export uses the same file name, long_pic.jpg, inside
     * it.
     */
    public static final String imageDir = ReaderSettings.cacheRootDir + File.separator + "image";

    public WKTextView shareButton;
    public WKImageView previewImage;
    public WKImageView backIcon;
    /**
     * Decides what the share button does: false means export, true means share. Only savePicTSd
     * sets it, after the gallery save returns without throwing.
     */
    public boolean isSaved;

    public String imageUrl;
    /**
     * Holds the local file path reported by the download, not a web URL. It is null until a
     * download succeeds.
     */
    public String shareUrl;

    /**
     * The checks run in order: VIP status, then storage permission, then the download. Each
     * failing check stops the export at that step.
     */
    private void export() {
        // The "is_vip" preference defaults to false, so a missing value is treated as non-VIP.
        if (!PreferenceHelper.getInstance(AccountManager.getInstance().getContextProvider().getAppContext()).getBoolean("is_vip", false)) {
            gotoVipPage();
        } else {
            // 写存储权限检查
            if (PermissionsChecker.getInstance().lacksPermissionOrAppOp(Manifest.permission.WRITE_EXTERNAL_STORAGE, "android:write_external_storage")) {
                String[] stringArray = {"墨页APP将使用存储权限",
                        "为了正常使用图片的导出功能，请允许墨页APP使用存储权限，您可以通过系统“设置”进行权限管理"};
                // This call only asks for the permission with an explanatory title and message.
                // The download does not start here.
                PermissionsChecker.getInstance().requestPermissionsDefault(this, stringArray, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                NetworkClient.getInstance().downloadFile(imageUrl, imageDir,
                        "long_pic.jpg", false, new SaveCallback(this));
            }
        }
    }

    private void gotoVipPage() {
        // 跳转VIP页
        String url = ApiConfig.ApiEndpoints.vipPayUrl + "?vipPaySource=reader_export_long_pic";
        ServiceLocator.getInstance().getRouterService().openWebPage(this, "墨页VIP", url, 8, false);
    }

    private void initData() {
        // Reads the same "imgUrl" extra that start writes.
        imageUrl = getIntent().getStringExtra("imgUrl");
        ImageLoader.getInstance().loadImage(AccountManager.getInstance().getContextProvider().getAppContext(), imageUrl, previewImage);
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, LongPicPreviewActivity.class);
        intent.putExtra("imgUrl", url);
        context.startActivity(intent);
    }

    private void pageStatistics(String logId) {
        // Every statistics event carries the VIP flag as "1" or "0".
        boolean b = PreferenceHelper.getInstance(AccountManager.getInstance().getContextProvider().getAppContext()).getBoolean("is_vip", false);
        BdStatisticsService.getInstance().addAct(logId, "act_id", logId, "isVip", b ? "1" : "0");
    }

    /**
     * 存储图片至系统相册
     *
     * @param picFilePath 图片所在位置
     */
    private void savePicTSd(String picFilePath) {
        File file = new File(picFilePath);
        Logger.debug("onActivityResult:保存图片至系统相册" + file.exists());
        if (!file.exists()) {
            return;
        }
        Bitmap bm = BitmapFactory.decodeFile(picFilePath);
        try {
            // The gallery entry is named with whole seconds since the epoch; for example, 1234567
            // ms gives "1234".
            StorageUtils2.saveBitmapToGallery(AccountManager.getInstance().getContextProvider().getAppContext(), String.valueOf(System.currentTimeMillis() / 1000), bm);
            // These updates run only when the save does not throw. If it throws, the button stays
            // in export mode and a later tap exports again.
            isSaved=true;
            shareButton.setText("去分享");
            shareButton.setBackgroundResource(R.drawable.shape_rect_27c596_19);
            shareButton.setTextColor(ContextCompat.getColor(AccountManager.getInstance().getContextProvider().getAppContext(), R.color.white));

            WenkuToast.showCenterToast("已保存至相册");
            pageStatistics("6967");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_preview;
    }

    @Override
    public boolean hasBaseStatusBar() {
        return true;
    }

    @Override
    public void initViews() {
        super.initViews();
        setStatusBarColor(this, R.color.color_f5f5f5);
        // Share results come back to this screen (onSuccess closes it).
        ShareManager.getInstance().setCallback(this);

        previewImage = findViewById(R.id.iv_long_pic);
        shareButton = findViewById(R.id.tv_share);
        backIcon = findViewById(R.id.iv_back);

        shareButton.setOnClickListener(this);
        backIcon.setOnClickListener(this);

        // This must run after previewImage is bound, because the image is loaded straight into it.
        initData();
        pageStatistics("6962");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_share) {
            // The file path in shareUrl is set before isSaved can become true, so the panel always
            // gets the downloaded file.
            if (isSaved) {
                ServiceLocator.getInstance().getShareService().showSharePanel(this, getWindow().getDecorView(),  shareUrl, new DismissListener(this), 15);
            } else {
                pageStatistics("6963");
                export();
            }
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onSuccess(int type) {
        finish();
    }

    @Override
    public void onFail() {
    }

    /**
     * 分享结果在onActivityResult中交给分享管理处理
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        intent携带的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these three request codes go to ShareManager. super is still called for every
        // result afterwards.
        if (requestCode == 1
                || requestCode == 10103
                || requestCode == 10104) {    //分享
            ShareManager.getInstance().onActivityResult(data, resultCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 保存图片
    static class SaveCallback extends HttpCallback {
        private final LongPicPreviewActivity activity;
        public SaveCallback(LongPicPreviewActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onSuccess(String filePath) {
            // 更改分享的图片地址
            activity.shareUrl = filePath;
            activity.savePicTSd(filePath);
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the setCallback registration made in initViews.
        ShareManager.getInstance().clearHandler();
        ShareManager.getInstance().clearCallback();
        super.onDestroy();
        // The toast is cancelled only after a successful save, the only case in which "已保存至相册" was
        // shown.
        if (isSaved) {
            WenkuToast.cancelToast();
        }
    }
}
