/*
 * Shows a row of up to three recommendation cards and a refresh button as one item of a
 * RecyclerView list. initItem must run before setData: it stores category and source, gives this
 * view RecyclerView layout params and builds three equal-width cards, media cards when category is
 * "av" and document cards otherwise. setData sets the top margin, wires the refresh button, fills
 * the cards from list positions 0 to 2 and joins the ids of all non-null items into docIds.
 * Pressing refresh hands docIds to the listener and then sends a statistics event.
 */
package com.baidu.datalib.list.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.datalib.R;
import com.baidu.datalib.list.entity.RecommendResponse;

import java.util.List;

/**
 * 资料库推荐内容
 */
public class DataLibRecommendView extends FrameLayout {

    public DataLibRecommendItem firstItem;
    public DataLibRecommendItem secondItem;
    public DataLibRecommendItem thirdItem;
    public LinearLayout itemLayout;
    public WKTextView refreshView;
    /**
     * Comma-joined ids of every non-null item from the last non-empty setData, including items
     * beyond the third; empty until then.
     */
    public String docIds = "";
    public String category;
    public String source;


    /**
     * Receives the comma-separated id string of the batch currently shown.
     */
    public interface OnRefreshClickListener {
        void onRecommendRefresh(String dataIds);
    }

    public DataLibRecommendView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public DataLibRecommendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DataLibRecommendView(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public DataLibRecommendView(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Inflated with attachToRoot false and then added by hand, so the layout root becomes this
     * frame's only child.
     */
    public final void initViews(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_data_lib_recommned,
                this, false);
        itemLayout = rootView.findViewById(R.id.data_lib_recommend_item_layout);
        refreshView = rootView.findViewById(R.id.data_lib_recommend_refresh);
        addView(rootView);
    }

    public void initItem(String category, String source) {
        this.category = category;
        this.source = source;
        //创建三个item
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // setData casts these params to RecyclerView.LayoutParams and edits topMargin, so this
        // call must come first.
        setLayoutParams(lp);
        if (TextUtils.equals(category, "av")) {
            firstItem = new DataLibRecommendMediaItem(getContext());
            secondItem = new DataLibRecommendMediaItem(getContext());
            thirdItem = new DataLibRecommendMediaItem(getContext());
        } else {
            firstItem = new DataLibRecommendDocItem(getContext());
            secondItem = new DataLibRecommendDocItem(getContext());
            thirdItem = new DataLibRecommendDocItem(getContext());
        }
        // INVISIBLE rather than GONE keeps each card's one-third slot, so a card without data
        // leaves a blank gap.
        firstItem.setVisibility(View.INVISIBLE);
        secondItem.setVisibility(View.INVISIBLE);
        thirdItem.setVisibility(View.INVISIBLE);
        // Clearing first lets a second initItem call replace the cards instead of appending three
        // more.
        itemLayout.removeAllViews();
        // Width 0 with weight 1 on all three cards splits the row width into equal thirds; one
        // params object is shared by the three.
        LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lpp.weight = 1.0f;
        itemLayout.addView(firstItem, lpp);
        itemLayout.addView(secondItem, lpp);
        itemLayout.addView(thirdItem, lpp);
    }


    public void setData(RecommendResponse.Data data, boolean needTopSpace,
                        OnRefreshClickListener refreshClickListener) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) getLayoutParams();
        // Top margin is 114dp when needTopSpace is set, else 43dp for "av" and 0 for other
        // categories.
        if (needTopSpace) {
            lp.topMargin = DensityUtils2.dpToPxGlobal(114.0f);
        } else {
            if (TextUtils.equals(category, "av")) {
                lp.topMargin = DensityUtils2.dpToPxGlobal(43.0f);
            } else {
                lp.topMargin = DensityUtils2.dpToPxGlobal(0.0f);
            }
        }
        setLayoutParams(lp);
        // A null listener leaves any earlier click listener in place.
        if (refreshClickListener != null) {
            refreshView.setOnClickListener(v -> notifyRefreshClick(refreshClickListener, v));
        }
        // Null or empty data returns after the margin and listener are set, leaving the previous
        // cards and docIds as they were.
        if (data == null) {
            return;
        }
        List<RecommendResponse.Data.RecommendDataItem> dataList = data.dataList;
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        // Hiding all three before refilling keeps a shorter new list from leaving stale cards
        // visible.
        if (firstItem != null) {
            firstItem.setVisibility(View.INVISIBLE);
        }
        if (secondItem != null) {
            secondItem.setVisibility(View.INVISIBLE);
        }
        if (thirdItem != null) {
            thirdItem.setVisibility(View.INVISIBLE);
        }
        docIds = "";
        // Example: list [A, null, C, D] gives docIds "A,C,D", card one A, card two hidden, card
        // three C; D is only in the ids.
        for (int i = 0; i < dataList.size(); i++) {
            RecommendResponse.Data.RecommendDataItem item = dataList.get(i);
            if (item == null) {
                continue;
            }
            if (!TextUtils.isEmpty(docIds)) {
                docIds += ",";
            }
            docIds += item.id;
            if (i == 0 && firstItem != null) {
                firstItem.setData(item, category, source);
                firstItem.setVisibility(View.VISIBLE);
            } else if (i == 1 && secondItem != null) {
                secondItem.setData(item, category, source);
                secondItem.setVisibility(View.VISIBLE);
            } else if (i == 2 && thirdItem != null) {
                thirdItem.setData(item, category, source);
                thirdItem.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The listener is called first, then event "7042" is sent with a type built from category and
     * source.
     */
    public final void notifyRefreshClick(OnRefreshClickListener refreshClickListener, View view) {
        refreshClickListener.onRecommendRefresh(docIds);
        //埋点
        BdStatisticsService.getInstance().sendEvent("7042", "act_id", "7042",
                "type", WkDataLibListFragment.getStatisticType(category, source));
    }
}
