/*
 * Shows a picture given by image URL, runs knowledge recognition on it and presents the result.
 * The result is either recognized entities drawn on a zoomable preview, a list of up to seven
 * similar knowledge points, or a no-knowledge dialog that closes the screen. getExtraData reads
 * the URL and creates the recognizer. initViews binds the views, starts recognition if a
 * recognizer exists and runs the scanning animation. The recognizer reports back through the
 * ArRecognitionListener methods, which hide the scanning bar and show the title and back button.
 * The nested listener classes reach the activity's fields through the static getters, and
 * onDestroy cancels recognition and recycles the held bitmap.
 */
package com.baidu.chengpian.newscanmodule.knowledgepic.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.base.view.KnowledgeLinearLayout;
import com.baidu.chengpian.newscanmodule.bean.ArEntBean;
import com.baidu.chengpian.newscanmodule.bean.EntBinList;
import com.baidu.chengpian.newscanmodule.help.view.dialog.NoKnowledgeDialog;
import com.baidu.chengpian.newscanmodule.knowledgepic.listener.ArKnowledgeItemClickListener;
import com.baidu.chengpian.newscanmodule.knowledgepic.view.widget.ArKnowledgePicPreview;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ProcessUtils;

import app.ar.ArRecognitionListener;
import app.ar.scan.ArRecognizer;
import app.thread.ThreadHelper;
import app.util2.DeviceScreenUtil;
import stats2.ProtocolManager;

import java.util.List;

public class ArKnowledgePicActivity extends BaseActivity implements ArRecognitionListener, View.OnClickListener {
    /**
     * Intent extra key for the picture to recognize. A missing or empty value makes getExtraData
     * finish the screen at once.
     */
    public static final String IMAGE_URL = "image_url";
    /**
     * Upper bound on how many similar items go into the list; for example, a result of ten items
     * shows seven.
     */
    public static final int SIMILAR_KNOWLEDGE_SIZE = 7;
    public ArKnowledgePicPreview previewView = null;
    public WKImageView scanImageView;
    public ArRecognizer presenter;
    /**
     * The picture handed in through initSurfaceParams. The activity recycles it in onDestroy,
     * which is why PreviewDrawRunnable checks isRecycled before using it.
     */
    public Bitmap bitmap;
    public String imageUrl;
    public boolean hasRecongnition = false;
    public NoKnowledgeDialog noKnowledgeDialog;
    public View noKnowledgeLayout;
    public View closeButton;
    public WKTextView titleTextView;
    public KnowledgeLinearLayout knowledgeListLayout;
    public AudioManager audioManager;
    public Animation scanAnimation;
    public View gotoBackView;
    public View titleLayout;
    public View scanCloseLayout;
    public View scanCloseView;
    public WKTextView scanCloseTextView;

    /**
     * The listener objects are built once per activity and reused. LayoutListener removes itself
     * from the observer, so the instance registered in onRecongnitionSuccessSimilarKnowledge must
     * be this same layoutListener field.
     */
    public ArKnowledgeItemClickListener itemClickListener = new ArKnowledgePicActivity$ItemClickListener(this);

    public KnowledgeLinearLayout.OnItemClickListener similarItemClickListener
            = new ArKnowledgePicActivity$SimilarItemClickListener(this);

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ArKnowledgePicActivity$LayoutListener(this);

    /**
     * Static accessors used by the nested listener classes. Each returns the field as it is, which
     * is null until the matching setup step has run.
     */
    public static ArRecognizer getPresenter(ArKnowledgePicActivity activity) {
        return activity.presenter;
    }

    public static AudioManager getAudioManager(ArKnowledgePicActivity activity) {
        return activity.audioManager;
    }

    public static Bitmap getBitmap(ArKnowledgePicActivity activity) {
        return activity.bitmap;
    }

    public static KnowledgeLinearLayout getKnowledgeListLayout(ArKnowledgePicActivity activity) {
        return activity.knowledgeListLayout;
    }

    public static View getNoKnowledgeLayout(ArKnowledgePicActivity activity) {
        return activity.noKnowledgeLayout;
    }

