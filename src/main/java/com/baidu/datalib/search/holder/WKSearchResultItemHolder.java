/*
 * Binds one search result row to the views found once in the constructor, and those views are
 * reused across binds. setThumbs draws either two stacked covers or a single rounded thumbnail.
 * bindData then fills the type icon, the highlighted title, an optional content snippet, the
 * source, the relative time and the bottom spacer. It sends one statistics event per entity,
 * guarded by the entity's statsReported flag. Each branch sets visibility both ways, so a recycled
 * view never keeps the state of its previous row.
 */
package com.baidu.datalib.search.holder;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.GlideRoundedCornersTransformation;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageFilterView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;
import com.baidu.datalib.R;
import com.baidu.datalib.search.entity.WKSearchItemEntity;
import com.baidu.datalib.search.entity.WKSearchResultEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;

public class WKSearchResultItemHolder extends WKSearchItemHolder {
    public WKImageFilterView thumbView;
    public LinearLayout thumbContainer;
    public WKImageView coverTopView;
    public WKImageView coverBottomView;
    public WKImageView typeIconView;
    public WKTextView titleView;
    public WKTextView descView;
    public WKTextView timeView;
    public WKTextView sourceView;
    public View bottomSpaceView;

    public WKSearchResultItemHolder(@NonNull View itemView) {
        super(itemView);
        thumbView = itemView.findViewById(R.id.wif_thumb);
        thumbContainer = itemView.findViewById(R.id.ll_ppt_cover_container);
        coverTopView = itemView.findViewById(R.id.wiv_ppt_cover_top);
        coverBottomView = itemView.findViewById(R.id.wiv_ppt_cover_bottom);
        typeIconView = itemView.findViewById(R.id.wiv_type_icon);
        titleView = itemView.findViewById(R.id.wtv_title);
        descView = itemView.findViewById(R.id.wtv_desc);
        timeView = itemView.findViewById(R.id.wtv_time);
        sourceView = itemView.findViewById(R.id.wtv_source);
        bottomSpaceView = itemView.findViewById(R.id.v_bottom_space);
    }

    public final void setThumbs(@NonNull WKSearchResultEntity.SearchResultItemBean data) {
        // The stacked layout needs a PPT docType and more than one thumbnail. A PPT with a single
        // thumbnail (size 1) falls through to the single-image branch below. docType is passed
        // through String.valueOf because FileTypeUtils takes a string.
        if (FileTypeUtils.isPpt(String.valueOf(data.docType)) && data.thumbs.size() > 1) {
            // is ppt, need 2 thumbs
            thumbView.setVisibility(View.GONE);
            // Both containers are toggled here and in the else branch, since a recycled holder may
            // last have shown the other layout.
            thumbContainer.setVisibility(View.VISIBLE);
            // The top cover rounds only its top corners and the bottom cover only its bottom
            // corners, both with an 8dp radius. Together the pair reads as one rounded card.
            // CenterCrop runs before the rounding so the corners fall on the cropped edges.
            Glide.with(itemView.getContext())
                    .load(data.thumbs.get(0))
                    .transform(new CenterCrop(), new GlideRoundedCornersTransformation(itemView.getContext(),
                            DensityUtils2.dpToPxGlobal(8.0F), 0, GlideRoundedCornersTransformation.CornerType.TOP))
                    .into(coverTopView);
            Glide.with(itemView.getContext())
                    .load(data.thumbs.get(1))
                    .transform(new CenterCrop(), new GlideRoundedCornersTransformation(itemView.getContext(),
                            DensityUtils2.dpToPxGlobal(8.0F), 0, GlideRoundedCornersTransformation.CornerType.BOTTOM))
                    .into(coverBottomView);
        } else {
            thumbContainer.setVisibility(View.GONE);
            thumbView.setVisibility(View.VISIBLE);
            // others
            if (data.thumbs.size() > 0 && !TextUtils.isEmpty(data.thumbs.get(0))) {
                // Reached only when the first thumbnail URL is non-empty, and all four corners are
                // rounded here.
                Glide.with(itemView.getContext())
                        .load(data.thumbs.get(0))
                        .transform(new CenterCrop(), new GlideRoundedCornersTransformation(itemView.getContext(),
                                DensityUtils2.dpToPxGlobal(8.0F), 0, GlideRoundedCornersTransformation.CornerType.ALL))
                        .into(thumbView);
            } else {
                // An empty thumbnail list or an empty first URL shows the default background. This
                // also replaces any image left from an earlier bind.
                thumbView.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.course_default_bg);
            }
        }
    }

    @Override
    public void bindData(@NonNull WKSearchItemEntity entity) {
        // Entities whose data is not a SearchResultItemBean leave every view as it was.
        if (entity.getData() instanceof WKSearchResultEntity.SearchResultItemBean) {
            WKSearchResultEntity.SearchResultItemBean data = (WKSearchResultEntity.SearchResultItemBean) entity.getData();
            setThumbs(data);

            typeIconView.setImageResource(FileTypeUtils.getDatalibTypeIconRes(String.valueOf(data.docType)));
            // highlightKeyword marks the title's keyword with the given colour string; the content
            // snippet below uses the same call.
            titleView.setText(StringFormatUtils.highlightKeyword(data.title, "#FF753A"));
            // The snippet appears only for item types 3 and 11 with non-empty content. Every other
            // case hides it, so a recycled row drops an old snippet.
            if (entity.getItemType() == 3 ||
                    entity.getItemType() == 11) {
                // 这两种类型展示content
                if (!TextUtils.isEmpty(data.content)) {
                    descView.setVisibility(View.VISIBLE);
                    descView.setText(StringFormatUtils.highlightKeyword(data.content, "#FF753A"));
                } else {
                    descView.setVisibility(View.GONE);
                }
            } else {
                descView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.source)) {
                sourceView.setVisibility(View.VISIBLE);
                // The source is inserted into a string resource template rather than shown raw.
                sourceView.setText(itemView.getContext().getString(R.string.search_result_filter_source_template,
                        data.source));
            } else {
                sourceView.setVisibility(View.GONE);
            }
            // updateTime is converted to a string before formatRelativeTime turns it into relative
            // text.
            timeView.setText(TimeUtils.formatRelativeTime(String.valueOf(data.updateTime)));
            // 底部垫高
            bottomSpaceView.setVisibility(entity.showBottomSpace ? View.VISIBLE : View.GONE);

            // report stats
            if (!entity.statsReported) {
                // The flag is set before sending, so binding the same entity again after scrolling
                // back does not resend the event. It lives on the entity rather than the holder,
                // so it survives view recycling.
                entity.statsReported = true;
                BdStatisticsService.getInstance().sendEvent("7957", "act_id", "7957",
                        "type", data.getFormatDocSource());
            }
        }
    }
}
