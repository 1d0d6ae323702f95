/*
 * Shows a horizontal, scrollable row of tool icons with a styled scroll bar and edge shadows.
 * setIconList filters and sorts the icons and fills the adapter. A tap goes from onItemClick
 * through selectItem to openIcon, which routes the icon, clears its badge and logs statistics.
 * While the view is attached to a window it listens for event 136 and then queries tool state
 * through RemoveIconCallback, which may route pendingIcon again. The helper classes share this
 * view's public fields: the shadows, context and pendingIcon.
 */
package com.baidu.wkcircle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.find.adapter.FindDocTopItemAdapter;
import com.baidu.chengpian.h5module.view.activity.ToolsEditMangerActivity;
import com.baidu.chengpian.uniformcomponent.model.IconList;
import com.baidu.chengpian.uniformcomponent.ui.widget.RecyclerViewScrollBar;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.wkcircle.R;

import ReaderServices.PreferenceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import account.AccountManager;

import services.ServiceLocator;

public class FuncButtonView extends FrameLayout implements EventHandler {
    public Context context;
    public RecyclerView recyclerView;
    public FindDocTopItemAdapter adapter;
    public List<IconList> icons = new ArrayList<>();
    public RecyclerViewScrollBar scrollBar;
    public View shadowLeft;
    public View shadowRight;
    /**
     * Last icon passed to openIcon; onToolsEditResult opens it again.
     */
    public IconList selectedIcon = null;
    /**
     * Holds whatever the router call in openIcon returned; RemoveIconCallback routes it once more
     * and then sets it to null.
     */
    public IconList pendingIcon;

    public FuncButtonView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FuncButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FuncButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this, so the adapter and views exist however the view is built;
     * setIconList and openIcon depend on that.
     */
    private void initView(Context context) {
        this.context = context;
        // Inflating with this as the root attaches the layout's children to this FrameLayout, so
        // the lookups below find them.
        View view = LayoutInflater.from(context).inflate(R.layout.item_func_button_pager, this);
        shadowLeft = view.findViewById(R.id.shadow_left);
        shadowRight = view.findViewById(R.id.shadow_right);
        recyclerView = view.findViewById(R.id.recycler_func_button);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        // The decoration and the scroll listener both keep this view and read its context and
        // shadow fields, which are already assigned here.
        recyclerView.addItemDecoration(new ItemSpacingDecoration(this));
        recyclerView.addOnScrollListener(new ScrollVisibilityListener(this));
        scrollBar = view.findViewById(R.id.scroll_bar);
        scrollBar.attachRecyclerView(recyclerView);
        // The chained setters only collect the style; apply() commits it to the scroll bar that
        // was attached on the line above.
        scrollBar.setThumbColor(getResources().getColor(R.color.color_20a884))
                .setTrackColor(getResources().getColor(R.color.color_1A1f1f1f))
                .setThumbLength(DensityUtils2.dp2px(8.0f))
                .setBottomMargin(DensityUtils2.dp2px(9.0f))
                .setTransparentBackground(true)
                .apply();
        adapter = new FindDocTopItemAdapter(this.context);
        recyclerView.setAdapter(adapter);
    }

    private void onItemClick(View view, int position, Object data) {
        selectItem(position);
    }


    private void selectItem(int position) {
        // A null item at the tapped position is ignored and no routing happens.
        if (adapter.getItem(position) != null) {
            openIcon(adapter.getItem(position));
        }
    }

    private void openIcon(IconList iconModel) {
        // ignore repeated taps in quick succession
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (iconModel == null) {
            return;
        }
        // This is set before routing, so a later result can open the same icon again.
        selectedIcon = iconModel;
        // The 296 here must match the literal that onToolsEditResult compares against, or the
        // retry never fires.
        int RM_REQUEST_CODE = 119;
        int RM_RESULT_CODE = 296;
        pendingIcon = ToolsEditMangerActivity.executeIconRouterIfNeeded(this.context, iconModel, RM_REQUEST_CODE, RM_RESULT_CODE, null);
        // The badge flag is kept in the app's settings, where the adapter reads it, keyed by icon
        // title; writing false and redrawing lets the adapter hide the badge.
        if("1".equals(iconModel.mBadgeDisplay)){
            PreferenceHelper.getInstance(AccountManager.getInstance().getAppProvider().getAppContext())
                    .putBoolean("KEY_FIND_DOC_TOP_ICON_IS_SHOW"+iconModel.mIconTitle,
                    false);
            adapter.notifyDataSetChanged();
        }
        // Three statistics events go out for each icon that gets past the guards; fast or null
        // taps log nothing.
        BdStatisticsService.getInstance().logEvent("find_doc_top_item_click", "act_id", 5830, "type", iconModel.mIconTitle);
        BdStatisticsService.getInstance().logEvent("8240", "act_id", "8240", "type", iconModel.identifier);
        BdStatisticsService.getInstance().sendEvent("8591");
    }

    /**
     * The retry goes through openIcon, so the fast-click guard can drop it, and the badge and
     * statistics steps run again.
     */
    public void onToolsEditResult(int resultCode) {
        if (resultCode == 296) {
            if (selectedIcon != null) {
                openIcon(selectedIcon);
            }
        }
    }

    public void setIconList(List<IconList> iconLists) {
        // A null or empty list returns early and keeps the icons already shown, instead of
        // clearing the row.
        if (iconLists == null || iconLists.size() == 0) {
            return;
        }
        icons.clear();
        for (IconList iconList : iconLists) {
            // Null and offline entries are dropped before sorting; for example, A (rockIndex 2), B
            // offline and C (rockIndex 1) become [C, A].
            if (iconList != null && !iconList.offline) {
                icons.add(iconList);
            }
        }
        Collections.sort(icons, new RockIndexComparator(this));
        adapter.addAllData(icons);
        // The click listener is set again on each call that gets past the empty check.
        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here and removal on detach are paired, so onEvent only runs while the view
        // is in a window.
        EventDispatcher.getInstance().addEventHandler(136, this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventDispatcher.getInstance().removeEventHandler(136, this);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType() == 136) {
            // The callback gets this view so it can read and clear pendingIcon once the tool state
            // comes back.
            ServiceLocator.getInstance().getToolService().queryToolState(new RemoveIconCallback(this));
        }
    }

    /**
     * This changes alpha only; the scroll listener sets visibility separately, so a shadow shows
     * only when it is visible and its alpha is 1.
     */
    public void setRootBgVisiable(boolean rootBgVisiable) {
        if (rootBgVisiable) {
            shadowLeft.setAlpha(1);
            shadowRight.setAlpha(1);
        } else {
            shadowLeft.setAlpha(0);
            shadowRight.setAlpha(0);
        }
    }
}
