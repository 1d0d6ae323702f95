/*
 * Shows featured entries, each as a cover image, with a tap that logs a statistics event and then
 * opens a page for that entry. Nothing is shown until setData supplies the list and the umode
 * value, because getItemCount returns 0 while the list is null. onBindViewHolder stores the bean
 * on the holder, sets padding by position, loads the cover through ImageLoader and attaches an
 * ItemClickListener. That listener reads the shared uMode and context fields, and it casts context
 * to Activity, so the adapter must be built with an Activity.
 */
package com.baidu.wkcircle.index.adapter;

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
import com.baidu.chengpian.uniformcomponent.model.IndexFeaturedEntity;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.wkcircle.R;

import java.util.List;

import account.AccountManager;

import imageloader.ImageLoader;

import services.ServiceLocator;

public class IndexFeaturedItemListAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Used by reference, not copied, and null until setData runs; getItemCount treats null as
     * empty.
     */
    public List<IndexFeaturedEntity.DataBean.FeaturedListBean> featuredItems;

    public String uMode;
    public Context context;

    public IndexFeaturedItemListAdapter(Context context){
        this.context=context;
    }

    /**
     * Swaps in the whole list and the umode value sent with click events, then redraws every row
     * with notifyDataSetChanged.
     */
    public void setData(List<IndexFeaturedEntity.DataBean.FeaturedListBean> beans,String umode){
        featuredItems=beans;
        uMode=umode;
        notifyDataSetChanged();

    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IndexFeaturedEntity.DataBean.FeaturedListBean bean=featuredItems.get(position);
        // onCreateViewHolder only creates ItemFeaturedViewHolder, so this check passes for holders
        // made here; any other holder is left unbound.
        if(holder instanceof ItemFeaturedViewHolder) {
            ((ItemFeaturedViewHolder) holder).bean=bean;
            // The first item gets extra space on the left, the last one extra space on the right
            if (position == 0) {
                ((ItemFeaturedViewHolder) holder).itemView.setPadding(DensityUtils2.dp2px(15.0F), 0, DensityUtils2.dp2px(8.0F), 0);
            } else if (position == featuredItems.size() - 1) {
                ((ItemFeaturedViewHolder) holder).itemView.setPadding(0, 0, DensityUtils2.dp2px(15.0F), 0);
            } else {
                ((ItemFeaturedViewHolder) holder).itemView.setPadding(0, 0, DensityUtils2.dp2px(8.0F), 0);
            }
            ImageLoader.getInstance().loadImage(context, bean.cover, ((ItemFeaturedViewHolder) holder).backgroundImage);
            ((ItemFeaturedViewHolder) holder).itemView.setOnClickListener(new ItemClickListener(bean,holder));

        }

    }

    /**
     * Built for one bind, holding that bean and the holder it was bound to.
     */
    class ItemClickListener implements View.OnClickListener{

        private final IndexFeaturedEntity.DataBean.FeaturedListBean bean;
        private final RecyclerView.ViewHolder holder;

        public ItemClickListener(IndexFeaturedEntity.DataBean.FeaturedListBean bean, RecyclerView.ViewHolder holder) {
            this.bean=bean;
            this.holder=holder;
        }

        @Override
        public void onClick(View view) {
            // A null bean ignores the tap, so it neither logs nor navigates.
            if(bean==null){
                return;
            }
            // The index is read at click time and made 1-based, so the third row logs 3; if the
            // holder has no adapter position (-1), it logs 0.
            BdStatisticsService.getInstance().logEvent("8250",
                    "act_id", "8250",
                    "isVip", WKConfig.getInstance().isVip()?1:0,
                    "isLogin", AccountManager.getInstance().getAccount().isLogin()?1:0,
                    "umode",uMode,
                    "index", holder.getAdapterPosition()+1
            );
            // These values are joined into the route string as they are, so a null field appears
            // as the text null.
            String cid1 = bean.mCid1;
            String cid2 = bean.mCid2;
            String fileType = bean.mType;
            ServiceLocator.getInstance().getRouter().route(
                    (Activity) context,
                    "bdchengpian://chengpian/operation?type=5&openType=1"+
                            "&openurl=https://h5" +
                            ".example/h5apptopic/browse/featuredmodules?cid1="+cid1+"&cid2="+cid2+"&fileType="+fileType
            );
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IndexFeaturedItemListAdapter.ItemFeaturedViewHolder(LayoutInflater.from(context).inflate(R.layout.item_index_featured_item,parent,false));
    }

    @Override
    public int getItemCount() {
        // Null means setData has not run yet, so the list shows no items.
        return featuredItems==null ? 0:featuredItems.size();
    }


    public static class ItemFeaturedViewHolder extends RecyclerView.ViewHolder {



        public ImageFilterView backgroundImage;
        public IndexFeaturedEntity.DataBean.FeaturedListBean bean;

        /**
         * The view id is looked up once per holder, and onBindViewHolder reuses it on every bind.
         */
        public ItemFeaturedViewHolder(@NonNull View itemView) {
            super(itemView);
            backgroundImage=itemView.findViewById(R.id.ifv_featured_img_bg);
        }
    }
}
