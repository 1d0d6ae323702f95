/*
 * Document card for a VIP list: title, file-type icon, formatted view count and cover image. PPT
 * documents with at least two covers show two stacked images whose rounded corners sit on the top
 * and bottom; all others show the first cover as one rounded, center-cropped thumbnail.
 * formatCount turns large counts into 万 or 亿 forms. Views are looked up once in initViews and
 * setData can be called again on the same card.
 */
package com.baidu.datalib.list.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.GlideRoundedCornersTransformation;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.datalib.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.image.RoundedCornersTransformation;

/**
 * vip文档
 */
public class DataLibVipDocItem extends FrameLayout {

    public WKTextView titleView;       //标题
    public WKImageView thumbView;      //缩略图
    public WKTextView viewCountView;   //浏览数
    public WKImageView iconView;       //文件类型
    public LinearLayout pptLayout;     //ppt展示区域
    public WKImageView pptTopView;     //pptTopView
    public WKImageView pptBottomView;  //pptBottomView

    public DataLibVipDocItem(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public DataLibVipDocItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DataLibVipDocItem(@NonNull Context context, @Nullable AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public DataLibVipDocItem(@NonNull Context context, @Nullable AttributeSet attrs,
                              int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_data_lib_vip_doc, this);
        titleView = findViewById(R.id.data_lib_vip_item_title);
        thumbView = findViewById(R.id.data_lib_vip_item_thumb);
        iconView = findViewById(R.id.data_lib_vip_item_icon);
        pptLayout = findViewById(R.id.cover_ppt_layout);    //ppt展示区域
        pptTopView = findViewById(R.id.cover_ppt_top);
        pptBottomView = findViewById(R.id.cover_ppt_bottom);
        viewCountView = findViewById(R.id.data_lib_vip_item_view_count);
    }

    /**
     * A null docInfo leaves the card exactly as it was.
     */
    public void setData(VipCardInfo.DocInfo docInfo) {
        if (docInfo == null) {
            return;
        }
        titleView.setText(docInfo.docTitle);

        //文件类型
        if (!TextUtils.isEmpty(docInfo.docType + "")) {
            iconView.setVisibility(VISIBLE);
            // The icon resource is picked by FileTypeUtils from the string form of docType.
            iconView.setImageResource(FileTypeUtils.getDatalibTypeIconRes(String.valueOf(docInfo.
                    docType)));
        } else {
            iconView.setVisibility(GONE);
        }

        //浏览量
        viewCountView.setText(getContext().getString(R.string.vip_doc_view_count,
                formatCount(docInfo.viewCount)));

        //缩略图
        if (docInfo.docCovers == null || docInfo.docCovers.length == 0) {
            // Without covers this returns early, so pptLayout, thumbView and images from an
            // earlier call keep their visibility and content.
            return;
        }
        // A PPT with only one cover falls through to the single-thumbnail branch.
        if (FileTypeUtils.isPpt(String.valueOf(docInfo.docType)) && docInfo.docCovers.length >= 2) {
            pptLayout.setVisibility(VISIBLE);
            thumbView.setVisibility(GONE);
            // Cover 0 goes to the top image and cover 1 to the bottom one; any further covers are
            // ignored.
            String coverTop = docInfo.docCovers[0];
            String coverBottom = docInfo.docCovers[1];
            // Each image is center-cropped and then rounded by 4dp converted to pixels, on the top
            // corners here and the bottom corners below, so the pair reads as one card; the f5f5f5
            // color shows while loading.
            Glide.with(getContext())
                    .load(coverTop)
                    .placeholder(com.baidu.chengpian.uniformcomponent.R.color.color_f5f5f5)
                    .transform(new CenterCrop(),
                            new GlideRoundedCornersTransformation(getContext(), DensityUtils2
                            .dpToPxGlobal(4.0f)
                                    , 0, GlideRoundedCornersTransformation.CornerType.TOP)).into(pptTopView);
            Glide.with(getContext())
                    .load(coverBottom)
                    .placeholder(com.baidu.chengpian.uniformcomponent.R.color.color_f5f5f5)
                    .transform(new CenterCrop(),
                            new GlideRoundedCornersTransformation(getContext(), DensityUtils2
                            .dpToPxGlobal(4.0f), 0,
                                    GlideRoundedCornersTransformation.CornerType.BOTTOM)).into(pptBottomView);
        } else {
            pptLayout.setVisibility(GONE);
            thumbView.setVisibility(VISIBLE);
            // Only the first cover is used; the PPT pair views are hidden.
            String coverUrl = docInfo.docCovers[0];
            Glide.with(getContext())
                    .load(coverUrl)
                    .placeholder(com.baidu.chengpian.uniformcomponent.R.color.color_f5f5f5)
                    .transform(new CenterCrop(),
                            new RoundedCornersTransformation(getContext(), 4)).into(thumbView);
        }
    }

    /**
     * Parses the count as a long; values below 10000 come back unchanged, 10000 up to 99,999,999
     * are divided by 10000 with one decimal plus 万, and larger ones by 100,000,000 plus 亿.
     * Example: "123456" gives "12.3万" and "250000000" gives "2.5亿". String.format uses the default
     * locale for the decimal separator.
     */
    public final String formatCount(String count) {
        String result = count;
        try {
            long cnt = Long.parseLong(count);
            if (cnt >= 10000) {
                if (cnt >= 10000 && cnt < 100000000) {
                    result = String.format("%.1f", cnt / 10000.0f) + "万";
                } else {
                    result = String.format("%.1f", cnt / 100000000.0f) + "亿";
                }
            }
        } catch (Exception e) {
        }
        return result;
    }
}
