/*
 * A sign-in summary panel. It inflates its layout into itself and takes a SignInModel.DataEntity
 * through setData. From that entity it fills a streak line and a bean-count line. Tapping the
 * study link opens a knowledge-base web page.
 */
package com.baidu.chengpian.usercenter.signin.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.entity.SignInModel;

import services.ServiceLocator;
import app.config3.ApiConfig;

public class SignContentView extends RelativeLayout implements View.OnClickListener {

    private WKTextView signDaysView;
    private WKTextView toStudyView;
    private WKTextView signBeanCountView;

    /**
     * This is null until setData is called, and updateUI draws nothing while it is null.
     */
    private SignInModel.DataEntity data;

    public SignContentView(Context context) {
        super(context);
        initView(context);
    }

    public SignContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_sign_content, this, true);

        signDaysView = findViewById(R.id.tv_sign_days);
        signBeanCountView = findViewById(R.id.tv_sign_bean_count);
        toStudyView = findViewById(R.id.tv_to_study);
        toStudyView.setOnClickListener(this);

        // This runs before any setData call, so it returns at once here; the real fill happens in
        // setData.
        updateUI();
    }

    private void updateUI() {
        if (data == null) {
            return;
        }
        if (signDaysView == null) {
            return;
        }
        // With 3 days and msg "X", this builds 已连续签到3天，X, joining msg with a full-width comma.
        // With no popWindow msg, the text ends at 天.
        StringBuilder tmpBuilder = new StringBuilder();
        tmpBuilder.append("已连续签到");
        tmpBuilder.append("" + data.mContinuousSigninDays);
        tmpBuilder.append("天");

        if (data.giftBean != null && data.giftBean.popWindow != null) {
            if (!TextUtils.isEmpty(data.giftBean.popWindow.msg)) {
                tmpBuilder.append("\uFF0C" + data.giftBean.popWindow.msg);
            }
            // An empty giftMsg leaves the bean-count view showing whatever text it had before.
            if (!TextUtils.isEmpty(data.giftBean.popWindow.giftMsg)) {
                signBeanCountView.setText(data.giftBean.popWindow.giftMsg);
            }
        }
        signDaysView.setText(tmpBuilder.toString());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_to_study) {
            // Opens the page at the configured base URL plus a fixed path, then logs act 6495.
            ServiceLocator.getInstance().getRouterService().openWebPage(getContext(), "橙篇知识库", ApiConfig.ApiEndpoints.baseUrl + "san-home/wk_knowledge", 1, false);
            BdStatisticsService.getInstance().addAct("6495", "act_id", "6495");
        }
    }

    public void setData(SignInModel.DataEntity data) {
        this.data = data;
        // Redraws at once, so a later setData replaces the shown text. Passing null leaves the old
        // text on screen.
        updateUI();
    }
}
