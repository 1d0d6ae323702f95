/*
 * Shows a generated long image in a WebView and lets the user save it to the gallery or pass it to
 * a share target. It starts either from a local image file, wrapped in a small HTML page, or from
 * a web page URL. A URL load is guarded by a 10 second main-thread timeout that the page-done,
 * error and destroy callbacks cancel. The first share tap requests storage permission and draws
 * the whole WebView into a bitmap on the UI thread; a TaskExecutor2 worker then crops off the
 * share-bar height, rounds the corners, writes a PNG to mImagePath and re-encodes it smaller when
 * it exceeds MAX_SIZE. The worker then copies the file into the gallery and hands back to the UI
 * thread, where the media scanner is notified and lastShareType decides between a plain save and
 * shareToPlatform.
 */
package com.baidu.datalib.docedit.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.hades.view.HadesBaseActivity;
import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;
import com.baidu.chengpian.shareservicecomponent.h5.widget.CommonShareListView;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpEmptyDataView;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtil;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StorageUtils2;
import com.baidu.datalib.R;

import component.toolkit.utils.toast.WenkuToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.config3.ApiConfig;
import app.config3.StoragePaths;

import app.permission.PermissionCallback;
import app.permission.PermissionRequest2;

import app.share.model.StringTriple;

import app.share3.BaseShareHandler;

import app.share4.H5ShareController;

import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;

import app.util5.TaskExecutor2;

import stats2.ProtocolManager;

import service.web.system.AgentWebView;
import service.web.system.AgentWebViewClient;


/**
 * AI长图导出
 */

public class WKAIExportLongPicActivity extends HadesBaseActivity implements View.OnClickListener {
    /**
     * Values accepted in the "from" extra; they pick the load URL, the share-target list and the
     * statistics label, and any other value leaves the default share list empty.
     */
    public static final String FROM_AI_NEWS = "ai_news";//AI新闻
    public static final String FROM_PPT_PREVIEW = "ppt_preview";//ppt预览
    public static final String FROM_PPT_EDIT = "ppt_edit";//ppt编辑
    public static final String LOG_TAG = WKAIExportLongPicActivity.class.getSimpleName();
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes; a saved image larger than this is re-encoded by
     * compressBmpFileToTargetSize.
     */
    public static final long MAX_SIZE = 5L * 1024L * 1024L; // 5M
    /**
     * Used only for the two PPT sources; initData appends &docId= and &title= to it, which is why
     * it already carries a query string.
     */
    public static final String LOAD_URL_PPT = ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/ppteditor?mode=exportImgPreview";
    public static final String LOAD_URL_WORD = ApiConfig.ApiEndpoints.baseUrl + "h5-app-editor/browse/wordpreview";
    /**
     * Working file for the captured picture. getExtraData replaces it with the caller's path in
     * local-file mode, and saveLongPic deletes and rewrites whatever file it names.
     */
    public String mImagePath = ReaderSettings.appDir
            + File.separator + "image" + File.separator + "ai_long_pic.png";
    /**
     * Scratch folder for share type 31; shareToPlatform deletes and recreates it before each copy.
     */
    public String mWeiboCacheDir = StoragePaths.downloadRoot + File.separator + "WeiboCache";
    public String loadUrl;
    /**
     * Set only after saveLongPic has written mImagePath; together with the file's existence it
     * tells shareImage whether a capture can be skipped.
     */
    public boolean imageSaved = false;
    public RelativeLayout shareContainer;
    public RelativeLayout webContainer;
    /**
     * Used as dp when sizing shareContainer, reported as-is by getShareLayoutHeight, and
     * subtracted as-is from the page content height in saveLongPic.
     */
    public int shareLayoutHeight = 213;
    public String shareData;
    public int sharePicHeight;
    /**
     * Non-null only when a filePath extra named an existing file; initData uses it to choose
     * local-file mode.
     */
    public String localImageUrl;
    public RelativeLayout loadingLayout;  // 页面加载layout
    public LottieAnimationView loadingAnimation; //动画控制
    public WKTextView loadingText; // 加载文案
    public CpEmptyDataView errorView;
    public CommonShareListView shareListView;
    public boolean isLocalImage;//是否是本地图片
    public String imageFileName;
    /**
     * Public Pictures path built from imageFileName; notifyGalleryAndFinish asks the media scanner
     * to scan it and shareToPlatform checks it against the media store.
     */
    public String imageSavePath;
    /**
     * Reset by each initData run; showShareBar reports the milliseconds elapsed since it.
     */
    public long startTime;
    public String from = FROM_AI_NEWS;
    public String docId7;
    public String docTitle;
    /**
     * Delay for the single timeout message posted in initViews; 10000 ms is 10 s.
     */
    public long timeoutMillis = 10000L;// 页面加载超时时长
    public Handler.Callback timeoutCallback = new MessageTimeoutCallback(this);
    /**
     * Runs on the main looper, so the timeout callback may touch views and finish the activity
     * directly.
     */
    public Handler timeoutHandler = new Handler(Looper.getMainLooper(), timeoutCallback);
    /**
     * Share id of the last tapped share item; 0 until a tap. notifyGalleryAndFinish treats 0 and
     * 60 as save-only and any other value as a share to continue.
     */
    public int lastShareType;

