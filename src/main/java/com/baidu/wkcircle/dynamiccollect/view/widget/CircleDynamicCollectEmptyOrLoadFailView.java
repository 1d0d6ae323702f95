/*
 * Shows one placeholder area for the collected dynamics list, switching between an empty state and
 * a load-failure state by swapping the icon and text of a single inflated layout. Both show
 * methods reuse the same two child views and make the whole view visible, while hide sets it to
 * GONE so it takes no layout space.
 */
package com.baidu.wkcircle.dynamiccollect.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.wkcircle.R;

public class CircleDynamicCollectEmptyOrLoadFailView extends FrameLayout {
    public WKImageView stateImage; // 图标
    public WKTextView stateText; // 文本

    public CircleDynamicCollectEmptyOrLoadFailView(@NonNull Context context) {
        this(context, null);
    }

    public CircleDynamicCollectEmptyOrLoadFailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflates into this FrameLayout itself, so stateImage and stateText are found among the
     * just-attached children. Both constructors reach this, so the fields are set before any show
     * call.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.circle_dynamic_collect_empty,
                this);
        stateImage = findViewById(R.id.state_iv);
        stateText = findViewById(R.id.state_tv);
    }

    public void showEmpty() {
        stateImage.setImageResource(R.mipmap.ic_collect_dynamic_emtpy);
        stateText.setText(getResources().getString(R.string.collect_circle_dynamic_empty));
        setVisibility(VISIBLE);
    }

    public void showLoadFail() {
        stateImage.setImageResource(R.mipmap.ic_circle_load_fail);
        stateText.setText(getResources().getString(R.string.collect_circle_dynamic_load_fail));
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
