/*
 * A tappable new-user guide banner for the reader. Inflating its layout fills the discount text
 * and night mask fields. A tap sends logged-out users to login, and sends logged-in users to the
 * VIP page while logging event 6990. setDiscountText renders HTML into the text view and logs
 * event 6989. setNightModel shows or hides the mask over the day background.
 */
package com.baidu.chengpian.bdreader.menu;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;

import account.AccountManager;
import services.ServiceLocator;

/**
 * 阅读器内新用户引导视图
 */
public class BDReaderNewUserGuideView extends RelativeLayout {

    public TextView discountMoneyText;

    public View nightMaskView;

    public BDReaderNewUserGuideView(Context context) {
        this(context, null);
    }

    public BDReaderNewUserGuideView(Context context, @Nullable AttributeSet attrs) {
       super(context, attrs);
       initViews();
    }

    /**
     * Must run in the constructor before any setter, since setNightModel dereferences
     * nightMaskView without a null check.
     */
    private void initViews(){
        LayoutInflater.from(getContext()).inflate(R.layout.bdreader_new_user_guide_view,this);
        discountMoneyText = (TextView) findViewById(R.id.discount_money_tv);
        nightMaskView = findViewById(R.id.night_mask_view);
        setBackgroundResource(R.drawable.new_user_guide_day);
        setOnClickListener(v ->{
            onGuideClicked(v);
        });
    }

    private void onGuideClicked(View view){
        if (!AccountManager.getInstance().getUser().isLogin()) {
            // The cast throws a ClassCastException unless the view was built with an Activity
            // context; 87 is passed to the login service as it stands.
            ServiceLocator.getInstance().getLoginService().login((Activity) getContext(), 87);
        }else {
            ServiceLocator.getInstance().getVipService().openVipPage(getContext(),"vip_reader_bottom_new_user_guide","vip_reader_bottom_new_user_guide_click");
            BdStatisticsService.getInstance().onEvent("6990","act_id","6990");
        }
    }

    public void setDiscountText(String text){
        try {
            // Null or empty text leaves the previous text in place, and any exception from HTML
            // parsing is swallowed.
            if(discountMoneyText != null && !TextUtils.isEmpty(text)){
                discountMoneyText.setText(Html.fromHtml(text));
            }
        }catch (Exception e){
        }
        // Logged on every call, even when the text was empty and nothing changed on screen.
        BdStatisticsService.getInstance().onEvent("6989","act_id","6989");
    }

    /**
     * Night mode does not swap the background; it only shows the mask view over it.
     */
    public void setNightModel(boolean isNightMode){
        if(isNightMode){
            nightMaskView.setVisibility(View.VISIBLE);
        }else {
            nightMaskView.setVisibility(View.GONE);
        }
    }

}
