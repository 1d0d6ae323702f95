/*
 * Shows a full-screen promotional popup whose image, optional gradient text and click behaviour
 * come from a NewCommonDialogEntity.DataEntity. The constructor inflates the views, and then
 * bindData stores the entity and picks the image to load. For one entity kind (jump type 3 with
 * prize type 2) the dialog claims a voucher through VoucherApi; VoucherDrawCallback then records
 * the claimed state and swaps the image, so a second click opens the first interaction entry's URL
 * instead. Other kinds dismiss the dialog and route to a URL. The close button dismisses the
 * dialog, either at once or after an animation.
 */
package com.baidu.chengpian.commondialog.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.chengpian.R;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.bean.NewCommonDialogEntity;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;

import component.toolkit.utils.toast.WenkuToast;

import app.image.ImageLoader2;
import app.statusbar.StatusBarHelper;
import app.voucher.VoucherApi;
import app.account.ServiceRegistry;
import app.commondialog.UrlRouter;
import app.util5.TaskExecutor2;
import stats2.ResultCallback;
import stats2.ProtocolManager;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class NewCommonDialog extends Dialog implements View.OnClickListener {
    public WKImageView contentImage;
    public View clickAreaView;
    public ImageView closeButton;
    public View rootView;
    public Context context;
    public NewCommonDialogEntity.DataEntity data;
    public static final byte STATUS_ALREADY_DRAW = 1; // 已领取
    public static final int STATUS_NOT_DRAW = 2; // 未领取
    /**
     * Defaults to not claimed; bindData may overwrite it from the prize config, and the success
     * callback sets it to claimed. onClick treats any value other than 2 as already claimed.
     */
    public int voucherStatus = STATUS_NOT_DRAW;
    public TextView dynamicText;
    public TextView dynamicTextSymbol;
    public int source;

    /**
     * Views are created here, so bindData must run before any click, because onClick reads data
     * without a null check.
     */
    public NewCommonDialog(Context context) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.context = context;
        initViews();
    }

    /**
     * 设置数据
     */
    public void bindData(NewCommonDialogEntity.DataEntity data, int source) {
        // A later bindData call replaces the entity and source; voucherStatus keeps its last value
        // unless the new prize config carries voucherDrawStatus.
        this.data = data;
        this.source = source;
        String imgUrl = data.mImg;
        // Only voucher popups that have interaction entries and a non-empty prize config can
        // switch images. For example, a config of {"voucherDrawStatus":1} shows the first
        // interaction entry's image instead of mImg.
        if (this.data.mJumpType == 3 && this.data.mPrizeType == 2) {
            final List<NewCommonDialogEntity.InteractionInfoEntity> list = data.interactionInfoList;
            if (list != null && list.size() > 0) {
                if (!TextUtils.isEmpty(this.data.mPrizeConfig)) {
                    try {
                        JSONObject jsonobj = new JSONObject(this.data.mPrizeConfig);
                        if (jsonobj.has("voucherDrawStatus")) {
                            voucherStatus = jsonobj.getInt("voucherDrawStatus");
                        }
                        if (voucherStatus == STATUS_ALREADY_DRAW) {
                            imgUrl = list.get(0).mImg;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

            }
        }
        loadImage(imgUrl);
        if (!TextUtils.isEmpty(this.data.mDynamicText)) {
            dynamicText.setVisibility(View.VISIBLE);
            dynamicTextSymbol.setVisibility(View.VISIBLE);
            dynamicText.setText(this.data.mDynamicText);
            // Both text views get the same gradient, so the symbol and the text match in colour.
            setLinearGradient(dynamicText);
            setLinearGradient(dynamicTextSymbol);
        }
        // The show event is sent only when source is 1; the click event in onClick uses the same
        // condition.
        if (source == 1) {
            String target = this.data.id;
            BdStatisticsService.getInstance().sendEvent("10009", "act_id", "10009",
                    "id", target);
        }

    }

    public final void playDismissAnimation() {

        // Moves the dialog's centre toward a fixed point near the bottom of the screen while it
        // shrinks to nothing. The target x is half the screen width plus dpToPxGlobal(125), and
        // the target y is the content height minus dpToPxGlobal(78) minus the status bar height.
        float width = rootView.getWidth();
        float height = rootView.getHeight();
        float oldXCenter = rootView.getX() + width / 2;
        float oldYCenter = rootView.getY() + height / 2;
        int screenHeight = ((Activity) context).findViewById(android.R.id.content).getHeight();
        float newXCenter = DensityUtils2.getScreenWidth((Activity) context) / 2.0f + DensityUtils2.dpToPxGlobal(125);
        float newYCenter = screenHeight - DensityUtils2.dpToPxGlobal(78) - StatusBarHelper.getStatusBarHeight((Activity) context);

        // Translations are offsets from the current position. For example, if the centre is at
        // x=540 and the target is at x=915, translationX animates from 0 to 375.
        ObjectAnimator transXAnimation = ObjectAnimator.ofFloat(rootView, "translationX", new float[]{0, newXCenter - oldXCenter});
        transXAnimation.setDuration(500);
        transXAnimation.setInterpolator(new LinearInterpolator());
        // Only the vertical move accelerates, so the path curves downward while the horizontal
        // move and the scaling stay linear.
        ObjectAnimator transYAnimation = ObjectAnimator.ofFloat(rootView, "translationY", new float[]{0, newYCenter - oldYCenter});
        transYAnimation.setDuration(500);
        transYAnimation.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(rootView, "scaleX", new float[]{1, 0});
        scaleXAnimation.setDuration(500);
        scaleXAnimation.setInterpolator(new LinearInterpolator());
        ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(rootView, "scaleY", new float[]{1, 0});
        scaleYAnimation.setDuration(500);
        scaleYAnimation.setInterpolator(new LinearInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        // All four animators run together for 500 ms.
        animatorSet.play(transXAnimation).with(transYAnimation).with(scaleXAnimation).
                with(scaleYAnimation);
        animatorSet.start();
        animatorSet.addListener(new DismissAnimatorListener(this));

    }

    /**
     * Dismisses the dialog only when the combined animation ends, so the view stays attached while
     * it animates.
     */
    private static class DismissAnimatorListener extends AnimatorListenerAdapter {

        private final NewCommonDialog dialog;

        public DismissAnimatorListener(NewCommonDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            dialog.dismiss();
        }
    }

    /**
     * 初始化界面
     */
    public final void initViews() {
        // The views below must exist in dialog_common_new, and findViewById casts them to the
        // declared types.
        setContentView(R.layout.dialog_common_new);
        contentImage = (WKImageView) findViewById(R.id.content_iv);
        clickAreaView = findViewById(R.id.click_area_view);
        closeButton = (ImageView) findViewById(R.id.close_btn);
        dynamicText = (TextView) findViewById(R.id.dynamic_text_tv);
        dynamicTextSymbol = (TextView) findViewById(R.id.dynamic_text_symbol_tv);
        rootView = findViewById(R.id.root_view);
        closeButton.setOnClickListener(this);
        clickAreaView.setOnClickListener(this);
    }

    /**
     * 加载广告素材图片
     */
    public final void loadImage(String imgUrl) {
        try {
            // An empty URL loads nothing, so the previous image stays. The URL is lower-cased, and
            // any URL that contains ".gif" anywhere takes the direct-load path. Other URLs use
            // loadOriginal, which casts the context to Activity; any exception, including that
            // cast failing, is swallowed.
            if (!TextUtils.isEmpty(imgUrl)) {
                if (imgUrl.toLowerCase(Locale.getDefault()).contains(".gif")) {
                    ImageLoader2.getInstance().loadDirect(context, imgUrl, contentImage);
                } else {
                    ImageLoader2.getInstance().loadOriginal((Activity) context, imgUrl, contentImage);
                }
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_btn) {
            // An mDynamicEffect of 1 selects the animated exit; any other value closes the dialog
            // at once.
            if (data.mDynamicEffect == 1) {
                playDismissAnimation();
            } else {
                this.dismiss();
            }
        } else if (v.getId() == R.id.click_area_view) {
            if (data.mJumpType == 3 && data.mPrizeType == 2) {
                // A user who is not logged in is shown the login dialog, and the method returns
                // before the click statistics event is sent.
                if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    ServiceRegistry.getInstance().getShelfManager().showLoginDialog((Activity) context);
                    return;
                }
                final List<NewCommonDialogEntity.InteractionInfoEntity> list = data.interactionInfoList;
                if (list != null && list.size() > 0) {
                    if (voucherStatus == STATUS_NOT_DRAW) {
                        try {
                            // If extraInfo is empty, the click does nothing. A missing module_id
                            // or voucher_type throws before the click area is disabled, so the
                            // user can tap again.
                            if (!TextUtils.isEmpty(this.data.extraInfo)) {
                                JSONObject jsonobj = new JSONObject(this.data.extraInfo);
                                final String moduleId = jsonobj.getString("module_id");
                                String voucherType = jsonobj.getString("voucher_type");
                                VoucherApi api = new VoucherApi();
                                // Disabling the click area stops repeated draw requests until the
                                // callback re-enables it.
                                clickAreaView.setEnabled(false);
                                VoucherDrawCallback mCallback = new VoucherDrawCallback(this, list);
                                api.drawVoucher(moduleId, voucherType, mCallback);
                            }

                        } catch (Exception ex) {
                            //do nothing
                        }
                    } else {
                        // Once the voucher is claimed, the dialog closes and opens the first
                        // interaction entry's jump URL, if it has one.
                        this.dismiss();
                        NewCommonDialogEntity.InteractionInfoEntity model = list.get(0);
                        if (!TextUtils.isEmpty(model.mJumpUrl)) {
                            UrlRouter.getInstance().routeUrlIfReady((Activity) context, model.mJumpUrl);
                        }
                    }

                } else {
                    this.dismiss();
                }

            } else if (data.mJumpType == 1 || data.mJumpType == 2) {// 跳转类型

                // Popup type 6 sends an extra event before the dialog closes.
                if (data.mPopupType == 6) {
                    BdStatisticsService.getInstance().sendEvent("8422", "act_id", "8422");
                }
                this.dismiss();
                if (!TextUtils.isEmpty(data.mJumpUrl)) {
                    UrlRouter.getInstance().routeUrlIfReady((Activity) context, data.mJumpUrl);
                    if (!TextUtils.isEmpty(data.mJumpToast)) {
                        // The toast is posted 1000 ms after routing, so it appears over the page
                        // that was opened; it is shown only if a jump URL was routed.
                        TaskExecutor2.postDelayed(new JumpToastRunnable(this), 1000);
                    }
                }
            } else {
                this.dismiss();
            }
            if (source == 1) {
                String target = data.id;
                BdStatisticsService.getInstance().sendEvent("10010", "act_id", "10010",
                        "id", target);
            }
        }
    }

    /**
     * Holds the interaction list captured at click time. onSuccess casts its first element to
     * InteractionInfoEntity to get the claimed image.
     */
    private static class VoucherDrawCallback extends ResultCallback {

        private final List interactionInfoList;

        private final NewCommonDialog dialog;

        VoucherDrawCallback(NewCommonDialog dialog,final List list) {
            this.dialog = dialog;
            this.interactionInfoList = list;
        }

        @Override
        public void onError(int code, Object returnInfo) {
            // Re-enables the area so the user can retry after a failed draw.
            dialog.getClickAreaView().setEnabled(true);
            WenkuToast.show("领取失败");
        }

        @Override
        public void onSuccess(int code, Object returnInfo) {

            dialog.getClickAreaView().setEnabled(true);
            // Marking the voucher as claimed makes the next click open the URL instead of drawing
            // again.
            dialog.setVoucherStatus(NewCommonDialog.STATUS_ALREADY_DRAW);
            dialog.loadImageFromOuter(((NewCommonDialogEntity.InteractionInfoEntity)interactionInfoList.get(0)).mImg);
        }
    }

    private void loadImageFromOuter(String url){
        loadImage(url);
    }

    private void setVoucherStatus(int status) {
        voucherStatus = status;
    }

    private static class JumpToastRunnable implements Runnable {
        final NewCommonDialog dialog;

        public JumpToastRunnable(NewCommonDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            // Reads the dialog's data when the toast runs rather than when it was posted, and
            // skips the toast if the text is now empty. It passes 10 to insertLineBreaks to wrap
            // the message.
            if (dialog.getData() != null && !TextUtils.isEmpty(dialog.getData().mJumpToast)) {
                WenkuToast.showCenterToast(StringFormatUtils.insertLineBreaks
                        (dialog.getData().mJumpToast, 10), true, true);
            }

        }
    }


    private NewCommonDialogEntity.DataEntity getData() {
        return data;
    }

    private View getClickAreaView() {
        return clickAreaView;
    }

    public void setLinearGradient(TextView textView) {
        Paint paint = textView.getPaint();
        // The gradient runs vertically over one line of text, from the top at 0 to descent minus
        // ascent. For example, an ascent of -30 and a descent of 8 give 38 px. CLAMP repeats the
        // edge colours beyond that span.
        int textHeight = (int) (paint.descent() - paint.ascent());
        Shader shader = new LinearGradient(0, 0, 0, textHeight, Color.parseColor("#fffbe4"),
                Color.parseColor("#ffeec5"), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(shader);
    }
}
