/*
 * Displays a two-row horizontal share panel. Every constructor inflates the layout, and setData
 * must follow to give each row its own ShareListAdapter, fed with integer share ids and one common
 * click listener. Binding looks up each id's title and row-specific icon in ShareIcons. It then
 * attaches a ShareItemClickListener that holds that id and title, so a click reports the id
 * captured at bind time rather than reading the list again. Both rows always get an adapter, and
 * nothing is logged to statistics.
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

import share4.ShareIcons;

/**
 * app分享面板，主要接口说明
 * 构造，setData
 */
public class CommonShareListView extends RelativeLayout {
    private Context context;

    private RecyclerView topList;

    private RecyclerView bottomList;
    
    /**
     * The same list reference the top adapter reads, not a copy.
     */
    private ArrayList<Integer> shareIds;

    private ShareListAdapter topAdapter;

    private ShareListAdapter bottomAdapter;

    public CommonShareListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CommonShareListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CommonShareListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Runs in every constructor, so both lists have horizontal, non-reversed layout managers
     * before setData attaches adapters.
     */
    private void init() {
        LayoutInflater.from(this.context).inflate(R.layout.layout_share_list_view, this);
        topList = findViewById(R.id.share_doc_operate_list);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        topList.setLayoutManager(mLinearLayoutManager);
        bottomList = findViewById(R.id.share_doc_operate_list_bottom);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        bottomList.setLayoutManager(linearLayoutManager);
    }

    /**
     * 分享面板的配置信息设置到面板中去
     */
    public void setData(ArrayList<Integer> shareIds,ArrayList<Integer>shareBottomIds,ShareListClickListener shareListClickListener) {
        this.shareIds = shareIds;
        topAdapter = new ShareListAdapter(1);//创建adapter
        topAdapter.setListener(shareListClickListener);//设置点击里监听
        topAdapter.setData(shareIds);//设置adapter的数据
        topList.setAdapter(topAdapter);//为分享列表添加adapter
        // Type 2 selects the bottom-row icon variant in ShareIcons.iconOf.
        bottomAdapter = new ShareListAdapter(2);
        bottomAdapter.setListener(shareListClickListener);
        // A null or empty bottom list is accepted: getItemCount then returns 0, and the row's
        // visibility is not changed here.
        bottomAdapter.setData(shareBottomIds);
        bottomList.setAdapter(bottomAdapter);
    }

    /**
     * The listener is package-visible because ShareItemClickListener reads it when clicked. A
     * listener set after binding is therefore still used.
     */
    class ShareListAdapter extends RecyclerView.Adapter<ShareItemViewHolder> {
        private ArrayList<Integer> data = null;//分享id列表
        private int type;

        public ShareListAdapter(int type) {
            this.type = type;
        }

        ShareListClickListener listener; // 分享面板item监听事件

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
            // A null or empty list or a stale position leaves the holder showing its previous
            // content.
            if (data != null && !data.isEmpty() && position < data.size()) {
                int type = data.get(position);
                // Id 0 returns before anything is set, so a recycled holder keeps its old icon,
                // text and click listener.
                if(type == 0 ) {
                    return;
                }
                // The local type is the share id and hides the field. this.type is the row number
                // passed in by setData.
                int resId = ShareIcons.iconOf(type, this.type);
                // 0 means no icon was found, and the image view keeps its previous drawable.
                if (resId != 0) {
                    holder.image.setImageResource(resId);//根据不同的位置取到不同的图片
                }
                String text = ShareIcons.titleOf(type);
                if (!TextUtils.isEmpty(text)) {
                    holder.text.setText(text);//根据不同的位置取到不同的文字
                } else {
                    // Only the label shows the placeholder. The listener still receives the raw
                    // title, which may be null or empty.
                    holder.text.setText("未知");
                }

                ClickUtils.prepareClickView(holder.itemView);
                // Captures the id itself, so a click reports the id bound here even if the list is
                // later replaced.
                holder.itemView.setOnClickListener(new ShareItemClickListener(this, type, text));//设置点击事件
            }
        }

        @Override
        public int getItemCount() {
            // A null list reports zero items.
            return data == null ? 0 : data.size();
        }

        /**
         * Stores the caller's list without copying it and rebinds every row.
         */
        public void setData(ArrayList<Integer> shareIds) {
            this.data = shareIds;
            notifyDataSetChanged();
        }
    }
    public interface ShareListClickListener {
        /**
         * Called with the share id and the title ShareIcons returned for it.
         */
        void onItemClick(int type, String shareKey);
    }

    /**
     * Caches the icon and title views once per inflated item. The itemView field hides the
     * inherited one but holds the same view.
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
