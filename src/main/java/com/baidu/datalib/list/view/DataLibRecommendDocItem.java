/*
 * Renders one recommended document as a list cell and reports taps on it. The base class
 * constructor calls init, which inflates the layout and caches the child views. setData then fills
 * in the title and the type icon, plus either one rounded thumbnail or, for PPT items with at
 * least two covers, a stacked top and bottom pair. setData also installs a click listener that
 * captures the item, tab name, page key and chosen cover URLs and passes them to the static
 * reportItemClick. That method records browse history on the "browse" tab and sends a statistics
 * event. Because cells may be rebound, every bind with non-null data resets visibility, images and
 * the listener.
 */
package com.baidu.datalib.list.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.GlideRoundedCornersTransformation;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.datalib.R;
import com.baidu.datalib.list.entity.RecommendResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.account.ServiceRegistry;
import app.image.RoundedCornersTransformation;

public class DataLibRecommendDocItem extends DataLibRecommendItem {
    public WKTextView titleView;
    public WKImageView thumbView;
    public WKImageView iconView;
    /**
     * Shown in place of thumbView for PPT items with two or more covers; coverPptTop receives
     * covers[0] and coverPptBottom receives covers[1].
     */
    public LinearLayout coverPptLayout;
    public WKImageView coverPptTop;
    public WKImageView coverPptBottom;

    public DataLibRecommendDocItem(@NonNull Context context) {
        super(context);
    }

    public DataLibRecommendDocItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DataLibRecommendDocItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DataLibRecommendDocItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void init(Context context) {
        // Inflates into this view itself, so the lookups below find children of this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.item_data_lib_recommned_doc, this);
        titleView = (WKTextView) findViewById(R.id.data_lib_recommend_item_title);
        thumbView = (WKImageView) findViewById(R.id.data_lib_recommend_item_thumb);
        iconView = (WKImageView) findViewById(R.id.data_lib_recommend_item_icon);
        coverPptLayout = (LinearLayout) findViewById(R.id.cover_ppt_layout);
        coverPptTop = (WKImageView) findViewById(R.id.cover_ppt_top);
        coverPptBottom = (WKImageView) findViewById(R.id.cover_ppt_bottom);
    }

    @Override
    public void setData(RecommendResponse.Data.RecommendDataItem data, String  pgslk, String tabName) {
        // A null item leaves the cell exactly as it was last bound, including its old click
        // listener.
        if (data == null) {
            return;
        }
        titleView.setText(data.title);
        // Both cover strings are assigned exactly once on every path so the click lambda below can
        // capture them. Empty or null covers give "" for both and show an empty thumbnail.
        String coverImage;
        String coverImage2;
        if (data.covers ==null || data.covers.size() == 0) {
            coverImage = "";
            coverImage2 = "";
            // On every path exactly one of coverPptLayout and thumbView is visible, so a reused
            // cell never shows both.
            coverPptLayout.setVisibility(GONE);
            thumbView.setVisibility(VISIBLE);
            Glide.with(getContext()).clear(thumbView);
        } else {
            // PPT documents with two covers show them stacked
            if (FileTypeUtils.isPpt(data.type + "") &&
                    data.covers.size() >= 2) {
                // A PPT with only one cover falls through to the single-thumbnail branch. With two
                // or more covers, covers[0] goes on top and covers[1] below. The 8 dp radius,
                // converted to pixels, rounds only the top corners of the upper image and the
                // bottom corners of the lower one, so the pair reads as one card.
                coverPptLayout.setVisibility(VISIBLE);
                thumbView.setVisibility(GONE);
                coverImage = data.covers.get(0);
                coverImage2 = data.covers.get(1);
                RequestBuilder top = Glide.with(getContext()).load(coverImage)
                        .placeholder(com.baidu.chengpian.uniformcomponent.R.color.color_f5f5f5)
                        .transform(new CenterCrop(), new GlideRoundedCornersTransformation(getContext(),
                                DensityUtils2.dpToPxGlobal(8), 0,
                                GlideRoundedCornersTransformation.CornerType.TOP));
                top.into(coverPptTop);

                RequestBuilder bottom = Glide.with(getContext()).load(coverImage2)
                        .placeholder(com.baidu.chengpian.uniformcomponent.R.color.color_f5f5f5)
                        .transform(new CenterCrop(), new GlideRoundedCornersTransformation(getContext(),
                                DensityUtils2.dpToPxGlobal(8), 0,
                                GlideRoundedCornersTransformation.CornerType.BOTTOM));
                bottom.into(coverPptBottom);

            } else {
                coverPptLayout.setVisibility(GONE);
                thumbView.setVisibility(VISIBLE);
                coverImage = data.covers.get(0);
                // CenterCrop runs before rounding, so the corners are cut from the cropped image
                // that fills the view; coverImage2 stays "" so the click reports no second cover.
                RequestBuilder bitmapRequestBuilder = Glide.with(getContext()).load(data.covers.get(0))
                        .placeholder(com.baidu.chengpian.uniformcomponent.R.color.color_f5f5f5)
                        .transform(new CenterCrop(), new RoundedCornersTransformation(getContext(), 8));
                bitmapRequestBuilder.into(thumbView);
                coverImage2 = "";
            }

        }
        // The icon resource is picked by FileTypeUtils from the type converted to a string.
        if (!TextUtils.isEmpty(data.type + "")) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageResource(FileTypeUtils.getDatalibTypeIconRes(data.type + ""));
        } else {
            iconView.setVisibility(GONE);
        }
        // Replacing the listener on each bind keeps a reused cell from reporting the previous
        // item; the lambda reads the final locals assigned above.
        setOnClickListener(v -> onItemClick(data, tabName, coverImage, coverImage2, pgslk, v));
    }

    /**
     * Forwards all of its arguments unchanged to reportItemClick.
     */
    public static void onItemClick(RecommendResponse.Data.RecommendDataItem data, String tabName, String coverImage,
                                   String coverImage2, String pgslk, View v) {
        reportItemClick(data, tabName, coverImage, coverImage2, pgslk, v);
    }

    public static void reportItemClick(RecommendResponse.Data.RecommendDataItem data, String tabName, String coverImage,
                                       String coverImage2, String pgslk, View v) {
        WenkuBook book = new WenkuBook();
        book.mWkId = data.id;
        // tabName must be non-null because equals is called on it. Only the "browse" tab adds a
        // history record, passing coverImage twice, coverImage2, and the type as a string.
        if (tabName.equals("browse")) {
            ServiceRegistry.getInstance().getActionHandler().addBrowseRecord(data.id, data.title, coverImage
                    , String.valueOf(data.type), "0",
                    "\u6363\u8c37App\u6d4f\u89c8", coverImage, coverImage2);
        }
        // Sent for every tab; the type field comes from WkDataLibListFragment.getStatisticType
        // using the page key and tab name.
        BdStatisticsService.getInstance().sendEvent("7043", "act_id", "7043",
                "type", WkDataLibListFragment.getStatisticType(pgslk, tabName));
    }
}