    //超时Handler
    private static class MessageTimeoutCallback implements Handler.Callback {
        private final WKAIExportLongPicActivity activity;

        public MessageTimeoutCallback(WKAIExportLongPicActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean handleMessage(Message msg) {
            WenkuToast.show("页面加载超时，请稍后试试");
            activity.finishActivity();
            return true;
        }
    }

    /**
     * Acts only while the layout is GONE, so a second call while it is showing neither restarts
     * the animation nor replaces the text; the first caller's message stays.
     */
    private void showLoadingView(String msg) {
        if (loadingLayout != null && loadingLayout.getVisibility() == View.GONE) {
            loadingLayout.setVisibility(View.VISIBLE);
            if (loadingAnimation != null) {
                loadingAnimation.playAnimation();
            }
            loadingText.setText(msg);
        }
    }

    /**
     * Guards finish so late callbacks, such as the timeout or a worker result, do nothing once the
     * activity is finishing or destroyed.
     */
    private void finishActivity() {
        if (!isFinishing() && !isDestroyed()) {
            finish();
        }
    }

    /**
     * Mirror of showLoadingView: only a visible layout is hidden and its animation cancelled, so
     * repeated calls do nothing extra.
     */
    private void hideLoadingView() {
        if (loadingLayout != null && loadingLayout.getVisibility() == View.VISIBLE) {
            loadingLayout.setVisibility(View.GONE);
            if (loadingAnimation != null) {
                loadingAnimation.cancelAnimation();
            }
        }
    }


    /**
     * Sets up one display attempt and the share list; it runs from initViews and again on each tap
     * of the error view. For the PPT sources loadUrl is rebuilt from LOAD_URL_PPT, replacing any
     * URL from the intent, so rerunning does not stack parameters. Example: docId "a1" and title
     * "T" give LOAD_URL_PPT + "&docId=a1&title=T".
     */
    private void initData() {
        if (FROM_PPT_PREVIEW.equals(from) || FROM_PPT_EDIT.equals(from)) {
            loadUrl = LOAD_URL_PPT;
            if (!TextUtils.isEmpty(docId7)) {
                loadUrl += "&docId=" + docId7;
            }
            if (!TextUtils.isEmpty(docTitle)) {
                loadUrl += "&title=" + docTitle;
            }
        }
        // startTime and the file name are regenerated on every run, so a retry gets a new
        // timestamped name such as ai_long_pic_<millis>.png.
        startTime = System.currentTimeMillis();
        imageFileName = "ai_long_pic_" + System.currentTimeMillis() + ".png";
        imageSavePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + imageFileName;

        // Local-file mode: the image is shown without a network load, the share bar appears at
        // once and initViews arms no timeout.
        if (localImageUrl != null) {
            isLocalImage = true;
            // The cast assumes webContainer sits in a ConstraintLayout; both margins become 17 dp
            // so the image is inset evenly.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) webContainer.getLayoutParams();
            layoutParams.setMarginStart(DeviceUtils2.dpToPxGlobal(17.0F));
            layoutParams.setMarginEnd(layoutParams.getMarginStart());
            webContainer.setLayoutParams(layoutParams);
            // Wraps the file URL in an img tag at 100% width so the WebView scales the picture to
            // the container width.
            String changeImageSizeHtml = "<html><body bgcolor=\"#F5F5F5\"><img width=\"100%\" height:auto src="
                    + localImageUrl + "></body></html>";
            mAgentWeb.getWebView().loadDataWithBaseURL(null, changeImageSizeHtml,
                    "text/html", "utf-8", null);
            //直接作为本地分享图片，显示分享bar
            showShareBar();
        } else {
            // With no network or no URL the error view is shown and no load starts; tapping it
            // calls initData again.
            if (!NetworkUtils2.isNetworkAvailable(this) || TextUtils.isEmpty(loadUrl)) {
                errorView.setVisibility(View.VISIBLE);
            } else {
                notifyStartLoadUrl();
                // This text wins over onLoadStart's, because showLoadingView ignores calls while
                // the layout is already visible.
                showLoadingView("生成长图中");
                errorView.setVisibility(View.GONE);
                mAgentWeb.loadUrl(loadUrl);
            }
        }
        // Builds the visible share targets in a fixed order, adding a type only when
        // isShareTypeEnabled reports its app as installed; 12 and 11 are added as a pair on the
        // single check of 12, and 81 is added for the AI news source without any check.
        ArrayList<Integer> defaultList = new ArrayList<>();
        if (FROM_AI_NEWS.equals(from)) {
            defaultList.add(81);
            if (isShareTypeEnabled(12)) {
                defaultList.add(12);
                defaultList.add(11);
            }
            if (isShareTypeEnabled(70)) {
                defaultList.add(70);
            }
            if (isShareTypeEnabled(80)) {
                defaultList.add(80);
            }
            if (isShareTypeEnabled(21)) {
                defaultList.add(21);
            }
            if (isShareTypeEnabled(22)) {
                defaultList.add(22);
            }
            if (isShareTypeEnabled(31)) {
                defaultList.add(31);
            }
            if (isShareTypeEnabled(41)) {
                defaultList.add(41);
            }
        } else if (FROM_PPT_PREVIEW.equals(from) || FROM_PPT_EDIT.equals(from)) {
            if (isShareTypeEnabled(12)) {
                defaultList.add(12);
                defaultList.add(11);
            }
            if (isShareTypeEnabled(70)) {
                defaultList.add(70);
            }
            if (isShareTypeEnabled(21)) {
                defaultList.add(21);
            }
            if (isShareTypeEnabled(42)) {
                defaultList.add(42);
            }
        }
        // The creation row holds only 60, the type that shareToPlatform and notifyGalleryAndFinish
        // treat as save-to-album.
        ArrayList<Integer> shareCreationList = new ArrayList<>();
        shareCreationList.add(60);
        shareListView.setData(defaultList, shareCreationList, new ShareItemClickListener(this));
    }

