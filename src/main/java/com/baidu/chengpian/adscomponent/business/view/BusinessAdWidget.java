/*
 * Shows up to three unexpired operation entries from AdDataManager in a list that does not scroll
 * vertically, and hides the whole widget when none remain. Data is loaded only from the
 * global-layout callback, which ClickUtils2.isFastClickForKey(10000, "BusinessAdWidget")
 * throttles. opList is shared state: getAdIllegalList refills it, refresh hands it to the adapter,
 * and the item click listener reads it by position. A click opens the entry's destination URL when
 * the context is an Activity, then records a stat event.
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

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.adscomponent.R;
import com.baidu.chengpian.adscomponent.business.model.BusinessAdEntity;
import com.baidu.chengpian.adscomponent.business.view.adapter.BusinessAdWidgetAdapter;
import com.baidu.chengpian.base.view.adapter.IAdapter;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils2;
import com.baidu.chengpian.uniformcomponent.utils.DateUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;

import addata.AdDataManager;

public class BusinessAdWidget extends FrameLayout {
    public Context context;
    public IRecyclerView recyclerView;
    public BusinessAdWidgetAdapter adapter;
    /**
     * The same list object is cleared and refilled on each refresh rather than replaced, so the
     * adapter and the click listener always look at the same entries and adapter positions index
     * straight into it.
     */
    public  ArrayList<BusinessAdEntity.UcenterconfEntity.OpEntity> opList = new ArrayList();

    public BusinessAdWidget(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public BusinessAdWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_business_ad, this, true);
        recyclerView = view.findViewById(R.id.common_recycler);
        // The adapter starts with no data; refresh supplies it after the first layout pass.
        adapter = new BusinessAdWidgetAdapter(context, null);

        recyclerView.setLayoutManager(new ScrollLayoutManager(this, context));
        recyclerView.setIAdapter(adapter);

        initListener();
    }

    private void initListener() {
        // Only this listener ever calls refresh, so the list stays empty until a global layout
        // happens.
        getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
        adapter.setOnItemClickListener(new ItemClickListener(this));
    }

    private void onBannerClick(String name) {
        // Records act_id 5299 with the entry's name as the type.
        AccountManager.getInstance().getStatService().addAct("user_center_operation_click", "act_id", 5299, "type", name);
    }

    // keeps at most three entries whose end time has not passed yet
    private List<BusinessAdEntity.UcenterconfEntity.OpEntity> getAdIllegalList(){
        // Clearing before the null check means a missing source list also empties opList, so stale
        // positions cannot match in the click listener.
        opList.clear();
        List<BusinessAdEntity.UcenterconfEntity.OpEntity> list = AdDataManager.getInstance().getOpList();

        if(list == null){
            return null;
        }

        int ii = 0;
        for (BusinessAdEntity.UcenterconfEntity.OpEntity entity : list) {
            // Compares the current time in whole seconds with the parsed end time, so an entry
            // ending exactly now counts as expired. With now = 1000 and end = 1000, the entry is
            // skipped.
            if(System.currentTimeMillis()/1000 >= DateUtils2.parseTime(entity.mEndTime)){
                continue;
            }

            // The limit is checked after the expiry filter, so expired entries do not use up
            // slots. With five entries where only the first has expired, entries two to four are
            // kept.
            if(ii >= 3){
                break;
            }

            opList.add(entity);
            ii++;
        }

        return opList;
    }

    public void refresh(){
        List<BusinessAdEntity.UcenterconfEntity.OpEntity> list = getAdIllegalList();

        // A null result and an empty result are both treated as "nothing to show".
        if(list!=null&&list.size()>0){
            LogUtils2.debug("refresh:...新数据的刷新....："+list.size());
            this.setVisibility(VISIBLE);
            adapter.setData(list);
            adapter.notifyDataSetChanged();

        }else{
            LogUtils2.debug("refresh:...数据为空，不显示出来");
            this.setVisibility(GONE);
        }
    }



    class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
        private final BusinessAdWidget businessAdWidget;

        GlobalLayoutListener(BusinessAdWidget businessAdWidget) {
            this.businessAdWidget = businessAdWidget;
        }

        @Override
        public void onGlobalLayout() {
            final String tag = "BusinessAdWidget";
            // skip when called again too soon
            if (ClickUtils2.isFastClickForKey(10000, tag)) {
                return;
            }

            businessAdWidget.refresh();
        }
    }


    static class ItemClickListener implements IAdapter.OnItemClickListener {

        private final BusinessAdWidget businessAdWidget;

        ItemClickListener(BusinessAdWidget businessAdWidget) {
            this.businessAdWidget = businessAdWidget;
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }

        @Override
        public void onItemClick(View view, int position) {
            // Guards against positions from a stale layout after opList has shrunk.
            if(businessAdWidget.opList.size() > position) {
                BusinessAdEntity.UcenterconfEntity.OpEntity opEntity = businessAdWidget.opList.get(position);
                if (!TextUtils.isEmpty(opEntity.mDestUrl)) {
                    // openUrl takes an Activity, so with any other context nothing is opened, but
                    // the stat below is still recorded.
                    if (businessAdWidget.context instanceof Activity) {
                        AccountManager.getInstance().getAppService().openUrl((Activity) businessAdWidget.context, opEntity.mDestUrl);
                    }
                }

                businessAdWidget.onBannerClick(opEntity.mName);
            }
        }
    }


}
