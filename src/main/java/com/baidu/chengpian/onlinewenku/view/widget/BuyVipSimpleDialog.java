/*
 * A bottom-anchored dialog that offers one VIP product and starts its purchase. The constructor
 * stores the product, title, message flag, source and book, and onCreate fills the views from
 * them. All four clickable views share one ViewClickListener: the buy button leads to login or
 * startPurchase, and the pay-method row opens a SelectPayTypeDialog whose choice
 * PayTypeSelectListener writes back into payTypeText and payImage. startPurchase registers
 * payCallback, a PayResultListener, with ServiceHolder and hands it to PayRouter. The view fields
 * are assigned only in onCreate, so code that touches them needs the dialog to have been shown
 * first.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.config3.PageTracker;
import app.payment.params.VoucherInfo;
import app.pay2.ServiceHolder;

import com.baidu.chengpian.R;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.model.MinVipEntity;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import pay.PayCallback;
import router.PayRouter;

public class BuyVipSimpleDialog extends Dialog {
    /**
     * This field and the other view fields stay null until onCreate runs findViewById.
     */
    public TextView titleText;
    public TextView messageText;
    public TextView goodsNameText;
    public TextView priceText;
    public TextView priceDescText;
    public TextView payTypeText;
    public TextView protocolText;
    public View payView;
    public ImageView payImage;
    public TextView buyVipBtn;
    public View closeView;

    /**
     * The listeners and startPurchase cast this to Activity, so the dialog needs an Activity
     * context.
     */
    public Context context;
    //会员产品信息
    public MinVipEntity.MinVipInfo vipInfo;
    //弹出框标题
    public String title;
    //弹出框信息是否显示
    public boolean messageVisible;

    public String source;

    public WenkuBook book;

    /**
     * One instance serves the buy button, pay row, protocol text and close icon, and it tells them
     * apart by view id.
     */
    public View.OnClickListener clickListener = new ViewClickListener(this);
    //购买结果
    public PayCallback payCallback = new PayResultListener(this);

    public BuyVipSimpleDialog(Context context, MinVipEntity.MinVipInfo vipInfo, boolean messageVisible, String source, String title, WenkuBook book) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.context = context;
        this.vipInfo = vipInfo;
        this.messageVisible = messageVisible;
        this.source = source;
        this.title = title;
        this.book = book;
    }

    /**
     * This constructor leaves vipInfo null, so onCreate dismisses the dialog right after building
     * its views.
     */
    public BuyVipSimpleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    //选中默认支付方式
    public final void initDefaultPayType() {
        SelectPayTypeDialog.selectDefaultPayType();
        // The type read here sets both the label and the icon, through the same lookups
        // PayTypeSelectListener uses for a later choice.
        int type = SelectPayTypeDialog.getDefaultPayType();
        String typeName = SelectPayTypeDialog.getPayTypeName(type);
        payTypeText.setText(typeName);
        int imgRes = SelectPayTypeDialog.getPayImg(type);
        payImage.setImageResource(imgRes);
    }

    public final void showPayTypeDialog() {
        SelectPayTypeDialog dialog = new SelectPayTypeDialog(getContext());
        dialog.setOnSelectListener(new PayTypeSelectListener(this));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.vip_simple_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Makes the window full width with content height and pins it to the bottom of the screen.
        if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
        window.setWindowAnimations(com.baidu.chengpian.uniformcomponent.R.style.simple_dialog_anim_style);

        buyVipBtn = findViewById(R.id.buy_vip_btn);
        titleText = findViewById(R.id.tv_title);
        messageText = findViewById(R.id.tv_message);
        goodsNameText = findViewById(R.id.tv_good_name);
        priceText = findViewById(R.id.tv_price);
        priceDescText = findViewById(R.id.tv_price_desc);
        payTypeText = findViewById(R.id.tv_pay_type);
        protocolText = findViewById(R.id.tv_protocol);
        payView = findViewById(R.id.ll_pay_view);
        payImage = findViewById(R.id.iv_pay_img);
        closeView = findViewById(R.id.iv_close);
        payView.setOnClickListener(clickListener);

        buyVipBtn.setOnClickListener(clickListener);
        protocolText.setOnClickListener(clickListener);
        closeView.setOnClickListener(clickListener);

        // Must come after the findViewById calls because it writes payTypeText and payImage.
        initDefaultPayType();

                // An empty title keeps whatever text the layout gives tv_title.
                if (!TextUtils.isEmpty(title)) {
                    titleText.setText(title);
                }
                if(messageVisible){
                    messageText.setVisibility(View.VISIBLE);
                } else{
                    messageText.setVisibility(View.GONE);
                }
                // Title and message are already applied, but without a product there is nothing to
                // sell, so the dialog closes before the product fields are read.
                if (vipInfo == null) {
                    dismiss();
                    return;
                }
                goodsNameText.setText(vipInfo.goodsName);
                // Prefixes the price with a yuan sign, for example goodsPrice "9.9" shows as
                // "¥9.9".
                priceText.setText(String.format("¥%s", vipInfo.goodsPrice));
                // An empty content string leaves the layout's default description in place.
                if (!TextUtils.isEmpty(vipInfo.content)) {
                    priceDescText.setText(vipInfo.content);
                }
                buyVipBtn.setText(vipInfo.buttonText);
    }

    public final void trackVipClick(){
        // The type value works like this: a hidden message gives "1", a shown message with a title
        // containing 免费 gives "2", and anything else gives "3". For example, messageVisible true
        // with a null title gives "3".
        String vid= "";
        if(!messageVisible){
            vid = "1";
        } else{
            if(!TextUtils.isEmpty(title) && title.contains("免费")){
                vid = "2";
            } else{
                vid = "3";
            }
        }
        BdStatisticsService.getInstance().sendEvent("6759","act_id","6759","type",vid);
    }


    public final void startPurchase(){
        // The callback is registered before routing so the payment result can reach
        // PayResultListener, which clears it again on cancel or failure.
        ServiceHolder.getInstance().setService(payCallback);
        // Concatenating with "" turns goodsId into a string, for example 123 becomes "123".
        VoucherInfo info = new VoucherInfo(vipInfo.goodsId + "", vipInfo.goodsType,
                source, null, "", null, null);
        info.setContext((Activity) context);
        info.setIconUrl(WKConfig.getInstance().pageSourceTag);
        info.setStatusText(null);
        PageTracker.enabled = true;
        PayRouter.route(info, payCallback, PayRouter.ROUTE_WALLET);
        // The dialog closes right after routing, and the callback keeps its own reference to the
        // dialog for the result.
        dismiss();
    }

}
