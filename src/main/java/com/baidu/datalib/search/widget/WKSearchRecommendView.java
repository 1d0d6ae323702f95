/*
 * Shows up to three recommended documents for a search keyword, plus a view-more link. bindData
 * takes the keyword from an entity whose data is a String and starts a recommendation request. On
 * success, the response's VipCardInfo doc entries are converted into RecommendResponse items and
 * bound to the three item views, and then the optional fetch callback runs. The keyword field is
 * shared with the view-more click handler, so the link opens results for the most recently bound
 * keyword.
 */
package com.baidu.datalib.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.datalib.R;
import com.baidu.datalib.list.entity.RecommendResponse;
import com.baidu.datalib.search.entity.WKSearchItemEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.account.ServiceRegistry;
import stats2.ResultCallback;
import stats2.Task2;

public class WKSearchRecommendView extends FrameLayout {
    /**
     * Fixed at three slots, filled by initViews from the inflated layout; bindRecommendData walks
     * this array rather than the data list, so items beyond the third are dropped.
     */
    private WKSearchRecommendItemView[] itemViews;
    private WKTextView viewMoreView;
    /**
     * Optional, set through setOnFetchRecommendSuccess, and run only after non-empty fetched data
     * has been bound.
     */
    private Task2 fetchCallback;
    private String keyword;

    public WKSearchRecommendView(@NonNull Context context) {
        this(context, null);
    }

    public WKSearchRecommendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WKSearchRecommendView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The array must exist before initViews fills it.
        itemViews = new WKSearchRecommendItemView[3];
        initViews(context);
    }

    public void bindData(@NonNull WKSearchItemEntity itemEntity) {
        // Non-String data is ignored: no request is made and the view keeps whatever it showed
        // before.
        if (itemEntity.getData() instanceof String) {
            keyword = (String) itemEntity.getData();
            fetchRecommend(keyword);
        }
    }

    public void bindRecommendData(@NonNull RecommendResponse.Data data) {
        final List<RecommendResponse.Data.RecommendDataItem> dataItemList = data.dataList;
        // An empty or missing list returns early, leaving item visibility and the click listener
        // unchanged.
        if (dataItemList == null || dataItemList.size() == 0) {
            return;
        }
        for (int i = 0; i < itemViews.length; i++) {
            WKSearchRecommendItemView itemView = itemViews[i];
            // Example: with two items, slots 0 and 1 show positions 1 and 2, while slot 2 turns
            // INVISIBLE and still keeps its layout space.
            RecommendResponse.Data.RecommendDataItem dataItem = (i < dataItemList.size()) ? dataItemList.get(i) : null;
            if (dataItem != null) {
                itemView.setVisibility(VISIBLE);
                itemView.setPosition(i + 1);
                itemView.bindData(dataItem);
            } else {
                itemView.setVisibility(INVISIBLE);
            }
        }
        // The listener is replaced on each bind and reads keyword when clicked, not when set.
        viewMoreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceRegistry.getInstance().getSettingsManager().openViewMore(getContext(), keyword, "1");
                BdStatisticsService.getInstance().sendEvent("8083", "act_id", "8083", "type", "查看更多");
            }
        });
    }

    private RecommendResponse.Data buildRecommendData(VipCardInfo.DataEntity dataEntity) {
        RecommendResponse.Data data = new RecommendResponse.Data();
        if (dataEntity != null && dataEntity.docInfoList != null && dataEntity.docInfoList.size() > 0) {
            List<RecommendResponse.Data.RecommendDataItem> recommendDataItemList = new ArrayList<>();
            for (VipCardInfo.DocInfo docInfo : dataEntity.docInfoList) {
                try {
                    RecommendResponse.Data.RecommendDataItem recommendDataItem = new RecommendResponse.Data.RecommendDataItem();
                    // A viewCount that is null or not numeric throws NumberFormatException, so
                    // only that doc is skipped and the rest still convert.
                    recommendDataItem.count = Integer.parseInt(docInfo.viewCount);
                    recommendDataItem.id = docInfo.docId;
                    recommendDataItem.type = docInfo.docType;
                    recommendDataItem.title = docInfo.docTitle;
                    recommendDataItem.covers = Arrays.asList(docInfo.docCovers);
                    recommendDataItemList.add(recommendDataItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // When the entity is empty, dataList stays unset, which bindRecommendData treats as
            // nothing to show.
            data.dataList = recommendDataItemList;
        }
        return data;
    }

    private void fetchRecommend(@NonNull String keyword) {
        // onError does nothing, so a failed request leaves the view as it was.
        ServiceRegistry.getInstance().getActionHandler().requestRecommend(keyword, new ResultCallback() {
            @Override
            public void onSuccess(int requestCode, Object response) {
                try {
                    // A response of another type throws ClassCastException, which is caught below,
                    // so nothing is bound.
                    VipCardInfo.DataEntity dataEntity = (VipCardInfo.DataEntity) response;
                    if (dataEntity != null && dataEntity.docInfoList != null && dataEntity.docInfoList.size() > 0) {
                        RecommendResponse.Data data = buildRecommendData(dataEntity);
                        bindRecommendData(data);
                        if (fetchCallback != null) {
                            fetchCallback.call();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int requestCode, Object response) {
            }
        });
    }

    private void initViews(Context context) {
        // Inflates into this FrameLayout, so the lookups below search the newly added children.
        LayoutInflater.from(context).inflate(R.layout.view_data_lib_search_recommned, this);
        viewMoreView = findViewById(R.id.data_lib_recommend_view_more);
        itemViews[0] = findViewById(R.id.v_recommend_item_1);
        itemViews[1] = findViewById(R.id.v_recommend_item_2);
        itemViews[2] = findViewById(R.id.v_recommend_item_3);
    }

    /**
     * Replaces any earlier callback; only one is kept.
     */
    public void setOnFetchRecommendSuccess(@NonNull Task2 callback) {
        this.fetchCallback = callback;
    }
}