    /**
     * 展示无知识点的提示弹窗
     */
    public final void showNoKnowledgeDialog() {
        // A dialog already on screen is kept, so repeated failure callbacks do not stack dialogs.
        // A dialog that is no longer showing is replaced by a new instance.
        if (noKnowledgeDialog != null && noKnowledgeDialog.isShowing()) {
            return;
        }
        // Its listener finishes the activity on confirm or dismiss, so showing this dialog ends
        // the screen once the user closes it.
        noKnowledgeDialog = new NoKnowledgeDialog(this,
                "无知识点，请重新尝试", "", "知道啦",
                new ArKnowledgePicActivity$NoKnowledgeDismissListener(this));
        noKnowledgeDialog.show();
    }

    @Override
    public void endAnim() {
        // The animation is cancelled and cleared from the view before the view is hidden, so the
        // hidden view keeps no running animation.
        if (scanAnimation != null) {
            scanAnimation.cancel();
            if (scanImageView != null) {
                scanImageView.clearAnimation();
            }
        }
        if (scanImageView != null) {
            scanImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        // The fade-out transition applies to every finish, including those from the dialog
        // listener, onClick and getExtraData.
        super.finish();
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none,
                com.baidu.chengpian.uniformcomponent.R.anim.fade_out_short);
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        // Without a URL there is nothing to recognize. The activity finishes and presenter stays
        // null, and initViews and the listeners all null-check it for this case.
        imageUrl = intent.getStringExtra(IMAGE_URL);
        if (TextUtils.isEmpty(imageUrl)) {
            finish();
            return;
        }
        presenter = new ArRecognizer(this);
    }

    @Override
    public int getLayoutResourceId() {
        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.nc_activity_ar_knowledge_pic;
    }

    @Override
    public void initSurfaceParams(Bitmap bitmap, int rotateSize, int frameType) {
        // The preview is sized to the screen before the bitmap is set. adjustPreviewSize reads
        // neither rotateSize nor frameType.
        adjustPreviewSize(rotateSize, frameType);
        // A null or recycled bitmap is ignored, and the previously held bitmap and preview image
        // are kept.
        if (bitmap != null && !bitmap.isRecycled()) {
            this.bitmap = bitmap;
            if (previewView != null) {
                previewView.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        // This fade-in pairs with the fade-out applied in finish.
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.fade_in_short,
                com.baidu.chengpian.uniformcomponent.R.anim.none);

        previewView = findViewById(R.id.iv_scan_bg);
        scanImageView = findViewById(R.id.iv_scan);
        gotoBackView = findViewById(R.id.nc_knowledge_goto_back);
        titleLayout = findViewById(R.id.nc_knowledge_title);
        gotoBackView.setOnClickListener(this);
        noKnowledgeLayout = findViewById(R.id.nc_no_knowledge_layout);
        closeButton = findViewById(R.id.knowledge_details_activity_close_btn);
        closeButton.setOnClickListener(this);

        titleTextView = findViewById(R.id.knowledge_details_activity_title);
        knowledgeListLayout = findViewById(R.id.knowledge_details_list);

        scanCloseLayout = findViewById(R.id.nc_scan_close_layout);
        scanCloseView = findViewById(R.id.iv_scan_close);
        scanCloseTextView = findViewById(R.id.tv_scan_close);
        scanCloseView.setOnClickListener(this);

        // On notched screens, the top margin of both the back button and the title becomes the
        // getDeviceLevel value plus 15 dp converted to pixels. The casts require both views to
        // have RelativeLayout parameters.
        if (DeviceScreenUtil.hasNotch(ProtocolManager.getInstance().getHostProvider().getContext())) {
            int deviceLevel =
                    ProcessUtils.getDeviceLevel(ProtocolManager.getInstance().getHostProvider().getContext());
            int marginPx =
                    DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getContext(), 15.0F);
            RelativeLayout.LayoutParams backParams =
                    (RelativeLayout.LayoutParams) gotoBackView.getLayoutParams();
            backParams.setMargins(0, deviceLevel + marginPx, 0, 0);
            RelativeLayout.LayoutParams titleParams =
                    (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
            titleParams.setMargins(0, deviceLevel + marginPx, 0, 0);
        }

        knowledgeListLayout.setHorizontalSpacing(DeviceUtils2.dpToPx(this, 10.0F));
        knowledgeListLayout.isCenter(false);
        knowledgeListLayout.setItemClickListener(similarItemClickListener);
        previewView.setItemClickListener(itemClickListener);
        previewView.setOnScaleChangeListener(new ArKnowledgePicActivity$ScaleChangeListener(this));
        // Starting state: the result panels, close button, title and back button are hidden, and
        // only the scanning bar is visible until a recognition callback swaps them.
        noKnowledgeLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);

        titleTextView.setText("未识别出知识点，为你推荐相关知识点");
        scanCloseTextView.setText("知识点扫描中…");
        scanCloseLayout.setVisibility(View.VISIBLE);
        gotoBackView.setVisibility(View.GONE);
        titleLayout.setVisibility(View.GONE);

        // Recognition starts only if getExtraData created a recognizer. Its results arrive through
        // the onRecongnition methods below.
        if (presenter != null) {
            presenter.recognizeImageFile(this, imageUrl);
        }

        // The audio manager is assigned after recognition has been started; ItemClickListener
        // null-checks it before playing the click sound.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // The flag is reset before the animation starts, so each setup begins as not yet
        // recognized.
        hasRecongnition = false;
        startAnim();
    }

