/*
 * Shows a list of featured topics as a grid of cover cards and sends a tap on a card to that
 * topic's page. updateData stores the list and a mode string, then asks the RecyclerView to
 * redraw. onBindViewHolder sizes each cover from the screen width, fills the holder and attaches a
 * click listener. The click listener logs a statistics event that includes the stored mode, then
 * routes to a link built from the item's ids. The context given to the constructor is cast to
 * Activity on click, so it must be an Activity.
 */
package com.baidu.chengpian.bdreader.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.IndexFeaturedEntity;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.magirain.method.MagiRain;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;

import imageloader.ImageLoader;

import services.ServiceLocator;

/**
 * In each overridden method, when MagiRain.interceptMethod reports true, the normal body is
 * skipped and the value from MagiRain is used instead.
 */
public class ReaderBottomFeaturedPopularTopicsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * updateData replaces this field with the caller's list itself, not a copy, so the caller's
     * later changes to that list reach the adapter.
     */
    public List<IndexFeaturedEntity.DataBean.FeaturedListBean> featuredList = new ArrayList<>();

    public String mode;
    public Context context;

    public ReaderBottomFeaturedPopularTopicsAdapter(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/ui/adapter/ReaderBottomFeaturedPopularTopicsAdapter", "getItemCount", "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        // A null list from updateData shows no items rather than failing.
        return featuredList != null ? featuredList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(position)}, "com/baidu/chengpian/bdreader/ui/adapter/ReaderBottomFeaturedPopularTopicsAdapter", "getItemViewType", "I", "I")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        // Every position gets the default type, so onCreateViewHolder always inflates the one card
        // layout and ignores viewType.
        return super.getItemViewType(position);
    }

    public void updateData(List<IndexFeaturedEntity.DataBean.FeaturedListBean> data, String mode2) {
        if (MagiRain.interceptMethod(this, new Object[]{data, mode2}, "com/baidu/chengpian/bdreader/ui/adapter/ReaderBottomFeaturedPopularTopicsAdapter", "updateData", "V", "Ljava/util/List;Ljava/lang/String;")) {
            MagiRain.doElseIfBody();
            return;
        }
        this.featuredList = data;
        this.mode = mode2;
        // A full refresh is used, so every visible card is bound again, even for a small change.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (MagiRain.interceptMethod(this, new Object[]{holder, Integer.valueOf(position)}, "com/baidu/chengpian/bdreader/ui/adapter/ReaderBottomFeaturedPopularTopicsAdapter", "onBindViewHolder", "V", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I")) {
            MagiRain.doElseIfBody();
            return;
        }
        IndexFeaturedEntity.DataBean.FeaturedListBean featuredItem = this.featuredList.get(position);
        MyItemViewHolder myItemViewHolder = (MyItemViewHolder) holder;
        // The cover width is set on each bind because recycled holders keep the layout params from
        // their last use.
        int screenWidth = DensityUtils2.getScreenWidth(this.context);
        ViewGroup.LayoutParams coverImageLl = MyItemViewHolder.getCoverImage(myItemViewHolder).getLayoutParams();
        // Two columns: screen width minus side margins and item spacing
        coverImageLl.width = ((screenWidth - (DensityUtils2.dp2px(this.context, 10.0f) * 2)) - (DensityUtils2.dp2px(this.context, 5.0f) * 4)) / 2;
        // The height keeps a fixed ratio to the width. For example, on a 1080 px screen where
        // dp2px gives 30 for 10 dp and 15 for 5 dp, the width is (1080 - 60 - 60) / 2 = 480 and
        // the height is (int)(480 * 0.66875) = 321.
        coverImageLl.height = (int) (((float) coverImageLl.width) * 0.66875f);
        myItemViewHolder.setData(featuredItem);
        // The listener captures featuredItem from this bind. The position is read only at click
        // time, through getAdapterPosition.
        myItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MagiRain.interceptMethod(this, new Object[]{v}, "com/baidu/chengpian/bdreader/ui/adapter/ReaderBottomFeaturedPopularTopicsAdapter$1", "onClick", "V", "Landroid/view/View;")) {
                    MagiRain.doElseIfBody();
                    return;
                }
                // The logged index is 1-based. If the holder has lost its adapter position,
                // getAdapterPosition gives -1, so 0 is logged.
                BdStatisticsService.getInstance().logEvent("8254", "act_id", "8254", "isVip", Integer.valueOf(WKConfig.getInstance().isVip() ? 1 : 0), "isLogin", Integer.valueOf(AccountManager.getInstance().getAccount().isLogin() ? 1 : 0), "umode", ReaderBottomFeaturedPopularTopicsAdapter.this.mode, "index", Integer.valueOf(holder.getAdapterPosition() + 1));
                // The link carries the item's mCid1, mCid2 and mType as query values, which are
                // added without encoding.
                String featured_detail_url = "bdchengpian://chengpian/operation?type=5&openType=1&openurl=https://topics.example/h5apptopic/browse/featuredmodules?cid1=" + featuredItem.mCid1 + "&cid2=" + featuredItem.mCid2 + "&fileType=" + featuredItem.mType;
                ServiceLocator.getInstance().getRouter().route((Activity) ReaderBottomFeaturedPopularTopicsAdapter.this.context, featured_detail_url);
            }
        });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (MagiRain.interceptMethod(this, new Object[]{parent, Integer.valueOf(viewType)}, "com/baidu/chengpian/bdreader/ui/adapter/ReaderBottomFeaturedPopularTopicsAdapter", "onCreateViewHolder", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "Landroid/view/ViewGroup;I")) {
            return (RecyclerView.ViewHolder) MagiRain.doReturnElseIfBody();
        }
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.reader_bottom_featured_popular_item, parent, false);
        return new MyItemViewHolder(inflate);
    }

    public static class MyItemViewHolder extends RecyclerView.ViewHolder {
        public IndexFeaturedEntity.DataBean.FeaturedListBean featuredItem;
        public ImageFilterView coverImage;

        public MyItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.coverImage = (ImageFilterView) itemView.findViewById(R.id.ifv_featured_img_bg);
        }

        /**
         * This static accessor is what onBindViewHolder uses to reach the cover view it resizes.
         */
        public static ImageFilterView getCoverImage(MyItemViewHolder holder) {
            return holder.coverImage;
        }

        public void setData(IndexFeaturedEntity.DataBean.FeaturedListBean featuredListBean) {
            if (MagiRain.interceptMethod(this, new Object[]{featuredListBean}, "com/baidu/chengpian/bdreader/ui/adapter/ReaderBottomFeaturedPopularTopicsAdapter$MyItemViewHolder", "setData", "V", "Lcom/baidu/chengpian/uniformcomponent/model/IndexFeaturedEntity$DataBean$FeaturedListBean;")) {
                MagiRain.doElseIfBody();
            } else if (featuredListBean != null) {
                this.featuredItem = featuredListBean;
                ImageLoader.getInstance().loadImage(this.itemView.getContext(), featuredItem.cover, this.coverImage);
            }
        }
    }
}
