/*
 * Home-page assistant panel: it inflates a logo, a greeting, a "more" link and four recommendation
 * slots, and `bindData` fills them, falling back to string resources for blank texts. Clicks are
 * dispatched by view id. The "more" link opens `data.jumpUrl` or a fixed default route, and each
 * slot uses the index stored in its tag by `bindData` to open its item's route. Every route passes
 * through `buildRouteUrl`, which adds an action parameter and the host's action list before
 * opening. Opening a route casts the context to `Activity`.
 */
package com.baidu.wkcircle.index.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.index.bean.IndexBravoRioEntity;

import java.util.List;

import services.ServiceLocator;

/**
 * 首页-助手控件
 */
public class IndexBravoRioView extends FrameLayout implements View.OnClickListener{

    /** logo*/
    public WKImageView logoView;
    /** 问候语*/
    public WKTextView greetingsView;
    /** 跳转全部*/
    public WKTextView moreView;
    /** 容器布局*/
    public ConstraintLayout containerLayout;
    /** 推荐item列表*/
    public IndexBravoRioRecommendItemView[] recommendItems;
    /** 视图数据*/
    public IndexBravoRioEntity.DataBean data;
    /** 是否已上报过*/
    public boolean statReported;

    public IndexBravoRioView(@NonNull Context context) {
        this(context, null);
    }

