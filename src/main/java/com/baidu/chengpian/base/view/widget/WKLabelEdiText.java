/*
 * Label-plus-input field built in code from the WKLabelEdiText attributes. A label TextView and a
 * borderless EditText are both pinned to the left of this RelativeLayout, so the label sits over
 * the input's first line. When a layout pass reports a new label width, the input text and hint
 * are rewritten with a LeadingMarginSpan that pushes the first line past the label and its
 * margins. Pressing delete at cursor position 0 clears and hides the label, and the next width
 * change then resets text and hint without the indent. The layout and key listeners are set on
 * attach and released on detach.
 */
package com.baidu.chengpian.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.chengpian.uniformcomponent.R;

import component.toolkit.utils.DensityUtils;

/**
 * 自定义输入框，包含一个label和输入框的自定义控件
 */
public class WKLabelEdiText  extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener,View.OnKeyListener{

    //label文字
    public TextView mTvLabel;
    //输入框
    public EditText mEtInput;
    //label左边距
    public int mLabelMarginLeft;
    //label右边距
    public int mLabelMarginRight;

    /**
     * Last label width seen by onGlobalLayout. It starts at 0, so the first layout with a non-zero
     * label width applies the indent.
     */
    public int mLabelWidth;

    /**
     * Indent span shared by the input text and hint. It stays null until the label is first
     * measured while visible, and while it is null setInputText sets plain text.
     */
    public LeadingMarginSpan.Standard mStandard;

    public WKLabelEdiText(Context context) {
        super(context);
        init(null);
    }

    public WKLabelEdiText(Context context,AttributeSet attrs){
        super(context,attrs);
        init(attrs);
    }

    /**
     * All attributes are read before the TypedArray is recycled. The label is added before the
     * input, so the input is drawn over it; its background is removed so the label shows through.
     * Sizes fall back to 12sp and line spacing to 14dp.
     */
    private void init(AttributeSet attributeSet){
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.WKLabelEdiText);
        //label 默认 字体大小
        int defaultFontSize = DensityUtils.sp2px(12.0F);
        //label 文字
        String labelText = typedArray.getString(R.styleable.WKLabelEdiText_label_text);
        //label 文字尺寸大小
        int labelFontSieze = typedArray.getDimensionPixelSize(R.styleable.WKLabelEdiText_label_text_size,defaultFontSize);
        //label 文字颜色
        int labelTextColor = typedArray.getColor(R.styleable.WKLabelEdiText_label_text_color,getResources().getColor(android.R.color.black));
        //label 背景
        Drawable labelBackground = typedArray.getDrawable(R.styleable.WKLabelEdiText_label_background);
        //label 内边距
        int paddingLeft = typedArray.getDimensionPixelSize(R.styleable.WKLabelEdiText_label_padding_left,0);
        int paddingRight = typedArray.getDimensionPixelSize(R.styleable.WKLabelEdiText_label_padding_right,0);
        int paddingTop = typedArray.getDimensionPixelSize(R.styleable.WKLabelEdiText_label_padding_top,0);
        int paddingBottom = typedArray.getDimensionPixelSize(R.styleable.WKLabelEdiText_label_padding_bottom,0);

        mLabelMarginLeft = typedArray.getDimensionPixelSize(R.styleable.WKLabelEdiText_label_margin_left,0);
        mLabelMarginRight = typedArray.getDimensionPixelSize(R.styleable.WKLabelEdiText_label_margin_right,0);

        String inputHintText = typedArray.getString(R.styleable.WKLabelEdiText_input_hint_text);
        int inputHintTextColor = typedArray.getColor(R.styleable.WKLabelEdiText_input_hint_text_color,getResources().getColor(android.R.color.darker_gray));

        String inputText = typedArray.getString(R.styleable.WKLabelEdiText_input_text);
        int inputFontSize = typedArray.getDimensionPixelSize(R.styleable.WKLabelEdiText_input_text_size,defaultFontSize);
        int inputTextColor = typedArray.getColor(R.styleable.WKLabelEdiText_input_text_color,getResources().getColor(android.R.color.black));
        int lineSpacing = typedArray.getDimensionPixelSize(R.styleable.WKLabelEdiText_line_spacing,DensityUtils.dp2px(14.0F));
        //typedarray回收
        typedArray.recycle();
        mTvLabel = new TextView(getContext());
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        textParams.addRule(ALIGN_PARENT_LEFT, TRUE);
        // Lines the label up with the input's first line. The margin is half the font-size gap,
        // plus a scaled tenth of that when the sizes differ, plus the input's top padding, minus
        // the label's own top padding. For example, input 16px, label 12px, sp2px(1) returning 2,
        // line spacing 28 and no padding give 2, then 2 + (int)0.4 = 2, then 30. A label larger
        // than the input makes the first term negative.
        int marginTop=(inputFontSize-labelFontSieze)/2;
        if(labelFontSieze!=inputFontSize){
            marginTop+=(int)(marginTop*0.1f*DensityUtils.sp2px(1.0F));
        }
        marginTop+=lineSpacing;

