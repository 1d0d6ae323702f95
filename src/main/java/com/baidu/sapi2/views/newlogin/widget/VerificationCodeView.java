/*
 * Draws a numeric code entry as a row of style.count cells over an EditText whose own text, caret
 * and background are hidden. Builder fills a Style in dp, and applyTo pushes it into a view,
 * resetting the text and length limit. CodeTextWatcher reacts to edits by clearing error, toggling
 * the blink animator and reporting the finished code. The animator flips cursorVisible, and onDraw
 * reads the text, error and cursorVisible to paint each cell, its digit and the cursor.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class VerificationCodeView extends EditText {
    /**
     * Shared by every cell in onDraw, so each drawing step sets the attributes it relies on before
     * use.
     */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Style style;

    public ValueAnimator blinkAnimator;
    /**
     * Set by showError and cleared by CodeTextWatcher on the next edit or by clear; while set,
     * every cell uses error colors and no cursor is drawn.
     */
    public boolean error = false;
    /**
     * Flipped by onBlink; onDraw draws the cursor only while it is true.
     */
    public boolean cursorVisible = true;

    public VerificationCodeView.OnCompleteListener2 onCompleteListener;

    /**
     * Sizes are in pixels: Builder converts its dp inputs, while defaults such as textSize 40 and
     * cursorWidth 4 are used as raw pixels. A width or height of zero or less means the cell size
     * comes from the view size.
     */
    public static class Style {
        public boolean bold;
        public int count; // 验证码个数
        public float spacing; // 格子间距
        public float width; // 自定义宽
        public float height; // 自定义高
        public int emptyBackgroundResId; // 空状态背景
        public Drawable filledBackground; // 已填充背景
        public int errorBackgroundResId; // 错误状态背景

        public int textColor;
        public int errorTextColor;
        public float textSize;
        public int cursorColor;
        public float cursorWidth;
        public int itemBackgroundColor; // 无背景图时的格子底色


        public Style() {
            count = 6; // 默认6位
            spacing = 0;
            width = -1;
            height = -1;
            emptyBackgroundResId = 0;
            filledBackground = null;
            errorBackgroundResId = 0;
            textColor = Color.BLACK;
            errorTextColor = Color.RED;
            textSize = 40;
            cursorColor = Color.BLUE;
            cursorWidth = 4;
            itemBackgroundColor = Color.parseColor("#F5F6FA");
            bold = true;
        }
    }

    /**
     * Mutates one Style object and build returns it without copying, so setter calls made after
     * build or applyTo still change a style already handed out.
     */
    public static class Builder {
        public Context context;
        public Style style;

        public Builder(Context context) {
            this.context = context;
            this.style = new Style();
        }

        public Builder setCount(int count) {
            style.count = count;
            return this;
        }

        public Builder setWidth(float widthDp) {
            style.width = dpToPx(widthDp);
            return this;
        }

        public Builder setSpacing(float dp) {
            style.spacing = dpToPx(dp);
            return this;
        }

        public Builder setHeight(float heightDp) {
            style.height = dpToPx(heightDp);
            return this;
        }

        public Builder setTextColor(int color) {
            style.textColor = color;
            return this;
        }

        public Builder setFilledBackground(Drawable drawable) {
            style.filledBackground = drawable;
            return this;
        }

        public Builder setCursorColor(int color) {
            style.cursorColor = color;
            return this;
        }

        public Builder setEmptyBackgroundResId(int drawableResId) {
            style.emptyBackgroundResId = drawableResId;
            return this;
        }

        public Builder setErrorBackgroundResId(int drawableResId) {
            style.errorBackgroundResId = drawableResId;
            return this;
        }

        public Builder setErrorTextColor(int color) {
            style.errorTextColor = color;
            return this;
        }

        public Builder setBold(boolean bold) {
            style.bold = bold;
            return this;
        }

        public Builder setItemBackgroundColor(int color) {
            style.itemBackgroundColor = color;
            return this;
        }

        public Builder setTextSize(float textSizeDp) {
            style.textSize = dpToPx(textSizeDp);
            return this;
        }

        private float dpToPx(float dp) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    dp, context.getResources().getDisplayMetrics());
        }

        public Style build() {
            return style;
        }

        /**
         * The style is assigned before setText, so the watcher fired by the clear compares against
         * the new count. The length filter is rebuilt because the old one still holds the previous
         * count.
         */
        public void applyTo(VerificationCodeView view) {
            view.style = style; // ✅ 关键：更新 View 的 style
            view.setText("");     // ✅ 清空已有值
            view.applyMaxLength(); // ✅ 更新最大长度
            view.requestLayout();
            view.invalidate();

            CharSequence text = view.getText();
            if (text == null || text.length() < style.count) {
                view.startBlink();
            }
        }

    }

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        style = new Style(); // 默认样式
        initView();
    }

    private void initView() {

        // onDraw never calls the superclass, and text color 0 is fully transparent, so the drawn
        // grid is the only visible content.
        setBackground(null);
        setCursorVisible(false);
        setTextColor(0); // 使用绘制文字而非系统绘制
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setTextIsSelectable(false);
        setLongClickable(false);
        setPadding(0, 0, 0, 0);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setSaveEnabled(false);

        applyMaxLength();

        addTextChangedListener(new CodeTextWatcher(this));

        setupBlinkAnimator();
    }

    /**
     * Replaces all input filters with one length cap, so typed or pasted text beyond style.count
     * characters is cut off.
     */
    private void applyMaxLength() {
        setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(style.count)
        });
    }

    /**
     * Each pass takes 500ms, going 0 to 1 and back forever; with onBlink's 0.5 threshold the
     * cursor shows for 250ms, then alternates 500ms hidden and 500ms shown.
     */
    private void setupBlinkAnimator() {
        if (blinkAnimator != null) {
            blinkAnimator.cancel();
        }

        blinkAnimator = ValueAnimator.ofFloat(0f, 1f);
        blinkAnimator.setDuration(500);
        blinkAnimator.setInterpolator(new LinearInterpolator());
        blinkAnimator.setRepeatCount(ValueAnimator.INFINITE);
        blinkAnimator.setRepeatMode(ValueAnimator.REVERSE);
        blinkAnimator.addUpdateListener(this::onBlink);
    }

    public static void onBlinkOf(VerificationCodeView view, ValueAnimator animation) {
        view.onBlink(animation);
    }

    private void onBlink(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        boolean newState = value < 0.5f;

        if (cursorVisible != newState) {
            cursorVisible = newState;
            invalidate();
        }
    }

    /**
     * While error is set, onDraw hides the cursor, and the state lasts until the next text change
     * or clear.
     */
    public void showError() {
        error = true;
        stopBlink();
        performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        invalidate();
    }

    /**
     * setText fires CodeTextWatcher first, which for the now empty text also clears error and
     * starts the blink.
     */
    public void clear() {
        setText("");
        error = false;
        startBlink();
        invalidate();
    }

    /**
     * The keyboard request is posted 100ms later, so it runs on a later pass of the message loop
     * after the focus change.
     */
    public void focusInput() {
        requestFocus();
        startBlink();
        postDelayed(this::showKeyboard, 100);
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * The isRunning check keeps repeated calls from restarting the cycle and resetting the cursor
     * phase.
     */
    public void startBlink() {
        if (blinkAnimator != null && !blinkAnimator.isRunning()) {
            blinkAnimator.start();
        }
    }

    public void stopBlink() {
        if (blinkAnimator != null) {
            blinkAnimator.cancel();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        CharSequence charSequence = getText();
        // With all digits entered there is no empty cell for the cursor, so the blink is not
        // restarted.
        if (charSequence != null && charSequence.length() >= style.count) { // 等于完成后不应该调用
            return;
        }
        startBlink();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopBlink();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (style == null) return;
        CharSequence text = getText();
        int count = text == null ? 0 : text.length();
        float viewWidth = getWidth();
        float viewHeight = getHeight();

        // 根据 style.width 设置动态宽度
        float gridWidth = style.width > 0 ? style.width : (viewWidth - style.spacing * (style.count - 1)) / style.count;
        float gridHeight = style.height > 0 ? style.height : viewHeight;

        // Example: a 600px view with count 6, spacing 12 and no fixed width gives cells of
        // (600-60)/6 = 90px, a total of 600 and a startX of 0. With a fixed width of 80, the total
        // is 540 and the startX is 30, which centers the row.
        float totalWidth = gridWidth * style.count + style.spacing * (style.count - 1);
        float startX = (viewWidth - totalWidth) / 2;
        float startY = (viewHeight - gridHeight) / 2;

        for (int i = 0; i < style.count; i++) {
            float left = startX + i * (gridWidth + style.spacing);
            Rect gridRect = new Rect((int) left, (int) startY, (int) (left + gridWidth), (int) (startY + gridHeight));

            // 背景
            Drawable background = null;
            // Error takes precedence, so every cell, typed or not, gets the error look.
            if (error) {
                background = style.errorBackgroundResId != 0 ? ContextCompat.getDrawable(getContext(), style.errorBackgroundResId) : null;
            } else if (i < count) {
                // The filled drawable is one shared instance, so its bounds are reset to each cell
                // just before it is drawn.
                background = style.filledBackground != null ? style.filledBackground : null;
            } else {
                background = style.emptyBackgroundResId != 0 ? ContextCompat.getDrawable(getContext(), style.emptyBackgroundResId) : null;
            }

            if (background != null) {
                background.setBounds(gridRect);
                background.draw(canvas);
            } else {
                // Without a drawable, the cell is filled with a fixed color in the error state,
                // otherwise with itemBackgroundColor.
                paint.setColor(error ? Color.parseColor("#0DFF3333") : style.itemBackgroundColor);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(gridRect, paint);
            }

            // 正确的文本垂直居中
            if (i < count) {
                paint.setColor(error ? style.errorTextColor : style.textColor);
                paint.setTextSize(style.textSize);
                paint.setFakeBoldText(style.bold);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextAlign(Paint.Align.CENTER);

                Paint.FontMetrics fm = paint.getFontMetrics();
                // Centers the glyph box vertically, since fm.top is negative and fm.bottom
                // positive relative to the baseline. For a cell from 0 to 100 with top -40 and
                // bottom 10, the baseline is (100+0-10+40)/2 = 65.
                float baseline = (gridRect.bottom + gridRect.top - fm.bottom - fm.top) / 2f;
                canvas.drawText(String.valueOf(text.charAt(i)), gridRect.centerX(), baseline, paint);
            }

            // 绘制光标
            if (!error && i == count && cursorVisible && (isFocused() || count == 0)) {
                // The cursor sits in the first empty cell, the one whose index equals the text
                // length, so it vanishes once every cell is filled. While the field is empty, it
                // shows even without focus.
                paint.setColor(style.cursorColor);
                paint.setStrokeWidth(style.cursorWidth);
                paint.setStyle(Paint.Style.STROKE);
                float centerX = gridRect.centerX();
                // The line spans 45% of the cell height, centered, so a 100px cell gives a 45px
                // cursor.
                float cursorHalf = gridHeight * 0.45f / 2;
                canvas.drawLine(centerX, gridRect.centerY() - cursorHalf,
                        gridRect.centerX(), gridRect.centerY() + cursorHalf, paint);
            }
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed width or height, the spec size is used as-is whatever the measure mode.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (style.width > 0) {
            // Example: width 80, count 6, spacing 12 and no padding want 540px, which resolveSize
            // caps at an AT_MOST limit or replaces with an EXACTLY size.
            int desiredWidth = (int) (style.width * style.count + style.spacing * (style.count - 1)) + getPaddingLeft() + getPaddingRight();
            widthSize = resolveSize(desiredWidth, widthMeasureSpec);
        }
        if (style.height > 0) {
            int desiredHeight = (int) style.height + getPaddingTop() + getPaddingBottom();
            heightSize = resolveSize(desiredHeight, heightMeasureSpec);
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        Editable editable = getEditableText();
        int len = editable == null ? 0 : editable.length();
        // Any caret or selection move is pushed back to the end, so digits are only appended or
        // deleted at the tail; the nested call from setSelection then passes this check.
        if (selStart != len || selEnd != len) {
            setSelection(len);
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Blinks only when both the window and this view have focus; with a full code it may run,
        // but onDraw finds no empty cell for the cursor.
        if (hasWindowFocus && isFocused()) {
            startBlink();
        } else {
            stopBlink();
        }
    }

    public void setOnCompleteListener(VerificationCodeView.OnCompleteListener2 listener) {
        this.onCompleteListener = listener;
    }

    /**
     * Receives the whole code each time an edit leaves the text at style.count characters or more.
     */
    public interface OnCompleteListener2 {
        void onComplete(String code);
    }
}
