/*
 * Renders a document-collection card. It shows a cover image drawn twice (background and
 * foreground) over a default placeholder, a bold title, a formatted child count, up to three
 * document rows and a view-more label. bindData rebuilds the rows on each call, creating one
 * CircleDynamicCollectCollectionTypeItemView per shown document. The view-more label depends on
 * the reported child count, not on how many documents the list holds.
 */
package com.baidu.wkcircle.dynamiccollect.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.dynamiccollect.entity.CircleDynamicCollectResponse;

import java.util.List;

import imageloader.ImageLoader;

public class CircleDynamicFenreVikCollectionTypeView extends FrameLayout {

    public ImageView backgroundCoverView;
    public ImageView coverView;
    public WKTextView titleView;
    public TextView docCountView;
    public LinearLayout docContainer;
    public TextView viewMoreView;

    public CircleDynamicFenreVikCollectionTypeView(@NonNull Context context) {
        this(context, null);
    }

    public CircleDynamicFenreVikCollectionTypeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.circle_dynamic_collect_doc_collection_type_view, this);
        backgroundCoverView = findViewById(R.id.bg_collect_cover_iv);
        coverView = findViewById(R.id.collect_cover_iv);
        titleView = findViewById(R.id.collect_title_tv);
        docCountView = findViewById(R.id.collect_doc_count_tv);
        docContainer = findViewById(R.id.collect_doc_container);
        viewMoreView= findViewById(R.id.view_more_tv);

        // Applied once at inflation, so every later bind keeps the bold title.
        titleView.setBoldText();
    }

    public void bindData(CircleDynamicCollectResponse.CircleDynamicCollect collect) {
        Drawable defaultCoverDrawable = getResources().getDrawable(R.drawable.default_bg);
        ImageLoader.getInstance().displayImageWithPlaceholder(getContext(), collect.mContentCover, defaultCoverDrawable, backgroundCoverView, 6);
        // Both image views load the same cover URL with the same placeholder.
        ImageLoader.getInstance().displayImageWithPlaceholder(getContext(), collect.mContentCover, defaultCoverDrawable, coverView, 6);
        titleView.setText(collect.mContentTitle);

        // String.format fills the resource string with mChildCount.
        String docCountStr = String.format(getResources().getString(R.string.collect_circle_dynamic_content_count), collect.mChildCount);
        docCountView.setText(docCountStr);

        Drawable moreDrawable = getResources().getDrawable(R.mipmap.collect_circle_right_arrow);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to a 6 by 12
        // dp box first; without this the arrow would have empty bounds and not show.
        moreDrawable.setBounds(0, 0, DensityUtils2.dp2px(6), DensityUtils2.dp2px(12));
        viewMoreView.setCompoundDrawables(null, null, moreDrawable, null);

        // Show at most the first three documents of the collection
        List<CircleDynamicCollectResponse.Doc> docs = collect.mDocList;
        // Cleared on every bind so rows from a previous item do not pile up when the card is
        // reused.
        docContainer.removeAllViews();
        if (docs != null && docs.size() > 0) {
            // For example, five documents give rows for indices 0, 1 and 2; an empty or null list
            // adds no rows.
            for (int i = 0; i < Math.min(3, docs.size()); i++) {
                CircleDynamicCollectResponse.Doc doc = docs.get(i);
                final CircleDynamicCollectCollectionTypeItemView itemView = new CircleDynamicCollectCollectionTypeItemView(getContext());
                itemView.bindDoc(doc);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // Only rows after the first get a 15 dp top gap, so the first row sits flush with
                // the top of the container.
                if (i != 0) {
                    params.topMargin = DensityUtils2.dp2px(15);
                }
                docContainer.addView(itemView, params);
            }
        }

        // Example: mChildCount 5 shows the label even if mDocList holds only two entries;
        // mChildCount 3 hides it.
        if (collect.mChildCount > 3) {
            viewMoreView.setVisibility(View.VISIBLE);
        } else {
            viewMoreView.setVisibility(View.GONE);
        }
    }
}
