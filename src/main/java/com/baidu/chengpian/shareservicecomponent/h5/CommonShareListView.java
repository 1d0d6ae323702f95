/*
 * Shows share targets in two horizontal rows. Each row is a RecyclerView with its own inner
 * adapter, which turns a list of integer share types into items with an icon and a label.
 * Construction inflates the layout and gives both rows their layout managers. setData must then be
 * called to build fresh adapters, hand each its type list and the shared click listener, and
 * attach them. A bound item looks up its icon and title from its type and, when tapped, reports
 * the type and title through the listener.
 */
package com.baidu.chengpian.shareservicecomponent.h5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.shareservicecomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;

import java.util.ArrayList;

import share4.ShareIcons;

public class CommonShareListView extends RelativeLayout {
    public RecyclerView mTopListView;
    public RecyclerView mBottomListView;
    public SocialShareAdapter mTopAdapter;
    public SocialShareAdapter mBottomAdapter;
    /**
     * Only the top list is kept on the view; the bottom list lives only inside its adapter.
     */
    public ArrayList<Integer> mTopShareTypes;
    public Context mContext;

    public CommonShareListView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    /** Inflates the layout and sets up both rows as horizontal lists. */
    private void initView() {
        LayoutInflater.from(this.mContext).inflate(R.layout.layout_share_list_view, this);
        this.mTopListView = (RecyclerView) findViewById(R.id.share_doc_operate_list);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and reverseLayout is false, so items run
        // left to right.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 0, false);
        this.mTopListView.setLayoutManager(linearLayoutManager);
        this.mBottomListView = (RecyclerView) findViewById(R.id.share_doc_operate_list_bottom);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext(), 0, false);
        this.mBottomListView.setLayoutManager(linearLayoutManager2);
    }

    public CommonShareListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
        initView();
    }

    public CommonShareListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.mContext = context;
        initView();
    }

    /**
     * Each call replaces both adapters with new ones. A null list yields an empty row, because
     * getItemCount then returns 0. Both rows report clicks to the same listener.
     */
    public void setData(ArrayList<Integer> topShareTypes, ArrayList<Integer> bottomShareTypes, ShareListClickListener shareListClickListener) {
        this.mTopShareTypes = topShareTypes;
        SocialShareAdapter topAdapter = new SocialShareAdapter();
        this.mTopAdapter = topAdapter;
        topAdapter.setListener(shareListClickListener);
        this.mTopAdapter.setData(this.mTopShareTypes);
        this.mTopListView.setAdapter(this.mTopAdapter);
        SocialShareAdapter bottomAdapter = new SocialShareAdapter();
        this.mBottomAdapter = bottomAdapter;
        bottomAdapter.setListener(shareListClickListener);
        this.mBottomAdapter.setData(bottomShareTypes);
        this.mBottomListView.setAdapter(this.mBottomAdapter);
    }

    public interface ShareListClickListener {
        void onShareItemClick(int shareType, String title);
    }

    class SocialShareAdapter extends RecyclerView.Adapter {

        public ArrayList<Integer> mShareTypes;

        public ShareListClickListener mListener;

        public void setListener(ShareListClickListener shareListClickListener) {
            this.mListener = shareListClickListener;
        }

        public void bindItem(SocialShareViewHolder socialShareViewHolder, @SuppressLint({"RecyclerView"}) final int position) {
            if (socialShareViewHolder == null) {
                return;
            }
            ArrayList<Integer> shareTypes = this.mShareTypes;
            if (shareTypes != null && shareTypes.size() > 0) {
                // A type of 0 returns at once, leaving the holder's icon, text and click listener
                // as they were.
                final int intValue = this.mShareTypes.get(position).intValue();
                if (intValue == 0) {
                    return;
                }
                // Icon and label are resolved from the share type
                int iconRes = ShareIcons.iconOf(intValue, 0);
                // A result of 0 leaves the current image unchanged.
                if (iconRes != 0) {
                    SocialShareViewHolder.iconOf(socialShareViewHolder).setImageResource(iconRes);
                }
                final String title = ShareIcons.titleOf(intValue);
                // A null or empty title falls back to a fixed placeholder label.
                if (!TextUtils.isEmpty(title)) {
                    SocialShareViewHolder.nameOf(socialShareViewHolder).setText(title);
                } else {
                    SocialShareViewHolder.nameOf(socialShareViewHolder).setText("未知");
                }
                ClickUtils.applyClickEffect(SocialShareViewHolder.rootOf(socialShareViewHolder));
                SocialShareViewHolder.rootOf(socialShareViewHolder).setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        if (SocialShareAdapter.this.mListener != null) {
                            // The type is read again from mShareTypes at the bound position when
                            // the click happens, while the title is the one captured at bind time.
                            // If the list changes after binding, the two can come from different
                            // data.
                            SocialShareAdapter.this.mListener.onShareItemClick(SocialShareAdapter.this.mShareTypes.get(position).intValue(), title);
                        }
                    }
                });
            }
        }

        public SocialShareViewHolder createItemHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            return new SocialShareViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_social_share2, viewGroup, false));
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the row shows nothing before setData runs or when
            // given null.
            ArrayList<Integer> shareTypes = this.mShareTypes;
            if (shareTypes != null) {
                return shareTypes.size();
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint({"RecyclerView"}) int i) {
            bindItem((SocialShareViewHolder) viewHolder, i);
        }

        public void setData(ArrayList<Integer> shareTypes) {
            this.mShareTypes = shareTypes;
            // Rebinds every visible item, since no finer change information is available.
            notifyDataSetChanged();
        }

        /**
         * Private, so adapters are only created by the enclosing view's setData.
         */
        private SocialShareAdapter() {
            this.mShareTypes = null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return createItemHolder(viewGroup, i);
        }
    }

    /**
     * Finds the icon and label views once per inflated item, so binding does not repeat the
     * lookup.
     */
    static class SocialShareViewHolder extends RecyclerView.ViewHolder {

        public View mRootView;

        public ImageView mIconView;

        public WKTextView mNameView;

        public SocialShareViewHolder(View view) {
            super(view);
            this.mRootView = view;
            this.mIconView = (ImageView) view.findViewById(R.id.social_share_item_img);
            this.mNameView = (WKTextView) view.findViewById(R.id.social_share_item_text);
        }

        /**
         * These static accessors let the adapter reach the holder's views.
         */
        public static ImageView iconOf(SocialShareViewHolder socialShareViewHolder) {
            return socialShareViewHolder.mIconView;
        }

        public static View rootOf(SocialShareViewHolder socialShareViewHolder) {
            return socialShareViewHolder.mRootView;
        }

        public static WKTextView nameOf(SocialShareViewHolder socialShareViewHolder) {
            return socialShareViewHolder.mNameView;
        }
    }
}
