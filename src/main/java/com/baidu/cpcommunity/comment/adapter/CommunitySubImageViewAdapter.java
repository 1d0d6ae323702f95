/*
 * Pages through a comment's images in a ViewPager, inflating one page view per image. Each page
 * shows a drawable already cached on its CommunityImageEntity, or a placeholder icon and tinted
 * background, then asks Glide for the image. ImageReadyTarget writes each loaded drawable back
 * onto its entity. setData carries those drawables by index into a new list, so a page built later
 * shows the image at once and requests the full url instead of the compressed one. Clicks reach
 * the listener through the static dispatch methods, and a page-created callback hands each page's
 * CircleCommentOverlayView to the caller.
 */
package com.baidu.cpcommunity.comment.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityImageEntity;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.comment.widget.CircleCommentOverlayView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.image.ImageLoader2;

import app.comment2.SubImageClickListener;
import app.comment2.SubImageLongClickListener;

import java.util.ArrayList;
import java.util.List;

public class CommunitySubImageViewAdapter extends PagerAdapter {

    public List<CommunityImageEntity> images;

    public OnImageClickListener clickListener;

    public OnPageCreateListener pageCreateListener;
    public interface OnPageCreateListener {
        void onPageCreated(int position, CircleCommentOverlayView overlay);
    }


    @Override
    public int getCount() {
        return (images == null? 0: images.size());
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Tells ViewPager to keep pages that already exist after notifyDataSetChanged, so setData
        // only affects pages built afterwards.
        return POSITION_UNCHANGED;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // An out-of-range position returns a placeholder page without adding it to the container.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_community_detail_image_layout, null);
        ConstraintLayout layout = view.findViewById(R.id.root_view);
        ImageView imageView = view.findViewById(R.id.image_view);
        ImageView statusIcon = view.findViewById(R.id.status_icon);
        if(images == null || images.size() <= position){
            statusIcon.setImageResource(R.drawable.ic_community_image_placeholder);
            layout.setBackgroundColor(Color.parseColor("#F4F5F8"));
            return view;
        }
        CommunityImageEntity entity = images.get(position);
        if(entity != null) {
            try {
                if (entity.imgResource != null && entity.checkImgResource()) {
                    imageView.setImageDrawable(entity.imgResource);
                    statusIcon.setImageResource(com.baidu.chengpian.uniformcomponent.R.color.transparent);
                    layout.setBackgroundColor(Color.WHITE);
                } else {
                    statusIcon.setImageResource(R.drawable.ic_community_image_placeholder);
                    layout.setBackgroundColor(Color.parseColor("#F4F5F8"));

                }
                // A cached drawable means the image was shown before, so the full url is
                // requested; otherwise the smaller compressedUrl is used.
                String url = (entity.imgResource != null)? entity.url: entity.compressedUrl;
                // The decoded bitmap is at most 2048 pixels on each side, and RGB_565 uses 2 bytes
                // per pixel instead of 4 for ARGB_8888.
                RequestOptions op = new RequestOptions()
                        .downsample(DownsampleStrategy.AT_MOST)
                        .override(2048, 2048)
                        .format(DecodeFormat.PREFER_RGB_565);
                Glide.with(container.getContext())
                        .load(url)
                        .apply(op).into(new ImageReadyTarget(this, entity, imageView, layout, statusIcon));

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Listeners get this adapter and the position, and report back through dispatchClick and
        // dispatchLongClick.
        imageView.setOnClickListener(new SubImageClickListener(this, position));
        imageView.setOnLongClickListener(new SubImageLongClickListener(this, position));
        container.addView(view);

        // Runs after the page is added to the container, so the caller receives the overlay of a
        // page that is already attached.
        CircleCommentOverlayView overlay = view.findViewById(R.id.circle_comment_overlay);
        if(overlay != null && pageCreateListener != null) {
            pageCreateListener.onPageCreated(position, overlay);
        }

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        if(object instanceof  ImageView) {
            ImageLoader2.getInstance().clearView((ImageView) object, container.getContext());
        }
    }

    /**
     * Public static entry points that let listener objects reach the click notifications, one of
     * which is private.
     */
    public static boolean dispatchLongClick(CommunitySubImageViewAdapter adapter, int position, View v) {
        return adapter.notifyImageLongClick(position, v);
    }


    public static void dispatchClick(CommunitySubImageViewAdapter adapter, int position, View v){
        adapter.notifyImageClick(position, v);
    }

    private void notifyImageClick(int position, View v){
        if(clickListener != null){
            clickListener.onImageClick(position);
        }
    }

    /**
     * Returns false whether or not a listener is set.
     */
    public final boolean notifyImageLongClick(int position, View v){
        if(clickListener != null){
            clickListener.onImageLongClick(position);
        }
        return false;
    }


    public void setData(List<CommunityImageEntity> dataList, OnImageClickListener listener){
        this.clickListener = listener;
        if(this.images == null){
            this.images = new ArrayList<>();
        }
        // 如果有已经加载出来的图片数据的话，将原来的数据copy到新数据中去
        if(dataList != null){
            for(int i = 0; i < images.size(); i++){
                CommunityImageEntity imageEntity =  images.get(i);
                if(imageEntity == null || imageEntity.imgResource == null){
                    continue;
                }
                if(i >= dataList.size()) {
                    break;
                }
                CommunityImageEntity entity = dataList.get(i);
                if(entity != null){
                    entity.imgResource = imageEntity.imgResource;
                }
            }
            // The existing list object is refilled rather than replaced, and it takes the caller's
            // entity objects, whose imgResource may have just been set.
            this.images.clear();
            this.images.addAll(dataList);
        }else {
            this.images.clear();
        }
        notifyDataSetChanged();
    }


    public void setOnPageCreateListener(OnPageCreateListener listener) {
        this.pageCreateListener = listener;
    }

    public interface OnImageClickListener{
        void onImageClick(int position);

        void onImageLongClick(int position);
    }
}