    /**
     * Turns each tap into a share attempt plus a statistics event; the activity's from value
     * becomes the label AINews, PPTPreview or PPTEditor, or stays empty for other values.
     */
    static class ShareItemClickListener implements CommonShareListView.ShareListClickListener {
        private final WKAIExportLongPicActivity activity;

        public ShareItemClickListener(WKAIExportLongPicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(int shareId, String shareName) {
            String from = "";
            if (FROM_AI_NEWS.equals(activity.from)) {
                from = "AINews";
            } else if (FROM_PPT_PREVIEW.equals(activity.from)) {
                from = "PPTPreview";
            } else if (FROM_PPT_EDIT.equals(activity.from)) {
                from = "PPTEditor";
            }
            // Must be stored before shareImage: when the picture still has to be captured,
            // notifyGalleryAndFinish reads lastShareType after the worker finishes to know which
            // share to continue with.
            activity.lastShareType = shareId;
            activity.shareImage(shareId);
            BdStatisticsService.getInstance().sendEvent("10154", "act_id", "10154",
                    "shareType", shareName, "from", from);
            // Type 81 also sends a second tracking action.
            if (shareId == 81) {
                BdStatisticsService.getInstance().trackAction("10169");
            }
        }
    }

    /**
     * Creates the WebView in code and adds it to webContainer, so initViews must look up
     * webContainer first and run this before initData, which loads through mAgentWeb.
     */
    private void initWebView() {
        // Must run before the WebView is created; without it, draw() during capture renders only
        // the visible part of the page instead of the whole document.
        WebView.enableSlowWholeDocumentDraw();
        webView = new HadesWebview(this);
        // The capture paints this background drawable under the page before drawing the WebView.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Starts as wrap_content and vertically centred; onSharePicLoadDone switches it to
        // match_parent when the page is taller than the container.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        webView.setLayoutParams(layoutParams);
        webContainer.addView(webView);
        AgentWebViewClient client = new CustomWebViewClient();
        client.setWorkFlow(this);
        mAgentWeb = new AgentWebView(webView, client, new CustomChromeClient(), false, true);
        mAgentWeb.setWebFlow(this);
        mAgentWeb.setBridge2View(this);
        webView.setOnLongClickListener(new ImageLongClickListener(this));
    }

    /**
     * Returning true marks every long press as handled, so the WebView's own long-press handling
     * does not start.
     */
    static class ImageLongClickListener implements View.OnLongClickListener {
        private final WKAIExportLongPicActivity activity;

        public ImageLongClickListener(WKAIExportLongPicActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onLongClick(View v) {
            return true;
        }
    }

