/*
 * A collapsing H5 page header. As the page scrolls, its height shrinks from the measured full
 * height to the title bar height. In card mode, a card fades and slides out while the bar title
 * and background color fade in. initViews inflates the layout, wires clicks and pads for the
 * status bar; setCardMode registers the listener that measures heights and builds the fortune
 * animation. onScrollChanged sets the height, onMeasure turns it into scrollOffset, onLayout
 * derives alphas and color from that offset, and releaseHeaderView snaps to the nearer end. All
 * state lives in public fields shared with the listener classes.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ProcessUtils;

import stats2.ProtocolManager;

import app.base.ScrollListener;

public class CommonH5HeaderView extends FrameLayout implements ScrollListener {

    public RelativeLayout cardLayout;
    public WKTextView titleText;
    public WKTextView headerTitle;
    public WKImageView backButton;
    public WKImageView rightButton;
    public WKTextView rightTitle;
    public View headerLine;
    public WKTextView fortuneText;
    public WKTextView fortunePlusText;
    public int paddingHorizontal;
    public int paddingVertical;

    /**
     * The background color is interpolated between these two as the header collapses in card mode.
     */
    public int startColor;
    public int endColor;
    public AnimatorSet animatorSet;
    public ValueAnimator heightAnimator;
    public ObjectAnimator translationXAnimator;
    public ObjectAnimator translationYAnimator;
    public ObjectAnimator alphaInAnimator;
    public ObjectAnimator alphaOutAnimator;
    public ObjectAnimator translationXOutAnimator;
    public ObjectAnimator translationYOutAnimator;
    public ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    public HeaderBtnListener btnListener;

    /**
     * The height bounds, midpoint and range stay 0 until the card-mode layout listener fills them
     * from the first layout.
     */
    public int headerMaxHeight = 0;
    public int headerMinHeight = 0;
    public int midHeight = 0;
    /**
     * Right edge of the card, nonzero only after that listener runs; onLayout and onMeasure use it
     * to tell that card mode has been measured.
     */
    public int cardRight;
    public int statusBarHeight = 0;
    /**
     * How far the header has shrunk from its maximum, updated in onMeasure.
     */
    public int scrollOffset = 0;
    public int scrollRange = 0;
    /**
     * Height from the latest onMeasure, and the height the view had at that time.
     * releaseHeaderView starts from the first, and height updates equal to the second are skipped.
     */
    public int measuredHeight = 0;
    public int fullHeight = 0;

    /**
     * Field initializers run before the constructors call initViews, so this listener already
     * exists when the views are wired.
     */
    public View.OnClickListener clickListener = new CommonH5HeaderView$ClickListener(this);
    public ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new CommonH5HeaderView$AnimatorUpdateListener(this);


    public CommonH5HeaderView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public CommonH5HeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CommonH5HeaderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 获取"福气值"控件的
     */
    public WKTextView getFortuneTextView() {
        return fortuneText;
    }

    /**
     * Returns both title views, which setTitleText keeps showing the same text.
     */
    public WKTextView[] getTitleTextView() {
        return new WKTextView[]{titleText, headerTitle};
    }

    public void setTitleText(String text) {
        titleText.setText(text);
        headerTitle.setText(text);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Applies only in card mode after measurement. Degree reaches 1 at half the scroll range,
        // and its excess beyond 1 becomes the bar title's alpha.
        if (cardRight != 0 && cardLayout != null) {
            // Example with range 150: offset 75 gives degree 1, title alpha 0 and card alpha 1 -
            // 0.625 = 0.375. Offset 120 gives title alpha 0.6 and card alpha 0.
            float degree = ((float) scrollOffset * 2 * 1000 / (float) scrollRange) / 1000;
            float frontAlpha = ((float) scrollOffset * (1.25f) * 1000 / (float) scrollRange) / 1000;
            float alpha = 0.0f;
            if (degree > 1) {
                alpha = degree - 1;
                degree = 1.0f;
            }
            float animAlpha = -frontAlpha + 1.0f;
            // The background moves from startColor to endColor over the first half of the range
            // and then stays at endColor.
            int currentColor = (int) argbEvaluator.evaluate(degree, startColor, endColor);
            // Negative top padding slides the card content up by the collapsed amount.
            cardLayout.setPadding(0, -scrollOffset, 0, 0);
            cardLayout.setAlpha(animAlpha);
            titleText.setAlpha(alpha);
            setBackgroundColor(currentColor);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredHeight = getMeasuredHeight();
        fullHeight = getHeight();

        // The offset is recorded only for a nonzero height once card mode has measured. For
        // example, max 300 and measured 240 give offset 60.
        if (measuredHeight != 0) {
            if (cardRight != 0 && cardLayout != null) {
                scrollOffset = headerMaxHeight - measuredHeight;
            }
        }
    }

    @Override
    public void onScrollChanged(int scrollX, int scrollY) {
        int headerHeight = headerMaxHeight - scrollY;  //实时计算当前HeaderView的高度
        // The parent must supply RelativeLayout params, or this cast throws.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        // Example with max 300 and min 150: scrollY 100 sets 200, and scrollY 200 gives 100, which
        // pins to 150 and shows the divider. A negative scrollY pins the height to 300.
        if (headerHeight >= headerMaxHeight) {
            params.height = headerMaxHeight;
            setLayoutParams(params);
            headerLine.setVisibility(INVISIBLE);
        } else if (headerHeight <= headerMinHeight) {
            params.height = headerMinHeight;
            setLayoutParams(params);
            headerLine.setVisibility(VISIBLE);
        } else if (headerHeight != fullHeight) {
            params.height = headerHeight;
            setLayoutParams(params);
            headerLine.setVisibility(INVISIBLE);
        }
    }

    /**
     * Shows the "+n" text and replays the animation set. When the set ends, the fortune text shows
     * baseValue + plusValue.
     */
    public void plusAnimate(int plusValue, int baseValue) {
        if (fortunePlusText != null) {
            fortunePlusText.setText(String.format(getResources().getString(R.string.mission_incentive_fortune_plus), plusValue));
            fortunePlusText.setVisibility(VISIBLE);
            // animatorSet exists only after the card-mode layout listener has run; before that,
            // the plus text is shown without animating.
            if (animatorSet != null) {
                // Cancelling first fires onAnimationEnd on the previous listener, so an
                // interrupted run still writes its own total before that listener is removed.
                if (animatorSet.isRunning()) {
                    animatorSet.cancel();
                }
                animatorSet.removeAllListeners();
                // Each run gets exactly one end listener, carrying this call's values.
                animatorSet.addListener(new CommonH5HeaderView$AnimationEndListener(this, baseValue, plusValue));
                animatorSet.start();
            }
        }
    }

    public void releaseHeaderView() {
        // A running snap is cancelled so that two animators never set the height at once.
        if (heightAnimator != null && heightAnimator.isRunning()) {
            heightAnimator.cancel();
        }
        int currentHeight = measuredHeight;
        int calcHeight = 0;
        int calcDuration = 0;
        // Snaps to the bound on the current height's side of the midpoint, with a duration in ms
        // equal to the pixel distance. With max 300, min 150 and mid 225, height 260 goes to 300
        // over 40 ms and height 200 goes to 150 over 50 ms.
        if (currentHeight > midHeight) {
            calcHeight = headerMaxHeight;
            calcDuration = calcHeight - currentHeight;
        } else {
            calcHeight = headerMinHeight;
            calcDuration = currentHeight - calcHeight;
        }
        heightAnimator = ValueAnimator.ofInt(currentHeight, calcHeight);
        // Each frame goes through the update listener, which clamps the height and applies it.
        heightAnimator.addUpdateListener(animatorUpdateListener);
        heightAnimator.setDuration(calcDuration);
        heightAnimator.start();
    }

    /**
     * Stores the click target and sets both title views bold or normal together.
     */
    public void setBtnListener(HeaderBtnListener listener, boolean isBoldText) {
        btnListener = listener;
        if (isBoldText){
            titleText.setBoldText();
            headerTitle.setBoldText();
        }else {
            titleText.setNormalText();
            headerTitle.setNormalText();
        }
    }

    /**
     * Enters card mode by showing the card, hiding the bar title until onLayout fades it in, and
     * registering the one-shot layout listener that measures heights.
     */
    public void setCardMode() {
        cardLayout.setVisibility(View.VISIBLE);
        titleText.setAlpha(0.0f);
        headerLine.setVisibility(View.INVISIBLE);
        setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.white));
        getViewTreeObserver()
                .addOnGlobalLayoutListener(new CommonH5HeaderView$GlobalLayoutListener(this));

    }

    /**
     * Formats the value into the fortune string resource, and does nothing if the view is missing.
     */
    public void setFortuneText(int fortune) {
        if (fortuneText != null) {
            fortuneText.setText(String.format(getResources().getString(R.string.mission_incentive_fortune), fortune));
        }
    }

    /**
     * Switches background and divider colors between night and day resources. In card mode,
     * onLayout sets the background again on its next pass.
     */
    public void setNightMode(boolean mode) {
        if (mode) {
            setBackgroundColor(getResources().getColor(R.color.color_1D1D1F));
            headerLine.setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.separate_line_night_color));
        } else {
            setBackgroundColor(getResources().getColor(R.color.color_F7F8F2));
            headerLine.setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.separate_line_color));
        }
    }

    /**
     * Shows the right button with the given image and gives both buttons the larger dp-based
     * padding computed in initViews.
     */
    public void setReadMode(int lightResId) {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(lightResId);
        rightButton.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        backButton.setImageResource(R.drawable.h5_reader_back);
        backButton.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

        titleText.setTextColor(getResources().getColor(R.color.color_4e4e4e));
        titleText.setTextSize(16.0f);
    }

    public void setRightBtnRes(int lightResId) {
        // A value of -1 means no right button, which hides it without reserving space.
        if (lightResId == -1) {
            rightButton.setVisibility(GONE);
        } else {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setImageResource(lightResId);
        }
    }

    public void setRightTitleText(String text) {
        // Null or empty text hides the right title.
        if (TextUtils.isEmpty(text)) {
            rightTitle.setVisibility(GONE);
        } else {
            rightTitle.setText(text);
            rightTitle.setVisibility(VISIBLE);
        }
    }

    public void setRightTitleText(String text, int colorResId) {
        if (TextUtils.isEmpty(text)) {
            rightTitle.setVisibility(GONE);
        } else {
            rightTitle.setText(text);
            rightTitle.setTextColor(getResources().getColor(colorResId));
            rightTitle.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns the trimmed text, which is empty when none is set.
     */
    public String getRightTitleText(){
        return rightTitle.getText().toString().trim();
    }

    /**
     * Called by every constructor, and final so that subclasses cannot change it. It inflates into
     * this view, so every id looked up below must exist in that layout.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_common_h5_header, this);
        cardLayout = findViewById(R.id.common_h5_card);
        titleText = findViewById(R.id.online_h5_title_text);
        headerLine = findViewById(R.id.online_h5_header_line);
        backButton = findViewById(R.id.online_h5_title_back_button);
        rightButton = findViewById(R.id.online_h5_right_btn);
        rightTitle = findViewById(R.id.online_h5_right_title);
        headerTitle = findViewById(R.id.common_h5_header_title);
        fortuneText = findViewById(R.id.common_h5_header_image_text);
        fortunePlusText = findViewById(R.id.common_h5_header_image_text_plus);

        // This value serves as the top padding and is also added into headerMinHeight by the
        // layout listener.
        statusBarHeight = ProcessUtils.getDeviceLevel(ProtocolManager.getInstance().getHostProvider().getAppContext());
        setPadding(0, statusBarHeight, 0, 0);

        // All five views share one listener that dispatches by view id.
        fortuneText.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        rightButton.setOnClickListener(clickListener);
        rightTitle.setOnClickListener(clickListener);
        titleText.setOnClickListener(clickListener);

        startColor = Color.parseColor("#ffffff");
        endColor = Color.parseColor("#fbfbfb");
        setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.white));

        // Button paddings of 21 dp and 15 dp are converted to pixels here and later used by
        // setReadMode.
        paddingHorizontal = DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 21f);
        paddingVertical = DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 15f);
    }

    /**
     * Callbacks for header taps, dispatched by the click listener. Until one is set through
     * setBtnListener, taps do nothing.
     */
    public interface HeaderBtnListener {
        void onBackClick();

        void onImageTextClick();

        void onTitleClick();

        void onRightBtnClick();

        void onRightTextClick();
    }

}