    public IndexBravoRioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBravoRioView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor delegates here, so `initView` runs exactly once per instance
     * whichever constructor is used.
     */
    public IndexBravoRioView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_index_doc_assistant, this);
        logoView = (WKImageView) findViewById(R.id.iv_logo);
        greetingsView = (WKTextView) findViewById(R.id.tv_greetings);
        moreView = (WKTextView) findViewById(R.id.tv_more);
        // Fixed at four to match the four slot ids in the layout. `bindData` loops over this
        // length, so at most four recommendations are ever shown.
        recommendItems = new IndexBravoRioRecommendItemView[4];
        containerLayout = (ConstraintLayout) findViewById(R.id.cl_doc_assistant_container);
        IndexBravoRioRecommendItemView item1 = (IndexBravoRioRecommendItemView) findViewById(R.id.view_recommend_item_1);
        recommendItems[0] = item1;
        IndexBravoRioRecommendItemView item2 = (IndexBravoRioRecommendItemView) findViewById(R.id.view_recommend_item_2);
        recommendItems[1] = item2;
        IndexBravoRioRecommendItemView item3 = (IndexBravoRioRecommendItemView) findViewById(R.id.view_recommend_item_3);
        recommendItems[2] = item3;
        IndexBravoRioRecommendItemView item4 = (IndexBravoRioRecommendItemView) findViewById(R.id.view_recommend_item_4);
        recommendItems[3] = item4;

        // A failure loading the custom font is swallowed, leaving the greeting in the layout's
        // default typeface.
        try {
            Typeface typeface = ResourcesCompat.getFont(context, R.font.fzjunhjw_cu_0);
            typeface = Typeface.create(typeface, Typeface.NORMAL);
            greetingsView.setTypeface(typeface);
        } catch (Exception ex) {
        }

        // All five clickable views share this listener, and `onClick` tells them apart by view id.
        moreView.setOnClickListener(this);
        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        item3.setOnClickListener(this);
        item4.setOnClickListener(this);
    }

    /**
     * 绑定数据
     */
    public void bindData( @NonNull IndexBravoRioEntity.DataBean data) {
        this.data = data;
        if (!TextUtils.isEmpty(data.greetings)) {
            greetingsView.setText(data.greetings);
        } else {
            greetingsView.setText(R.string.index_doc_assistant_greetings);
        }

        if (!TextUtils.isEmpty(data.jumpTxt)) {
            moreView.setText(data.jumpTxt);
        } else {
            moreView.setText(R.string.index_doc_assistant_more);
        }

        // A null or empty list leaves the slots as they are. Otherwise, with two items, slots 0
        // and 1 are bound and slots 2 and 3 become `INVISIBLE`, keeping their space in the layout.
        if (data.functionList != null && data.functionList.size() > 0) {
            for (int i = 0; i < recommendItems.length; i++) {
                IndexBravoRioRecommendItemView itemView = recommendItems[i];
                if (i >= data.functionList.size()) {
                    itemView.setVisibility(INVISIBLE);
                } else {
                    IndexBravoRioEntity.RecommendItemBean itemData = data.functionList.get(i);
                    // The tag is set only on bound slots. `onClick` reads it back to find which
                    // list entry to open, so a null entry leaves that slot without a new tag.
                    if (itemData != null) {
                        itemView.setTag(i);
                        itemView.bindData(itemData);
                    }
                }
            }
        }

        // The flag is set before reporting and never cleared, so the exposure stat 8548 is sent
        // once per view instance however often data is rebound.
        if (!statReported) {
            statReported = true;
            BdStatisticsService.getInstance().addAct("8548", "act_id", "8548",
                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated taps within the fast-click window are dropped entirely, including their
        // statistics.
        if (ClickUtils.isFastClick()) {
            return;
        }

        int viewId = v.getId();
        if (viewId == R.id.tv_more) {
            // Missing data or a blank `jumpUrl` falls back to the default route rather than doing
            // nothing.
            if (data == null || TextUtils.isEmpty(data.jumpUrl)) {
                openDefaultRoute();
            } else {
                String url = buildRouteUrl(data.jumpUrl);
                ServiceLocator.getInstance().getHostService().openRoute(((Activity)getContext()), url);
            }

            // 统计
            BdStatisticsService.getInstance().addAct("8549", "act_id", "8549",
                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0, "text", data != null ? data.jumpTxt : null);
            // The "more" link reports both 8549, shared with slot clicks and carrying the link
            // text, and 8550, which is reported only here.
            BdStatisticsService.getInstance().addAct("8550", "act_id", "8550",
                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
        } else if (viewId == R.id.view_recommend_item_1
            || viewId == R.id.view_recommend_item_2
            || viewId == R.id.view_recommend_item_3
            || viewId == R.id.view_recommend_item_4) {
            // A slot that was never bound has no tag, so unboxing throws; a non-`Integer` tag
            // throws a cast exception. Both are caught and the click is ignored.
            // `openRecommendItem` checks the index again against the list size.
            try {
                Integer index = (Integer) v.getTag();
                if (index >= 0 && index < recommendItems.length) {
                    openRecommendItem(index);
                }
            } catch (Exception ex) {
                // tag不是数字
            }
        }
    }

    /**
     * 打开默认的路由
     */
    private void openDefaultRoute() {
        // This route has no "action" key (`useAction` is a different key), so `buildRouteUrl`
        // appends `action=mainButton` to it.
        String defRoute = "bdchengpian://chengpian/operation?type=192&is_need_login=true&scenes=frontPageDefault&from=homepage&ballStatus=passive&fromBall=1&useAction=1";
        String url = buildRouteUrl(defRoute);
        ServiceLocator.getInstance().getHostService().openRoute(((Activity)getContext()), url);
    }

    /**
     * 点击推荐功能项
     */
    private void openRecommendItem(int index) {
        // An index past the end of the list returns silently, without opening anything or
        // reporting.
        if (data == null || data.functionList == null
                || index >= data.functionList.size()) {
            return;
        }

        IndexBravoRioEntity.RecommendItemBean itemData = data.functionList.get(index);
        // A blank `routeUrl` opens the default route, but the click is still reported with this
        // item's query text.
        if (!TextUtils.isEmpty(itemData.routeUrl)) {
            String url = buildRouteUrl(itemData.routeUrl);
            ServiceLocator.getInstance().getHostService().openRoute(((Activity)getContext()), url);
        } else {
            openDefaultRoute();
        }

        // 统计
        BdStatisticsService.getInstance().addAct("8549", "act_id", "8549",
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0, "text", itemData.query);
    }

    /**
     * Null or empty input is returned as is.
     */
    private String buildRouteUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        // Any exception while parsing the URL or reading the host's action list returns the input
        // unchanged, so the route still opens without the extra parameters.
        try {
            // 增加入参
            Uri.Builder builder = null;
            Uri uri = Uri.parse(url);
            builder = uri.buildUpon();
            String action = uri.getQueryParameter("action");
            if (TextUtils.isEmpty(action)) {
                // 无值，则增加统计入参
                builder.appendQueryParameter("action", "mainButton");
            }

            // 增加action列表
            List<String> activeStatList = ServiceLocator.getInstance().getHostService().getActionList();
            // The list is serialized by fastjson as a JSON array string, such as ["a","b"], which
            // `Uri.Builder` then percent-encodes as one parameter value.
            if (activeStatList != null && activeStatList.size() > 0) {
                builder.appendQueryParameter("actionList", JSON.toJSONString(activeStatList));
            }

            url = builder.build().toString();
        } catch (Exception ex) {
            return url;
        }

        return url;
    }
}
