/*
 * Displays a note's text in a popup card built from separate edge, arrow and content views, placed
 * above or below an anchor with an arrow pointing at it. showOrHide stores the anchor and text and
 * leaves this view invisible. The next measure pass runs measureCard to size every piece and
 * choose the card position and arrow side. The next layout pass places the card, reveals it and
 * starts a scale-in animation from the arrow. hide, called directly or through a click on this
 * view, runs a scale-out animation whose listener then sets the view GONE.
 */
package com.baidu.chengpian.bdreader.ui;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.bdreader.ui.base.widget.LayoutTextView;
import com.baidu.chengpian.reader.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 行间笔记内容视图。
 */
public class AnnotationCardView extends FrameLayout {
    
    /**
     * Source-retained marker with no members, used only to tag arrowPosition; the valid values are
     * 1 and 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface ARROW_POSITON {
    }
    
    /**
     * Child views found once in initView; the top and bottom rows are each split into left, centre
     * and right pieces, with the centre piece holding the arrow drawable.
     */
    public RelativeLayout cardRoot;
    public View leftEdge, rightEdge;
    public View middle;
    public View topMiddle;
    public View topLeft, topCenter, topRight;
    public View bottomMiddle;
    public View bottomLeft, bottomCenter, bottomRight;
    public LayoutTextView contentView;
    public ScrollView scrollView;
    public View scrollRoot;

    /**
     * Pixel sizes computed from the context when the instance is created; measureCard builds the
     * card size and the arrow piece widths from them.
     */
    public int topPadding = DensityUtils2.dp2px(getContext(), 20.0f);
    public int bottomPadding = DensityUtils2.dp2px(getContext(), 20.0f);
    public int leftPadding = DensityUtils2.dp2px(getContext(), 11.0f);
    public int rightPadding = DensityUtils2.dp2px(getContext(), 11.0f);
    public int arrowWidth = DensityUtils2.dp2px(getContext(), 40.0f);
    public int screenMargin = DensityUtils2.dp2px(getContext(), 14.0f);

    /**
     * Outputs of measureCard: the card's size and its rectangle in this view's coordinates, which
     * layoutCard applies to cardRoot.
     */
    public int cardWidth;
    public int cardHeight;
    public int posLeft, posTop, posRight, posBottom;

    // 1：箭头在卡片上方（卡片显示在锚点下方）；2：箭头在卡片下方（卡片显示在锚点上方）
    @ARROW_POSITON
    public int arrowPosition = 1;
    /**
     * Horizontal distance from the card's left edge to the arrow tip; the animations also use it
     * as the pivot x. It starts at leftPadding only until the first measure pass.
     */
    public int arrowOffset = leftPadding;
    public int anchorX;
    /**
     * Used as the anchor's top edge in window coordinates; measureCard subtracts this view's
     * window y to get local positions.
     */
    public int windowHeight;
    public int anchorWidth, anchorHeight;
    /**
     * True from the start of the show animation until the hide animation starts, so that repeated
     * layout passes start the show animation once and hide runs its animation once.
     */
    public boolean animating = false;
    /**
     * Whether the card is logically open; set by show and hide, read by onLayout, the click
     * listener and isShown.
     */
    public boolean shown = false;

    public AnnotationCardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AnnotationCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AnnotationCardView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(16)
    private void initView(Context context) {
        // Inflating with this view as the parent attaches the layout, so the findViewById calls
        // below resolve inside it.
        LayoutInflater.from(context).inflate(R.layout.annotation_card_view, this);
        cardRoot = (RelativeLayout) findViewById(R.id.annotation_card_root);
        leftEdge = findViewById(R.id.annotation_card_l);
        rightEdge = findViewById(R.id.annotation_card_r);
        middle = findViewById(R.id.annotation_card_m);
        topMiddle = findViewById(R.id.annotation_card_mt);
        topLeft = findViewById(R.id.annotation_card_mtl);
        topCenter = findViewById(R.id.annotation_card_mtm);
        topRight = findViewById(R.id.annotation_card_mtr);
        bottomMiddle = findViewById(R.id.annotation_card_mb);
        bottomLeft = findViewById(R.id.annotation_card_mbl);
        bottomCenter = findViewById(R.id.annotation_card_mbm);
        bottomRight = findViewById(R.id.annotation_card_mbr);
        contentView = (LayoutTextView) findViewById(R.id.annotation_card_content);
        scrollRoot = findViewById(R.id.annotation_card_mm_root);
        scrollView = (ScrollView) findViewById(R.id.annotation_card_mm);
        scrollView.setVerticalFadingEdgeEnabled(true);

        shown = false;
        animating = false;

        // A one-millisecond fade makes the scrollbar disappear almost as soon as scrolling stops.
        scrollView.setScrollBarFadeDuration(1);
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        // A click anywhere on this full-size view, including outside the card, closes an open
        // card.
        setOnClickListener(new HideOnClickListener(this));
    }

