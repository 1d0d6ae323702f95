/*
 * Hosts one content card for a collected item and opens that content when the container is tapped.
 * The card class is chosen from the item's content type and, for single documents, from its
 * document type. bindData clears old children, adds the chosen card at full width, and stores the
 * item as the tag that openContent later reads. As a result the click target matches the last
 * bound item.
 */
package com.baidu.wkcircle.dynamiccollect.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.wkcircle.dynamiccollect.entity.CircleDynamicCollectResponse;

import services.ServiceLocator;

public class CircleDynamicCollectContentContainerView extends FrameLayout {
    public CircleDynamicCollectContentContainerView(@NonNull Context context) {
        super(context);
    }

    public CircleDynamicCollectContentContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindData(CircleDynamicCollectResponse.CircleDynamicCollect collect) {
        // Needed because the container may be rebound; without it cards from earlier items would
        // stack under the new one.
        removeAllViews();

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Content type 1: single document, 64: document collection, otherwise video
        if (collect.mContentType == 1) {
            // For example, mContentType 1 with mDocType 6 builds the PPT-style card, while
            // mDocType 7 falls through to the other document card.
            int docType = collect.mDocType;
            // Document types shown with the PPT layout
            if (docType == 3 || docType == 6 ||
                docType == 14 || docType == 15) {
                CircleDynamicCollectPPTTypeView view = new CircleDynamicCollectPPTTypeView(getContext());
                view.bindData(collect);
                addView(view, params);
            } else {
                CircleDynamicFenreVikTypeView view = new CircleDynamicFenreVikTypeView(getContext());
                view.bindData(collect);
                addView(view, params);
            }
        } else if (collect.mContentType == 64) {
            CircleDynamicFenreVikCollectionTypeView view = new CircleDynamicFenreVikCollectionTypeView(getContext());
            view.bindData(collect);
            addView(view, params);
        } else {
            CircleDynamicCollectVideoTypeView view = new CircleDynamicCollectVideoTypeView(getContext());
            view.bindData(collect);
            addView(view, params);
        }

        setTag(collect);
        setOnClickListener(this::openContent);
    }

    private void openContent(View view) {
        CircleDynamicCollectResponse.CircleDynamicCollect collect = (CircleDynamicCollectResponse.CircleDynamicCollect) view.getTag();

        int contentType = collect.mContentType;
        // Same branching as bindData: 1 opens the reader with a book built from mContentId, and 64
        // opens the collection service. Every other value opens the video service with a fixed
        // label string.
        if (contentType == 1) {
            WenkuBook book = new WenkuBook(collect.mContentId, "", null);
            ServiceLocator.getInstance().getReaderService().openBook(getContext(), book, true);
        } else if (contentType == 64) {
            ServiceLocator.getInstance().getCollectionService().openCollection(getContext(), collect.mContentId);
        } else {
            ServiceLocator.getInstance().getVideoService().openVideo(getContext(), collect.mContentId, "我的收藏");
        }
    }
}