    /**
     * Local-file entry; getExtraData closes the screen at once when filePath does not exist.
     */
    public static void startWithFile(Context context, String filePath, String from) {
        Intent intent = new Intent(context, WKAIExportLongPicActivity.class);
        intent.putExtra("filePath", filePath);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * URL entry; for the PPT sources initData replaces loadUrl and appends docId and docTitle to
     * it.
     */
    public static void startWithUrl(Context context, String loadUrl, String shareData, String from, String docId, String docTitle) {
        Intent intent = new Intent(context, WKAIExportLongPicActivity.class);
        intent.putExtra("loadUrl", loadUrl);
        intent.putExtra("shareData", shareData);
        intent.putExtra("from", from);
        intent.putExtra("docId", docId);
        intent.putExtra("docTitle", docTitle);
        context.startActivity(intent);
    }

    /**
     * True only when H5ShareController has an executor for the type and that executor reports its
     * app installed; a null executor counts as disabled.
     */
    public final boolean isShareTypeEnabled(int type) {
        BaseShareHandler shareExecutor = H5ShareController.createShareExecutor(type, this);
        if (shareExecutor != null) {
            return shareExecutor.isAppInstalled(this);
        }
        return false;
    }

    /**
     * Removes whatever file mImagePath names at call time, logging errors instead of throwing.
     * Called before the intent is read, so the default working file is cleared, and again before
     * each capture is written.
     */
    public final void deleteImageFile() {
        if (!TextUtils.isEmpty(mImagePath)) {
            try {
                File file = new File(mImagePath);
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                LogUtils2.d(LOG_TAG, "deleteFile: " + e.getMessage());
            }
        }
    }

    /**
     * Carries a bridge callback onto the UI thread, where WebView script evaluation has to run; it
     * skips the call if mAgentWeb is null.
     */
    private static class EvaluateJsRunnable implements Runnable {
        private final WKAIExportLongPicActivity activity;
        private final String funcName;
        private final String param;
        private final String callbackId;

        public EvaluateJsRunnable(WKAIExportLongPicActivity activity, String funcName, String param, String callbackId) {
            this.activity = activity;
            this.funcName = funcName;
            this.param = param;
            this.callbackId = callbackId;
        }

        @Override
        public void run() {
            if (activity.mAgentWeb != null) {
                activity.mAgentWeb.evaluateJavascript(funcName, param, callbackId, null);
            }
        }
    }

    /**
     * Permission listener for the first share: on grant it captures the page and starts the save
     * chain; denial and cancel only pass through to the base class.
     */
    private static class LongPicCaptureCallback extends PermissionCallback {
        private final WKAIExportLongPicActivity activity;

        public LongPicCaptureCallback(WKAIExportLongPicActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean checkPermissions(int requestCode, @NonNull List<String> perms) {
            return super.checkPermissions(requestCode, perms);
        }

        @Override
        public void onCancel() {
            super.onCancel();
        }

        @Override
        public void onDenied(int requestCode, @NonNull List<String> perms) {
            super.onDenied(requestCode, perms);
        }

        @Override
        public void onGranted(int requestCode) {
            super.onGranted(requestCode);
            // Bitmap height is the page's content height times the WebView scale; width is the
            // view's width. Example: content height 3000 at scale 2.0 gives 6000 px, and at width
            // 1080 an ARGB_8888 bitmap takes 1080 * 6000 * 4 = 25,920,000 bytes.
            final float scale = activity.webView.getScale();
            final int contentHeight = activity.webView.getContentHeight();
            final int height = (int) (contentHeight * scale);
            final int width = activity.webView.getWidth();

            // A zero size means nothing is laid out or loaded yet; a failure toast is shown and no
            // bitmap is made.
            if (width > 0 && height > 0) {
                activity.showLoadingView("图片保存中");
                final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(bitmap);
                // The background is drawn first so transparent parts of the page land on it; with
                // no background drawable the canvas is filled white instead.
                final Drawable bg = activity.webView.getBackground();
                // The page is drawn here on the UI thread; saving runs on a TaskExecutor2 worker.
                if (bg != null) {
                    bg.draw(canvas);
                } else {
                    canvas.drawColor(Color.WHITE);
                }
                activity.webView.draw(canvas);
                // Only the unscaled contentHeight goes to the worker; saveLongPic converts it to
                // bitmap rows itself.
                TaskExecutor2.execute(() -> saveLongPic(contentHeight, bitmap));
            } else {
                WenkuToast.show("导出失败");
            }
        }

        /**
         * Runs on the UI thread and also ends the screen through finishActivity.
         */
        private void showFileTooLarge() {
            WenkuToast.show("该文件过大，暂不支持导出");
            activity.finishActivity();
        }

        private void hideLoading() {
            activity.hideLoadingView();
        }

        /**
         * Runs on a worker thread in a fixed order: old file removed, crop, rounding, PNG write,
         * size check, optional compression, then imageSaved and the album copy, which continues to
         * notifyGalleryAndFinish. The finally block hides the loading view on the UI thread on
         * every exit, including the early return and any exception.
         */
        private void saveLongPic(int height, Bitmap bitmap) {
            try {
                // In local-file mode this deletes the caller's file, since mImagePath points to
                // it, and the capture takes its place.
                activity.deleteImageFile();

                int shareBarHeight = activity.shareLayoutHeight;
                // Rows kept are the bitmap height times (content height - share bar) / content
                // height, multiplied before dividing. Example: content height 1213, bar 213 and
                // bitmap height 2426 give (1213 - 213) * 2426 / 1213 = 2000 rows. A content height
                // at or below 213 gives zero or fewer rows, so createBitmap throws and the
                // exception path is taken.
                final int actualShareBarHeight = (height - shareBarHeight) * bitmap.getHeight() / height;
                //去掉分享bar
                Bitmap bt = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), actualShareBarHeight);
                //圆角
                bt = activity.getRoundedCornerBitmap(bt, DeviceUtils2.dpToPxGlobal(15f));
                BitmapUtil.saveBitmapAsPng(activity.mImagePath, bt);
                //检查图片大小
                final File file = new File(activity.mImagePath);
                // A zero-length file is reported with the too-large message and closes the screen;
                // imageSaved stays false.
                if (file.length() == 0) {
                    activity.runOnUiThread(() -> showFileTooLarge());
                    return;
                }

                if (file.length() > MAX_SIZE) {
                    activity.compressBmpFileToTargetSize(file, MAX_SIZE);
                }

                // Set before the album copy so a later shareImage call on a still-open screen
                // skips recapture.
                activity.imageSaved = true;
                // Called from this worker thread, so saveImageToAlbum takes its direct branch
                // without asking for permission again.
                activity.saveImageToAlbum();
            } catch (Exception e) {

            } finally {
                activity.runOnUiThread(() -> hideLoading());
            }
        }
    }

