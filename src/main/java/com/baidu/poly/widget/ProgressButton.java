/*
 * Button that swaps its label for a spinning progress image while work is in progress. setText
 * shows the label and hides the image, while startLoading shows the image, starts the rotate
 * animation and hides the label. setPressed gives pressed feedback through alpha, based on the
 * enable flag that setEnable keeps in step with the view's enabled state.
 */
package com.baidu.poly.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.poly.R;

public class ProgressButton extends FrameLayout {

    public TextView textView;
    public ImageView progressBar;
    public Animation loadingAnimation;
    /**
     * Mirrors the enabled state for setPressed. It starts false, so the button shows 0.2 alpha on
     * press changes until setEnable(true) is called.
     */
    public boolean enable;

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ProgressButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView(context, attributeSet);
    }

    private void initView(Context context, AttributeSet attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.button_progress, this, true);
        this.textView = (TextView) findViewById(R.id.text_view);
        this.progressBar = (ImageView) findViewById(R.id.progress_bar);
        this.loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_rotate);

        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ProgressButton);
        // The default of -1 is opaque white as an Android color int, and it applies when the
        // textColor attribute is absent.
        this.textView.setTextColor(obtainStyledAttributes.getColor(R.styleable.ProgressButton_textColor, -1));
        obtainStyledAttributes.recycle();
    }

    public void setEnable(boolean enable) {
        super.setEnabled(enable);
        this.enable = enable;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (this.enable) {
            // An enabled button fades to 0.2 while pressed and returns to full alpha on release; a
            // disabled one stays at 0.2 either way.
            setAlpha(pressed ? 0.2f : 1.0f);
        } else {
            setAlpha(0.2f);
        }
    }

    public void setText(String str) {
        this.textView.setText(str);
        this.progressBar.setVisibility(View.INVISIBLE);
        this.textView.setVisibility(View.VISIBLE);
    }

    /**
     * 先显示动画
     */
    public void startLoading() {
        this.progressBar.setVisibility(View.VISIBLE);
        this.progressBar.startAnimation(this.loadingAnimation);
        this.textView.setVisibility(View.INVISIBLE);
    }
}
