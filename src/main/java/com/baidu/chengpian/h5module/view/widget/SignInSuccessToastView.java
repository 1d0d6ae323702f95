/*
 * Inflates the sign-in success toast layout into this RelativeLayout and keeps its image and
 * subtitle views. updateViewData then writes the bean count into the subtitle.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.h5module.R;

public class SignInSuccessToastView extends RelativeLayout {
    public Context context;
    public ImageView beanNumImage;
    public WKTextView contentSubtitle;

    public SignInSuccessToastView(Context context) {
        super(context);
        init(context);
    }

    public SignInSuccessToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SignInSuccessToastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by every constructor. The context must be stored first because inflateViews reads it.
     */
    public final void init(Context context) {
        this.context = context;
        inflateViews();
    }

    public final void inflateViews() {
        // Inflating with this view as root makes the children findable by findViewById just below.
        View.inflate(context, R.layout.view_signin_success_toastview, this);
        beanNumImage = (ImageView) findViewById(R.id.img_bean_num);
        contentSubtitle = (WKTextView) findViewById(R.id.content_subtitle);
    }

    public void updateViewData(String thumbnailUrl, String beanNum) {
        // Skips the update if either view is missing or beanNum is empty. A beanNum of "5" is
        // placed between the fixed prefix and suffix text.
        if (beanNumImage != null && contentSubtitle != null && !TextUtils.isEmpty(beanNum)) {
            contentSubtitle.setText("完成今日任务再得" + beanNum + "豆");
        }
    }

}
