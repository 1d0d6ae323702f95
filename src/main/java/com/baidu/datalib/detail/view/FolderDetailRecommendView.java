/*
 * Shows a row of up to three recommended documents, each a FolderDetailRecommendDocItem, with
 * either a refresh or a view-more action below them. initViews builds the three items once.
 * setData then fills them in order from a RecommendResponse.Data list, records the comma-joined
 * ids in docIds, picks the action by from and sends event 7041. A refresh click is forwarded to
 * the OnRecommendViewClickListener. A view-more click opens the settings manager with a title
 * taken from the DocListCallback set through setIFolderDetailProtocol, or else from the first
 * recommendation.
 */
package com.baidu.datalib.detail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.datalib.R;
import com.baidu.datalib.detail.WkDataLibFolderDetailActivity;
import com.baidu.datalib.list.entity.RecommendResponse;

import app.account.ServiceRegistry;
import datalib.callback.DocListCallback;

import java.util.List;

public class FolderDetailRecommendView extends FrameLayout {
    private LinearLayout docContainer;
    private FolderDetailRecommendDocItem firstDocItem;
    private FolderDetailRecommendDocItem secondDocItem;
    private FolderDetailRecommendDocItem thirdDocItem;
    private WKTextView refreshView;
    private WKTextView viewMoreView;
    /**
     * Comma-separated ids of the non-null items from the last setData that passed its empty
     * checks; it is reset at the start of each such call.
     */
    private String docIds = "";

    /**
     * Host callbacks: one asks for a refresh from the refresh action, the other receives a
     * document id from an item's add button.
     */
    public interface OnRecommendViewClickListener {
        void onRecommendRefreshClick();

        void onAddDocToFolderClick(String docId);
    }

    /**
     * 协议
     */
    private DocListCallback protocol;

