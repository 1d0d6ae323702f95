/*
 * Runs a picture translation screen: the launch intent supplies an image URL, a ScanPresenter
 * works on it, and the presenter calls back through the TranslateView methods. Those callbacks
 * show the original bitmap, draw the translated text areas over it, and then allow a tap or long
 * press to switch between the two images. A scan animation and a close bar that reads as still
 * translating cover the wait. The crop button opens TranslateImageCropActivity, and its result
 * starts recognition again on the new URL. Before cropping, the current bitmaps, text and rect are
 * copied into the crop* fields so that closing a running re-translation can put them back.
 * resultReady makes later presenter callbacks be ignored after such a rollback, and
 * canFinishDirectly chooses between finishing and rolling back.
 */
package com.baidu.chengpian.newscanmodule.translate.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.bean.TranslateAreaBean;
import com.baidu.chengpian.newscanmodule.help.view.dialog.NoKnowledgeDialog;
import com.baidu.chengpian.newscanmodule.translate.view.widget.TranslatePicPreview;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ProcessUtils;
import com.github.chrisbanes.photoview.OnScaleChangedListener;

import stats2.ProtocolManager;
import imageutil.ToastHelper;
import app.scan.presenter.ScanPresenter;
import app.thread.ThreadHelper;
import translate.TranslateView;
import app.util2.DeviceScreenUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements TranslateView so the presenter can deliver the original bitmap, the translated areas,
 * failure and animation end back into this screen.
 */
