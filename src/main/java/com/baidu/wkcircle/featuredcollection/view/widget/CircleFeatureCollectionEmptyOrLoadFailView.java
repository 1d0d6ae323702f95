/*
 * A frame view that inflates a single layout and shows one image and one message. It is used
 * either for an empty featured-collection list or for a failed load. The two show methods reuse
 * the same two child views, so whichever one was called last decides what appears, and both make
 * the view visible. hide removes the view from the layout.
 */
package com.baidu.wkcircle.featuredcollection.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.wkcircle.R;

public class CircleFeatureCollectionEmptyOrLoadFailView extends FrameLayout {
    public WKImageView stateImage;
    public WKTextView stateText;

    public CircleFeatureCollectionEmptyOrLoadFailView(@NonNull Context context) {
        this(context, null);
    }

    public CircleFeatureCollectionEmptyOrLoadFailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // The layout is inflated straight into this frame. The lookups that follow find the child
        // views inside this view's own tree.
        LayoutInflater.from(getContext()).inflate(R.layout.wk_circle_feature_collection_empty, this);
        stateImage = findViewById(R.id.state_iv);
        stateText = findViewById(R.id.state_tv);
    }

    /**
     * The empty-state image and message replace whatever the fail state set before.
     */
    public void showEmpty() {
        stateImage.setImageResource(R.mipmap.ic_circle_doc_empty);
        stateText.setText(getResources().getString(R.string.circle_collection_empty));
        setVisibility(VISIBLE);
    }

    /**
     * The failure image and message overwrite the empty state if it was showing.
     */
    public void showLoadFailed() {
        stateImage.setImageResource(R.mipmap.ic_circle_load_fail);
        stateText.setText(getResources().getString(R.string.circle_collection_load_fail));
        setVisibility(VISIBLE);
    }

    public void hide() {
        // GONE takes no layout space, unlike INVISIBLE.
        setVisibility(GONE);
    }
}
