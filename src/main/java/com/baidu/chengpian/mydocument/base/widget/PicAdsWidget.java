/*
 * Inflates an image and a close button into this RelativeLayout and routes clicks on both to
 * onClick. Only the close button has an effect there: it hides the image, the button and the
 * widget, then logs a statistics event. setFromType stores a value in fromType.
 */
package com.baidu.chengpian.mydocument.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.WKButton;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.mydocument.R;
import com.baidu.magirain.method.MagiRain;

import statistics.StatisticsHelper;

public class PicAdsWidget extends RelativeLayout implements View.OnClickListener {

    public WKImageView adImage;
    public WKButton closeButton;
    public Context context;

    public int fromType = 0;

    public PicAdsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the layout is added as children of this widget and inflate
        // returns this widget, so the lookups below search those children.
        View rootView = inflater.inflate(R.layout.md_widget_pic_ads, this, true);

        adImage = (WKImageView) rootView.findViewById(R.id.iv_ads);
        closeButton = (WKButton) rootView.findViewById(R.id.btn_close);

        // The image gets this listener too, but onClick acts only on the close button's id, so
        // tapping the image does nothing here.
        adImage.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    public void hide() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/base/widget/PicAdsWidget", "hide", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Children are set GONE as well as the widget, so a later setVisibility(VISIBLE) on the
        // widget alone would still show neither view.
        adImage.setVisibility(GONE);
        closeButton.setVisibility(GONE);
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        if (MagiRain.interceptMethod(this, new Object[]{v}, "com/baidu/chengpian/mydocument/base/widget/PicAdsWidget", "onClick", "V", "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_close) {
            hide();
            // Logged after hiding, once per tap on the close button.
            StatisticsHelper.logEvent("yuedu_promot", R.string.stat_myyuedu_close_promot);
        }
    }

    public void setFromType(int fromType) {
        if (MagiRain.interceptMethod(this, new Object[]{fromType}, "com/baidu/chengpian/mydocument/base/widget/PicAdsWidget", "setFromType", "V", "I")) {
            MagiRain.doElseIfBody();
        } else {
            this.fromType = fromType;
        }
    }
}
