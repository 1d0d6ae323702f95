/*
 * RelativeLayout that inflates h5_loading_img_view into itself from both constructors, so creating
 * it in code or from XML gives the same children.
 */
package com.baidu.chengpian.h5servicecomponent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.baidu.chengpian.h5servicecomponent.R;

/**
 *
 * @ClassName: H5LoadingImgView
 * @Description: H5 loading
 *
 */
public class H5LoadingImgView extends RelativeLayout {

    public Context mContext;

    public H5LoadingImgView(Context context) {
        super(context);
        this.mContext = context;
        setUpView();
    }

    public H5LoadingImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        setUpView();
    }


    private void setUpView() {
        // Passing this as root attaches the inflated layout as children of this view.
        LayoutInflater.from(mContext).inflate(R.layout.h5_loading_img_view, this);
    }
}
