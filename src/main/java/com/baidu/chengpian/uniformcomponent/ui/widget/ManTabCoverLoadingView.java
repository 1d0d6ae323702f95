/*
 * A linear layout that inflates a loading layout into itself and keeps its error image in a public
 * field. Changing its visibility also calls showLoadingView, passing true only for VISIBLE, so
 * INVISIBLE and GONE both pass false.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.R;

public class ManTabCoverLoadingView extends LinearLayout {

    public ImageView errorImage;

    public ManTabCoverLoadingView(@NonNull Context context) {
        this(context, null);
    }

    public ManTabCoverLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ManTabCoverLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public final void initView(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_main_tab_cover_loading, this);
        errorImage = findViewById(R.id.iv_loading_error);
    }

    @Override
    public void setVisibility(int visibility) {
        // The superclass call runs first, so the view's own visibility is already updated when
        // showLoadingView is told the new state.
        super.setVisibility(visibility);

        boolean showLoadingView = false;
        if(visibility == View.VISIBLE){
            showLoadingView = true;
        }
        showLoadingView(showLoadingView);
    }

    public void showErrorView(boolean showErrorView) {
    }

    public void showLoadingView(boolean showLLoadingView) {
    }
}
