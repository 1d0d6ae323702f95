/*
 * Shows the generated picture and its comparison picture, lets the user switch which one is
 * previewed, and saves or shares the selected one. initViews binds the views, builds the share
 * list from installed apps and starts prepareExportImages, which writes both pictures to fixed
 * files on a background thread and then reloads the images on the UI thread. The selection state
 * of effectImage decides which file getSharePicPath returns, so preview, saving and sharing all
 * follow the toolbar choice. The shareType field is written by ShareItemClickListener and read
 * here and by ShareResultListener, so a click must set it before any share or save runs.
 */
package com.baidu.datalib.paint;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.widget.CommonShareListView;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StorageUtils2;
import com.baidu.datalib.R;
import com.baidu.datalib.paint.entity.CynoDexExportEntity;

import app.image.ImageLoader2;
import app.config3.StoragePaths;
import app.share3.BaseShareHandler;
import app.share4.H5ShareController;
import app.permission.PermissionRequest2;
import app.share.model.StringTriple;
import app.util5.TaskExecutor2;
import cynodex.CynoDexHelper;
import stats2.Task2;
import component.toolkit.utils.toast.WenkuToast;

import java.io.File;
import java.util.ArrayList;

/**
 * AI 绘画图片分享界面
 *
 * <p>展示生成的效果图和对比图，支持切换预览、保存到相册、分享到第三方平台。
 */
public class CPCynoDexPicShareActivity extends BaseActivity{
    /**
     * Null until initLoadingView runs, which is why showLoadingView and hideLoadingView check it
     * first.
     */
    public RelativeLayout loadingLayout;
    public CynoDexExportEntity exportEntity;
    public String picFilePath;
    public String picFileName;
    public String mWeiboCacheDir;
    /**
     * Last share type the user picked. shareImage, notifyMediaScanAndFinish and
     * ShareResultListener read it instead of taking it as an argument.
     */
    public int shareType;

    /**
     * Fixed file locations under the app directory. PicSaveTask overwrites them on every export,
     * so only the latest pictures are kept.
     */
    public String effectPicPath;
    public String comparePicPath;

    //预览控件
    public ImageView previewView;

    //工具栏
    public ImageView effectImage;
    public View effectCover;
    public ImageView compareImage;
    public View compareCover;
    public ImageView shareCloseButton;


    public LottieAnimationView loadingAnimation;
    public WKTextView loadingMessage;

    public CommonShareListView shareListView;

    /**
     * Builds all paths once per instance. picFileName carries the current millisecond, for example
     * "ai_paint_pic_<millis>.png", so each opening of the page saves under a new album name.
     */
    public CPCynoDexPicShareActivity() {
        mWeiboCacheDir = StoragePaths.downloadRoot + File.separator + "WeiboCache";
        effectPicPath = ReaderSettings.appDir + File.separator + "image" + File.separator + "ai_paint_effect_pic.png";
        comparePicPath = ReaderSettings.appDir + File.separator + "image" + File.separator + "ai_paint_compare_pic.png";
        picFileName = "ai_paint_pic_" + System.currentTimeMillis() + ".png";
        picFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + picFileName;
    }

    /**
     * Returns false when no handler exists for the type, as well as when the handler reports the
     * app missing.
     */
    private boolean isShareAppInstalled(int shareType) {
        BaseShareHandler baseShareHandler = H5ShareController.createShareExecutor(shareType, this);
        return null != baseShareHandler && baseShareHandler.isAppInstalled(this);
    }

    private void initLoadingView() {
        loadingLayout = findViewById(R.id.rl_loading);
        loadingAnimation = findViewById(R.id.v_animation_view);
        loadingAnimation.setAnimation("lottie/common_dialog_loading.json");
        // The animation repeats a fixed 100 times and is stopped early by hideLoadingView.
        loadingAnimation.setRepeatCount(100);
        loadingMessage = findViewById(R.id.tv_loading_message);
    }

    /**
     * 图片保存到相册，动态申请存储权限
     */
    void saveImageWithPermission() {
        // On the main thread the save goes through the permission request, and
        // StoragePermissionCallback does the work on a background thread. On any other thread it
        // saves directly on the calling thread and only posts the image refresh to the UI.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            PermissionRequest2.create()
                    .withRequestCode(40001)
                    .setRationaleEnabled(true)
                    .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withRationale(new StringTriple("存储权限使用说明", "为了正常使用图片的导出功能，请允许捣谷App获取存储权限", "请开启存储权限"))
                    .withListener(new StoragePermissionCallback(this))
                    .startWithActivity(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            FileUtil.saveImageToGallery(new File(getSharePicPath()), null, picFileName);
            updateImagesOnUi();
        }
    }

