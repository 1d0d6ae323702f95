/*
 * Feeds banner entities into the banner widget: onCreateHolder builds a bare ImageView that fills
 * its parent and crops to the center, and onBindView loads each entity's imageUrl into that view
 * with rounded corners through the shared image loader.
 */
package com.baidu.cpmilletcircle.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.ui.widget.banner.adapter.BannerAdapter;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;
import com.baidu.cpmilletcircle.entity.MelviRelNewBannerEntity;

import java.util.List;

import stats2.ProtocolManager;

/**
 * Banner 的 adapter
 */
public class MelviRelBannerAdapter extends BannerAdapter<MelviRelNewBannerEntity, MelviRelBannerAdapter.ImageHolder> {

    public Context mContext;

    public MelviRelBannerAdapter(List<MelviRelNewBannerEntity> datas, Context context) {
        // The entity list is handed to the BannerAdapter constructor; this class keeps no copy of
        // it, only the context.
        super(datas);
        mContext = context;
    }

    @Override
    public void onBindView(ImageHolder holder, MelviRelNewBannerEntity data, int position, int size) {
        // A null entity or holder skips binding, so the view keeps whatever image it already
        // shows.
        if (null == data || null == holder) {
            return;
        }
        // Passes 7 as the corner argument together with CornerType.ALL.
        ProtocolManager.getInstance().getImageLoader().loadCornerImage(
                holder.imageView, data.imageUrl, 7, ImageLoaderProtocol.CornerType.ALL);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    /**
     * Keeps the ImageView typed so onBindView can pass it to the loader without a cast or lookup.
     */
    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
