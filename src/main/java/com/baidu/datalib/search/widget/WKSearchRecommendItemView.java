/*
 * Shows one recommended document in a search list: a title, a file-type icon, and either a single
 * rounded thumbnail or a two-part PPT cover. The constructor calls initViews, which inflates the
 * layout and caches child views; bindData then picks which cover views are visible and loads
 * images through Glide. Each branch of bindData sets the visibility of both cover views, so a
 * reused view shows no leftovers from a previous item. setPosition records the item's index in
 * position.
 */
package com.baidu.datalib.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.RoundedCornersTransformation;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.GlideRoundedCornersTransformation;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.datalib.R;
import com.baidu.datalib.list.entity.RecommendResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class WKSearchRecommendItemView extends FrameLayout {
    public WKTextView titleView;
    public WKImageView thumbView;
    public WKImageView iconView;
    public LinearLayout coverPptLayout;
    public WKImageView coverPptTop;
    public WKImageView coverPptBottom;

    /**
     * Item index, set through setPosition.
     */
    public int position;

    public WKSearchRecommendItemView(@NonNull Context context) {
        this(context, null);
    }

    public WKSearchRecommendItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WKSearchRecommendItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void bindData(@NonNull RecommendResponse.Data.RecommendDataItem data) {
        titleView.setText(data.title);
        // The numeric type is converted to a string for the icon lookup.
        iconView.setImageResource(FileTypeUtils.getDatalibTypeIconRes(String.valueOf(data.type)));
        // With no covers the single thumbnail shows only the placeholder color.
        if (data.covers == null || data.covers.size() == 0) {
            coverPptLayout.setVisibility(GONE);
            thumbView.setVisibility(VISIBLE);
            // Clearing cancels any Glide load still pending on a reused view, so a late image
            // cannot replace the placeholder color.
            Glide.with(getContext()).clear(thumbView);
            thumbView.setImageResource(com.baidu.chengpian.uniformcomponent.R.color.color_f5f5f5);
            return;
        }
        // The PPT layout needs at least two covers; a PPT item with one cover takes the else
        // branch and shows that cover alone.
        if (FileTypeUtils.isPpt(String.valueOf(data.type)) && data.covers.size() >= 2) {
            coverPptLayout.setVisibility(VISIBLE);
            thumbView.setVisibility(GONE);
            // Only the first two covers are used; any further covers are ignored.
            String coverTop = data.covers.get(0);
            String coverBottom = data.covers.get(1);

            // The top image is rounded on its top corners and the bottom image on its bottom
            // corners, both at 8 dp, so together the two look like one card.
            Glide.with(getContext()).load(coverTop).placeholder(com.baidu.chengpian.uniformcomponent.R.color.color_f5f5f5).transform(new CenterCrop(), new GlideRoundedCornersTransformation(getContext(), DeviceUtils2.dpToPxGlobal(8.0F), 0, GlideRoundedCornersTransformation.CornerType.TOP)).into(coverPptTop);
            Glide.with(getContext()).load(coverBottom).placeholder(com.baidu.chengpian.uniformcomponent.R.color.color_f5f5f5).transform(new CenterCrop(), new GlideRoundedCornersTransformation(getContext(), DeviceUtils2.dpToPxGlobal(8.0F), 0, GlideRoundedCornersTransformation.CornerType.BOTTOM)).into(coverPptBottom);

        } else {
            coverPptLayout.setVisibility(GONE);
            thumbView.setVisibility(VISIBLE);

            // Other types show only the first cover, center-cropped and rounded on all corners
            // with radius 8.
            Glide.with(getContext()).load(data.covers.get(0)).placeholder(com.baidu.chengpian.uniformcomponent.R.color.color_f5f5f5).transform(new CenterCrop(), new RoundedCornersTransformation(getContext(), 8)).into(thumbView);
        }
    }

    /**
     * Must run before bindData, since bindData uses the view fields set here.
     */
    public void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_data_lib_search_recommned_item, this);
        titleView = findViewById(R.id.data_lib_recommend_item_title);
        thumbView = findViewById(R.id.data_lib_recommend_item_thumb);
        iconView = findViewById(R.id.data_lib_recommend_item_icon);
        coverPptLayout = findViewById(R.id.cover_ppt_layout);
        coverPptTop = findViewById(R.id.cover_ppt_top);
        coverPptBottom = findViewById(R.id.cover_ppt_bottom);
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
