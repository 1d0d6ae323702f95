/*
 * Shows a centered, dimmed reward dialog whose single action button mirrors a server-supplied
 * status held in info. onCreate sets up the window, binds the views and then calls refreshContent,
 * which paints the button, reports an exposure event and keeps the close and action buttons hidden
 * until the background image load ends. A tap on the action button dispatches on info.btnStatus:
 * "claimable" posts a claim request, and the other known statuses report an event and then show a
 * toast or open the coupon page. A claim response is parsed with FastJSON, reported and toasted,
 * and it may rewrite info's status, text and jump URL in place, so the next tap is dispatched on
 * the new status.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.model.bean.ExchangeGuziClaimEntity;
import com.baidu.chengpian.h5module.model.bean.ExchangeGuziInfoEntity;
import com.baidu.chengpian.netcomponent.response.format.CommonFormatResponse;
import com.baidu.chengpian.uniformcomponent.utils.ToastUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.account.ServiceRegistry;

import stats2.ProtocolManager;
import stats2.ResultCallback;

import app.httpclient.HttpClientManager2;

import app.exchange.ExchangeRequests;

import app.download.StatusCallback;

import app.util5.TaskExecutor2;

/**
 * 弹窗：谷子兑换弹框
 */
public class ExchangeGuziDialog extends Dialog implements View.OnClickListener {

    public Context context;
    public ExchangeGuziInfoEntity info;
    public String sourceId;

    public ImageView backgroundImage;
    public ImageView closeButton;
    public LinearLayout buttonContainer;
    public ImageView lockIcon;
    public TextView buttonText;

    /**
     * Set when a claim request is sent and cleared on both ClaimCallback paths, so repeated taps
     * while a request is in flight send nothing.
     */
    public boolean claiming;