        marginTop-=paddingTop;
        textParams.setMargins(mLabelMarginLeft, marginTop, mLabelMarginRight, 0);
        mTvLabel.setText(labelText==null?"":labelText);
        mTvLabel.setLayoutParams(textParams);
        mTvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelFontSieze);
        mTvLabel.setTextColor(labelTextColor);
        mTvLabel.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        mTvLabel.setGravity(Gravity.CENTER_VERTICAL);
        mTvLabel.setBackground(labelBackground);
        //添加label
        addView(mTvLabel);

        //editview
        mEtInput = new EditText(getContext());
        LayoutParams inputParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        inputParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, TRUE);

        mEtInput.setLayoutParams(inputParams);
        //输入框
        mEtInput.setTextSize(TypedValue.COMPLEX_UNIT_PX,inputFontSize);
        mEtInput.setTextColor(inputTextColor);
        mEtInput.setHint(inputHintText==null?"":inputHintText);
        mEtInput.setHintTextColor(inputHintTextColor);
        mEtInput.setText(inputText==null?"":inputText);
        // Line spacing is used both as extra space between lines and as top and bottom padding,
        // which is why the label margin adds it.
        mEtInput.setLineSpacing(lineSpacing,1.0f);
        mEtInput.setPadding(0, lineSpacing, 0, lineSpacing);

        mEtInput.setBackground(null);
        addView(mEtInput);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(mTvLabel != null){
            // The listener goes on the label's observer, and onGlobalLayout then reads the label's
            // measured width.
            mTvLabel.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
        if(mEtInput != null){
            mEtInput.setOnKeyListener(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(mTvLabel != null){
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        if(mEtInput != null){
            mEtInput.setOnKeyListener(null);
        }
    }

    @Override
    public void onGlobalLayout() {
        // Text is only rewritten when the label width changes, not on every layout pass. With the
        // label hidden, text and hint are set back as plain strings, which drops the indent.
        if(mEtInput != null && mTvLabel != null){
            int currentWidth = mTvLabel.getMeasuredWidth();
            if(currentWidth != mLabelWidth){
                mLabelWidth = currentWidth;
                if(mTvLabel.getVisibility() == INVISIBLE){
                    String text = mEtInput.getText().toString();
                    mEtInput.setText(text);
                    String hintText = mEtInput.getHint().toString();
                    mEtInput.setHint(hintText);

                }else{
                    // The indent is the label width plus both margins. For example, a 60px label
                    // with margins 8 and 4 indents the first line by 72px; the 0 passed as the
                    // second argument leaves later lines unindented.
                    int leadMargin = mLabelWidth + mLabelMarginLeft + mLabelMarginRight;
                    mStandard = new LeadingMarginSpan.Standard(leadMargin,0);
                    String text = mEtInput.getText().toString();
                    setInputText(text);
                    String hintText = mEtInput.getHint().toString();
                    SpannableString hintString = new SpannableString(hintText);
                    hintString.setSpan(mStandard,0,hintText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    mEtInput.setHint(hintString);
                }
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only delete with an empty selection at offset 0 hides the label, meaning the cursor is
        // at the start or the field is empty. The following width change then removes the indent.
        // Returning false lets the EditText still handle the key.
        if(keyCode == KeyEvent.KEYCODE_DEL){
            if(mEtInput != null){
                int start = mEtInput.getSelectionStart();
                int end = mEtInput.getSelectionEnd();
                if(start == end && start == 0) {
                    if (mTvLabel != null && mTvLabel.getVisibility() != INVISIBLE) {
                        mTvLabel.setText("");
                        mTvLabel.setVisibility(INVISIBLE);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Wraps the text in the current indent span when one exists, so text set from outside also
     * starts after the label. On that path text must not be null, because its length is read.
     */
    public void setInputText(String text){
        if(mEtInput != null){
            if(mStandard != null){
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(mStandard,0,text.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mEtInput.setText(spannableString);
            }else{
                mEtInput.setText(text);
            }
        }

    }

    /**
     * Non-empty text shows the label, while null or empty text clears and hides it. The resulting
     * width change reaches onGlobalLayout, which re-applies or removes the indent.
     */
    public void setLabelText(String labelText){
        if(!TextUtils.isEmpty(labelText)){
            mTvLabel.setText(labelText);
            mTvLabel.setVisibility(VISIBLE);
        }else{
            mTvLabel.setText("");
            mTvLabel.setVisibility(INVISIBLE);
        }
    }
}
