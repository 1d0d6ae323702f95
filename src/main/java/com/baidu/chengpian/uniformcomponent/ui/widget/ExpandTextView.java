/*
 * Draws plain text that collapses to a set number of lines, ending in an ellipsis and an expand
 * label, and that a click expands or collapses with an animated height change. updateText stores
 * the text and forces a new measure. onMeasure then calls layoutText, which breaks the text into
 * per-line records, works out the collapsed and expanded heights and fits the ellipsis and label
 * onto the last visible line. onDraw paints displayLineCount lines from those records. onClick
 * switches displayLineCount and animates viewHeight through setViewHeight, and each step requests
 * layout so onMeasure reports the height in between.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.chengpian.uniformcomponent.R;

import java.util.ArrayList;
import java.util.List;

public class ExpandTextView extends View implements View.OnClickListener {

    /**
     * Per-line records built by layoutText: start offset, last index, text, top, bottom, baseline
     * plus top padding, drawn width and line height.
     */
    public List<PageInfo> lines = new ArrayList<>();

    /**
     * Both widths are measured in layoutText; ellipsisWidth also shifts the expand label right of
     * ellipsisX.
     */
    public float ellipsisWidth;
    public float expandTextWidth;
    /**
     * The trailing spaces widen the measured ellipsis, which leaves a gap before the expand label.
     */
    public String ellipsis = "...      ";

    /**
     * X where the ellipsis is drawn on the last collapsed line and the base x for the expand label
     * after it.
     */
    public float ellipsisX;

    /**
     * Text of the last collapsed line, shortened when the ellipsis and label don't fit after it.
     */
    public String truncatedText;

    public boolean showEllipsis = false;

    /**
     * Heights in pixels including vertical padding; both must be zero before layoutText runs
     * because it adds into them.
     */
    public int collapsedHeight;
    public int expandedHeight;
    public float lastLineHeight;

    /**
     * Lines painted by onDraw: maxLines while collapsed, lines.size() while expanded.
     */
    public int displayLineCount;
    public StaticLayout layout;

    /**
     * After layoutText this holds the collapsed line count, at most the real line count;
     * collapseThreshold keeps the configured limit, where -1 means no limit.
     */
    public int maxLines;
    public int collapseThreshold;

    public float lineSpacingMult;
    public int animDuration;
    public int textSize;
    public int textColor;
    public int expandTextColor;

    public int drawableWidth;
    public int drawableHeight;

    public boolean hasDrawable = false;

    public Drawable expandDrawable;
    public Drawable shrinkDrawable;

    /**
     * Height that onMeasure reports once text is laid out; the animator changes it through
     * setViewHeight.
     */
    public int viewHeight;

    /**
     * True until the current text has been laid out; updateText sets it again.
     */
    public boolean needMeasure = true;

    public String text;

    public String expandText = "展开";

    public TextPaint textPaint;

    public TextPaint expandPaint;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandTextView);
        maxLines = a.getInt(R.styleable.ExpandTextView_maxLines, -1);
        // maxLines and collapseThreshold read the same attribute; layoutText later overwrites only
        // maxLines.
        collapseThreshold = a.getInt(R.styleable.ExpandTextView_maxLines, -1);
        lineSpacingMult = a.getFloat(R.styleable.ExpandTextView_spacingMult, 1.2f);
        animDuration = a.getInt(R.styleable.ExpandTextView_animDuration, 300);
        // Default sizes are raw pixel values, not density-scaled.
        textSize = a.getDimensionPixelSize(R.styleable.ExpandTextView_textSize, 14);
        textColor = a.getColor(R.styleable.ExpandTextView_textColor, Color.BLACK);
        expandTextColor = a.getColor(R.styleable.ExpandTextView_expandTextColor, Color.parseColor("#1f1f1f"));
        drawableWidth = a.getDimensionPixelSize(R.styleable.ExpandTextView_drawableWidth, 14);
        drawableHeight = a.getDimensionPixelSize(R.styleable.ExpandTextView_drawableHeight, 14);
        expandDrawable = a.getDrawable(R.styleable.ExpandTextView_expandDrawable);
        shrinkDrawable = a.getDrawable(R.styleable.ExpandTextView_shrinkDrawable);
        a.recycle();

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.density = context.getResources().getDisplayMetrics().density;
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextSize(textSize);

        // Same size as textPaint but a separate colour; it draws both the expand and collapse
        // labels.
        expandPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        expandPaint.density = context.getResources().getDisplayMetrics().density;
        expandPaint.setColor(expandTextColor);
        expandPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        expandPaint.setTextSize(textSize);
    }

    /**
     * Fills lines, maxLines, both heights, viewHeight and the last-line ellipsis data for the
     * given view width. Callers zero collapsedHeight and expandedHeight first.
     */
    public final void layoutText(String text, int width) {
        synchronized (this) {
            layout = new StaticLayout(text, textPaint,
                    width - getPaddingLeft() - getPaddingRight(),
                    Layout.Alignment.ALIGN_NORMAL, lineSpacingMult, 0.2f, true);

            int lineCount = layout.getLineCount();
            // Example: 8 lines with threshold 3 gives maxLines 3; threshold -1 or 10 gives 8, and
            // then nothing is hidden.
            maxLines = (collapseThreshold == -1 || collapseThreshold > lineCount) ? lineCount : collapseThreshold;
            int contentHeight = 0;
            List<PageInfo> pageInfoList = new ArrayList<>();
            for (int i = 0; i < lineCount; i++) {
                int start = layout.getLineStart(i);
                int end = layout.getLineEnd(i);
                PageInfo pageInfo = new PageInfo();
                pageInfo.setColumnCount(start);
                pageInfo.setRowIndex(end - 1);
                pageInfo.setTitle(text.substring(start, end));
                pageInfo.setPageCount(layout.getLineTop(i));
                pageInfo.setTotalCount(layout.getLineBottom(i));
                pageInfo.setPageIndex(layout.getLineBaseline(i) + getPaddingTop());
                pageInfo.setScale(layout.getLineWidth(i));
                pageInfo.setColumnIndex(pageInfo.getTotalCount() - pageInfo.getPageCount());

                pageInfoList.add(pageInfo);
                if (i < maxLines) {
                    // Only the first maxLines line heights add up to the collapsed height.
                    collapsedHeight += pageInfo.getColumnIndex();
                }
                contentHeight += pageInfo.getColumnIndex();
                // After the loop this is the final line's height, which can be reserved for the
                // collapse label row.
                lastLineHeight = pageInfo.getColumnIndex();
            }
            collapsedHeight = collapsedHeight + getPaddingTop() + getPaddingBottom();
            // Only padding is added here; contentHeight is added further down.
            expandedHeight = expandedHeight + getPaddingTop() + getPaddingBottom();

            ellipsisWidth = textPaint.measureText(ellipsis);
            expandTextWidth = expandPaint.measureText(expandText);
            if (maxLines < lineCount) {
                hasDrawable = expandDrawable != null && shrinkDrawable != null;

                // Index maxLines - 1 is the last line shown while collapsed; this branch runs only
                // when later lines are hidden.
                float lastLineWidth = pageInfoList.get(maxLines - 1).getScale();

                float remainWidth = width - getPaddingLeft() - getPaddingRight();
                float endTextWidth = ellipsisWidth + (hasDrawable ? drawableWidth : 0) + expandTextWidth;
                String lastLineText = pageInfoList.get(maxLines - 1).getTitle();
                // Shorten the last visible line until the ellipsis and the expand label fit behind it
                if (remainWidth - lastLineWidth < endTextWidth) {
                    showEllipsis = true;
                    truncatedText = "";
                    ellipsisX = getPaddingLeft();
                    // Tries prefixes from length-1 characters down to one. Example: remainWidth
                    // 300 and endTextWidth 80 keep the longest prefix measuring at most 220. If
                    // none fits, truncatedText stays empty and ellipsisX stays at the left
                    // padding.
                    for (int i = lastLineText.length() - 1; i > 0; i--) {
                        String sub = lastLineText.substring(0, i);
                        float subWidth = textPaint.measureText(sub);
                        if (remainWidth - subWidth >= endTextWidth) {
                            ellipsisX = subWidth + getPaddingLeft();
                            truncatedText = sub;
                            break;
                        }
                    }
                } else {
                    // The whole line fits, so it is drawn unchanged and the label follows its end.
                    truncatedText = lastLineText;
                    ellipsisX = lastLineWidth + getPaddingLeft();
                    showEllipsis = false;
                }
            } else {
                hasDrawable = false;
                showEllipsis = false;
            }

            // The expanded state reserves one extra line for the collapse label and icon
            expandedHeight += contentHeight + (expandDrawable != null && hasDrawable ? lastLineHeight : 0);
            // When no line is hidden the view starts at the expanded height; otherwise it starts
            // collapsed.
            viewHeight = maxLines == lineCount ? expandedHeight : collapsedHeight;
            displayLineCount = maxLines;
            lines = pageInfoList;
            // A click is handled only when expanding would make the view taller.
            if (viewHeight < expandedHeight) {
                setClickable(true);
                setOnClickListener(this);
            } else {
                setClickable(false);
            }
        }
    }

    public final void animateViewHeight(int start, int end) {
        // ObjectAnimator finds setViewHeight from the property name "viewHeight", so renaming that
        // setter breaks the animation.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "viewHeight", start, end);
        animator.setDuration(animDuration);
        animator.start();
    }

    public String getText() {
        return text;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    @Override
    public void onClick(View v) {
        // Nothing is hidden, so there is no state to switch.
        if (maxLines == lines.size()) {
            return;
        }
        // The collapsed state expands to every line. The expanded state below returns to maxLines,
        // and each path animates between the two stored heights.
        if (displayLineCount == maxLines) {
            displayLineCount = lines.size();
            animateViewHeight(collapsedHeight, expandedHeight);
        } else if (displayLineCount == lines.size()) {
            displayLineCount = maxLines;
            animateViewHeight(expandedHeight, collapsedHeight);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (lines.size() == 0) {
            return;
        }
        for (int i = 0; i < displayLineCount; i++) {
            PageInfo pageInfo = lines.get(i);
            // Every line except the last displayed one is drawn whole at its baseline.
            if (i < displayLineCount - 1) {
                canvas.drawText(pageInfo.getTitle(), getPaddingLeft(), pageInfo.getPageIndex(), textPaint);
            } else if (displayLineCount == maxLines && maxLines < lines.size()) {
                if (showEllipsis) {
                    canvas.drawText(ellipsis, ellipsisX, pageInfo.getPageIndex(), textPaint);
                }
                canvas.drawText(truncatedText, getPaddingLeft(), pageInfo.getPageIndex(), textPaint);
                canvas.drawText(expandText, ellipsisX + ellipsisWidth, pageInfo.getPageIndex(), expandPaint);
                if (hasDrawable) {
                    float drawableStartX = getWidth() - drawableWidth - getPaddingRight();
                    // The icon top sits 1.8 drawable heights above the bottom padding, measured
                    // from the view's current height.
                    float drawableStartY = (getHeight() - drawableHeight * 1.8f) - getPaddingBottom();
                    canvas.drawBitmap(drawabletoZoomBitmap(shrinkDrawable, drawableWidth, drawableHeight), drawableStartX, drawableStartY, null);
                }
            } else if (displayLineCount == lines.size()) {
                canvas.drawText(pageInfo.getTitle(), getPaddingLeft(), pageInfo.getPageIndex(), textPaint);
                float expendWidth = getWidth() - (hasDrawable ? drawableWidth : 0) - getPaddingRight();
                // The label starts 1.1 label widths left of the icon, or left of the right padding
                // when there is no icon.
                float txtWidth = expendWidth - expandTextWidth * 1.1f;
                // The collapse label is drawn only when the line count exceeds collapseThreshold.
                if (displayLineCount > collapseThreshold) {
                    canvas.drawText("收起", txtWidth, pageInfo.getPageIndex(), expandPaint);
                    if (hasDrawable) {
                        float drawableStartY = getHeight() - drawableHeight * 1.7f - getPaddingBottom();
                        canvas.drawBitmap(drawabletoZoomBitmap(expandDrawable, drawableWidth, drawableHeight), expendWidth, drawableStartY, null);
                    }
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width comes from the spec size whatever the spec mode is.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;
        // Text is laid out once per updateText and again when the width changes. Later passes at
        // the same width, including each animation frame, reuse viewHeight.
        if (TextUtils.isEmpty(text) || (!needMeasure
                && layout.getWidth() == width - getPaddingLeft() - getPaddingRight())) {
            height = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
            setMeasuredDimension(widthMeasureSpec, height);
        } else {
            needMeasure = false;
            // Reset because layoutText adds line heights into these fields.
            expandedHeight = 0;
            collapsedHeight = 0;
            layoutText(text, width);
            setMeasuredDimension(widthMeasureSpec, viewHeight);
        }
    }

    /**
     * Only stores the text without setting needMeasure or requesting layout, so it is laid out
     * only on the first measure or on a width change.
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * Called by the animator on each frame; requestLayout sends onMeasure down its reuse path with
     * the new height.
     */
    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
        requestLayout();
    }

    public void updateText(String text) {
        // Null or empty text is ignored and the previous text stays.
        if (!TextUtils.isEmpty(text)) {
            this.text = text;
            needMeasure = true;
            expandedHeight = 0;
            collapsedHeight = 0;
            requestLayout();
        }
    }

    /**
     * Renders at the drawable's intrinsic size; Bitmap.createBitmap throws for a drawable whose
     * intrinsic width or height is not positive. Non-opaque drawables get ARGB_8888, opaque ones
     * RGB_565.
     */
    public static Bitmap drawabletoBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Scales the intrinsic-size bitmap to the requested size; for example, a 28×28 drawable at
     * 14×14 uses a scale of 0.5 on both axes.
     */
    public static Bitmap drawabletoZoomBitmap(Drawable drawable, int width, int height) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        Bitmap oldbmp = drawabletoBitmap(drawable);
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) width / w);
        float scaleHeight = ((float) height / h);
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(oldbmp, 0, 0, w, h, matrix, true);
    }
}
