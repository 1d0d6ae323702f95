/*
 * Shows a prompt to open VIP when trial reading runs out, in one of three forms picked by show's
 * type: 0, 1 or 2. show stores the type in tipType, fills the texts, logs a display statistic,
 * saves a finish flag for types 1 and 2, and posts a HideTask that hides the view five seconds
 * later. The button and close clicks read tipType again to choose their statistic code, and the
 * button also uses it to choose the VIP page target, so both rely on show having run first.
 */
package com.baidu.chengpian.bdreader.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;

import ReaderServices.MainThreadHandler;
import ReaderServices.PreferenceHelper;

public class TrialCardTipViewForOpenVip extends RelativeLayout {

    public int tipType; //当前提示类型
    public TextView titleView; //标题
    public TextView contentView; //tip内容
    public TextView openVipView; //开通VIP
    public ImageView closeView; //关闭弹窗

    public TrialCardTipViewForOpenVip(Context context) {
        super(context);
        initView(context);
    }

    public TrialCardTipViewForOpenVip(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrialCardTipViewForOpenVip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    //打开vip开通页
    private void openVipPage() {
        // For a type other than 0, 1 or 2 the target stays empty, and the source passed on becomes
        // just "_click".
        String targetType = "";
        if (tipType == 0) {
            targetType = "reader_trial_card_open_vip_tip_current_finish";
        } else if (tipType == 1) {
            targetType = "reader_trial_card_open_vip_tip_day_finish";
        } else if (tipType == 2) {
            targetType = "reader_trial_card_open_vip_tip_all_finish";
        }
        services.ServiceLocator.getInstance().getVipService().openVipPage(getContext(), targetType, targetType + "_click");
    }
    //上传统计信息
    private void reportStat(boolean isOpenVip) {
        // Each type has one code for the open-VIP click and one for the close click; an unknown
        // type logs an empty string.
        String strStat = "";
        if (tipType == 0) {
            strStat = isOpenVip ? "8113" : "8114";
        } else if (tipType == 1) {
            strStat = isOpenVip ? "8110" : "8111";
        } else if (tipType == 2) {
            strStat = isOpenVip ? "8116" : "8117";
        }
        BdStatisticsService.getInstance().logEvent(strStat);
    }

    private void initView(Context context) {
        // Inflating with this view as root adds the layout's children to it, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_trial_card_tip_for_open_vip, this);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        openVipView = (TextView) findViewById(R.id.tv_open_vip);
        closeView = (ImageView) findViewById(R.id.iv_close);

        openVipView.setOnClickListener(this::onOpenVipClick);
        closeView.setOnClickListener(this::onCloseClick);
    }
    //开通vip点击
    private void onOpenVipClick(View v) {
        reportStat(true);
        openVipPage();
    }
    //关闭按钮点击
    private void onCloseClick(View v) {
        reportStat(false);
        // Hides at once; the HideTask posted by show still runs later and sets GONE again.
        setVisibility(View.GONE);
    }

    /**
     * trainTotalDay fills the %s of the type-1 title, so 3 gives a title ending in 读3篇; openVip is
     * the button text for every type.
     */
    public void show(int type, int trainTotalDay, String openVip) {
        tipType = type;
        setVisibility(View.VISIBLE);
        if (tipType == 0) { //当前阅读完成
            BdStatisticsService.getInstance().logEvent("8112");
            titleView.setText("开通会员，体验权益新升级");
            contentView.setText("无限畅读，VIP文档免费下载");
            openVipView.setText(openVip);
        } else if (tipType == 1) { //当前天数阅读完成
            BdStatisticsService.getInstance().logEvent("8122");
            // Types 1 and 2 each store "1" under their own key when shown; type 0 stores nothing.
            PreferenceHelper.getInstance().putString("key_trial_card_today_finish", "1");
            titleView.setText(String.format("畅读卡已用完，明天可免费读%s篇", trainTotalDay));
            contentView.setText("不想等待？开通会员立即畅读");
            openVipView.setText(openVip);
        } else if (tipType == 2) { //阅读机会全部完成
            BdStatisticsService.getInstance().logEvent("8115");
            PreferenceHelper.getInstance().putString("key_trial_card_all_finish", "1");
            titleView.setText("您的畅读机会已全部用光");
            contentView.setText("开通会员享全场无限畅读");
            openVipView.setText(openVip);
        }
        // Posted after the texts are set; unless closed earlier, the view stays visible until this
        // task runs.
        MainThreadHandler.postDelayed(new HideTask(this), 5 * 1000); //5s隐藏tip
    }

}