    /**
     * Called after FrameLayout's own layout, so it overrides wherever the frame placed cardRoot
     * with the rectangle from measureCard.
     */
    private void layoutCard() {
        cardRoot.layout(posLeft, posTop, posRight, posBottom);
    }

    /**
     * Sizes every card piece through its layout params and picks the card position and arrow side;
     * it must run before super.onMeasure so the new params are measured in the same pass.
     */
    private void measureCard(int widthMeasureSpec, int heightMeasureSpec) {
        int[] loc = new int[2];
        getLocationInWindow(loc);
        RelativeLayout.LayoutParams sp = (RelativeLayout.LayoutParams)scrollView.getLayoutParams();
        // Content width is the available width minus the side paddings and a screen margin on each
        // side.
        int contentWidth = MeasureSpec.getSize(widthMeasureSpec) - leftPadding - rightPadding - 2 * screenMargin;
        // Content height may use at most half the available height, minus the vertical paddings,
        // two screen margins and the scroll view's own margins.
        int contentHeight = MeasureSpec.getSize(heightMeasureSpec)/2 - topPadding - bottomPadding - 2 * screenMargin - sp.topMargin - sp.bottomMargin;
        contentView.layoutMeasure(contentWidth, contentHeight);
        int fourLineHeight = contentView.GetFourLineHeight();
        contentWidth = contentView.width;
        // The visible content height is capped at the four-line height; longer text stays inside
        // the scroll view and must be scrolled.
        contentHeight = contentView.height <= fourLineHeight ? contentView.height : fourLineHeight;
        cardHeight = topPadding + contentHeight + bottomPadding + sp.topMargin + sp.bottomMargin;
        cardWidth = leftPadding + contentWidth + rightPadding;
        setSize(cardRoot, cardWidth, cardHeight);
        setSize(scrollRoot, contentWidth, contentHeight + sp.topMargin + sp.bottomMargin);
        setSize(contentView, contentView.width, contentView.height);
        setSize(leftEdge, leftPadding, cardHeight);
        setSize(rightEdge, rightPadding, cardHeight);
        setSize(middle, cardWidth - leftPadding - rightPadding, cardHeight);
        setSize(topMiddle, cardWidth - leftPadding - rightPadding, topPadding);
        setSize(scrollView, contentWidth, contentHeight);
        setSize(bottomMiddle, cardWidth - leftPadding - rightPadding, bottomPadding);
        
        // If the card is taller than the space above the anchor (anchor top minus this view's
        // window y), it goes below the anchor with the arrow on top; otherwise it goes above with
        // the arrow at the bottom.
        if (cardHeight > (windowHeight - loc[1])) {
            arrowPosition = 1;
        } else {
            arrowPosition = 2;
        }

        if (arrowPosition == 2) {
            // Centre the card on the anchor, then clamp it inside the screen margins. Example with
            // width 1080, screenMargin 42, cardWidth 400, anchorX 900, anchorWidth 100:
            // 900-200+50=750, and 750+400 exceeds 1038, so posLeft becomes 638.
            posLeft = anchorX - cardWidth / 2 + anchorWidth / 2;
            posLeft = (posLeft > screenMargin) ? posLeft : screenMargin;
            posLeft = (posLeft + cardWidth > MeasureSpec.getSize(widthMeasureSpec) - screenMargin) ?
                    MeasureSpec.getSize(widthMeasureSpec) - screenMargin - cardWidth : posLeft;
            posRight = posLeft + cardWidth;
            // The card bottom meets the anchor top; posTop is clamped to 0 if it would go above
            // this view.
            posTop = windowHeight - cardHeight - loc[1];
            posTop = posTop > 0 ? posTop : 0;
        } else {
            posLeft = anchorX - cardWidth / 2 + anchorWidth / 2;
            posLeft = (posLeft > screenMargin) ? posLeft : screenMargin;
            posLeft = (posLeft + cardWidth > MeasureSpec.getSize(widthMeasureSpec) - screenMargin) ?
                    MeasureSpec.getSize(widthMeasureSpec) - screenMargin - cardWidth : posLeft;
            posRight = posLeft + cardWidth;
            // The card top sits just under the anchor's bottom edge.
            posTop = windowHeight + anchorHeight - loc[1];
            posTop = posTop > 0 ? posTop : 0;
        }
        posBottom = posTop + cardHeight;
        // The arrow points at the anchor's centre whatever clamping moved the card; in the example
        // above, 900-638+50 gives 312.
        arrowOffset = anchorX - posLeft + anchorWidth / 2;
        
        // The side without an arrow gives its whole inner width to its left piece and zero to the
        // others. On the arrow side, the centre piece is arrowWidth wide and the pieces beside it
        // fill the rest.
        switch (arrowPosition) {
            case 2:
                setSize(topLeft, cardWidth - leftPadding - rightPadding, topPadding);
                setSize(topCenter, 0, topPadding);
                setSize(topRight, 0, topPadding);
                // Example with arrowOffset 312, leftPadding 33, arrowWidth 120 and cardWidth 400:
                // the left piece is 312-33-60=219. The right piece, 400-312-60-33, is negative and
                // is clamped to 0.
                setSize(bottomLeft, Math.max(0, arrowOffset - leftPadding - arrowWidth/2), bottomPadding);
                setSize(bottomCenter, arrowWidth, bottomPadding);
                setSize(bottomRight, Math.max(0, cardWidth - arrowOffset - arrowWidth/2 - leftPadding), bottomPadding);
                break;
            case 1:
                setSize(bottomLeft, cardWidth - leftPadding - rightPadding, bottomPadding);
                setSize(bottomCenter, 0, bottomPadding);
                setSize(bottomRight, 0, bottomPadding);
                setSize(topLeft, Math.max(0, arrowOffset - leftPadding - arrowWidth/2), topPadding);
                setSize(topCenter, arrowWidth, topPadding);
                setSize(topRight, Math.max(0, cardWidth - arrowOffset - arrowWidth/2 - leftPadding), topPadding);
                break;
            default:
                break;
        }
    }

