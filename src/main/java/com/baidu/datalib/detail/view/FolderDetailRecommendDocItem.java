/*
 * Renders one recommended document as a card. The card shows a title, either a single cover image
 * or a two-part PPT cover, a type icon and, for one page type, an add button.
 * FolderDetailRecommendView creates these cards and calls setData for each one. setData binds the
 * views that initViews found once, wires the add button to the shared OnRecommendViewClickListener
 * and makes the whole card open the document in the reader. Clicks send statistics events through
 * BdStatisticsService, tagged with the page type passed in as from.
 */
package com.baidu.datalib.detail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.GlideRoundedCornersTransformation;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.datalib.R;
import com.baidu.datalib.detail.WkDataLibFolderDetailActivity;
import com.baidu.datalib.list.entity.RecommendResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.util5.ActivityStackManager;
import app.image.RoundedCornersTransformation;
import services.ServiceLocator;
import stats2.ProtocolManager;

public class FolderDetailRecommendDocItem extends FrameLayout {
    private WKTextView titleView;
    private WKImageView thumbView;
    private WKImageView iconView;
    private LinearLayout coverPptLayout;
    private WKImageView coverPptTop;
    private WKImageView coverPptBottom;
    private WKTextView addButton;

    public FolderDetailRecommendDocItem(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public FolderDetailRecommendDocItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public FolderDetailRecommendDocItem(@NonNull Context context, @Nullable AttributeSet attrs,
                                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public FolderDetailRecommendDocItem(@NonNull Context context, @Nullable AttributeSet attrs,
                                        int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Inflates the item layout attached to this view and caches its children; every constructor
     * calls it, so the fields are set before setData can run.
     */
    public void initViews(Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.layout_folder_detail_recommned_doc, this);

        titleView = findViewById(R.id.data_lib_recommend_item_title);
        thumbView = findViewById(R.id.data_lib_recommend_item_thumb);
        iconView = findViewById(R.id.data_lib_recommend_item_icon);
        coverPptLayout = (LinearLayout)findViewById(R.id.cover_ppt_layout);
        coverPptTop = (WKImageView)findViewById(R.id.cover_ppt_top);
        coverPptBottom = (WKImageView)findViewById(R.id.cover_ppt_bottom);
        addButton = findViewById(R.id.data_lib_recommend_item_add);
    }

    /**
     * 设置数据
     */
    public void setData(int from, RecommendResponse.Data.RecommendDataItem dataItem, FolderDetailRecommendView.OnRecommendViewClickListener listener) {
        // A null item returns at once, so the card keeps showing whatever an earlier call bound.
        if (dataItem == null) {
            return;
        }

        titleView.setText(dataItem.title);

        // With null or empty covers neither branch runs, so the thumbnail, the PPT layout, their
        // images and their visibility stay as an earlier bind left them.
        if (dataItem.covers != null && dataItem.covers.size() != 0) {
            // The single thumbnail is used unless the type is a PPT with at least two covers; for
            // example, a PPT with one cover, or a non-PPT with three, shows covers[0] alone.
            if (!FileTypeUtils.isPpt(String.valueOf(dataItem.type)) || dataItem.covers.size() < 2) {
                coverPptLayout.setVisibility(View.GONE);
                thumbView.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(dataItem.covers.get(0))
                        .placeholder(com.baidu.chengpian.uniformcomponent.R.color.color_f5f5f5)
                        .transform(new CenterCrop(),
                            new RoundedCornersTransformation(getContext(), 8))
                        .into(thumbView);
            } else {
                // A PPT with two or more covers shows covers[0] and covers[1] in the two-part
                // layout, and any further covers are ignored; the first image rounds only its TOP
                // corners and the second only its BOTTOM, each by 8 dp converted to pixels.
                coverPptLayout.setVisibility(View.VISIBLE);
                thumbView.setVisibility(View.GONE);
                String pptTopImg = dataItem.covers.get(0);
                String pptBottomImg = dataItem.covers.get(1);
                Glide.with(getContext())
                        .load(pptTopImg)
                        .placeholder(com.baidu.chengpian.uniformcomponent.R.color.color_f5f5f5)
                        .transform(new CenterCrop(),
                                new GlideRoundedCornersTransformation(getContext(), DeviceUtils2.dpToPxGlobal(8.0F),
                                        0, GlideRoundedCornersTransformation.CornerType.TOP))
                        .into(coverPptTop);
                Glide.with(getContext())
                        .load(pptBottomImg)
                        .placeholder(com.baidu.chengpian.uniformcomponent.R.color.color_f5f5f5)
                        .transform(new CenterCrop(),
                                new GlideRoundedCornersTransformation(getContext(), DeviceUtils2.dpToPxGlobal(8.0F),
                                        0, GlideRoundedCornersTransformation.CornerType.BOTTOM))
                        .into(coverPptBottom);
            }
        }

        // The icon is hidden only when the string form of type is empty; otherwise FileTypeUtils
        // maps that same string to an icon resource.
        String type = "" + dataItem.type;
        if (!TextUtils.isEmpty(type)) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(FileTypeUtils.getDatalibTypeIconRes(String.valueOf(dataItem.type)));
        } else {
            iconView.setVisibility(View.GONE);
        }

        // The add button appears only when from is 2; when it is hidden, any listener from an
        // earlier bind stays on it, but a GONE view cannot be clicked.
        boolean showAddBtn = (from == 2);
        addButton.setVisibility(showAddBtn ? View.VISIBLE : View.GONE);
        if (showAddBtn) {
            addButton.setOnClickListener(new AddDocClickListener(listener, dataItem));
        }

        // The card's click listener is replaced on every bind, so it always uses the item and from
        // of the latest call.
        this.setOnClickListener(v -> onItemClick(dataItem, from, v));
    }

    /**
     * Static, so it holds no reference to the card; it captures the listener and the item of one
     * bind.
     */
    private static class AddDocClickListener implements OnClickListener {
        private final FolderDetailRecommendView.OnRecommendViewClickListener listener;
        private final RecommendResponse.Data.RecommendDataItem dataItem;

        private AddDocClickListener(FolderDetailRecommendView.OnRecommendViewClickListener listener,
                                    RecommendResponse.Data.RecommendDataItem dataItem) {
            this.listener = listener;
            this.dataItem = dataItem;
        }

        @Override
        public void onClick(View v) {
            // With no listener the click does nothing and sends no statistics; otherwise the
            // callback gets the document id, then one action and two 7187 events are sent, tagged
            // folder and all.
            if (listener != null) {
                listener.onAddDocToFolderClick(dataItem.id);

                BdStatisticsService.getInstance().trackAction("7136");
                BdStatisticsService.getInstance().sendEvent("7187", "act_id", "7187",
                        "type", "folder");
                BdStatisticsService.getInstance().sendEvent("7187", "act_id", "7187",
                        "type", "all");
            }
        }
    }

    /**
     * Builds a WenkuBook that carries only the document id. It first finishes the activities whose
     * classes the host provider lists, then asks the reader service to open the book, and finally
     * reports the click with pageType.
     */
    public final void onItemClick(RecommendResponse.Data.RecommendDataItem dataItem, int pageType, View v) {
        WenkuBook wenkuBook = new WenkuBook();
        wenkuBook.mWkId = dataItem.id;
        ActivityStackManager.getInstance().finishActivitiesOfClasses(ProtocolManager.getInstance().getHostProvider().getActivityClasses());
        ServiceLocator.getInstance().getReaderService().openBook(getContext(), wenkuBook, true);

        reportClick(pageType);
    }

    /**
     * Sends event 7043 with the page-type string that WkDataLibFolderDetailActivity derives from
     * pageType.
     */
    public final void reportClick(int pageType) {
        BdStatisticsService.getInstance().sendEvent("7043", "act_id", "7043",
                "type", WkDataLibFolderDetailActivity.getPageTypeStr(pageType));
    }
}