public class TranslateDetailActivity extends BaseActivity implements TranslateView,
        View.OnClickListener, View.OnLongClickListener {
    /**
     * Intent key for an int read in getExtraData; that value goes only to the first
     * startRecognize, because re-translation after a crop passes 0.
     */
    public static final String FROM_TYPE = "FROM_TYPE";
    /**
     * Key shared by the launch intent, the result intents built by setResult, and
     * onActivityResult.
     */
    public static final String IMAGE_URL = "image_url";

    private WKImageView scanImage;
    private TranslatePicPreview picPreview;

    /**
     * Starts true and is set true again before each startRecognize; only the rollback branch of
     * handleClose clears it, after which initSurfaceParams and onSuccessTranslate do nothing.
     */
    private AtomicBoolean resultReady = new AtomicBoolean(true);
    /**
     * False only between a crop result starting re-translation and that run ending in success,
     * failure or rollback.
     */
    private boolean canFinishDirectly = true;
    /**
     * Filled from presenter.getTranslatedText after a successful render; the copy button copies
     * it.
     */
    private String translatedText;
    private String imageUrl;
    /**
     * Request code for the crop screen; onActivityResult re-translates only when this code comes
     * back together with result code 30001.
     */
    public static final int REQUEST_CODE = 30002;

    private ScanPresenter presenter;
    /**
     * Set once from the launch URL and never updated by onActivityResult, so every crop starts
     * from the first picture while imageUrl follows the crop results.
     */
    private String pictureUrl;
    private int fromType = 0;

    /**
     * Original image received in initSurfaceParams; picPreview.getDrawBitmap draws the translation
     * on top of it to make translatedBitmap.
     */
    private Bitmap previewBitmap;
    private Bitmap translatedBitmap;
    private NoKnowledgeDialog noKnowledgeDialog;

    private View titleBar;
    private ImageView titleClose;
    private View titleTag;
    private WKTextView titleTagLeft;
    private WKTextView titleTagRight;
    private View operationBar;
    private View cropButton;
    private View copyButton;
    private View closeLayout;
    private View closeIcon;
    private WKTextView closeText;
    /**
     * Region from the "image_rect_f" extra, null when absent; it is forwarded to the crop screen
     * and replaced by each crop result.
     */
    private RectF imageRect = null;

    // State saved before opening the crop screen, restored if the new translation is cancelled
    private Bitmap cropSourceBitmap;
    private Bitmap cropTranslatedBitmap;
    private String cropResultText;
    private RectF cropRect = null;

    // 0: no toggling, 1: original image shown, 2: translated image shown
    private int viewMode = 0;

    /**
     * Loaded on the first startAnim and reused by later calls.
     */
    private android.view.animation.Animation scanAnimation;

    /**
     * Builds a result intent in the shape onActivityResult reads: the URL under IMAGE_URL, with no
     * rect, so imageRect becomes null.
     */
    public static void setResult(Activity activity, int resultCode, String resultUrl) {
        final Intent intent = new Intent();
        intent.putExtra(IMAGE_URL, resultUrl);
        activity.setResult(resultCode, intent);
    }

    /**
     * Same as the two-argument form, but also puts the rect under "image_rect_f", which
     * onActivityResult reads into imageRect.
     */
    public static void setResult(Activity activity, int resultCode, String resultUrl, RectF rectF) {
        final Intent intent = new Intent();
        intent.putExtra(IMAGE_URL, resultUrl);
        intent.putExtra("image_rect_f", rectF);
        activity.setResult(resultCode, intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Passes the none animation for both enter and exit, so the screen closes without a
        // transition.
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none,
                com.baidu.chengpian.uniformcomponent.R.anim.none);
    }

    // Finishes directly, or cancels a running re-translation and restores the previous result
    public final void handleClose() {
        // True when no re-translation is pending, so closing just leaves the screen.
        if (canFinishDirectly) {
            finish();
        } else {
            canFinishDirectly = true;
            // Clearing the flag before release means any presenter callback that still arrives is
            // dropped instead of replacing the restored state.
            resultReady.set(false);
            if (presenter != null) {
                presenter.release();
            }
            endAnim();

            // The restore runs 200 ms later on the main thread, and is skipped if the activity is
            // finishing by then.
            ThreadHelper.postToMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    // The crop* fields were filled by the crop click that led to this pending run,
                    // so this puts back the result from before the crop.
                    previewBitmap = cropSourceBitmap;
                    translatedBitmap = cropTranslatedBitmap;
                    translatedText = cropResultText;
                    imageRect = cropRect;
                    if (titleTag != null) {
                        ThreadHelper.postToMainThread(new Runnable() {
                            @Override
                            public void run() {
                                String result = null;
                                if (presenter != null) {
                                    result = presenter.getOriginalText();
                                }
                                if (titleTag != null) {
                                    if (!TextUtils.isEmpty(result)) {
                                        titleTag.setVisibility(View.VISIBLE);
                                        // Splits on a literal '|': "A|B" sets the left tag to A
                                        // and the right tag to B; a string without '|' leaves the
                                        // tag visible with its previous texts.
                                        String[] words = result.split("[|]");
                                        if (words != null && words.length >= 2) {
                                            titleTagLeft.setText("" + words[0]);
                                            titleTagRight.setText("" + words[1]);
                                        }
                                    } else {
                                        titleTag.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
                    }

                    if (operationBar != null) {
                        operationBar.setVisibility(View.VISIBLE);
                    }
                    if (closeLayout != null) {
                        closeLayout.setVisibility(View.GONE);
                    }
                    if (titleClose != null) {
                        titleClose.setVisibility(View.VISIBLE);
                    }

                    if (picPreview != null) {
                        ThreadHelper.postToMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (picPreview != null) {
                                    picPreview.setVisibility(View.VISIBLE);
                                    // The translated image is shown again only when the original
                                    // bitmap survived; viewMode becomes 2 even if translatedBitmap
                                    // is gone, and then the preview keeps its current image.
                                    if (previewBitmap != null && !previewBitmap.isRecycled()) {
                                        if (translatedBitmap != null && !translatedBitmap.isRecycled()) {
                                            picPreview.setImageBitmap(translatedBitmap);
                                        }
                                        viewMode = 2;
                                    }
                                }
                            }
                        });
                    }
                }
            }, 200L);
        }
    }

    @Override
    public int getLayoutResourceId() {
        // The portrait lock depends only on IntentUtils2.isNotAndroid8, and is applied here while
        // the layout id is requested.
        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_translate_detail;
    }

    @Override
    public void initViews() {
        // Suppresses the enter transition, matching finish().
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none,
                com.baidu.chengpian.uniformcomponent.R.anim.none);
        picPreview = (TranslatePicPreview) findViewById(R.id.iv_scan_bg);
        scanImage = (WKImageView) findViewById(R.id.iv_scan);
        titleBar = findViewById(R.id.translate_detail_title);
        titleClose = (ImageView) findViewById(R.id.translate_detail_title_close);
        titleTag = findViewById(R.id.translate_detail_title_tag);
        titleTagLeft = (WKTextView) findViewById(R.id.translate_detail_title_tag_left);
        titleTagRight = (WKTextView) findViewById(R.id.translate_detail_title_tag_right);
        operationBar = findViewById(R.id.translate_detail_operation);
        cropButton = findViewById(R.id.translate_detail_operation_crop);
        copyButton = findViewById(R.id.translate_detail_operation_copy);
        closeLayout = findViewById(R.id.nc_scan_close_layout);
        closeIcon = findViewById(R.id.iv_scan_close);
        closeText = (WKTextView) findViewById(R.id.tv_scan_close);

        // While translating, the close bar shows "翻译中…" with its icon clickable and the title
        // close hidden; a success or failure swaps them back.
        closeIcon.setOnClickListener(this);
        closeText.setText("翻译中…");
        closeLayout.setVisibility(View.VISIBLE);
        titleClose.setVisibility(View.GONE);

        titleClose.setOnClickListener(this);
        cropButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        picPreview.setOnClickListener(this);
        picPreview.setOnLongClickListener(this);
        picPreview.setOnScaleChangeListener(new OnScaleChangedListener() {
            // Kept per listener and updated on every callback, so an event goes out only after a
            // gap of over 300 ms: callbacks at 1000, 1100 and 1200 ms send one event, and a
            // further one at 1600 ms sends another.
            private long lastZoomTime = 0L;

            @Override
            public void onScaleChange(float scaleFactor, float focusX, float focusY) {
                long now = System.currentTimeMillis();
                if (now - lastZoomTime > 300L) {
                    BdStatisticsService.getInstance().sendEvent("new_scan_translate_zoom", "act_id", 5574);
                }
                lastZoomTime = now;
            }
        });

        titleTag.setVisibility(View.GONE);

        // Recognition starts here only if getExtraData created the presenter; with an empty URL
        // the screen is already finishing and the animation still starts.
        resultReady.set(true);
        if (presenter != null) {
            presenter.startRecognize(this, imageUrl, fromType);
        }
        operationBar.setVisibility(View.GONE);
        startAnim();

        // On notched screens the title bar gets a top margin equal to the value from
        // ProcessUtils.getDeviceLevel.
        if (DeviceScreenUtil.hasNotch(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            int statusbarHeight = ProcessUtils.getDeviceLevel(ProtocolManager.getInstance().getHostProvider().getAppContext());
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
            params.setMargins(0, statusbarHeight, 0, 0);
        }
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        imageUrl = intent.getStringExtra(IMAGE_URL);
        imageRect = intent.getParcelableExtra("image_rect_f");
        fromType = intent.getIntExtra(FROM_TYPE, 0);
        // An empty URL finishes at once and leaves presenter null; the null checks elsewhere then
        // skip all presenter work.
        if (TextUtils.isEmpty(imageUrl)) {
            finish();
        } else {
            pictureUrl = imageUrl;
            presenter = new ScanPresenter(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With null data, imageUrl, imageRect and the displayed state all stay as they were.
        if (data == null) {
            return;
        }
        // Both fields are overwritten before the request and result codes are checked, and an
        // empty URL finishes the screen whatever the codes are.
        imageUrl = data.getStringExtra(IMAGE_URL);
        imageRect = data.getParcelableExtra("image_rect_f");
        if (TextUtils.isEmpty(imageUrl)) {
            finish();
            return;
        }
        if (requestCode == REQUEST_CODE && resultCode == 30001) {
            picPreview.setVisibility(View.INVISIBLE);
            resultReady.set(true);
            // Marks a re-translation as pending, so close and back go through the rollback in
            // handleClose instead of finishing.
            canFinishDirectly = false;
            closeText.setText("翻译中…");
            closeLayout.setVisibility(View.VISIBLE);
            titleClose.setVisibility(View.GONE);
            titleTag.setVisibility(View.GONE);

            if (presenter != null) {
                // Unlike the first run, this call passes 0 rather than fromType.
                presenter.startRecognize(this, imageUrl, 0);
            }
            operationBar.setVisibility(View.GONE);
            startAnim();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.translate_detail_title_close) {
            finish();
        } else if (vid == R.id.iv_scan_close) {
            handleClose();
            BdStatisticsService.getInstance().sendEvent("new_scan_translate_close_click", "act_id", 5571);
        } else if (vid == R.id.translate_detail_operation_crop) {
            // Snapshot taken for handleClose. viewMode 0 turns off toggling until a new result or
            // a rollback sets it again.
            cropSourceBitmap = previewBitmap;
            cropTranslatedBitmap = translatedBitmap;
            cropResultText = translatedText;
            cropRect = imageRect;
            endAnim();
            viewMode = 0;

            if (!TextUtils.isEmpty(pictureUrl)) {
                // Always crops from the launch picture, passing the current imageRect along.
                TranslateImageCropActivity.startImageCropActivityForResult(this, pictureUrl, false, REQUEST_CODE, imageRect);
            } else {
                ToastHelper.getInstance().showToast("图片地址不能为空");
            }
            BdStatisticsService.getInstance().sendEvent("new_scan_translate_crop_click", "act_id", 5576);
        } else if (vid == R.id.translate_detail_operation_copy) {
            String text = translatedText;
            if (!TextUtils.isEmpty(text)) {
                DeviceScreenUtil.copyTextToClipboard(text, this);
                ToastHelper.getInstance().showToast("已复制全部译文");
            }
            BdStatisticsService.getInstance().sendEvent("new_scan_translate_copy_click", "act_id", 5575);
        } else if (vid == R.id.iv_scan_bg) {
            // With no result shown yet there is nothing to switch, so the tap is ignored.
            if (viewMode == 0) {
                return;
            }

            if (picPreview != null) {
                picPreview.setEnabled(false);
                // Swaps 1 and 2: right after a success viewMode is 2, so the first tap shows the
                // original and the next shows the translation again.
                viewMode = viewMode == 1 ? 2 : 1;
                if (viewMode == 1) {
                    if (previewBitmap != null && !previewBitmap.isRecycled()) {
                        picPreview.setImageBitmap(previewBitmap);
                    }
                } else {
                    if (translatedBitmap != null && !translatedBitmap.isRecycled()) {
                        picPreview.setImageBitmap(translatedBitmap);
                    }
                }
                picPreview.setEnabled(true);
            }
            BdStatisticsService.getInstance().sendEvent("new_scan_translate_text_click", "act_id", 5573);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing and detaching the view stops further callbacks into this destroyed screen.
        if (presenter != null) {
            presenter.release();
            presenter.setView(null);
        }
        // The crop* fields may point at the same bitmaps as the current ones, so each isRecycled
        // check keeps a shared bitmap from being recycled twice.
        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            previewBitmap.recycle();
        }
        if (translatedBitmap != null && !translatedBitmap.isRecycled()) {
            translatedBitmap.recycle();
        }
        if (cropTranslatedBitmap != null && !cropTranslatedBitmap.isRecycled()) {
            cropTranslatedBitmap.recycle();
        }
        if (cropSourceBitmap != null && !cropSourceBitmap.isRecycled()) {
            cropSourceBitmap.recycle();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A visible close bar means a translation is running or has failed, so back goes
            // through handleClose; otherwise it finishes. Back is always consumed.
            if (closeLayout != null && closeLayout.getVisibility() == View.VISIBLE) {
                handleClose();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onLongClick(View v) {
        int vid = v.getId();
        // Same toggle as a tap on the image, but it sends no statistics event; the long press is
        // always consumed.
        if (vid == R.id.iv_scan_bg) {
            if (viewMode == 0) {
                return true;
            }
            if (picPreview != null) {
                picPreview.setEnabled(false);
                viewMode = viewMode == 1 ? 2 : 1;
                if (viewMode == 1) {
                    if (previewBitmap != null && !previewBitmap.isRecycled()) {
                        picPreview.setImageBitmap(previewBitmap);
                    }
                } else {
                    if (translatedBitmap != null && !translatedBitmap.isRecycled()) {
                        picPreview.setImageBitmap(translatedBitmap);
                    }
                }
                picPreview.setEnabled(true);
            }
        }
        return true;
    }

    @Override
    public void initSurfaceParams(Bitmap origin, int width, int height) {
        // Once a rollback has cleared resultReady, a late original bitmap is dropped, so the
        // restored previewBitmap stays in place.
        if (resultReady.get()) {
            if (origin != null && !origin.isRecycled()) {
                previewBitmap = origin;
                if (picPreview != null) {
                    picPreview.setVisibility(View.VISIBLE);
                    picPreview.setImageBitmap(origin);
                }
            }
        }
    }

    @Override
    public void onSuccessTranslate(int zipOption, List<TranslateAreaBean> areas, int bitmapWidth, int bitmapHeight) {
        // Sent before the gate, so a success that arrives after a rollback is still tracked.
        BdStatisticsService.getInstance().trackAction("7921");
        if (resultReady.get()) {
            // The run is finished, so the next close just exits.
            canFinishDirectly = true;
            if (titleTag != null) {
                ThreadHelper.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null && titleTag != null) {
                            String result = presenter.getOriginalText();
                            if (!TextUtils.isEmpty(result)) {
                                titleTag.setVisibility(View.VISIBLE);
                                final String[] words = result.split("[|]");
                                if (words != null && words.length >= 2 && titleTagLeft != null && titleTagRight != null) {
                                    if (!TextUtils.isEmpty(words[0])) {
                                        titleTagLeft.setText("" + words[0]);
                                    }
                                    if (!TextUtils.isEmpty(words[1])) {
                                        titleTagRight.setText("" + words[1]);
                                    }
                                }
                            } else {
                                titleTag.setVisibility(View.GONE);
                            }
                        }
                    };
                });
            }
            if (operationBar != null) {
                operationBar.setVisibility(View.VISIBLE);
            }
            if (closeLayout != null) {
                closeLayout.setVisibility(View.GONE);
            }
            if (titleClose != null) {
                titleClose.setVisibility(View.VISIBLE);
            }
            if (picPreview != null) {
                // Lays out the translated areas; the posted step then renders them over
                // previewBitmap to produce the bitmap used for toggling.
                picPreview.drawImage(zipOption, areas, bitmapWidth, bitmapHeight);

                ThreadHelper.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        if (picPreview != null) {
                            picPreview.setVisibility(View.VISIBLE);
                            // Needs the bitmap from initSurfaceParams; without it nothing is
                            // rendered, and viewMode and translatedText stay unchanged.
                            if (previewBitmap != null && !previewBitmap.isRecycled()) {
                                translatedBitmap = picPreview.getDrawBitmap(previewBitmap);
                                // If the preview reports that nothing was translated, this counts
                                // as a failure and shows the failure dialog instead.
                                if (picPreview.isNoTranslate()) {
                                    onRecongnitionFail();
                                } else {
                                    if (translatedBitmap != null && !translatedBitmap.isRecycled()) {
                                        picPreview.setImageBitmap(translatedBitmap);
                                    }
                                    if (presenter != null) {
                                        translatedText = presenter.getTranslatedText();
                                    }
                                    viewMode = 2;
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onRecongnitionFail() {
        if (closeLayout != null && titleClose != null) {
            closeLayout.setVisibility(View.GONE);
            titleClose.setVisibility(View.VISIBLE);
        }
        canFinishDirectly = true;
        showNoTranslateDialog();
    }

    private void showNoTranslateDialog() {
        // Does not stack a second dialog or show one on a window that is already finishing.
        if (noKnowledgeDialog != null && noKnowledgeDialog.isShowing()) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        noKnowledgeDialog = new NoKnowledgeDialog(this, "仅支持中英、英中翻译", "请重新尝试",
                "知道啦", new NoKnowledgeDialog.NoKnowledgeDialogShowListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onDismiss() {
                finish();
            }
        });
        noKnowledgeDialog.show();

        BdStatisticsService.getInstance()
                .sendEvent("new_scan_translate_fail_dialog_show", "act_id",
                        5572);
    }

    /**
     * Puts only the URL in the intent, so fromType is 0 and imageRect is null in the launched
     * screen.
     */
    public static void startTranslateDetailActivity(Activity activity, String imageUrl) {
        final Intent intent = new Intent(activity, TranslateDetailActivity.class);
        intent.putExtra(IMAGE_URL, imageUrl);
        activity.startActivity(intent);
    }

    public void startAnim() {
        // The animation is loaded once and restarted on each call; the scan image becomes visible
        // for its length.
        if (scanAnimation == null) {
            scanAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_ai_scan2);
        }
        scanImage.setVisibility(View.VISIBLE);
        scanImage.startAnimation(scanAnimation);
    }

    @Override
    public void endAnim(boolean isSuccess) {
        if (scanAnimation != null) {
            scanAnimation.cancel();
            scanImage.clearAnimation();
        }
        scanImage.setVisibility(View.GONE);
        if (!isSuccess) {
            closeLayout.setVisibility(View.VISIBLE);
            closeText.setVisibility(View.GONE);
            closeIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void endAnim() {
        if (scanAnimation != null) {
            scanAnimation.cancel();
            scanImage.clearAnimation();
        }
        scanImage.setVisibility(View.GONE);
    }
}
