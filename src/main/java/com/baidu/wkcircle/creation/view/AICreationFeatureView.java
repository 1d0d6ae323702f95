/*
 * Shows AI creation entries in a four-column grid and handles taps on them. initView inflates the
 * layout, wires the close button and attaches an AICreationAdapter whose clicks come back to this
 * view through its listener interface. SpanSizeLookup reads the same adapter to widen type-2 rows.
 * A tap opens a route through the business service and logs a statistics event, using findActivity
 * to locate the hosting Activity; setData4 feeds the adapter.
 */
package com.baidu.wkcircle.creation.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.creation.adapter.AICreationAdapter;
import com.baidu.wkcircle.creation.entity.AICreationEntity;
import com.baidu.wkcircle.creation.entity.AICreationItemEntity;

import java.util.List;

import services.ServiceLocator;

/**
 * ai创作功能视图
 */
public class AICreationFeatureView extends FrameLayout implements AICreationAdapter.OnItemClickListener {
    public RecyclerView recyclerView;
    public WKImageView closeButton;
    public AICreationAdapter adapter;
    public GridLayoutManager layoutManager;

    public AICreationFeatureView(@NonNull Context context) {
        this(context, null);
    }

    public AICreationFeatureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AICreationFeatureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AICreationFeatureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Closing ends the whole hosting Activity rather than hiding this view.
     */
    private void onCloseClick(View v) {
        finishActivity();
    }

    /**
     * Does nothing when no Activity is found in the context chain; any exception from the lookup
     * or finish is swallowed, so the tap simply has no effect.
     */
    private void finishActivity() {
        try {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * The adapter is assigned before the SpanSizeLookup is installed, because the lookup reads
     * featureView.adapter on every span query.
     */
    private void initView(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_ai_creation_feature, this);
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this::onCloseClick);
        recyclerView = findViewById(R.id.rv_recycler_view);
        adapter = new AICreationAdapter();
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Four spans per row, so four ordinary one-span items fit on a row.
        layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setSpanSizeLookup(new SpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
    }

    @Nullable
    private Activity findActivity(@NonNull Context context) {
        // Activity is itself a ContextWrapper, so it must be tested before unwrapping, or the
        // recursion would skip past it; returns null when the chain ends in a non-Activity context
        // such as the application context.
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    @Override
    public void onItemClick(@NonNull AICreationItemEntity entity) {
        if (ClickUtils.isFastDoubleClick()) return;
        String defaultJumpUrl = "bdchengpian://chengpian/operation?type=192&is_need_login=true" +
                "&scenes=frontPageDefault&from=homepage" +
                "&ballStatus=passive&fromBall=1&useAction=1&action=mainButton";
        try {
            // A non-empty action list from the business service is serialized with fastjson and
            // appended as the actionList parameter; a null or empty list, or any exception while
            // fetching or serializing, leaves the default URL unchanged.
            List<?> list = ServiceLocator.getInstance().getBusinessService().getActionList();
            if (null != list && list.size() > 0) {
                defaultJumpUrl = defaultJumpUrl + "&actionList=" + JSON.toJSONString(list);
            }
        } catch (Exception ignore) {
        }
        // The resolved Activity may be null when the view is not hosted in one, and it is passed
        // to openUrl as is.
        Activity activity = findActivity(getContext());
        ServiceLocator.getInstance().getBusinessService().openUrl(activity, defaultJumpUrl);
        // isVip is logged as 1 or 0.
        BdStatisticsService.getInstance().logEvent("8554", "act_id", "8554", "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
    }

    @Override
    public void onItemClickAt(@NonNull AICreationItemEntity entity, int clickPos) {
        if (ClickUtils.isFastDoubleClick()) return;
        // Items without itemData are ignored entirely: no navigation and no event.
        AICreationEntity.ItemDataBean item = entity.itemData;
        if (null != item) {
            // An empty routeUrl skips navigation, but the 8553 event is still logged with the
            // item's title.
            if (!TextUtils.isEmpty(item.routeUrl)) {
                Activity activity = findActivity(getContext());
                ServiceLocator.getInstance().getBusinessService().openUrl(activity, entity.itemData.routeUrl);
            }
            BdStatisticsService.getInstance().logEvent("8553", "act_id", "8553", "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                    "title", entity.itemData.title);
        }
    }

    /**
     * A null list, or an adapter not yet created, leaves the current data in place.
     */
    public void setData4(List<AICreationItemEntity> list, boolean isFromNet) {
        if (null != adapter && null != list) {
            adapter.setData(list);
        }
    }

    /**
     * Holds the feature view rather than the adapter, so each span query uses whatever adapter the
     * view holds at that moment.
     */
    public static class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final AICreationFeatureView featureView;

        public SpanSizeLookup(AICreationFeatureView view) {
            featureView = view;
        }

        /**
         * With four spans, type 2 returns 4 and so takes its own row while other types return 1;
         * for example a type-2 item followed by eight items lays out as one full row and two rows
         * of four.
         */
        @Override
        public int getSpanSize(int position) {
            // 类型为2的条目占满整行
            return (featureView.adapter.getItemViewType(position) == 2) ? 4 : 1;
        }
    }
}