    /**
     * Sets both arrow and plain drawables on every top and bottom piece; measureCard's sizing
     * decides which of them shows, by giving the unused pieces zero width.
     */
    private void refreshBg(boolean night) {
        contentView.setNightModel(night);
        if (night) {
            scrollRoot.setBackgroundColor(Color.parseColor("#524e45"));
            leftEdge.setBackgroundResource(R.drawable.annotation_card_l_night);
            rightEdge.setBackgroundResource(R.drawable.annotation_card_r_night);
            topLeft.setBackgroundResource(R.drawable.annotation_card_t_night);
            topCenter.setBackgroundResource(R.drawable.annotation_card_arrow_t_night);
            topRight.setBackgroundResource(R.drawable.annotation_card_t_night);
            bottomLeft.setBackgroundResource(R.drawable.annotation_card_b_night);
            bottomCenter.setBackgroundResource(R.drawable.annotation_card_arrow_b_night);
            bottomRight.setBackgroundResource(R.drawable.annotation_card_b_night);
        } else {
            scrollRoot.setBackgroundColor(Color.parseColor("#f2ead5"));
            leftEdge.setBackgroundResource(R.drawable.annotation_card_l);
            rightEdge.setBackgroundResource(R.drawable.annotation_card_r);
            topLeft.setBackgroundResource(R.drawable.annotation_card_t);
            topCenter.setBackgroundResource(R.drawable.annotation_card_arrow_t);
            topRight.setBackgroundResource(R.drawable.annotation_card_t);
            bottomLeft.setBackgroundResource(R.drawable.annotation_card_b);
            bottomCenter.setBackgroundResource(R.drawable.annotation_card_arrow_b);
            bottomRight.setBackgroundResource(R.drawable.annotation_card_b);
        }
    }

