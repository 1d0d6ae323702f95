/*
 * Renders the central clock-in part of the sign-in popup. It inflates its own layout, caches the
 * child views, fills the date and bean count from the day-learning model given to setData, and
 * opens a knowledge-base web page when the study text is tapped. setData should only be called
 * after construction, because the views it writes are looked up in initView.
 */
package com.baidu.chengpian.usercenter.signin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.entity.DayLearningWindowModel;

import app.config3.ApiConfig;
import services.ServiceLocator;

/**
 * @Description 签到弹框中央打卡部分-主体
 */
public class ClockInContentView extends RelativeLayout implements View.OnClickListener{

    public DayLearningWindowModel windowModel;

    public WKTextView dateText;
    public WKTextView prizeTailText;
    public WKTextView signBeanText;
    public View prizeTypeContainer;
    public WKTextView toStudyText;
    public View rootView;

    public ClockInContentView(Context context) {
        super(context);
        initView(context);
    }

    public ClockInContentView(Context context, AttributeSet attrs) {
        // Delegates to the three-argument constructor, so initView also runs exactly once for
        // instances created from XML.
        this(context, attrs, 0);
    }

    public ClockInContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view is what lets the findViewById calls below find the inflated
        // children.
        layoutInflater.inflate(R.layout.view_clock_in_content, this, true);

        rootView = findViewById(R.id.v_clock_in_content_root);
        dateText = (WKTextView) findViewById(R.id.tv_clock_in_date);
        prizeTailText = (WKTextView) findViewById(R.id.tv_prize_tail);
        prizeTypeContainer = findViewById(R.id.container_prize_type_1);
        signBeanText = (WKTextView) findViewById(R.id.tv_sign_bean_count);
        toStudyText = (WKTextView) findViewById(R.id.tv_to_study);
        toStudyText.setOnClickListener(this);
    }

    private void setUIWithNormalPrize() {
        // Leaves the previous texts in place when either the model or its data is missing.
        if (windowModel == null || windowModel.mData == null) {
            return;
        }

        // Builds the date from month and day; for example, month 3 and day 5 give 3月5日.
        dateText.setText(windowModel.mData.month +"月"+windowModel.mData.day +"日");
        signBeanText.setText(windowModel.mData.bean);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_to_study) {
            // The target URL is the configured base URL with the knowledge-base path appended, and
            // the event is logged after the page is requested.
            ServiceLocator.getInstance().getRouterService().openWebPage(getContext(), "橙篇知识库", ApiConfig.ApiEndpoints.baseUrl + "san-home/wk_knowledge", 1, false);
            BdStatisticsService.getInstance().logEvent("6498", "act_id", "6498");
        }
    }

    public void setData(DayLearningWindowModel windowModel) {
        // The model is stored even when null, so later reads of windowModel see it, but the views
        // are only updated when the model carries data.
        this.windowModel = windowModel;

        if (windowModel != null && windowModel.mData != null) {
            setUIWithNormalPrize();
        }
    }

    public void setShareClickLister(SignShareView.ShareClickListener shareClickListener, int rootHeight) {
    }
}
