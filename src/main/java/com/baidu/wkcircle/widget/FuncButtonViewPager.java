/*
 * Shows rows of function icons on swipeable pages. The public pages list holds one IconList list
 * per page, and the inner adapter turns each one into a horizontal RecyclerView spaced by
 * GridLeftRightDecoration. Two indicator images follow the selected page. Clicking an icon runs
 * the icon router and keeps its return value in selectedIcon. While attached, the view listens for
 * event 136 and answers it with a status request; a true result re-runs the router for that icon
 * and clears it.
 */
package com.baidu.wkcircle.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.find.adapter.FindDocTopItemAdapter;
import com.baidu.chengpian.h5module.view.activity.ToolsEditMangerActivity;
import com.baidu.chengpian.uniformcomponent.model.IconList;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.wkcircle.R;

import java.util.ArrayList;
import java.util.List;

import ReaderServices.PreferenceHelper;
import account.AccountManager;
import common.ResponseCallback;
import services.ServiceLocator;

public class FuncButtonViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener, EventHandler {
    public ViewPager viewPager;
    public LinearLayout indicatorLayout;
    public ImageView indicator1;
    public ImageView indicator2;

    public Context context;
    /**
     * The adapter reads this list directly for its count and for every page it builds, and null or
     * empty gives zero pages. ViewPager expects the adapter to be notified after the list changes.
     */
    public List<List<IconList>> pages = new ArrayList<>();
    public FuncButtonPagerAdapter adapter;
    /**
     * An item click sets this to whatever the router returned, and IconCallback.onSuccess consumes
     * and clears it.
     */
    public IconList selectedIcon = null;

    public FuncButtonViewPager(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public FuncButtonViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public FuncButtonViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // The layout is attached to this view, so the returned root is this view and the lookups
        // below search its children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.func_pager_view, this);

        viewPager = rootView.findViewById(R.id.view_pager_btn);
        indicatorLayout = rootView.findViewById(R.id.view_pager_indicator);
        indicator1 = rootView.findViewById(R.id.iv_indicator_1);
        indicator2 = rootView.findViewById(R.id.iv_indicator_2);

        adapter = new FuncButtonPagerAdapter();
        viewPager.setAdapter(adapter);
        // Lets page content draw outside the pager's own bounds.
        viewPager.setClipChildren(false);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with the removal in onDetachedFromWindow, so the dispatcher holds this view only
        // while it is attached.
        EventDispatcher.getInstance().addEventHandler(136, this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventDispatcher.getInstance().removeEventHandler(136, this);
    }

    @Override
    public void onEvent(Event msg) {
        if (msg.getType() == 136) {
            // The callback gets no details of the event; it acts only if an earlier icon click
            // left selectedIcon set.
            ServiceLocator.getInstance().getService().requestStatus(new IconCallback(this));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Indicators only matter when there are at least two pages
        if (pages == null || pages.size() < 2) {
            return;
        }
        // There are only two indicators: page 0 lights the first one, and any later page lights
        // the second.
        if (position == 0) {
            indicator1.setVisibility(View.VISIBLE);
            indicator2.setVisibility(View.INVISIBLE);
        } else {
            indicator1.setVisibility(View.INVISIBLE);
            indicator2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Static, so it reaches the pager only through the field passed in. onError leaves
     * selectedIcon in place for a later event.
     */
    static class IconCallback extends ResponseCallback {
        private final FuncButtonViewPager pager;

        IconCallback(FuncButtonViewPager pager) {
            this.pager = pager;
        }

        @Override
        public void onError(int status, Object data) {
        }

        @Override
        public void onSuccess(int status, Object data) {
            // Reopen the pending icon once the request reports success
            if (pager.selectedIcon != null && (boolean) data) {
                ToolsEditMangerActivity.executeIconRouterIfNeeded(pager.context, pager.selectedIcon, 119, null);
                // Clearing it means a later success with no new click does nothing.
                pager.selectedIcon = null;
            }
        }
    }

    class FuncButtonPagerAdapter extends PagerAdapter {
        private FuncButtonPagerAdapter() {
        }

        @Override
        public int getCount() {
            return pages == null ? 0 : pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The key object is the page view itself, which instantiateItem returns.
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and re-create every page, so a
            // replaced pages list is fully redrawn.
            return POSITION_NONE;
        }

        @SuppressLint("InflateParams")
        @NonNull
        @Override
        public View instantiateItem(@NonNull ViewGroup container, int position) {
            List<IconList> curPage = pages.get(position);
            View v = View.inflate(context, R.layout.item_func_button_pager, null);
            RecyclerView recycler = v.findViewById(R.id.recycler_func_button);

            setupRecycler(curPage, recycler);

            container.addView(v);

            return v;
        }

        private void setupRecycler(List<IconList> pieces, RecyclerView recycler) {
            // A null page leaves the recycler with no layout manager or adapter, so that page
            // shows empty.
            if (pieces == null) {
                return;
            }
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler.setLayoutManager(mLayoutManager);

            // Width left over after five 55dp items and padding, spread over the four gaps
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recycler.getLayoutParams();
            // Example at 1080px screen width, zero margins and 3x density: 1080 - 825 - 78 = 177
            // spare pixels, so each of the four gaps gets 44. The cast requires the recycler's
            // parent in item_func_button_pager to be a RelativeLayout.
            int remainWidth = DensityUtils2.getScreenWidth(getContext()) - params.leftMargin - params.rightMargin
                    - DensityUtils2.dp2px(55.0F) * 5 - DensityUtils2.dp2px(26.0F);
            // Each page inflates a new recycler, so decorations do not pile up on one view.
            recycler.addItemDecoration(new GridLeftRightDecoration(5, remainWidth / 4, DensityUtils2.dp2px(10.0F)));

            FindDocTopItemAdapter adapter = new FindDocTopItemAdapter(context);
            // The listener keeps this page's own adapter so it can look up the clicked item by
            // position.
            adapter.setOnItemClickListener(new IconItemClickListener(adapter));
            adapter.addAllData(pieces);
            recycler.setAdapter(adapter);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (object != null && container != null) {
                // Undoes the addView from instantiateItem.
                container.removeView((View) object);
            }
        }

        class IconItemClickListener implements FindDocTopItemAdapter.OnItemClickListener {
            private final FindDocTopItemAdapter adapter;

            IconItemClickListener(FindDocTopItemAdapter adapter) {
                this.adapter = adapter;
            }

            @Override
            public void onItemClick(View view, int position, Object data) {
                // Rapid repeat taps and positions with no item return before any routing, badge
                // change or logging.
                if (ClickUtils.isFastClick() || adapter.getItem(position) == null) {
                    return;
                }

                selectedIcon = ToolsEditMangerActivity.executeIconRouterIfNeeded(context, adapter.getItem(position),
                        119, null);
                // A badge value of "1" stores false under a key built from the icon title, then
                // rebinds the list.
                if ("1".equals(adapter.getItem(position).mBadgeDisplay)) {
                    PreferenceHelper helper = PreferenceHelper
                            .getInstance(AccountManager.getInstance().getAppProvider().getAppContext());
                    helper.putBoolean("KEY_FIND_DOC_TOP_ICON_IS_SHOW"
                            + adapter.getItem(position).mIconTitle, false);
                    adapter.notifyDataSetChanged();
                }

                // Logs every accepted click with the icon title, whether or not the router
                // returned an icon.
                BdStatisticsService.getInstance().addAct("find_doc_top_item_click",
                        "act_id", 5830, "type", adapter.getItem(position).mIconTitle);
            }
        }
    }
}