    /**
     * Edits the view's existing layout params in place, so the view must already have params, such
     * as those from inflation.
     */
    private void setSize(View v, int width, int height) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.width = width;
        lp.height = height;
        v.setLayoutParams(lp);
    }

    private void setText(CharSequence text, int fontSize, String fontname) {
        contentView.setText(text);
        contentView.setTextSizeAndfontname(fontSize, fontname);
    }

    /**
     * Stores the anchor geometry and content but does not animate. The view is left INVISIBLE so
     * that it is measured and laid out without showing, and onLayout reveals it.
     */
    private void show(int anchorX1,
                      int windowHeight1,
                      int anchorWidth1,
                      int anchorHeight1,
                      CharSequence text,
                      int fontSize,
                      String fontName,
                      boolean night) {
        // The content view's layout engine is created before the text and font are set; hide
        // deletes it.
        contentView.createLayoutEngine();
        shown = true;
        anchorWidth = anchorWidth1;
        anchorHeight = anchorHeight1;
        anchorX = anchorX1;
        windowHeight = windowHeight1;
        refreshBg(night);
        setText(text, fontSize, fontName);
        setVisibility(INVISIBLE);
        invalidate();
    }

    /**
     * 隐藏笔记卡片。
     */
    public void hide() {
        contentView.deleteLayoutEngine();
        shown = false;
        startHideAnimation();
    }

    /**
     * 显示视图，已显示时隐藏视图。
     */
    public void showOrHide(int anchorX1,
                           int windowHeight1,
                           int anchorWidth1,
                           int anchorHeight1,
                           CharSequence text,
                           int fontSize,
                           String fontName,
                           boolean night) {
        if (shown) {
            hide();
        } else {
            show(anchorX1, windowHeight1, anchorWidth1, anchorHeight1, text, fontSize, fontName, night);
        }
    }

    /**
     * @return 笔记卡片当前是否已显示出来。
     */
    @Override
    public boolean isShown() {
        // Returns the card's own flag rather than the View visibility chain, so it is true as soon
        // as show runs, before the card is visible.
        return shown;
    }

    private void startHideAnimation() {
        // Only a card whose show animation has started gets a hide animation; otherwise hide only
        // clears the flag.
        if (!animating) {
            return;
        }

        animating = false;

        clearAnimation();
        Animation animation = null;
        if (arrowPosition == 2) {
            // Scales to zero toward the arrow tip: pivot x is arrowOffset as a fraction of
            // cardWidth, and pivot y is the bottom edge (1) when the arrow is below or the top
            // edge (0) when it is above.
            animation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, (float)arrowOffset / (float)cardWidth,
                    Animation.RELATIVE_TO_SELF, 1);
        } else {
            animation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, (float)arrowOffset / (float)cardWidth,
                    Animation.RELATIVE_TO_SELF, 0);
        }
        animation.setInterpolator(new AccelerateInterpolator(2));
        animation.setFillBefore(true);
        // Fill-after keeps the card collapsed until the listener sets the whole view GONE.
        animation.setFillAfter(true);
        animation.setDuration(300);

        animation.setAnimationListener(new HideAnimationListener(this));
        cardRoot.startAnimation(animation);
    }

    private void startShowAnimation() {
        // onLayout calls this on every pass while shown, so the flag keeps later passes from
        // restarting the animation.
        if (animating) {
            return;
        }

        animating = true;

        // Each opening starts the content at its top rather than at the previous scroll position.
        scrollView.scrollTo(0, 0);
        clearAnimation();
        Animation animation = null;
        if (arrowPosition == 2) {
            // Grows out of the arrow tip, using the same pivots as the hide animation, with a
            // slight overshoot.
            animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, (float)arrowOffset / (float) cardWidth,
                    Animation.RELATIVE_TO_SELF, 1);
        } else {
            animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, (float)arrowOffset / (float)cardWidth,
                    Animation.RELATIVE_TO_SELF, 0);
        }
        animation.setInterpolator(new OvershootInterpolator(1.2f));
        animation.setFillBefore(true);
        animation.setFillAfter(true);
        animation.setDuration(300);
        
        cardRoot.startAnimation(animation);
    }

    /**
     * Moves cardRoot after the default layout, then, while shown, reveals it and animates it in.
     * This runs on every layout pass.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        layoutCard();
        if (shown) {
            setVisibility(VISIBLE);
            startShowAnimation();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measureCard runs first so the layout params it sets take effect in this same measure
        // pass.
        measureCard(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
