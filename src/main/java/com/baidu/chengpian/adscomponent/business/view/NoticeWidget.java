/*
 * Shows one notice from AdDataManager as a banner (rootView) and swaps it with broadcastView:
 * whenever one is visible the other is GONE. A global-layout callback triggers refresh, throttled
 * under its own key. A dismissal is remembered as the MD5 of the notice's start time, name, end
 * time and destination URL, stored under "notice_info". A notice whose fields differ therefore
 * hashes differently and shows again. The close icon always dismisses the notice, while tapping
 * the banner opens its URL and dismisses it only when mCloseState is "1".
 */
package com.baidu.chengpian.adscomponent.business.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.chengpian.adscomponent.R;
import com.baidu.chengpian.adscomponent.business.model.BusinessAdEntity;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils2;
import com.baidu.chengpian.uniformcomponent.utils.DateUtils2;
import com.baidu.chengpian.uniformcomponent.utils.HashUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import ReaderServices.PreferenceHelper;

import account.AccountManager;

import addata.AdDataManager;

public class NoticeWidget extends FrameLayout implements View.OnClickListener{
    public Context context;
    public WKTextView titleView;
    public ImageView closeView;
    public LinearLayout rootView;
    public View broadcastView;
    /**
     * Holds the notice from the last refresh and is read by onClick. It is null before the first
     * refresh or when AdDataManager has none.
     */
    public BusinessAdEntity.UcenterconfEntity.GNoticeEntity notice;


    public NoticeWidget(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public NoticeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_notice, this, true);
        titleView = view.findViewById(R.id.tv_broadcast_info);
        broadcastView = view.findViewById(R.id.wkv_broadcast);
        closeView = view.findViewById(R.id.iv_close);
        closeView.setOnClickListener(this);
        rootView = view.findViewById(R.id.root_view);
        rootView.setOnClickListener(this);

        // Only this listener calls refresh, so both views keep their layout-file visibility until
        // the first layout pass.
        getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
    }


    private void onBannerClick(String name) {
        // Act 5300; recorded only on a banner tap that also dismisses the notice.
        AccountManager.getInstance().getStatService().addAct("user_center_bulletin_click", "act_id", 5300, "type", name);
    }

    private void onCloseClick(String name) {
        // Act 5301, recorded when the close icon is tapped.
        AccountManager.getInstance().getStatService().addAct("user_center_bulletin_close", "act_id", 5301, "type", name);
    }

    public void closeTag(BusinessAdEntity.UcenterconfEntity.GNoticeEntity entity){
        if(entity == null){
            return;
        }

        // The fields must be appended in the same order as in isClosedTAG, or a dismissed notice
        // would no longer match its stored hash and would reappear.
        StringBuilder sb  = new StringBuilder();
        sb.append(entity.mStartTime);
        sb.append(entity.mName);
        sb.append(entity.mEndTime);
        sb.append(entity.mDestUrl);
        String mdFIle = HashUtils.md5(sb.toString());


        LogUtils2.debug("closeTag:mdFIle:"+mdFIle);
        // This single key is overwritten, so dismissing a second notice forgets the first.
        PreferenceHelper.getInstance(AccountManager.getInstance().getAppService().getAppContext()).putString("notice_info",mdFIle);

    }

    public boolean isClosedTAG(BusinessAdEntity.UcenterconfEntity.GNoticeEntity entity){
        if(entity == null){
            // Returns false for null, although refresh already checks for null before calling
            // this.
            return false;
        }

        StringBuilder sb  = new StringBuilder();
        sb.append(entity.mStartTime);
        sb.append(entity.mName);
        sb.append(entity.mEndTime);
        sb.append(entity.mDestUrl);

        LogUtils2.debug("isClosedTAG:mdFIle:"+HashUtils.md5(sb.toString()));

        String tempStr = PreferenceHelper.getInstance(AccountManager.getInstance().getAppService().getAppContext()).getString("notice_info","");
        return HashUtils.md5(sb.toString()).equals(tempStr);

    }

    public void refresh(){
        LogUtils2.debug("refresh:.....");
        notice = AdDataManager.getInstance().getNotice();

        // The end-time check is inclusive here, unlike in BusinessAdWidget. With now = 1000 and
        // end = 1000, the notice is still shown.
        if(notice!=null && System.currentTimeMillis()/1000 <= DateUtils2.parseTime(notice.mEndTime) && ! isClosedTAG(notice) ){
            //展示
            rootView.setVisibility(View.VISIBLE);
            broadcastView.setVisibility(GONE);
            titleView.setText(notice.mName);

        }else {
            //隐藏
            rootView.setVisibility(GONE);
            broadcastView.setVisibility(VISIBLE);
        }
    }




    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.iv_close){
            //关闭
            if(notice!=null) {
               // With no notice loaded, tapping close still hides the banner but records and
               // stores nothing.
               closeTag(notice);
               onCloseClick(notice.mName);
            }

            rootView.setVisibility(GONE);
            broadcastView.setVisibility(VISIBLE);
        }else if(id == R.id.root_view){

            // Only a notice whose mCloseState is "1" is dismissed and persisted on a banner tap,
            // and the banner-click stat is recorded only in this case. Any other value leaves the
            // banner visible.
            if(notice!=null&&!TextUtils.isEmpty(notice.mCloseState)&&"1".equals(notice.mCloseState)){
                //  关闭
                closeTag(notice);
                onBannerClick(notice.mName);
                rootView.setVisibility(GONE);
                broadcastView.setVisibility(VISIBLE);
            }

            // The URL is opened for any loaded notice when the context is an Activity, whether or
            // not the tap dismissed it.
            if (context instanceof Activity) {
                if(notice!=null) {
                    AccountManager.getInstance().getAppService().openUrl((Activity) context, notice.mDestUrl);
                }
            }

        }
    }

    static class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
        private final NoticeWidget noticeWidget;

        GlobalLayoutListener(NoticeWidget businessAdWidget) {
            this.noticeWidget = businessAdWidget;
        }

        @Override
        public void onGlobalLayout() {
            final String tag = "NoticeWidget";
            // skip when called again too soon
            if (ClickUtils2.isFastClickForKey(10000, tag)) {
                return;
            }

            noticeWidget.refresh();
        }
    }
}