    /**
     * Stretches the whole of bt into a new targetWidth x targetHeight bitmap, recycles bt, and
     * appends a JPEG at the given quality to out. The caller owns the returned bitmap and must not
     * use bt again.
     */
    public final Bitmap scaleAndCompressBitmap(Bitmap bt, int targetWidth, int targetHeight, ByteArrayOutputStream out, int quality) {
        Bitmap scaleBt = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaleBt);
        canvas.drawBitmap(bt, null, new Rect(0, 0, scaleBt.getWidth(), scaleBt.getHeight()), null);
        if (!bt.isRecycled()) {
            bt.recycle();
        }
        scaleBt.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return scaleBt;
    }

    /**
     * Skips capture when isHavePic is true; otherwise the permission request starts the capture
     * and save, and the share itself follows later through lastShareType.
     */
    public final void shareImage(int shareType) {
        if (isHavePic()) {
            shareToPlatform(shareType);
        } else {
            requestStoragePermission(shareType);
        }
    }

    /**
     * Same request code and rationale texts as saveImageToAlbum; only the listener differs,
     * capturing here instead of only copying.
     */
    public final void requestStoragePermission(int shareType) {
        PermissionRequest2.create().withRequestCode(40001)
                .setRationaleEnabled(true)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withRationale(new StringTriple("存储权限使用说明", "为了正常使用图片的导出功能，请允许捣谷App获取存储权限", "请开启存储权限"))
                .withListener(new LongPicCaptureCallback(this))
                .startWithActivity(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Runs on the UI thread after the album copy; the scan broadcast names imageSavePath, built
     * from the same imageFileName the copy used. Example: lastShareType 0 or 60 shows the saved
     * toast and closes the screen, while 12 goes on to shareToPlatform(12).
     */
    public final void notifyGalleryAndFinish() {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imageSavePath));
        sendBroadcast(intent);
        int shareType = lastShareType;
        if (shareType == 0 || shareType == 60) {
            WenkuToast.show("下载成功，已保存到相册");
            finishActivity();
        } else {
            shareToPlatform(shareType);
        }
    }

    /**
     * Branches on the calling thread: on the main thread it asks for storage permission and copies
     * on a worker through ImageSaveCallback; on any other thread it copies directly and posts
     * notifySaveDone. An exception in the direct branch propagates to the caller.
     */
    public final void saveImageToAlbum() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            PermissionRequest2.create().withRequestCode(40001)
                    .setRationaleEnabled(true)
                    .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withRationale(new StringTriple("存储权限使用说明", "为了正常使用图片的导出功能，请允许捣谷App获取存储权限", "请开启存储权限"))
                    .withListener(new ImageSaveCallback(this))
                    .startWithActivity(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            FileUtil.saveImageToGallery(new File(mImagePath), null, imageFileName);
            notifySaveDone();
        }
    }

    /**
     * Permission listener for album saves started on the main thread; on grant it shows the
     * loading view, copies on a worker and hides the view again in finally.
     */
    private static class ImageSaveCallback extends PermissionCallback {
        private final WKAIExportLongPicActivity activity;

        public ImageSaveCallback(WKAIExportLongPicActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean checkPermissions(int requestCode, @NonNull List<String> perms) {
            return super.checkPermissions(requestCode, perms);
        }

        @Override
        public void onCancel() {
            super.onCancel();
        }

        @Override
        public void onDenied(int requestCode, @NonNull List<String> perms) {
            super.onDenied(requestCode, perms);
        }

        @Override
        public void onGranted(int requestCode) {
            super.onGranted(requestCode);
            activity.showLoadingView("图片保存中");
            TaskExecutor2.execute(() -> saveToAlbum());
        }

        private void hideLoading() {
            activity.hideLoadingView();
        }

        private void saveToAlbum() {
            try {
                FileUtil.saveImageToGallery(new File(activity.mImagePath), null, activity.imageFileName);
                activity.notifySaveDone();
            } catch (Exception e) {

            } finally {
                activity.runOnUiThread(() -> hideLoading());
            }
        }
    }


