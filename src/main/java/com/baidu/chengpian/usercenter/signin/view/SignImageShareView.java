/*
 * A share-card view that inflates its layout into itself. It keeps references to the daily-sign
 * container, the sign-check background, the year and weekly labels and the two share images. All
 * three constructors route through initView.
 */
package com.baidu.chengpian.usercenter.signin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.usercenter.R;

public class SignImageShareView extends RelativeLayout implements View.OnClickListener {

    private RectAngleLayout containerEverySign;
    private WKImageView signCheckBg;
    private WKTextView yearView;
    private WKTextView weeklyView;

    private ImageView shareIcon;
    private ImageView shareView;


    private View everySignRoot;

    public SignImageShareView(Context context) {
        super(context);
        initView(context);
    }

    public SignImageShareView(Context context, AttributeSet attrs) {
        // Passes defStyleAttr 0, so the three-argument constructor does the inflation, and it does
        // it once.
        this(context, attrs, 0);
    }

    public SignImageShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_sign_image_share, this, true);

        everySignRoot = findViewById(R.id.every_sign_root);
        // These casts need the layout's ids to be a RectAngleLayout, WKImageView, WKTextView and
        // ImageView as written; otherwise the lookup throws ClassCastException.
        containerEverySign = (RectAngleLayout) findViewById(R.id.container_every_sign);
        signCheckBg = (WKImageView) findViewById(R.id.iv_sign_check_bg);
        yearView = (WKTextView) findViewById(R.id.tv_year);
        weeklyView = (WKTextView) findViewById(R.id.tv_weekly);

        shareIcon = (ImageView) findViewById(R.id.iv_share_icon);
        shareView = (ImageView) findViewById(R.id.iv_share);

    }


    @Override
    public void onClick(View v) {
        v.getId();
    }
}
