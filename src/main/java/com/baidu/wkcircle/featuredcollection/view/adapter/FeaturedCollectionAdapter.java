/*
 * A RecyclerView adapter that lists a circle's featured collections. It grows through
 * appendCollections and empties through clearCollections, and each change redraws the whole list.
 * onBindViewHolder fills a recycled row according to the item's mType, stores the item as the
 * row's tag, and attaches one listener that is shared by every row. On a click, that listener
 * reads the tag back, opens either the document or the video collection screen, and logs a
 * statistics event that carries circleId.
 */
package com.baidu.wkcircle.featuredcollection.view.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.featuredcollection.entity.CircleFeatureCollectionResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import services.ServiceLocator;

import imageloader.ImageLoader;

public class FeaturedCollectionAdapter extends RecyclerView.Adapter<FeaturedCollectionAdapter.CollectionViewHolder> {
    public Activity activity;
    public String circleId;
    public List<CircleFeatureCollectionResponse.CircleFeatureCollection> collections;
    public View.OnClickListener itemClickListener;

    public FeaturedCollectionAdapter(Activity activity, String circleId) {
        this.activity = activity;
        this.circleId = circleId;
        // The adapter builds one listener and reuses it for all rows, so the clicked item comes
        // from the view's tag and not from a captured position.
        itemClickListener = view -> handleItemClick(activity, view);
    }

    // Price is given in cents; the currency sign and the decimal part get their own text size
    private SpannableString formatPrice(int price) {
        // Dividing by 100 gives yuan, and stripTrailingZeros drops a zero fraction. For example,
        // 1990 becomes 19.9 and then "¥19.9", while 2000 becomes 20.0 and then "¥20" with no dot.
        String priceStr = "¥" + new BigDecimal(String.valueOf(price / (float) 100))
                .stripTrailingZeros()
                .toPlainString();
        SpannableString spannableString = new SpannableString(priceStr);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);
        // The span covers index 0 to 1, which is only the "¥" sign.
        spannableString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // For "¥19.9" the dot is at index 3, so the span covers ".9". Whole prices have no dot and
        // get no span here.
        int dotIndex = priceStr.indexOf(".");
        if (dotIndex != -1) {
            AbsoluteSizeSpan decimalSpan = new AbsoluteSizeSpan(14, true);
            spannableString.setSpan(decimalSpan, dotIndex, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    private void handleItemClick(Activity activity, View view) {
        // This cast depends on onBindViewHolder having set the row's tag to its collection before
        // the click listener was attached.
        CircleFeatureCollectionResponse.CircleFeatureCollection item = (CircleFeatureCollectionResponse.CircleFeatureCollection) view.getTag();
        // The same mType test as in onBindViewHolder decides the target. A value of 64 opens the
        // document collection service, and any other value opens the video collection service.
        if (item.mType == 64) {
            ServiceLocator.getInstance().getDocCollectionService().openCollection(activity, item.mContentId);
        } else {
            ServiceLocator.getInstance().getVideoCollectionService().openCollection(activity, item.mContentId, "精选合集");
        }
        // The event is sent after the screen has been opened, and it carries the circle id and the
        // collection's content id.
        BdStatisticsService.getInstance().addAct("6816", "act_id", "6816", "quanziID", circleId, "hejiID", item.mContentId);
    }

    @Override
    public int getItemCount() {
        // The list stays null until the first append, and this guard reports zero rows until then.
        return collections == null ? 0 : collections.size();
    }

    public void appendCollections(List<CircleFeatureCollectionResponse.CircleFeatureCollection> collections) {
        // The backing list is created lazily, so appended batches pile up in arrival order.
        if (this.collections == null) {
            this.collections = new ArrayList<>();
        }
        this.collections.addAll(collections);
        notifyDataSetChanged();
    }

    public void clearCollections() {
        if (collections == null) {
            return;
        }
        // Clearing a list that was never created does nothing and does not trigger a redraw.
        collections.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CollectionViewHolder holder, int position) {
        CircleFeatureCollectionResponse.CircleFeatureCollection collection = collections.get(position);

        holder.titleText.setText(collection.mTitle);
        // Rows are recycled, so both branches set the visibility of both count views. Otherwise a
        // row could keep the count view from its earlier type.
        if (collection.mType == 64) {
            holder.docCountText.setVisibility(View.VISIBLE);
            holder.lessonCountText.setVisibility(View.GONE);
            String formatText = activity.getString(R.string.circle_collection_item_doc_count);
            holder.docCountText.setText(String.format(formatText, collection.mCount));
            holder.tagText.setText(activity.getString(R.string.collection_doc));
        } else {
            holder.docCountText.setVisibility(View.GONE);
            holder.lessonCountText.setVisibility(View.VISIBLE);
            String formatText = activity.getString(R.string.circle_collection_item_lesson_count);
            holder.lessonCountText.setText(String.format(formatText, collection.mCount));

            Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_circle_video_play);
            // setCompoundDrawables draws the icon only at these explicit bounds, which is 9 by 12
            // dp converted to pixels.
            drawable.setBounds(0, 0, DensityUtils2.dp2px(9.0F), DensityUtils2.dp2px(12.0F));
            holder.lessonCountText.setCompoundDrawables(drawable, null, null, null);
            holder.tagText.setText(activity.getString(R.string.collection_video));
        }
        // R.drawable.default_bg is passed to the loader together with the cover address.
        ImageLoader.getInstance().loadImage(activity, collection.mCover, R.drawable.default_bg, holder.coverImage);

        holder.priceText.setText(formatPrice(collection.mPrice));
        holder.priceText.setBoldText();

        // This tag is the only link from the shared click listener back to the item in this row.
        holder.itemView.setTag(collection);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    @NonNull
    @Override
    public CollectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.wk_circle_feature_collection_item,
                parent, false);
        return new CollectionViewHolder(view);
    }

    /**
     * The holder looks up the six row views once per inflated layout, so binding does not have to
     * search the view tree again.
     */
    class CollectionViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public WKTextView lessonCountText;
        public WKTextView titleText;
        public WKTextView priceText;
        public WKTextView tagText;
        public WKTextView docCountText;

        public CollectionViewHolder(View itemView) {
            super(itemView);

            coverImage = itemView.findViewById(R.id.item_collection_cover_iv);
            lessonCountText = itemView.findViewById(R.id.item_collection_lesson_count_tv);
            titleText = itemView.findViewById(R.id.item_collection_title_tv);
            priceText = itemView.findViewById(R.id.item_collection_price_tv);
            docCountText = itemView.findViewById(R.id.item_collection_doc_count_tv);
            tagText = itemView.findViewById(R.id.item_collection_tag_tv);
        }
    }
}
