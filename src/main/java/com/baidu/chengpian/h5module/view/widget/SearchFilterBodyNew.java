/*
 * A vertical panel that shows a list of filter items, reports taps to statistics and to a
 * listener, and animates its own height open and shut. Both constructors inflate the layout and
 * build the adapter, so setBodyType can then load that type's items from
 * SearchFilterBodyDataManager into the adapter. Show and hide each run a 300 ms animator from 0 to
 * 100. Its update listener writes the layout height each frame. Its end listener then sets the
 * panel's visibility.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.model.bean.SearchFilterItemEntity;
import com.baidu.chengpian.h5module.presenter.SearchFilterBodyDataManager;
import com.baidu.chengpian.h5module.view.adapter.SearchFilterBodyAdapter;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

public class SearchFilterBodyNew extends LinearLayout {
    /**
     * Of these keys, trackItemClick only checks MFYX and YZYX against item.key.
     */
    public final static String ZHPX = "0";
    public final static String LLYX = "1";
    public final static String XZYX = "2";
    public final static String PFYX = "3";
    public final static String MFYX = "4";
    public final static String YZYX = "5";

    public IRecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public SearchFilterBodyAdapter adapter;
    /**
     * The same list is cleared and refilled by setBodyType and passed to the adapter each time.
     */
    public List<SearchFilterItemEntity.SearchFilterItem> items = new ArrayList<>();
    public Context context;
    public SearchFilterBodyNewListener listener;
    /**
     * Values 1, 2 and 3 choose the statistic type prefixes a, b and c; any other value sends no
     * item events and an empty open type.
     */
    public int bodyType = 0;

    public SearchFilterBodyNew(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SearchFilterBodyNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * A null item sends nothing. With bodyType 2 and an item value of 3, the sent type is "b3".
     * Only type 1 adds the extra events for the MFYX and YZYX keys.
     */
    public final void trackItemClick(SearchFilterItemEntity.SearchFilterItem item) {
        if (item != null) {
            if (bodyType == 1) {
                BdStatisticsService.getInstance().sendEvent("7661", "act_id", "7661", "type", "a" + item.value);
                if (MFYX.equals(item.key)) {
                    BdStatisticsService.getInstance().sendEvent("7812", "act_id", "7812");
                } else if (YZYX.equals(item.key)) {
                    BdStatisticsService.getInstance().sendEvent("7839", "act_id", "7839");
                }

            } else if (bodyType == 2) {
                BdStatisticsService.getInstance().sendEvent("7662", "act_id", "7662", "type", "b" + item.value);

            } else if (bodyType == 3) {
                BdStatisticsService.getInstance().sendEvent("7663", "act_id", "7663", "type", "c" + item.value);
            }
        }
    }

    /**
     * At the default bodyType 0, the open event is still sent, with an empty type string.
     */
    public final void trackPanelOpen() {
        String type = "";
        if (bodyType == 1) {
            type = "a0";
        } else if (bodyType == 2) {
            type = "b0";
        } else if (bodyType == 3) {
            type = "c0";
        }
        BdStatisticsService.getInstance().sendEvent("7660", "act_id", "7660", "type", type);
    }

    public final void initRecyclerView() {
        // If the inflated layout has no view with this id, no adapter is built, and setBodyType
        // and restFilterBodySelected skip their adapter steps.
        if (recyclerView == null) return;

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SearchFilterBodyAdapter(context);
        // A tap is tracked first and then passed on with the bodyType current at tap time, not the
        // one at setup.
        adapter.setListener(new SearchFilterBodyAdapter.FilterItemClickListener() {
            @Override
            public void onItemClick(int index, SearchFilterItemEntity.SearchFilterItem item) {
                trackItemClick(item);

                if (listener != null) {
                    listener.onItemSelected(item, bodyType);
                }
            }
        });
        recyclerView.setIAdapter(adapter);
    }

    public final void initView() {
        // Inflating with this view as parent attaches the layout's views as children of this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.search_filter_body_new, SearchFilterBodyNew.this);
        recyclerView = (IRecyclerView) findViewById(R.id.recyclerView);

        initRecyclerView();
    }

    // Collapses the panel from 270dp to zero height, then hides it
    public void hideSearchFilterBody() {
        // The start height is a fixed 270dp converted with the app context; it is not read from
        // the current layout height.
        int height = DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 270f);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.addUpdateListener(new HideHeightUpdater(this, height));
        // The panel is set to GONE only when the animator reports its end, so it keeps a zero
        // height until then.
        valueAnimator.addListener(new HideAnimatorListener(this));
        valueAnimator.setDuration(300);
        valueAnimator.setTarget(SearchFilterBodyNew.this);
        valueAnimator.start();
    }

    public void restFilterBodySelected() {
        if (adapter != null) {
            // Marks the item at index 0 as selected in the adapter.
            adapter.setItemSelected(0);
        }
    }

    /**
     * Call this after construction; the items are reloaded for the new type even when no adapter
     * exists.
     */
    public void setBodyType(int type) {
        this.bodyType = type;

        items.clear();
        items.addAll(SearchFilterBodyDataManager.getInstance().buildFilterList(bodyType));

        if (adapter != null) {
            adapter.setBodyType(bodyType);
            adapter.setData(items);
        }
    }

    public void setListener(SearchFilterBodyNewListener listener) {
        this.listener = listener;
    }

    // Expands the panel from zero height up to the window height
    public void showSearchFilterBody() {
        // Each call sends the open event before the animation starts.
        trackPanelOpen();

        // The end height is the full window height, not the 270dp that hide starts from.
        int height = DeviceUtils2.getWindowHeight(ProtocolManager.getInstance().getHostProvider().getAppContext());
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.addUpdateListener(new ShowHeightUpdater(this, height));
        valueAnimator.addListener(new ShowAnimatorListener(this));
        valueAnimator.setDuration(300);
        valueAnimator.setTarget(SearchFilterBodyNew.this);
        valueAnimator.start();
    }

    public interface SearchFilterBodyNewListener {
        void onItemSelected(SearchFilterItemEntity.SearchFilterItem item, int bodyType);
    }

    /**
     * Only onAnimationEnd acts; the start, cancel and repeat callbacks are empty.
     */
    static final class HideAnimatorListener implements Animator.AnimatorListener {
        private final SearchFilterBodyNew body;

        public HideAnimatorListener(SearchFilterBodyNew body) {
            this.body = body;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // GONE takes the panel out of layout, so it no longer takes up space after it
            // collapses.
            body.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
