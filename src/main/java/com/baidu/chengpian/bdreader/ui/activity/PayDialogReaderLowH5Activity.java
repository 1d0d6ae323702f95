/*
 * A payment dialog page for a document opened from the reader. launch nests the caller's data in
 * one intent extra. initViews calls bindIntentData, which copies that bundle into public fields
 * and fills the title, icon, price and VIP-free views. setupDiscountDesc and bindPayLinks then add
 * the discount row and server-supplied privacy text, and the tappable phrases in that text become
 * LinkClickSpan instances bound to this activity. The close view, the back key and the discount
 * row all end in finish, which applies the slide-out animation. onDestroy reports the closure to
 * the pay dialog service.
 */
package com.baidu.chengpian.bdreader.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.onlinewenku.model.bean.SourceDocInfoEntity;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;

import component.toolkit.utils.toast.WenkuToast;

import services.ServiceLocator;

/**
 * 阅读器低价支付弹窗页面
 */
public class PayDialogReaderLowH5Activity extends BaseActivity implements View.OnClickListener {
    /**
     * launch writes the caller's bundle under this key and bindIntentData reads it back, so both
     * must use this constant.
     */
    private static final String BUNDLE_PAY_DATA_KEY = "bundle_pay_data";
    /**
     * 112 is kept when the bundle lacks "headerType"; bindIntentData reads it with the same
     * default.
     */
    public int headerType = 112;

    public String confirmPrice;
    public String discountValue; //优惠金额
    public String favourablePriceKey; //优惠后价格
    public String discountType;
    public String docId;
    public String typeStat;
    public String docTitle;
    public String docSize;
    public String smartPrice;
    public View discountButton;
    public String btnClickSource;
    public TextView payButton;
    public TextView payTipView;
    public TextView alipayPrivacyView;
    public TextView wkPayPrivacyView;

    public String fromType;
    public String vipPaySource;
    public WKTextView discountDescView;
    public SourceDocInfoEntity.VipDocLowPayInfo lowPayInfo;

    /**
     * Stays null when the intent carried no bundle, and then bindIntentData binds nothing.
     */
    public Bundle payDataBundle;
    public View closeView;

    /**
     * 外部打开入口
     *
     * @param activity  必须
     * @param bundleExtra 需要跳转传过来的包裹
     */
    public static void launch(Activity activity, Bundle bundleExtra) {
        // The caller's bundle is nested as a single extra rather than merged into the intent, so
        // it must be unpacked with getBundleExtra.
        Intent intent = new Intent(activity, PayDialogReaderLowH5Activity.class);
        intent.putExtra(BUNDLE_PAY_DATA_KEY, bundleExtra);
        if (activity instanceof Activity) {
            // Started for result with request code 22, so the caller sees this page finish under
            // that code; the slide-in animation pairs with the slide-out set in finish.
            activity.startActivityForResult(intent, 22);
            activity.overridePendingTransition(R.anim.pull_to_refresh_slide_in_from_bottom, service.web.R.anim.none);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }

    }

