/*
 * A card view that starts hidden and can switch between day and night styling. setNightMode swaps
 * the backgrounds and text colours of the button, title texts, divider and container. setBtnTxt
 * hands the join-result label and toast to ButtonStateUpdater on the main thread. The child view
 * fields are public and are read without null checks.
 */
package com.baidu.wkcircle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.wkcircle.R;

import ReaderServices.MainThreadHandler;

public class CircleCardView extends RelativeLayout {
    public View cardContainer;
    public TextView titleText;
    public TextView subTitleText;
    public TextView actionButton;
    public View divider;

    public CircleCardView(Context context) {
        super(context);
        initView(context);
    }

    public CircleCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CircleCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Every constructor routes here, so the card stays GONE until something makes it visible.
        setVisibility(GONE);
    }

    /**
     * All five child views must be non-null before this runs. Title and subtitle share one night
     * colour but get different day colours.
     */
    private void setNightMode(boolean isNightMode) {
        if (isNightMode) {
            actionButton.setBackgroundResource(R.drawable.circle_btn_bg_night);
            titleText.setTextColor(getResources().getColor(R.color.grey_text_night));
            subTitleText.setTextColor(getResources().getColor(R.color.grey_text_night));
            divider.setBackgroundColor(getResources().getColor(R.color.color_3F434B));
            cardContainer.setBackgroundResource(R.drawable.shape_circle_card_bg_night);
        } else {
            actionButton.setBackgroundResource(R.drawable.circle_btn_bg_day);
            titleText.setTextColor(getResources().getColor(R.color.color_222222));
            subTitleText.setTextColor(getResources().getColor(R.color.color_858585));
            divider.setBackgroundColor(getResources().getColor(R.color.color_D9DDDDDD));
            cardContainer.setBackgroundResource(R.drawable.shape_circle_card_bg);
        }
    }

    private void setBtnTxt(final boolean added) {
        // Posting through MainThreadHandler lets this be called off the main thread; the label
        // change and toast happen later, when the runnable runs.
        MainThreadHandler.post(new ButtonStateUpdater(this, added));
    }
}