    public ExchangeGuziDialog(@NonNull Context context, String sourceId, ExchangeGuziInfoEntity info) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.context = context;
        this.sourceId = sourceId;
        this.info = info;
    }

    /**
     * Touches the view fields, so initViews must run first, as onCreate does. A null info leaves
     * the views as the layout defines them.
     */
    public final void refreshContent() {
        if (info == null) {
            return;
        }
        updateButton(info.btnStatus, info.btnText);
        reportButtonExposure(info.btnStatus);
        // Both buttons stay hidden until the background load ends, whether it succeeds or fails.
        // With no image URL they are shown at once.
        closeButton.setVisibility(View.INVISIBLE);
        buttonContainer.setVisibility(View.INVISIBLE);
        if (TextUtils.isEmpty(info.popupBgImage)) {
            showButtonViews();
            return;
        }
        ProtocolManager.getInstance().getImageLoader().loadImage(context, info.popupBgImage, backgroundImage, new ImageLoadCallback());
    }

    /**
     * Turns a claim response code into a report type. For example, 1001 gives "3", and any
     * unlisted code, such as 500, gives "5". "5" is also the type reported for network, empty-body
     * and parse failures.
     */
    public final String mapCodeToStatus(int code) {
        if (code == 0) {
            return "2";
        }
        if (code == 1001) {
            return "3";
        }
        if (code == 1002) {
            return "4";
        }
        return "5";
    }

    public final void setupWindow() {
        try {
            Window window = getWindow();
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams == null) {
                return;
            }
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            // The OR keeps the existing window flags while adding dimming. The 0.7 dimAmount only
            // has an effect together with FLAG_DIM_BEHIND.
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            layoutParams.dimAmount = 0.7f;
            window.setAttributes(layoutParams);
        } catch (Exception e) {
            LogUtils2.error(e.getMessage());
        }
    }

    public final void claim() {
        if (claiming) {
            return;
        }
        claiming = true;
        ExchangeRequests requests = new ExchangeRequests();
        // A fresh ExchangeRequests supplies both the URL and the body. The result arrives in
        // ClaimCallback, which resets claiming.
        HttpClientManager2.getInstance().postRawBody(requests.getClaimUrl(), requests.buildClaimBody(sourceId), new ClaimCallback());
    }

    /**
     * An empty body, a parse exception and a missing status all report "5", show the same toast
     * and leave the button untouched. Otherwise the toast is data.toast only when the code is 0
     * and data is present, else status.msg. For example, code 1002 with a message reports "4" and
     * shows that message.
     */
    public final void handleClaimResponse(String responseText) {
        if (TextUtils.isEmpty(responseText)) {
            reportClaimResult("5");
            ToastUtils2.showCenterToast("系统繁忙，请稍后再试");
            return;
        }
        CommonFormatResponse<ExchangeGuziClaimEntity> response;
        try {
            response = JSON.parseObject(responseText, new ClaimResponseType());
        } catch (Exception e) {
            LogUtils2.error(e.getMessage());
            reportClaimResult("5");
            ToastUtils2.showCenterToast("系统繁忙，请稍后再试");
            return;
        }
        if (response == null || response.status == null) {
            reportClaimResult("5");
            ToastUtils2.showCenterToast("系统繁忙，请稍后再试");
            return;
        }
        reportClaimResult(mapCodeToStatus(response.status.code));
        ExchangeGuziClaimEntity claimData = response.data;
        String toastMsg;
        if (response.status.code == 0 && claimData != null) {
            toastMsg = claimData.toast;
        } else {
            toastMsg = response.status.msg;
        }
        if (!TextUtils.isEmpty(toastMsg)) {
            ToastUtils2.showCenterToast(toastMsg);
        }
        // The button is updated whenever data carries a non-empty btnStatus, whatever the code is.
        // An empty new jump URL keeps the previous one.
        if (claimData != null && !TextUtils.isEmpty(claimData.btnStatus)) {
            info.btnStatus = claimData.btnStatus;
            info.btnText = claimData.btnText;
            if (!TextUtils.isEmpty(claimData.couponPageJumpUrl)) {
                info.couponPageJumpUrl = claimData.couponPageJumpUrl;
            }
            updateButton(info.btnStatus, info.btnText);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initViews looks up ids. refreshContent comes last
        // because it needs the bound views.
        setContentView(R.layout.dialog_exchange_guzi);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setupWindow();
        initViews();
        refreshContent();
    }

    public final void initViews() {
        backgroundImage = findViewById(R.id.iv_dialog_bg);
        closeButton = findViewById(R.id.iv_close_btn);
        buttonContainer = findViewById(R.id.fl_btn);
        lockIcon = findViewById(R.id.iv_btn_lock);
        buttonText = findViewById(R.id.tv_btn_text);
        closeButton.setOnClickListener(this);
        buttonContainer.setOnClickListener(this);
        // A tap on the root container dismisses the dialog, in addition to the
        // cancel-on-touch-outside setting.
        findViewById(R.id.root_container).setOnClickListener(this);
    }

    /**
     * Does nothing when the URL is empty or the context is not an Activity. Otherwise it dismisses
     * the dialog before opening the URL.
     */
    public final void openCouponPage(String couponPageJumpUrl) {
        if (!TextUtils.isEmpty(couponPageJumpUrl) && context instanceof Activity) {
            dismiss();
            ServiceRegistry.getInstance().getShelfManager().openUrl((Activity) context, couponPageJumpUrl);
        }
    }

    public final void handleButtonClick() {
        if (info == null) {
            return;
        }
        String status = info.btnStatus;
        // An unknown or null status does nothing on tap. These report types differ from the
        // exposure types: "sold_out" reports "3" here under act 10642, but "4" in
        // reportButtonExposure under act 10641.
        if ("claimable".equals(status)) {
            claim();
        } else if ("claimed".equals(status)) {
            reportClaimResult("6");
            openCouponPage(info.couponPageJumpUrl);
        } else if ("locked".equals(status)) {
            reportClaimResult("1");
            ToastUtils2.showCenterToast("亲密度达到对应等级即可解锁奖励哦～");
        } else if ("daily_limit".equals(status)) {
            reportClaimResult("4");
            ToastUtils2.showCenterToast("今日份的福利已经领过啦！明天再来吧~");
        } else if ("sold_out".equals(status)) {
            reportClaimResult("3");
            ToastUtils2.showCenterToast("今日已经抢完了，明天再来吧～");
        }
    }

    /**
     * "locked", "sold_out" and "daily_limit" get the disabled background, and only "locked" shows
     * the lock icon. "claimable", "claimed", null and unknown statuses get the enabled background.
     * A null text is shown as empty.
     */
    public final void updateButton(String status, String text) {
        boolean locked = "locked".equals(status);
        boolean soldOut = "sold_out".equals(status);
        boolean dailyLimit = "daily_limit".equals(status);
        boolean disabled = locked || soldOut || dailyLimit;
        buttonContainer.setBackgroundResource(disabled ? R.drawable.bg_dialog_goods_get_btn_unable : R.drawable.bg_dialog_goods_get_btn_enable);
        lockIcon.setVisibility(locked ? View.VISIBLE : View.GONE);
        buttonText.setText(text == null ? "" : text);
    }

    public final void reportClaimResult(String type) {
        BdStatisticsService.getInstance().addAct("10642", "act_id", "10642", "type", type);
    }

    /**
     * A null or unknown status sends no exposure event.
     */
    public final void reportButtonExposure(String status) {
        String type = null;
        if ("locked".equals(status)) {
            type = "1";
        } else if ("claimable".equals(status)) {
            type = "2";
        } else if ("claimed".equals(status)) {
            type = "3";
        } else if ("sold_out".equals(status)) {
            type = "4";
        } else if ("daily_limit".equals(status)) {
            type = "5";
        }
        if (type == null) {
            return;
        }
        BdStatisticsService.getInstance().addAct("10641", "act_id", "10641", "type", type);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close_btn || id == R.id.root_container) {
            dismiss();
        } else if (id == R.id.fl_btn) {
            handleButtonClick();
        }
    }

    public final void showButtonViews() {
        closeButton.setVisibility(View.VISIBLE);
        buttonContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 背景图加载结束（成功或失败）后显示按钮
     */
    private class ImageLoadCallback extends ResultCallback {

        /**
         * Both outcomes reveal the buttons, posting the view change through TaskExecutor2 instead
         * of touching the views inside the callback.
         */
        @Override
        public void onError(int errno, Object originResponse) {
            TaskExecutor2.post(() -> showButtonViews());
        }

        @Override
        public void onSuccess(int errno, Object originResponse) {
            TaskExecutor2.post(() -> showButtonViews());
        }
    }

    /**
     * 领取请求回调
     */
    private class ClaimCallback extends StatusCallback {

        @Override
        public void onSuccess(int statusCode, String responseString) {
            // The flag is cleared on both paths before any handling, so a later tap can send a new
            // claim.
            claiming = false;
            handleClaimResponse(responseString);
        }

        @Override
        public void onFailure(int statusCode, String errorMessage) {
            claiming = false;
            reportClaimResult("5");
            // Shows the failure message when one is given, otherwise the generic busy toast.
            ToastUtils2.showCenterToast(TextUtils.isEmpty(errorMessage) ? "系统繁忙，请稍后再试" : errorMessage);
        }
    }

    /**
     * 领取接口响应的 FastJSON 类型
     */
    private class ClaimResponseType extends TypeReference<CommonFormatResponse<ExchangeGuziClaimEntity>> {
    }

}