    /**
     * Reads the fields first and then the views. With no bundle it returns before any view is
     * looked up, so even the close view gets no listener.
     */
    private void bindIntentData() {
        payDataBundle = getIntent().getBundleExtra(BUNDLE_PAY_DATA_KEY);
        boolean vipFree;
        String docImg;
        String copyWriter;
        CharSequence spannableString;
        boolean isProDoc;
        if (payDataBundle != null) {
            fromType = payDataBundle.getString("from_type");
            lowPayInfo =
                (SourceDocInfoEntity.VipDocLowPayInfo) payDataBundle.getSerializable("vip_doc_low_pay_info");
            vipPaySource = payDataBundle.getString("vipPaySource");
            headerType = payDataBundle.getInt("headerType", 112);
            docId = payDataBundle.getString("docId");
            btnClickSource = payDataBundle.getString("btnClickSource");
            typeStat = payDataBundle.getString("typeStat");
            discountType = payDataBundle.getString("discount_type");
            favourablePriceKey = payDataBundle.getString("favourablePriceKey");
            discountValue = payDataBundle.getString("discount_value");

            vipFree = payDataBundle.getBoolean("vipFree");

            docImg = payDataBundle.getString("docImg");
            docTitle = payDataBundle.getString("docTitle");

            docSize = payDataBundle.getString("docSize");

            confirmPrice = payDataBundle.getString("confirm_price");
            isProDoc = payDataBundle.getBoolean("isProDoc");

            copyWriter = payDataBundle.getString("copywriter1");

            spannableString = payDataBundle.getCharSequence("spannableString");
            smartPrice = payDataBundle.getString("smartPrice");
            // The close listener is set only in the non-null branch; the back key still closes
            // through onBackPressed.
            closeView=findViewById(R.id.close);
            closeView.setOnClickListener(v -> closePage());
        } else {
            return;
        }

        WKImageView destDocTypeIconView =      findViewById(R.id.dest_doc_type_icon);
        WKTextView docTitleTextView =            findViewById(R.id.doc_title);
        WKTextView docSizeTextView =             findViewById(R.id.doc_size);
        WKTextView tvPrice =             findViewById(R.id.tv_price);
        WKTextView tvVIPFree =             findViewById(R.id.tv_vip_free);

        // Runs before the isProDoc branch. For pro documents the red discount color is then
        // replaced by color_e4c484, but the strike-through paint flag remains.
        setupDiscountDesc(tvPrice);

        destDocTypeIconView.setImageDrawable(FileIconUtils.getFileIcon(docImg, this));
        docTitleTextView.setText(docTitle);

        // The size label is hidden whatever docSize holds.
        docSizeTextView.setVisibility(View.GONE);
            // For pro documents the price view shows smartPrice formatted into the tip string, or
            // the plain tip1 string when smartPrice is empty. It is styled as a badge, and
            // tvVIPFree keeps its layout visibility.
            if (isProDoc) {
                if(TextUtils.isEmpty(smartPrice)){
                    tvPrice.setText(getString(R.string.reader_dialog_smart_price_tip1));
                }else {
                    tvPrice.setText(String.format(getString(R.string.reader_dialog_smart_price_tip), smartPrice));
                }
                tvPrice.setBackgroundResource(service.web.R.drawable.bg_exchange_vip_free_shape);
                int horiPadding = getResources().getDimensionPixelOffset(R.dimen.dimen_8_dip);
                int vertPadding = getResources().getDimensionPixelOffset(R.dimen.dimen_3_dip);
                tvPrice.setPadding(horiPadding, vertPadding, horiPadding, vertPadding);
                tvPrice.setTextColor(getResources().getColor(service.web.R.color.color_e4c484));
                // The size is given in px because getDimensionPixelSize has already converted it
                // to pixels; passing the default unit would scale it twice.
                tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.reader_dialog_price_text_size));
            }else {

                if (vipFree) {
                    tvVIPFree.setVisibility(View.VISIBLE);
                } else {
                    tvVIPFree.setVisibility(View.GONE);
                }
                // An empty copywriter hides the price. Otherwise a CharSequence from the bundle
                // wins over the plain copywriter, keeping the caller's styling.
                if(TextUtils.isEmpty(copyWriter)){
                    tvPrice.setVisibility(View.GONE);
                }else {
                    if(spannableString==null){
                        tvPrice.setText(copyWriter);
                    }else {
                        tvPrice.setText(spannableString);
                    }

                }
            }


        // Zeroes the size label's padding only when both the VIP-free and price labels are gone.
        if (tvVIPFree.getVisibility() == View.GONE && tvPrice.getVisibility() == View.GONE) {
            docSizeTextView.setPadding(0, 0, 0, 0);
        }
        // Must run after lowPayInfo has been read from the bundle above.
        bindPayLinks();

    }

    /**
     * Discount type "1" strikes through the price and shows a fixed description. Type "2" fills
     * its description with discountValue then favourablePriceKey. Any other value, including null,
     * hides the row and the description.
     */
    private void setupDiscountDesc(TextView tvPrice) {
        discountButton = findViewById(R.id.rl_discount);
        discountButton.setOnClickListener(this);
        discountDescView = findViewById(R.id.tv_discount_desc);
        //设置文案
        if ("1".equals(discountType)) {
            // setFlags replaces every paint flag, so only strike-through and anti-aliasing remain
            // afterwards.
            tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Html.fromHtml lets the description resource carry markup.
            discountDescView.setText(Html.fromHtml(getResources().getString(service.web.R.string.discount_type1_sf_desc)));
            discountDescView.setVisibility(View.VISIBLE);
            discountButton.setVisibility(View.VISIBLE);
            tvPrice.setTextColor(getResources().getColor(service.web.R.color.color_E54743));
        } else if ("2".equals(discountType)) {
            discountDescView.setText(Html.fromHtml(getResources().getString(service.web.R.string.discount_type2_nvip_desc, discountValue, favourablePriceKey)));
            discountDescView.setVisibility(View.VISIBLE);
            discountButton.setVisibility(View.VISIBLE);
            tvPrice.setTextColor(getResources().getColor(service.web.R.color.color_E54743));
        } else {
            discountButton.setVisibility(View.GONE);
            discountDescView.setVisibility(View.GONE);
        }
    }

    /**
     * Each part applies only when its lowPayInfo text is non-empty; a null lowPayInfo leaves all
     * four views as the layout set them. The pay button gets its listener only when its text is
     * present.
     */
    private void bindPayLinks() {
        alipayPrivacyView = findViewById(R.id.alipay_privacy);
        payButton = findViewById(R.id.pay_button);
        payTipView = findViewById(R.id.pay_tip);
        wkPayPrivacyView = findViewById(R.id.wk_pay_privacy);
        if (null != lowPayInfo) {
            if (!TextUtils.isEmpty(lowPayInfo.mAlipayPrivacy)) {
                setClickableLink(alipayPrivacyView, lowPayInfo.mAlipayPrivacy, lowPayInfo.mAlipayPrivacyClickStr, lowPayInfo.mAlipayPrivacyRouter);
            }

            if (!TextUtils.isEmpty(lowPayInfo.mWkPayPrivacy)) {
                setClickableLink(wkPayPrivacyView, lowPayInfo.mWkPayPrivacy, lowPayInfo.mWkPayPrivacyClickStr, lowPayInfo.mWkPayPrivacyRouter);
            }

            if (!TextUtils.isEmpty(lowPayInfo.mPayBtnTxt)) {
                payButton.setText(lowPayInfo.mPayBtnTxt);
                payButton.setOnClickListener(this);
            }

            if (!TextUtils.isEmpty(lowPayInfo.mPayBtnTip)) {
                payTipView.setVisibility(View.VISIBLE);
                payTipView.setText(lowPayInfo.mPayBtnTip);
            } else {
                // The tip is hidden explicitly rather than left at its layout visibility.
                payTipView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Setting the exit animation here gives every closing path the same slide-out.
        overridePendingTransition(android.R.anim.fade_in, R.anim.pull_to_refresh_slide_out_to_bottom);
    }

    @Override
    public int getLayoutResourceId() {
        // Locking to portrait happens as a side effect before the layout id is returned.
        if (DeviceUtils.needPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_pay_dialog_reader_low_h5_luxlong;
    }

    @Override
    public void initViews() {
        super.initViews();
        // bindIntentData looks views up by id, so it needs the layout already inflated.
        bindIntentData();

    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }


    @Override
    public void onClick(View v) {
        // Repeated fast taps on the pay button or discount row show a toast and are dropped before
        // the id is checked.
        if (ClickUtils.isFastClick()) {
            WenkuToast.show("操作过快");
            return;
        }
        if (v.getId() == R.id.pay_button) {
            // 支付按钮点击在此不做处理
        } else if(v.getId() == R.id.rl_discount){
            try {
                // The event goes out before finish, and a dispatch exception is only logged, so
                // the page still closes.
                EventDispatcher.getInstance().sendEvent(new Event(86, ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent on every onCreate, including recreation after a configuration change.
        BdStatisticsService.getInstance().sendEvent("7008");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Spans only the first occurrence of clickTextStr. For "Agree to Terms" with "Terms", indexOf
     * gives 9, so the span covers 9 to 14. If the phrase is missing, the text shows plain. Any
     * exception, such as a null clickTextStr in indexOf, falls back to setting the plain text.
     */
    public void setClickableLink(TextView textView, String textStr, String clickTextStr, String clickUrl) {
        try {
            SpannableString spannableString = new SpannableString(textStr);
            int startIndex = textStr.indexOf(clickTextStr);
            if (startIndex != -1) {
                // LinkClickSpan's updateDrawState does not call super, so without this color span
                // a link keeps the TextView's ordinary text color.
                if (textView == alipayPrivacyView) {
                    String hexColor = "#06B4FD";
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(hexColor)),
                        startIndex, startIndex + clickTextStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                spannableString.setSpan(new LinkClickSpan(this, clickUrl), startIndex,
                    startIndex + clickTextStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannableString);
            // A transparent highlight stops a pressed link from flashing a background.
            textView.setHighlightColor(0x00000000);
            // ClickableSpan receives taps only when this movement method is set.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            textView.setText(textStr);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on each destruction, including recreation, whichever path closed the page.
        ServiceLocator.getInstance().getPayDialogService().onPayDialogClosed();
    }

    /**
     * 关闭页面
     */
    private void closePage() {
        finish();
    }


    @Override
    public void onBackPressed() {
        // Routes the back key through finish so the slide-out animation applies.
        closePage();
    }

}