    /**
     * Acts only when the layout is hidden, so a second call neither restarts the animation nor
     * replaces the message.
     */
    void showLoadingView(String message) {
        if (loadingLayout == null) {
            return;
        }

        if (loadingLayout.getVisibility() == View.GONE) {
            loadingLayout.setVisibility(View.VISIBLE);

            if (loadingAnimation != null) {
                loadingAnimation.playAnimation();
            }
            loadingMessage.setText(message);
        }
    }

    void finishActivity() {
        // Guards against calling finish twice. The none_short transition is used for both
        // directions.
        if (!isFinishing() && !isDestroyed()) {
            finish();
            overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none_short,
                    com.baidu.chengpian.uniformcomponent.R.anim.none_short);
        }
    }

    void hideLoadingView() {
        if (loadingLayout != null) {
            if (loadingLayout.getVisibility() == View.VISIBLE) {
                loadingLayout.setVisibility(View.GONE);
                if (loadingAnimation != null) {
                    loadingAnimation.cancelAnimation();
                }
            }
        }
    }

    public static void start(@NonNull Context context) {
        Intent intent = new Intent(context, CPCynoDexPicShareActivity.class);
        context.startActivity(intent);
    }

    /**
     * The callback runs on the UI thread, once for each picture that PicSaveTask manages to write,
     * so it can run zero, one or two times.
     */
    public final void prepareExportImages(@NonNull Task2 callback) {
        TaskExecutor2.execute(new PicSaveTask(this, callback));
    }


    /**
     * The parameter only picks between saving and sharing. The share bean takes its type from the
     * shareType field.
     */
    public final void shareImage(int shareType) {
        if (shareType == 60) {
            // Checks the media store for picFilePath, so a picture already saved by this instance
            // only shows a toast.
            boolean exist = FileUtil.isImageInMediaStore(picFilePath);
            if (exist) {
                WenkuToast.show("已保存至相册");
            } else {
                saveImageWithPermission();
            }
        } else {
            H5ShareBean shareBean = new H5ShareBean();
            shareBean.directType = this.shareType;
            shareBean.contentType = 1;
            shareBean.hasSavePicToAlbum = true;
            shareBean.momentType = 3;
            shareBean.shequContent = "AI智绘，来看看我在生成的图片吧";
            String picPath = getSharePicPath();
            // Type 31 gets a fresh copy in mWeiboCacheDir with a unique .jpg name. If the delete,
            // mkdir or copy throws, it falls back to sharing the original file.
            if (this.shareType == 31) {
                try {
                    // Clearing the directory first keeps at most one cached copy.
                    StorageUtils2.deleteDirectory(mWeiboCacheDir);
                    FileUtil.createDirectoryIfAbsent(mWeiboCacheDir);
                    final String fileName = "weibo_" + System.currentTimeMillis() + ".jpg";
                    String destinationPath = mWeiboCacheDir + File.separator + fileName;
                    FileUtil.copyFileToPath(new File(picPath), destinationPath);
                    shareBean.shareImageDownloadLocalPath = destinationPath;
                } catch (Exception e) {
                    shareBean.shareImageDownloadLocalPath = picPath;
                    e.printStackTrace();
                }
            } else {
                shareBean.shareImageDownloadLocalPath = picPath;
            }
            // finishActivity runs right after the share call and does not wait for
            // ShareResultListener.
            H5ShareController.getInstance().share(this, shareBean, new ShareResultListener(this));
            //分享出去后关闭当前分享页面
            finishActivity();
        }
    }

    /**
     * Shown as the default row regardless of installed apps; it holds only type 60.
     */
    public final ArrayList<Integer> getDefaultShareTypes() {
        ArrayList<Integer> defaultShowTypes = new ArrayList<>();
        defaultShowTypes.add(60);
        return defaultShowTypes;
    }

    /**
     * Keeps a fixed order and leaves out types whose app is not installed. A single check on type
     * 12 adds both 12 and 11.
     */
    public final ArrayList<Integer> getAvailableShareTypes() {
        ArrayList<Integer> shareTypes = new ArrayList<>();

        if (isShareAppInstalled(12)) {
            shareTypes.add(12);
            shareTypes.add(11);
        }
        if (isShareAppInstalled(70)) {
            shareTypes.add(70);
        }
        if (isShareAppInstalled(80)) {
            shareTypes.add(80);
        }
        if (isShareAppInstalled(21)) {
            shareTypes.add(21);
        }
        if (isShareAppInstalled(22)) {
            shareTypes.add(22);
        }
        if (isShareAppInstalled(31)) {
            shareTypes.add(31);
        }
        if (isShareAppInstalled(41)) {
            shareTypes.add(41);
        }

        return shareTypes;
    }

    /**
     * Must not run before initViews has set effectImage. When the effect thumbnail is not
     * selected, the comparison path is returned.
     */
    public final String getSharePicPath() {
        return effectImage.isSelected() ? effectPicPath : comparePicPath;
    }

    public final void initShareList() {
        shareListView = (CommonShareListView) findViewById(R.id.v_common_share);
        shareListView.setData(getAvailableShareTypes(),
                getDefaultShareTypes(),
                new ShareItemClickListener(this));
    }

    /**
     * Asks the media scanner to index picFilePath. Types 0 and 60 end with a toast and close the
     * page; any other type goes on to share.
     */
    public final void notifyMediaScanAndFinish() {
        this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + picFilePath)));
        if (shareType == 0 || shareType == 60) {
            WenkuToast.show("下载成功，已保存到相册");
            finishActivity();
        } else {
            shareImage(shareType);
        }
    }

    /**
     * Can be called from background threads because loading is posted to the UI thread.
     */
    public final void updateImagesOnUi() {
        this.runOnUiThread(this::loadAllImages);
    }

    /**
     * Types not listed keep the default label. Each call sends one statistics event with the label
     * under the key "shareType".
     */
    public final void reportShareType(int shareType) {
        String type = "未指定/默认";
        if (shareType == 80) {
            type = "抖音";
        } else if (shareType == 12) {
            type = "微信好友";
        } else if (shareType == 11) {
            type = "朋友圈";
        } else if (shareType == 22) {
            type = "QQ空间";
        }else if (shareType == 21) {
            type = "QQ好友";
        }else if (shareType == 70) {
            type = "小红书";
        } else if (shareType == 31) {
            type = "微博";
        }else if (shareType == 41) {
            type = "如流";
        } else if (shareType == 60) {
            type = "保存图片";
        } else if (shareType == 81) {
            type = "捣谷社区";
        }
        String shareTypeKey = "shareType";
        String shareTypeValue = type;
        BdStatisticsService.getInstance().sendEvent("10270",
                "act_id", "10270",
                shareTypeKey, shareTypeValue);
    }

    /**
     * The preview is loaded without rounding, through refreshPreview. The two thumbnails use
     * radius 7.
     */
    public final void loadAllImages() {
        refreshPreview();
        if (effectImage != null) {
            ImageLoader2.getInstance().loadObjectWithRadius(this, effectPicPath, effectImage, 7);
        }
        if (compareImage != null) {
            ImageLoader2.getInstance().loadObjectWithRadius(this, comparePicPath, compareImage, 7);
        }
    }

    /**
     * 预览图不做圆角处理
     */
    public final void refreshPreview() {
        if (previewView != null) {
            ImageLoader2.getInstance().loadObjectWithRadius(this, getSharePicPath(), previewView, 0);
        }
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        // The export data comes from the CynoDexHelper singleton, not the intent. When it is null,
        // PicSaveTask writes nothing.
        exportEntity = CynoDexHelper.getInstance().exportEntity;
    }

    /**
     * Portrait is locked only when IntentUtils2.isNotAndroid8 returns true. The layout id is
     * returned either way.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public int getLayoutResourceId() {
        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_ai_paint_pic_share;
    }

    /**
     * One listener serves all toolbar views and tells them apart by view id.
     */
    public View.OnClickListener clickListener = new ToolbarClickListener(this);

    @Override
    public void initViews() {
        super.initViews();

        setStatusBarViewHeight(findViewById(R.id.v_status_bar));

        ImageView backBtn = findViewById(R.id.iv_back_btn);
        backBtn.setOnClickListener(clickListener);
        previewView = findViewById(R.id.iv_preview);
        effectImage = findViewById(R.id.iv_effect);
        compareImage = findViewById(R.id.iv_compare);
        shareCloseButton = findViewById(R.id.iv_share_close_btn);
        effectCover = findViewById(R.id.v_effect_cover);
        compareCover = findViewById(R.id.v_compare_cover);

        effectImage.setOnClickListener(clickListener);
        previewView.setOnClickListener(clickListener);
        compareImage.setOnClickListener(clickListener);
        shareCloseButton.setOnClickListener(clickListener);

        initLoadingView();
        initShareList();
        // The loading callback is posted to the UI thread, so it runs after initViews returns. By
        // then effectImage is already selected and the preview shows the effect picture.
        prepareExportImages(this::loadAllImages);
        //默认选中效果图
        effectImage.setSelected(true);
        effectCover.setVisibility(View.VISIBLE);
        //统计
        BdStatisticsService.getInstance().trackAction("10268");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
