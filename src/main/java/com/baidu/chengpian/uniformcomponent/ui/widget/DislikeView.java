/*
 * Dislike popup: an overlay holding a card with one reason button and an arrow above or below it
 * that points at a given spot. setPosition shows the overlay, places the card and arrow from the
 * given coordinates, and wires three listeners. The button hides the view and reports the reason,
 * touches on the card are consumed, and touches anywhere else on the overlay hide it. initView
 * reads the sizes used for placement, so it must run before setPosition, and every constructor
 * calls it.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

/**
 * 负反馈弹窗
 */

public class DislikeView extends RelativeLayout {
    public LinearLayout itemLayout;
    public View topArrow;
    public View bottomArrow;
    public WKTextView itemButton;
    /**
     * Pixel sizes from initView that setPosition adds to or subtracts from the anchor point.
     */
    public int arrowWidth;
    public int arrowHeight;
    public int verticalGap;
    public int baseOffset;
    public int layoutHeight;

    public DislikeView(Context context) {
        super(context);
        initView(context);
    }

    public DislikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DislikeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_dislike_view, this);
        itemLayout = (LinearLayout) findViewById(R.id.h5_dislike_item_layout);
        bottomArrow = findViewById(R.id.h5_dislike_bottom_arrow);
        topArrow = findViewById(R.id.h5_dislike_top_arrow);
        itemButton = (WKTextView) findViewById(R.id.h5_dislike_item_button);
        // Constant vertical shift added in both arrow modes; at density 3 this is 120 px.
        baseOffset = DeviceUtils2.dpToPx(getContext(), 40);
        layoutHeight = (int) getContext().getResources().getDimension(R.dimen.dislike_dialog_layout_height);
        arrowWidth = (int) getContext().getResources().getDimension(R.dimen.dislike_dialog_arrow_width);
        arrowHeight = (int) getContext().getResources().getDimension(R.dimen.dislike_dialog_arrow_height);
        verticalGap = DeviceUtils2.dpToPx(getContext(), 10);
    }

    /**
     * x and y are the anchor point in pixels. A true topArrowVisible places the card below the
     * anchor with the arrow on top; false places it above with the arrow below.
     */
    public void setPosition(String reason, int x, int y, boolean topArrowVisible, DislikeListener listener) {
        setVisibility(VISIBLE);
        if (topArrowVisible) {
            bottomArrow.setVisibility(GONE);
            topArrow.setVisibility(VISIBLE);
            // The card's params must be RelativeLayout.LayoutParams and the arrows' must be
            // LinearLayout.LayoutParams, or these casts throw ClassCastException.
            ViewGroup.MarginLayoutParams params = (LayoutParams) itemLayout.getLayoutParams();
            // Example at density 3 (baseOffset 120, verticalGap 30), with arrowHeight 24 and y
            // 500: topMargin = 120 + 24 + 30 + 500 = 674.
            params.topMargin = baseOffset + arrowHeight + verticalGap + y;
            itemLayout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) topArrow.getLayoutParams();
            // Shifts the arrow left by its width from x; for x 300 and arrowWidth 20 the margin is
            // 280.
            params.leftMargin = x - arrowWidth;
            topArrow.setLayoutParams(params);
        } else {
            bottomArrow.setVisibility(VISIBLE);
            topArrow.setVisibility(GONE);
            ViewGroup.MarginLayoutParams params = (LayoutParams) itemLayout.getLayoutParams();
            // Puts the card's bottom arrowHeight above y + baseOffset; with baseOffset 120, y 500,
            // arrowHeight 24 and layoutHeight 150: 120 + 500 - 24 - 150 = 446.
            params.topMargin = baseOffset + y - arrowHeight - layoutHeight;
            itemLayout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) bottomArrow.getLayoutParams();
            params.leftMargin = x - arrowWidth;
            bottomArrow.setLayoutParams(params);
        }
        // Listeners are replaced on every call, so a click reports the reason and listener from
        // the latest setPosition.
        itemButton.setOnClickListener(new DislikeClickListener(this, listener, reason));
        itemLayout.setOnTouchListener(new ConsumeTouchListener(this));
        setOnTouchListener(new HideOnTouchListener(this));
    }

    /**
     * Receives the reason string given to setPosition when the item button is clicked.
     */
    public interface DislikeListener {
        public void onDislike(String reason);
    }
}
