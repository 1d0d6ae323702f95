/*
 * Renders one recommended video or audio item as a list cell. The base constructor calls init,
 * which inflates the media layout and caches the title, thumbnail, type icon and count tag.
 * setData then fills those views from one item. The count tag text comes from a string resource
 * formatted with the item's count, and its icon, background and text color follow the item's type.
 * Unlike the document cell, it sets no click listener.
 */
package com.baidu.datalib.list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.datalib.R;
import com.baidu.datalib.list.entity.RecommendResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.image.RoundedCornersTransformation;

public class DataLibRecommendMediaItem extends DataLibRecommendItem {

    public TextView titleView;
    public ImageView thumbView;
    public TextView mediaCountView;
    public ImageView mediaTypeView;

    public DataLibRecommendMediaItem(@NonNull Context context) {
        super(context);
    }

    public DataLibRecommendMediaItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DataLibRecommendMediaItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DataLibRecommendMediaItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void init(Context context) {
        // Attaches the inflated layout to this view, so the lookups below find its children.
        LayoutInflater.from(context).inflate(R.layout.item_data_lib_recommned_media, this);
        titleView = (TextView) findViewById(R.id.data_lib_recommend_item_title);
        thumbView = (ImageView) findViewById(R.id.data_lib_recommend_item_thumb);
        mediaTypeView = (ImageView) findViewById(R.id.icon_media_type);
        mediaCountView = (TextView) findViewById(R.id.icon_media_count);
    }


    @Override
    public void setData(RecommendResponse.Data.RecommendDataItem data, String pgslk, String tabName) {
        // Null data returns before any view is touched, leaving the previous bind on screen.
        if (data == null) {
            return;
        }
        titleView.setText(data.title);
        // With no covers the thumbnail is cleared, so it shows no earlier item's image.
        if (data.covers ==null || data.covers.size() == 0) {
            Glide.with(getContext()).clear(thumbView);
        } else {
            // Only the first cover is used: it is center-cropped, then rounded with radius 8, and
            // shows the color_f5f5f5 placeholder while loading.
            RequestBuilder bitmapRequestBuilder = Glide.with(getContext()).load(data.covers.get(0))
                    .placeholder(com.baidu.chengpian.uniformcomponent.R.color.color_f5f5f5)
                    .transform(new CenterCrop(), new RoundedCornersTransformation(getContext(), 8));
            bitmapRequestBuilder.into(thumbView);
        }
        // item_tag_text is formatted with data.count as its argument, so a count of 12 fills the
        // resource's placeholder with 12.
        mediaCountView.setText(getContext().getString(R.string.item_tag_text, data.count));
        // Type 0 selects the video icon, tag background and text color, and any other value gets
        // the audio styling. All three are set on both branches, so a reused cell keeps no earlier
        // style.
        if (data.type == 0) {
            mediaTypeView.setImageResource(R.drawable.ic_item_video);
            mediaCountView.setBackgroundResource(R.drawable.bg_item_tag_video);
            mediaCountView.setTextColor(getContext().getResources().getColor(R.color.video_tag_text));
        } else {
            mediaTypeView.setImageResource(R.drawable.ic_item_audio);
            mediaCountView.setBackgroundResource(R.drawable.bg_item_tag_audio);
            mediaCountView.setTextColor(getContext().getResources().getColor(R.color.audio_tag_text));
        }
    }
}
