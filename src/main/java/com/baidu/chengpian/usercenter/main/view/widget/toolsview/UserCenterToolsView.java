/*
 * Shows a four-column grid of tool entries plus an "all tools" label, both of which open pages
 * through the host provider's openScheme. updateData pushes entries into
 * UserCenterToolsListAdapter and routes its item clicks to onToolItemClick, which also clears
 * click-once badges kept in PrefsStore before the grid rebinds. setVisibility reports an exposure
 * event when the view goes from hidden to visible. The context passed to the constructor is cast
 * to Activity on every click, so it must be an Activity.
 */
package com.baidu.chengpian.usercenter.main.view.widget.toolsview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.IconList;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.chengpian.usercenter.R;

import java.util.List;

import stats2.ProtocolManager;

import app.util5.PrefsStore;

/**
 * description: 个人中心快捷工具列表View
 **/
public class UserCenterToolsView extends FrameLayout {
    /**
     * Column count for the GridLayoutManager; with 8 entries the grid shows two rows of four.
     */
    public static final int GRID_SPAN = 4;

    public Context context;
    public RecyclerView recyclerView;
    public UserCenterToolsListAdapter adapter;
    public TextView allToolsTextView;


    public UserCenterToolsView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public UserCenterToolsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public UserCenterToolsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public UserCenterToolsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Called by every constructor. It inflates the layout with this view as parent, so the
     * RecyclerView and the label are found inside that layout.
     */
    public final void initViews(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_user_center_tools, this);
        allToolsTextView = view.findViewById(R.id.tools_all_tv);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this.context, GRID_SPAN));

        adapter = new UserCenterToolsListAdapter();
        recyclerView.setAdapter(adapter);
        allToolsTextView.setOnClickListener(v -> openOperationPage(v));
    }

    /**
     * 添加Item数据
     */
    public void updateData(List<IconList> iconLists) {
        adapter.addAllData(iconLists);
        // Set again on each call, replacing any earlier listener; since the adapter reads it at
        // click time, setting it after addAllData still covers the new cells.
        adapter.setOnItemClickListener((v, position, item) -> onToolItemClick(v, position, item));
    }

    /**
     * Opens a fixed scheme URL and reports action 7404.
     */
    public final void openOperationPage(View view) {
        String schemeUrl = "bdchengpian://chengpian/operation?type=189&from=myChannl_allTool";
        ProtocolManager.getInstance().getHostProvider().openScheme((Activity) context, schemeUrl);
        BdStatisticsService.getInstance().trackAction("7404");
    }

    /**
     * Hides a click-once badge, reports the click and opens the tool's router. Rapid repeat taps
     * and positions without an item are ignored.
     */
    public final void onToolItemClick(View view, int position, Object item) {
        if (ClickThrottle.isRapidTap() || adapter.getItem(position) == null) {
            return;
        }
        //badge类型为1时，点击后隐藏角标
        if ("1".equals(adapter.getItem(position).mBadgeDisplay)) {
            PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).putBoolean("KEY_USER_CENTER_TOOLS_ICON_IS_SHOW" + adapter.getItem(position).mIconTitle, false);
            // Rebinds every cell, so setData reads the flag, now false, and hides this badge.
            adapter.notifyDataSetChanged();
        }
        // Event 7403 carries the tapped entry's title as its type.
        BdStatisticsService.getInstance().sendEvent("7403", "act_id", "7403", "type", adapter.getItem(position).mIconTitle);
        ProtocolManager.getInstance().getHostProvider().openScheme((Activity) context, adapter.getItem(position).mIconRouter);
    }

    @Override
    public void setVisibility(int visibility) {
        // This compares the old state before super.setVisibility changes it, so 7402 is sent only
        // on a change from hidden to visible. GONE to VISIBLE reports it; VISIBLE to VISIBLE does
        // not.
        if (getVisibility() != VISIBLE && visibility == VISIBLE) {
            BdStatisticsService.getInstance().trackAction("7402");
        }
        super.setVisibility(visibility);
    }
}
