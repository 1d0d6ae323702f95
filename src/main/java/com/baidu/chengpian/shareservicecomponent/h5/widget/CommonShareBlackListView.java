/*
 * Shows share channels as two horizontal rows, each backed by its own adapter that binds a list of
 * integer share ids. Every constructor inflates the layout, and setData must follow to attach
 * adapters and one shared click listener to both rows; the bottom row is hidden when it has no
 * ids. Binding takes each item's icon and title from ShareIcons and logs a statistics event the
 * first time an adapter shows an id. It also attaches a BlackListItemClickListener, which looks up
 * the id by position when the item is clicked.
 */
package com.baidu.chengpian.shareservicecomponent.h5.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.shareservicecomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import share4.ShareIcons;
import stats2.ProtocolManager;

public class CommonShareBlackListView extends RelativeLayout {
    private Context context;

    private RecyclerView operateList;

    private RecyclerView operateListBottom;

    /**
     * The same list reference the top adapter reads, not a copy.
     */
    private List<Integer> shareIds;

    private BlackListShareAdapter topAdapter;

    private BlackListShareAdapter bottomAdapter;

    public CommonShareBlackListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CommonShareBlackListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CommonShareBlackListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Called from every constructor, so both lists exist and have horizontal, non-reversed layout
     * managers before setData runs.
     */
    private void init() {
        LayoutInflater.from(this.context).inflate(R.layout.layout_share_list_view, this);
        operateList = findViewById(R.id.share_doc_operate_list);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        operateList.setLayoutManager(mLinearLayoutManager);
        operateListBottom = findViewById(R.id.share_doc_operate_list_bottom);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        operateListBottom.setLayoutManager(linearLayoutManager);
    }

    /**
     * Each call builds new adapters, so each adapter's record of reported ids starts empty again.
     * The top row always gets an adapter, even for a null list, which then shows zero items. Once
     * the bottom row has been hidden, nothing here makes it visible again.
     */
    public void setData(List<Integer> shareIds,List<Integer> shareBottomIds,ShareListClickListener shareListClickListener) {
        this.shareIds = shareIds;
        // Row type 1 is the top row and 2 the bottom. ShareIcons.iconOf uses it to pick
        // the icon for that row.
        topAdapter = new BlackListShareAdapter(1);
        topAdapter.setListener(shareListClickListener);
        topAdapter.setData(shareIds);
        if (operateList != null) {
            operateList.setAdapter(topAdapter);
        }
        if (shareBottomIds != null && !shareBottomIds.isEmpty()) {
            bottomAdapter = new BlackListShareAdapter(2);
            bottomAdapter.setListener(shareListClickListener);
            bottomAdapter.setData(shareBottomIds);
            operateListBottom.setAdapter(bottomAdapter);
        } else {
            operateListBottom.setVisibility(GONE);
        }
    }

    /**
     * data and listener are package-visible because BlackListItemClickListener reads them directly
     * at click time.
     */
    class BlackListShareAdapter extends RecyclerView.Adapter<ShareItemViewHolder> {
        List<Integer> data = null;

        private int type;

        /**
         * Ids this adapter has already logged. It grows by at most one entry per distinct id and
         * is never cleared.
         */
        private List<Integer> reportedIds = new ArrayList<>();

        public BlackListShareAdapter(int type) {
            this.type = type;
        }

        ShareListClickListener listener;

        public void setListener(ShareListClickListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public ShareItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_social_share2, parent, false);
            ShareItemViewHolder holder = new ShareItemViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ShareItemViewHolder holder, @SuppressLint("RecyclerView") int position) {
            if (holder == null) {
                return;
            }
            // Guards against a null or empty list and a stale position. In those cases the holder
            // keeps whatever it showed before.
            if (data != null && data.size() > 0 && position < data.size()) {
                int type = data.get(position);
                // Id 0 returns before the icon, title, log entry or click listener is set, so a
                // recycled holder keeps its earlier content and listener.
                if(type == 0 ) {
                    return;
                }
                // The local type holds the share id and hides the field. this.type is the row
                // number that picks the icon variant.
                int resId = ShareIcons.iconOf(type, this.type);
                // A result of 0 means ShareIcons has no icon, and the image view is left
                // unchanged.
                if (resId != 0) {
                    holder.image.setImageResource(resId);//根据不同的位置取到不同的图片
                }
                String text = ShareIcons.titleOf(type);
                if (!TextUtils.isEmpty(text)) {
                    holder.text.setText(text);//根据不同的位置取到不同的文字
                } else {
                    holder.text.setText("未知");
                }
                // report each share channel only once per adapter
                if (!reportedIds.contains(type)) {
                    reportedIds.add(type);
                    // The share id goes into the event as the directType value.
                    ProtocolManager.getInstance().getStatistics().addAct("10301", "act_id", "10301",
                            "directType", type);
                }

                ClickUtils.prepareClickView(holder.itemView);
                // The listener gets the position, not the id. text is the raw ShareIcons title, so
                // it may be null or empty even when the placeholder label is shown.
                holder.itemView.setOnClickListener(new BlackListItemClickListener(this, position, text));
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items, so an adapter attached before any data is safe to
            // lay out.
            return data == null ? 0 : data.size();
        }

        /**
         * Replaces the list reference and rebinds every row. Ids already in reportedIds are not
         * logged again.
         */
        public void setData(List<Integer> shareIds) {
            this.data = shareIds;
            notifyDataSetChanged();
        }
    }

    public interface ShareListClickListener {
        /**
         * Receives the clicked share id and the title ShareIcons gave for it.
         */
        void onItemClick(int type, String shareKey);
    }

    /**
     * Looks up the icon and title views once per inflated item. The itemView field hides the
     * inherited one but points at the same view.
     */
    public static class ShareItemViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        WKTextView text;
        View itemView;

        public ShareItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            image = itemView.findViewById(R.id.social_share_item_img);
            text = itemView.findViewById(R.id.social_share_item_text);
        }
    }
}