    /**
     * Lets worker threads hand off to notifyGalleryAndFinish on the UI thread.
     */
    public final void notifySaveDone() {
        runOnUiThread(() -> notifyGalleryAndFinish());
    }

    /**
     * Also sends the time elapsed since startTime, so each initData run restarts the measurement.
     */
    public final void showShareBar() {
        shareContainer.setVisibility(View.VISIBLE);
        BdStatisticsService.getInstance().sendEvent("8435", "act_id", "8435", "ct", System.currentTimeMillis() - startTime);
    }

    /**
     * Type 60 only saves: it reports success if imageSavePath is already in the media store,
     * otherwise runs saveImageToAlbum. Any other type builds a share bean pointing at mImagePath
     * and finishes the screen right after handing it to H5ShareController.
     */
    public final void shareToPlatform(int shareType) {
        if (shareType == 60) {
            if (FileUtil.isImageInMediaStore(imageSavePath)) {
                WenkuToast.show("已保存至相册");
            } else {
                saveImageToAlbum();
            }
            return;
        }
        H5ShareBean shareBean = new H5ShareBean();
        shareBean.directType = shareType;
        shareBean.contentType = 1;
        shareBean.hasSavePicToAlbum = true;//无论有没有保存到相册都置为true
        //微博单独设置一张临时图片
        if (shareType == 31) {
            try {
                // The folder is emptied and recreated, then mImagePath is copied under a
                // timestamped .jpg name; any failure falls back to sharing mImagePath itself.
                StorageUtils2.deleteDirectory(mWeiboCacheDir);
                FileUtil.createDirectoryIfAbsent(mWeiboCacheDir);
                String filename = "weibo_" + System.currentTimeMillis() + ".jpg";
                String targetPath = mWeiboCacheDir + File.separator + filename;
                File sourceFile = new File(mImagePath);
                FileUtil.copyFileToPath(sourceFile, targetPath);
                shareBean.shareImageDownloadLocalPath = targetPath;
            } catch (Exception e) {
                shareBean.shareImageDownloadLocalPath = mImagePath;
                e.printStackTrace();
            }
        } else {
            shareBean.shareImageDownloadLocalPath = mImagePath;
        }
        shareBean.momentType = 3;
        // An optional title in shareData fills shequContent; bad JSON or a missing or empty title
        // leaves it unset and the share still goes ahead.
        try {
            if (!TextUtils.isEmpty(shareData)) {
                JSONObject shareDataJson = JSON.parseObject(shareData);
                if (shareDataJson != null) {
                    if (shareDataJson.containsKey("title")) {
                        String shareTitle = shareDataJson.getString("title");
                        if (!TextUtils.isEmpty(shareTitle)) {
                            shareBean.shequContent = "来看看今天的热点——《" + shareTitle + "》";
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener keeps a reference to the activity, which is finished on the next line, and
        // uses it only for resources in toasts.
        H5ShareController.getInstance().share(this, shareBean, new ShareResultListener(this, shareType));
        finishActivity();
    }

    /**
     * Turns share outcomes into toasts; success is shown only for 60 and 80, and cancel is silent.
     */
    private static class ShareResultListener extends ShareListener {
        private final WKAIExportLongPicActivity activity;
        private final int shareType;

        public ShareResultListener(WKAIExportLongPicActivity activity, int shareType) {
            this.activity = activity;
            this.shareType = shareType;
        }

        @Override
        public void onSuccess() {
            if (shareType == 60) {
                WenkuToast.show("已保存至相册");
            } else if (shareType == 80) {
                WenkuToast.show("下载成功，已保存到相册");
            }
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFail(String e) {
            // This exact message from the share layer is treated as a missing target app; each
            // listed type gets its own not-installed text, and other types show nothing.
            if ("mShareInstance安装验证未安装".equals(e)) {
                if (shareType == 31) {
                    WenkuToast.show(activity.getResources().getString(com.baidu.chengpian.shareservicecomponent.R.string.weibo_not_install));
                } else if (shareType == 11 || shareType == 12) {
                    WenkuToast.show(activity.getResources().getString(com.baidu.chengpian.shareservicecomponent.R.string.wx_not_installed));
                } else if (shareType == 21 || shareType == 22) {
                    WenkuToast.show(activity.getResources().getString(com.baidu.chengpian.shareservicecomponent.R.string.qq_not_install));
                } else if (shareType == 80) {
                    WenkuToast.show(activity.getResources().getString(com.baidu.chengpian.shareservicecomponent.R.string.tiktok_not_install));
                } else if (shareType == 41) {
                    WenkuToast.show(activity.getResources().getString(com.baidu.chengpian.shareservicecomponent.R.string.ruliu_not_installed));
                }

            } else {
                // Other failures are shown only for type 70, as the raw message.
                if (shareType == 70) {
                    WenkuToast.show("" + e);
                }
            }
        }
    }

    /**
     * 压缩到固定大小
     */
    public void compressBmpFileToTargetSize(final File file, final long maxSizeInBytes) {

        // Returns at once when the file is already within the limit. Otherwise each round shrinks
        // both sides by 1.2 and re-encodes as JPEG at quality 100: 1000 x 3000 becomes 833 x 2500,
        // then 694 x 2083, and so on, for at most 12 encodings (the first plus 11 rounds while
        // scaleCount runs 0 to 10). The last result is written over the file even if it is still
        // above the limit.
        if (file.length() <= maxSizeInBytes) {
            return;
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        final Bitmap sourceBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        final float coe = 1.2f;
        int targetWidth = (int) (options.outWidth / coe);
        int targetHeight = (int) (options.outHeight / coe);

        int quality = 100;
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each call recycles its input, so after the first call sourceBitmap is gone and later
        // rounds scale the previous result.
        Bitmap scaleBt = scaleAndCompressBitmap(sourceBitmap, targetWidth, targetHeight, out, quality);

        int scaleCount = 0;
        while (out.size() > maxSizeInBytes && scaleCount <= 10) {
            targetWidth = (int) (targetWidth / 1.2f);
            targetHeight = (int) (targetHeight / 1.2f);
            scaleCount++;

            out.reset();
            scaleBt = scaleAndCompressBitmap(scaleBt, targetWidth, targetHeight, out, quality);
        }
        // Write errors are swallowed, and the method returns nothing either way.
        try {
            final FileOutputStream fos = new FileOutputStream(file);
            fos.write(out.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
        }
    }


    /**
     * On each press, records whether it lands strictly inside shareContainer's window bounds and
     * passes that to setRequestAlowIncept before normal dispatch; points exactly on an edge count
     * as outside. Example: a container at (0, 1500) sized 1080 x 600 counts presses with y
     * strictly between 1500 and 2100.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && shareContainer != null) {
            float x = ev.getX();
            float y = ev.getY();
            int[] location = {0, 0};
            shareContainer.getLocationInWindow(location);
            int shareContainerLeft = location[0];
            int shareContainerTop = location[1];
            int shareContainerRight = shareContainerLeft + shareContainer.getMeasuredWidth();
            int shareContainerBottom = shareContainerTop + shareContainer.getMeasuredHeight();
            //按下点是否落在分享区域内
            if ((x > shareContainerLeft && x < shareContainerRight) && (y > shareContainerTop && y < shareContainerBottom)) {
                setRequestAlowIncept(true);
            } else {
                setRequestAlowIncept(false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Reads the launch extras. The old working file is deleted before mImagePath can change, so
     * the default path is cleared. A missing filePath file closes the screen and returns before
     * the other extras are read; empty from, docId or docTitle extras keep the current values.
     */
    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        //删除上一张图片文件
        deleteImageFile();
        String filePath = intent.getStringExtra("filePath");
        if (!TextUtils.isEmpty(filePath)) {
            File imageFile = new File(filePath);
            if (!imageFile.exists()) {
                finishActivity();
                return;
            }
            mImagePath = filePath;
            localImageUrl = "file://" + mImagePath;
        }
        loadUrl = intent.getStringExtra("loadUrl");
        shareData = intent.getStringExtra("shareData");
        if (!TextUtils.isEmpty(intent.getStringExtra("from"))) {
            from = intent.getStringExtra("from");

        }
        if (!TextUtils.isEmpty(intent.getStringExtra("docId"))) {
            docId7 = intent.getStringExtra("docId");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("docTitle"))) {
            docTitle = intent.getStringExtra("docTitle");

        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_ai_export_long_pic;
    }

    /**
     * Returns a new bitmap of the same size: a white rounded rectangle is drawn on a cleared
     * canvas, then SRC_IN keeps the source only where that shape is opaque, so corners with the
     * given pixel radius become transparent. The input bitmap is left unchanged.
     */
    public Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(rectF, (float) pixels, (float) pixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    @Override
    public JSONObject getShareData() {
        JSONObject json = new JSONObject();
        json.put("shareData", shareData);
        return json;
    }

    @Override
    public JSONObject getShareLayoutHeight() {
        JSONObject json = new JSONObject();
        json.put("height", shareLayoutHeight);
        return json;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    public void goToGpCommunity(String shareData) {
        WenkuToast.show("跳转捣谷社区分享");
    }

    /**
     * Order matters: views are looked up first, initWebView needs webContainer, and initData needs
     * mAgentWeb. The share container height is shareLayoutHeight converted from dp, for example
     * 213 dp at density 3.0 is 639 px.
     */
    @Override
    public void initViews() {

        shareContainer = findViewById(R.id.cl_share);
        webContainer = findViewById(R.id.activity_online_h5_layout);
        //点穿事件处理更换点击区域
        findViewById(R.id.cons_root).setOnClickListener(new BackDismissClickListener(this));
        loadingLayout = findViewById(R.id.rl_loading);
        loadingAnimation = findViewById(com.baidu.chengpian.uniformcomponent.R.id.animation_view);
        loadingAnimation.setAnimation("lottie/common_dialog_loading.json");
        // A repeat count of 100 rather than an endless loop; hideLoadingView cancels it earlier.
        loadingAnimation.setRepeatCount(100);
        loadingText = findViewById(R.id.tv_loading_message);
        errorView = findViewById(R.id.error_view);
        shareListView = findViewById(R.id.shareListView);
        ViewGroup.LayoutParams layoutParams = shareContainer.getLayoutParams();
        layoutParams.height = DeviceUtils2.dpToPxGlobal(shareLayoutHeight);
        shareContainer.setLayoutParams(layoutParams);
        errorView.setOnClickListener(this);
        findViewById(R.id.tv_back_dismiss).setOnClickListener(this);
        initWebView();
        initData();
        Message msg = Message.obtain();
        // The timer is not armed for a local file, but is armed even when initData showed the
        // error view itself. Only onSharePicLoadDone, onReceivedError, showErrorView and onDestroy clear it.
        if (!isLocalImage) {
            timeoutHandler.sendMessageDelayed(msg, timeoutMillis);
        }
    }

    /**
     * Any tap on the root layout closes the screen through finishActivity.
     */
    private static class BackDismissClickListener implements View.OnClickListener {
        private final WKAIExportLongPicActivity activity;

        public BackDismissClickListener(WKAIExportLongPicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finishActivity();
        }
    }


    /**
     * Both checks are needed: imageSaved shows this screen wrote the file, and the existence test
     * catches the file having been removed since.
     */
    public boolean isHavePic() {
        final File file = new File(mImagePath);
        return imageSaved && file.exists();
    }

    /**
     * Handles request code 1000 only: an errorCode extra of 200 shows success, any other value
     * shows failure and logs code and message, and a missing result or extras shows cancel. Toasts
     * use the application context from ProtocolManager.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (data != null && data.getExtras() != null) {
                int errorCode = data.getIntExtra("errorCode", -1);
                String errorMsg = data.getStringExtra("errorMsg");
                if (errorCode == 200) {
                    WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), com.baidu.chengpian.uniformcomponent.R.string.share_success);
                } else {
                    WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), com.baidu.chengpian.uniformcomponent.R.string.share_fail);
                    LogUtils2.d("share", "如流分享失败：errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                }
            } else {
                WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), com.baidu.chengpian.uniformcomponent.R.string.share_cancel);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * A tap on the error view reruns initData, which does not arm a new timeout.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back_dismiss) {
            finishActivity();
        } else if (id == R.id.error_view) {
            initData();
        }
    }

    /**
     * Orientation is set before super.onCreate so the activity is created in portrait when
     * IntentUtils2.isNotAndroid8() is true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Clearing the handler stops a pending timeout from toasting and finishing after the screen is
     * gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onJsCallback(String funcName, String param, String callBackId) {
        runOnUiThread(new EvaluateJsRunnable(this, funcName, param, callBackId));
    }

    @Override
    public void onLoadFinish(boolean isError, String errId) {
        super.onLoadFinish(isError, errId);
    }

    /**
     * Because showLoadingView ignores calls while the layout is visible, this text shows only when
     * the loading view is not already displayed.
     */
    @Override
    public void onLoadStart(String errId) {
        showLoadingView("正在加载");
    }

    @Override
    public void onProgressChanged(int progress, String reason) {

    }

    /**
     * The error view replaces the load, and the timer is cleared so it cannot also close the
     * screen.
     */
    @Override
    public void onReceivedError(int errorCode, String description) {
        super.onReceivedError(errorCode, description);
        showErrorView();
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Ends the load: the timer is cleared first, failure closes the screen, and success records
     * the height and shows the share bar. The loading view is hidden in both cases.
     */
    @Override
    public void onSharePicLoadDone(boolean isSuccess, int height) {
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        if (isSuccess) {
            sharePicHeight = height;
            // When the scaled page is taller than the container, the WebView is made to fill it
            // and scroll instead of being centred. Example: content 900 at scale 2.0 is 1800 px,
            // above a 1500 px container, so it switches; content 600 would stay centred.
            if (webView != null && webView.getContentHeight() * webView.getScale() > webContainer.getMeasuredHeight()) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
                webView.setLayoutParams(layoutParams);
            }
            showShareBar();
        } else {
            finishActivity();
        }
        hideLoadingView();
    }

    /**
     * Shows the view only if it is hidden and clears the timeout, so both error paths stop the
     * timer.
     */
    @Override
    public void showErrorView() {
        if (errorView != null && errorView.getVisibility() == View.GONE) {
            errorView.setVisibility(View.VISIBLE);
        }
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void stopLoading() {

    }
}