    public FolderDetailRecommendView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public FolderDetailRecommendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public FolderDetailRecommendView(@NonNull Context context, @Nullable AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public FolderDetailRecommendView(@NonNull Context context, @Nullable AttributeSet attrs,
                                     int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(Context context) {
        // Inflated unattached so its root can be queried and then added by hand as this view's
        // child.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_folder_detail_recommned, this, false);

        docContainer = view.findViewById(R.id.data_lib_recommend_item_layout);
        refreshView = view.findViewById(R.id.data_lib_recommend_refresh);
        viewMoreView = view.findViewById(R.id.data_lib_recommend_view_more);
        addView(view);
        // Gives this view RecyclerView layout params, with full width and wrap-content height.
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        // Clears whatever the layout placed in the container, so it holds exactly the three items
        // added below.
        docContainer.removeAllViews();

        firstDocItem = new FolderDetailRecommendDocItem(getContext());
        // Items start INVISIBLE rather than GONE, so each still takes its weighted slot in the
        // row.
        firstDocItem.setVisibility(INVISIBLE);
        secondDocItem = new FolderDetailRecommendDocItem(getContext());
        secondDocItem.setVisibility(INVISIBLE);
        thirdDocItem = new FolderDetailRecommendDocItem(getContext());
        thirdDocItem.setVisibility(INVISIBLE);
        // Zero width with weight 1 splits the container width equally among the three items,
        // whether or not each is visible.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1;

        docContainer.addView(firstDocItem, params);
        docContainer.addView(secondDocItem, params);
        docContainer.addView(thirdDocItem, params);
    }

    public void setData(int from, RecommendResponse.Data data, OnRecommendViewClickListener listener) {
        // A null data or an empty list returns before anything changes, so the previous items,
        // actions and docIds stay and no event is sent.
        if (data == null) {
            return;
        }

        List<RecommendResponse.Data.RecommendDataItem> dataList = data.dataList;
        if (dataList == null || dataList.size() == 0) {
            return;
        }

        // All slots are hidden first, so a list shorter than last time leaves the unused slots
        // blank but still spaced.
        if (firstDocItem != null) {
            firstDocItem.setVisibility(INVISIBLE);
        }

        if (secondDocItem != null) {
            secondDocItem.setVisibility(INVISIBLE);
        }

        if (thirdDocItem != null) {
            thirdDocItem.setVisibility(INVISIBLE);
        }

        docIds = "";
        // Index i picks the slot, so a null entry uses up its slot and leaves it invisible, and
        // entries past the third only add to docIds. For example, ids a, null, c, d give docIds
        // "a,c,d" with the first and third slots shown.
        for (int i = 0; i < dataList.size(); i++) {
            RecommendResponse.Data.RecommendDataItem dataItem = dataList.get(i);
            if (dataItem != null) {
                if (!TextUtils.isEmpty(docIds)) {
                    docIds += ",";
                }
                docIds += dataItem.id;

                if (i == 0 && firstDocItem != null) {
                    firstDocItem.setData(from, dataItem, listener);
                    firstDocItem.setVisibility(VISIBLE);
                } else if (i == 1 && secondDocItem != null) {
                    secondDocItem.setData(from, dataItem, listener);
                    secondDocItem.setVisibility(VISIBLE);
                } else if(i == 2 && thirdDocItem != null) {
                    thirdDocItem.setData(from, dataItem, listener);
                    thirdDocItem.setVisibility(VISIBLE);
                }
            }
        }

        // When from is 2, the view-more action replaces refresh; any other value shows refresh,
        // whose listener carries from for its event.
        if (from == 2) {
            refreshView.setVisibility(View.GONE);
            viewMoreView.setVisibility(VISIBLE);
            viewMoreView.setOnClickListener(new ViewMoreClickListener(this, dataList));
        } else {
            viewMoreView.setVisibility(GONE);
            refreshView.setVisibility(VISIBLE);
            refreshView.setOnClickListener(new RefreshClickListener(this, listener, from));
        }
        // Sends event 7041 with from's page-type string on every bind that passes the empty
        // checks.
        trackExposure(from);
    }

    /**
     * Static listener that holds the view, the callback and the page type of one bind; position
     * holds the from value, not a list index.
     */
    private static class RefreshClickListener implements OnClickListener {
        private final FolderDetailRecommendView recommendView;
        private final OnRecommendViewClickListener listener;
        private final int position;

        private RefreshClickListener(FolderDetailRecommendView recommendView, OnRecommendViewClickListener listener, int position) {
            this.recommendView = recommendView;
            this.listener = listener;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // With no callback the click does nothing and sends no event; otherwise it asks the
            // host to refresh and then reports event 7042.
            if (listener != null) {
                listener.onRecommendRefreshClick();

                reportRefreshClick(recommendView, position);
            }
        }
    }

    /**
     * Static listener that holds the view and the list bound when view-more was set up; the list
     * is raw, so items are cast when used.
     */
    private static class ViewMoreClickListener implements OnClickListener {
        private final FolderDetailRecommendView recommendView;
        private final List dataList;

        private ViewMoreClickListener(FolderDetailRecommendView recommendView, List dataList) {
            this.recommendView = recommendView;
            this.dataList = dataList;
        }

        @Override
        public void onClick(View v) {
            String todaySeenTitle = "";
            // The title from the protocol's first item is preferred. If the protocol is unset, has
            // no document item or that title is empty, the first recommendation's title is used. dataList
            // is non-empty because setData only builds this listener after its empty check.
            if (getProtocol(recommendView) != null &&
                    !getProtocol(recommendView).getDataHelper().isEmpty()
                    && getProtocol(recommendView).getDataHelper().getItem(0) != null
                    && getProtocol(recommendView).getDataHelper().getItem(0).docItem != null) {
                todaySeenTitle = getProtocol(recommendView).getDataHelper().getItem(0)
                        .docItem.title;
            }

            if (TextUtils.isEmpty(todaySeenTitle)) {
                todaySeenTitle = ((RecommendResponse.Data.RecommendDataItem)dataList.get(0)).title;
            }

            // Opens the settings manager with the chosen title and a fixed "1", then tracks action
            // 7135.
            ServiceRegistry.getInstance().getSettingsManager().open(recommendView.getContext(),
                    todaySeenTitle, "1");

            BdStatisticsService.getInstance().trackAction("7135");
        }
    }

    /**
     * 设置数据协议
     */
    public void setIFolderDetailProtocol(DocListCallback protocol) {
        // Stored for later view-more clicks, which read it through getProtocol; until this is
        // called the protocol is null and those clicks fall back to the first recommendation's
        // title.
        this.protocol = protocol;
    }

    public final void trackExposure(int from) {
        BdStatisticsService.getInstance().sendEvent("7041", "act_id", "7041",
                "type", WkDataLibFolderDetailActivity.getPageTypeStr(from));
    }

    /**
     * Static entry point that lets RefreshClickListener send the refresh event through the given
     * view.
     */
    public static void reportRefreshClick(FolderDetailRecommendView recommendView, int position) {
        recommendView.trackRefresh(position);
    }

    /**
     * Sends event 7042 with the page-type string for from.
     */
    public final void trackRefresh(int from) {
        BdStatisticsService.getInstance().sendEvent("7042", "act_id", "7042",
                "type", WkDataLibFolderDetailActivity.getPageTypeStr(from));
    }

    /**
     * Returns the protocol last set on the given view, or null if none was set.
     */
    public static DocListCallback getProtocol(FolderDetailRecommendView recommendView) {
        return recommendView.protocol;
    }
}
