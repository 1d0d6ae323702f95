/*
 * Renders one recommended document as a card with a cover image, title, type icon, formatted view
 * count and, for the first three positions, a numbered rank badge. setData is the binding entry
 * point, and it loads the cover through the shared image loader. formatViewCount turns the raw
 * count string into display text through formatCount, which shortens large numbers with 万 or 亿
 * units. The views are found once in initView, which the constructor runs, so setData can be
 * called again on the same item.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.bean.ReaderInsertTopicEntity;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import stats2.ProtocolManager;

public class ReaderRecommendInsertTopicItemView extends FrameLayout {

    public ImageFilterView coverImage;
    public ImageView typeIcon;
    public WKTextView docNameView;
    public WKTextView pageViewCountView;
    public WKTextView topTagView;

    public Context context;

    public ReaderRecommendInsertTopicItemView(@NonNull Context context) {
        this(context, null);
    }

    public ReaderRecommendInsertTopicItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderRecommendInsertTopicItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Kept so setData can read colours from resources.
        this.context = context;
        initView();
    }

    public final void initView() {
        LayoutInflater.from(context).inflate(R.layout.reader_bottom_waterflow_recommend_insert_signle_item, this);

        coverImage = this.findViewById(R.id.ifv_doc_img);
        typeIcon = this.findViewById(R.id.iv_doc_type);

        docNameView = findViewById(R.id.tv_doc_name);
        pageViewCountView = findViewById(R.id.tv_page_view);
        topTagView = findViewById(R.id.iv_top_tag);
    }

    public void setData(ReaderInsertTopicEntity.ItemEntity reaerTopicDocModel, int pos) {
        // A null model returns before any view is touched, which leaves earlier content in place.
        if (reaerTopicDocModel == null) {
            return;
        }
        ProtocolManager.getInstance().getImageLoader().loadImage(coverImage, reaerTopicDocModel.coverUrl);
        docNameView.setText(reaerTopicDocModel.title);
        // An empty count skips the update, so the view keeps whatever text it already had.
        if (!TextUtils.isEmpty(reaerTopicDocModel.viewCount)) {
            pageViewCountView.setText(formatViewCount(reaerTopicDocModel.viewCount));
        }
        // Positions 0 to 2 get ranks 1 to 3, each with its own colour and background; any other
        // position leaves the tag view as it is.
        if (pos == 0) {
            topTagView.setText("1");
            topTagView.setTextColor(context.getResources().getColor(R.color.color_9C5300));
            topTagView.setBackgroundResource(R.drawable.bdreader_insert_item_one);
        } else if (pos == 1) {
            topTagView.setText("2");
            topTagView.setTextColor(Color.parseColor("#606375"));
            topTagView.setBackgroundResource(R.drawable.bdreader_insert_item_two);
        } else if (pos == 2) {
            topTagView.setText("3");
            topTagView.setTextColor(Color.parseColor("#7E4530"));
            topTagView.setBackgroundResource(R.drawable.bdreader_insert_item_three);
        }

        typeIcon.setImageDrawable(FileTypeUtils.getDocIconDrawable(reaerTopicDocModel.docType));
    }


    /**
     * 浏览量格式化
     */
    public final String formatViewCount(String count) {
        try {
            // The count must parse as an int. If it doesn't, the exception is caught and an empty
            // string is returned; otherwise the formatted value fills a string template.
            return getContext().getResources().getString(R.string.online_book_detail_shop, formatCount(StringFormatUtils.formatIntCount(Integer.parseInt(count))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 数量格式化，超过一万按万、亿显示
     */
    public final String formatCount(String personCount) {
        try {
            // Parsing as a long lets counts beyond the int range be shortened. A non-numeric
            // string is returned unchanged, because the catch is empty.
            long _personCount = Long.parseLong(personCount);
            if (_personCount >= 10000) {
                // For example, 123456 / 10000 = 12.3456 shows as 12.3万, and 250000000 / 100000000
                // = 2.5 shows as 2.5亿. Values under 10000 pass through unchanged. The decimal
                // separator follows the default locale, because no locale is passed to
                // String.format.
                if (_personCount >= 10000 && _personCount < 100000000) {
                    personCount = String.format("%.1f", _personCount / 10000.00f) + "万";
                } else {
                    personCount = String.format("%.1f", _personCount / 100000000.00f) + "亿";
                }
            }
        } catch (Exception e) {
        }
        return personCount;
    }
}