    /**
     * The size depends only on the screen: full screen width and activity height, zero offset and
     * a 50 dp minimum height. The same values apply on every call.
     */
    public final void adjustPreviewSize(int rotateSize, int frameType) {
        if (previewView != null) {
            ViewGroup.LayoutParams layoutParams = previewView.getLayoutParams();
            layoutParams.width = DeviceUtils2.getScreenWidth(this);
            layoutParams.height = DeviceUtils2.getActivityHeight(this);
            previewView.setLayoutParams(layoutParams);
            previewView.setOffset(0.0);
            previewView.setMinHeight(DeviceUtils2.dpToPx(this, 50.0F));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.nc_knowledge_goto_back) {
            finish();
        } else if (id == R.id.knowledge_details_activity_close_btn) {
            noKnowledgeLayout.setVisibility(View.GONE);
            finish();
        } else if (id == R.id.iv_scan_close) {
            finish();
            // finish() only requests that the activity end, so the close event after it is still
            // sent.
            BdStatisticsService.getInstance().sendEvent("new_scan_ar_knowledge_close_click", "act_id",
                    5563);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling recognition and clearing the callback keeps results from reaching a destroyed
        // activity. The list's click listener is detached as well.
        if (presenter != null) {
            presenter.cancelRecognition();
            presenter.setCallback(null);
        }
        if (knowledgeListLayout != null) {
            knowledgeListLayout.setItemClickListener(null);
        }
        // The bitmap is recycled before super.onDestroy. A PreviewDrawRunnable still queued on the
        // main thread then finds it recycled and draws nothing.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        super.onDestroy();
    }

    /**
     * Behaves the same as onRecongnitionFail(true).
     */
    @Override
    public void onRecongnitionFail() {
        showNoKnowledgeDialog();
        if (scanCloseLayout != null) {
            scanCloseLayout.setVisibility(View.GONE);
        }
        if (gotoBackView != null) {
            gotoBackView.setVisibility(View.VISIBLE);
        }
        if (titleLayout != null) {
            titleLayout.setVisibility(View.VISIBLE);
        }
        if (noKnowledgeLayout != null) {
            noKnowledgeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * With showDialog false, the result views still switch over. The screen then stays open with
     * no dialog, because only the dialog's listener finishes it.
     */
    @Override
    public void onRecongnitionFail(boolean showDialog) {
        if (showDialog) {
            showNoKnowledgeDialog();
        }
        if (scanCloseLayout != null) {
            scanCloseLayout.setVisibility(View.GONE);
        }
        if (gotoBackView != null) {
            gotoBackView.setVisibility(View.VISIBLE);
        }
        if (titleLayout != null) {
            titleLayout.setVisibility(View.VISIBLE);
        }
        if (noKnowledgeLayout != null) {
            noKnowledgeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRecongnitionSuccess(int index, List<ArEntBean> arEntBeans, int width, int height,
                                      boolean similar, List<EntBinList.EntBin> list) {
        if (scanCloseLayout != null) {
            scanCloseLayout.setVisibility(View.GONE);
        }
        if (gotoBackView != null) {
            gotoBackView.setVisibility(View.VISIBLE);
        }
        if (titleLayout != null) {
            titleLayout.setVisibility(View.VISIBLE);
        }
        hasRecongnition = true;
        if (previewView != null) {
            // Entities are handed to the preview directly. Rendering and the similar-list fallback
            // are posted to the main thread as PreviewDrawRunnable, carrying the similar list.
            previewView.drawImage(index, arEntBeans, width, height);
            ThreadHelper.postToMainThread(new ArKnowledgePicActivity$PreviewDrawRunnable(this, list));
        }
    }

    @Override
    public void onRecongnitionSuccessNoKnowledge() {
        // The dialog is shown first, and its listener will finish the activity when the user
        // closes it. The no-knowledge event is sent and recognition is marked done while the
        // dialog is up.
        showNoKnowledgeDialog();
        if (scanCloseLayout != null) {
            scanCloseLayout.setVisibility(View.GONE);
        }
        if (gotoBackView != null) {
            gotoBackView.setVisibility(View.VISIBLE);
        }
        if (titleLayout != null) {
            titleLayout.setVisibility(View.VISIBLE);
        }
        if (noKnowledgeLayout != null) {
            noKnowledgeLayout.setVisibility(View.GONE);
        }

        BdStatisticsService.getInstance().sendEvent("ar_ar_pic_no_knowledge_show", "act_id",
                5499);
        hasRecongnition = true;
    }

    @Override
    public void onRecongnitionSuccessSimilarKnowledge(List<EntBinList.EntBin> list) {
        if (scanCloseLayout != null) {
            scanCloseLayout.setVisibility(View.GONE);
        }
        if (gotoBackView != null) {
            gotoBackView.setVisibility(View.VISIBLE);
        }
        if (titleLayout != null) {
            titleLayout.setVisibility(View.VISIBLE);
        }
        hasRecongnition = true;

        // The similar panel is shown first and hidden again below if the list is null or empty.
        // LayoutListener may also hide it after layout if the list's selection turns out empty.
        if (noKnowledgeLayout != null) {
            noKnowledgeLayout.setVisibility(View.VISIBLE);
        }
        if (list != null && list.size() > 0) {
            if (knowledgeListLayout != null) {
                // The list is cleared before refilling, so a repeated callback replaces the items
                // instead of appending to them.
                knowledgeListLayout.clean();

                // Adds the smaller of the list size and SIMILAR_KNOWLEDGE_SIZE; for example, 3 of
                // 3 items, or 7 of 12.
                for (int j = 0; j < (list.size() < SIMILAR_KNOWLEDGE_SIZE ? list.size() :
                        SIMILAR_KNOWLEDGE_SIZE); j++) {
                    knowledgeListLayout.add(list.get(j), false);
                }

                if (presenter != null) {
                    // The recognizer gets the list's selection now, and LayoutListener passes it
                    // again after layout.
                    presenter.setEntBins(knowledgeListLayout.selectBean);
                }

                if (knowledgeListLayout.getViewTreeObserver() != null) {
                    // The listener removes itself on its first call, so each fill of the list
                    // triggers at most one show event and toast.
                    knowledgeListLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                }
            }
        } else {
            if (noKnowledgeLayout != null) {
                noKnowledgeLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showPreview() {
        // Unlike the other view updates, this one has no null check and needs initViews to have
        // run.
        noKnowledgeLayout.setVisibility(View.GONE);
    }

    public void startAnim() {
        // The animation is loaded once and reused by later startAnim calls.
        if (scanAnimation == null) {
            scanAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_ai_scan2);
        }
        if (scanImageView != null) {
            scanImageView.setVisibility(View.VISIBLE);
            scanImageView.startAnimation(scanAnimation);
        }
    }
}
