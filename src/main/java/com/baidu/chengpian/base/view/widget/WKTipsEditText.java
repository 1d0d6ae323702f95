/*
 * A compound input widget: a RelativeLayout stacks a typing field over a non-focusable EditText.
 * The lower view repeats the typed text in transparent ink and then shows the tip text, so the tip
 * appears just past the typed words. The class also tracks at most one bold label inside the
 * input, of the form space + sign + name + space. It keeps the label's start index in step with
 * every edit, widens selections to cover the whole label, and deletes the label as one unit.
 * Programmatic rewrites detach the text watcher, set the text, refresh the tips view, reattach the
 * watcher, and then notify the TextChangedListener.
 */
package com.baidu.chengpian.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.presenter.ComposableContent;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import component.toolkit.utils.DensityUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the inner input's text watcher, key listener and selection/padding/line listener, so all
 * label bookkeeping lives in the fields below. These hooks are registered only while the view is
 * attached to a window.
 */
public class WKTipsEditText extends RelativeLayout implements TextWatcher, WKChangeSelectEditText.OnSelectionChangedListener, View.OnKeyListener, WKChangeSelectEditText.OnSetPaddingListener, WKChangeSelectEditText.OnLineChangeListener {


    /**
     * Fired from onTextChanged for user edits. Every programmatic rewrite in this class fires it
     * with false.
     */
    public interface TextChangedListener {
        /**
         * 输入框改变回调
         *
         * @param realText          输入框包含label（若有）的文字
         * @param isInputTypeBToTop 标签/非标签类型。true：标签输入，false:非标签输入
         */
        void onChanged(String realText, boolean isInputTypeBToTop);
    }
    /**
     * Display-only mirror placed behind the input. It is added first so the input draws over it,
     * and it starts out GONE.
     */
    public EditText mEtTips;
    /**
     * The field that actually receives typing. Its text holds the label, when there is one, inline
     * with the user's words.
     */
    public WKChangeSelectEditText mEtInput;
    /**
     * 标签的起始位置(index)，标签的结束位置为 mLabelStartIndex + mLabel.length()
     */
    public int mLabelStartIndex;
    /**
     * 从键盘输入的 @ 所在的位置索引，-1代表最后一次键盘输入不是 @
     */
    public int mLabelSignStartIndex;
    /**
     * 识别 @ 的标识符
     */
    public String mTipsSign = "@";
    /**
     * @ 后的标签
     */
    public String mLabel;
    /**
     * When this is null, onTextChanged returns without touching mLabelSignStartIndex, so
     * setLabel(..., false) cannot find a typed sign.
     */
    public TextChangedListener mTextChangedListener;
    /**
     * Read from the tet_tips_text attribute. If it is null or empty, afterTextChanged hides the
     * tips view.
     */
    public String mTipsText;
    /**
     * Time of the last delete key handled while a label exists. onKey swallows a second delete
     * that arrives within 80 ms of it.
     */
    public long mLastClickDeleteTime;

    public WKTipsEditText(Context context) {
        super(context);
        // With null attrs, every styled attribute falls back to the defaults used in init.
        init(null);
    }

    public WKTipsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * 格式化标签，目标格式为 " {@+标签}+' '"
     */
    private void formatLabel() {
        // Normalizes any label form to " @name ". For example, "abc", "@abc" and " @abc" all
        // become " @abc ". A null or empty label is left unchanged.
        if (!TextUtils.isEmpty(mLabel)) {
            if (!mLabel.startsWith(" " + mTipsSign)) {
                if (mLabel.startsWith(mTipsSign)) {
                    mLabel = " " + mLabel;
                } else {
                    mLabel = " " + mTipsSign + mLabel;
                }
            }
            if (!mLabel.endsWith(" ")) {
                mLabel = mLabel + " ";
            }
        }
    }

    /**
     * Reads the styled attributes and builds both child views. The defaults are a 12sp text size,
     * a darker_gray hint colour, black text and 8 max lines.
     */
    private void init(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.WKTipsEditText);
        // The fallback text size in pixels, used when tet_input_text_size is absent.
        int defaultSize = DensityUtils.sp2px(12);

        mTipsText = ta.getString(R.styleable.WKTipsEditText_tet_tips_text);

        String inputHintText = ta.getString(R.styleable.WKTipsEditText_tet_input_hint_text);
        int inputHintTextColor =
                ta.getColor(R.styleable.WKTipsEditText_tet_input_hint_text_color, getResources().getColor(android.R.color.darker_gray));
        String inputText = ta.getString(R.styleable.WKTipsEditText_tet_input_text);
        // A missing attribute gives null, which is replaced so the input starts empty.
        if (inputText == null) {
            inputText = "";
        }
        int inputTextSize = ta.getDimensionPixelSize(R.styleable.WKTipsEditText_tet_input_text_size, defaultSize);
        int inputTextColor =
                ta.getColor(R.styleable.WKTipsEditText_tet_input_text_color, getResources().getColor(android.R.color.black));
        int inputMaxLines = ta.getInteger(R.styleable.WKTipsEditText_tet_input_max_lines, 8);
        // All attribute values are copied into locals above, so the TypedArray can be recycled
        // before the views are built.
        ta.recycle();

        mEtInput = new WKChangeSelectEditText(getContext());
        // A generated id is needed so that the tips view's ALIGN_TOP and ALIGN_BOTTOM rules can
        // refer to the input.
        mEtInput.setId(View.generateViewId());
        LayoutParams llParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        llParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        llParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        mEtInput.setLayoutParams(llParam);
        mEtInput.setHint(inputHintText);
        mEtInput.setHintTextColor(inputHintTextColor);
        mEtInput.setText(inputText);
        mEtInput.setTextColor(inputTextColor);
        mEtInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputTextSize);
        mEtInput.setBackgroundResource(R.color.transparent);
        mEtInput.setMaxLines(inputMaxLines);


        mEtTips = new EditText(getContext());
        // The tips view is pinned to the input's top and bottom and given the same text size and
        // max lines, so its lines wrap like the input's.
        LayoutParams tipsLParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        tipsLParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        tipsLParams.addRule(RelativeLayout.ALIGN_TOP, mEtInput.getId());
        tipsLParams.addRule(RelativeLayout.ALIGN_BOTTOM, mEtInput.getId());
        // The tips view is drawn in the hint colour, so the visible tip text looks like a hint.
        mEtTips.setTextColor(inputHintTextColor);
        mEtTips.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputTextSize);
        mEtTips.setLayoutParams(tipsLParams);
        // Not focusable, so focus and typing go to the input above it.
        mEtTips.setFocusable(false);
        mEtTips.setBackgroundResource(R.color.transparent);
        mEtTips.setMaxLines(inputMaxLines);
        mEtTips.setVisibility(View.GONE);

        // Order matters: the tips view is added first so the input is drawn on top of it.
        addView(mEtTips);
        addView(mEtInput);

    }


    /**
     * Mirrors the input into the tips view as the typed text followed by mTipsText. The copied
     * part is made transparent, so only the tip shows, placed where the typed text ends.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Does nothing unless the tips view is VISIBLE. The explicit afterTextChanged calls after
        // programmatic rewrites are also no-ops while it is hidden.
        if (mEtInput == null || mEtTips == null || mEtTips.getVisibility() != View.VISIBLE) {
            return;
        }
        if (!TextUtils.isEmpty(mTipsText)) {
            SpannableString spannableString = new SpannableString(s + mTipsText);
            // Bold and transparent are applied only to the copied input part [0, s.length()). The
            // tip text keeps the view's own colour.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            if (ComposableContent.isTipsIndentEnabled()) {
                String subStr = s.toString().replaceAll(" ", "");
                if (subStr.length() > 0) {
                    char lastChar = s.charAt(subStr.length() - 1);
                    Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
                    Matcher m = p.matcher(String.valueOf(lastChar));
                    if (!m.matches()) {
                        // 不包含中文
                        spannableString.setSpan(new LeadingMarginSpan.Standard(DeviceUtils2.dpToPxGlobal(3), 0), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            mEtTips.setText(spannableString);
        } else {
            // With no tip text, the tips view is hidden, and later calls return early at the
            // visibility check.
            mEtTips.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps mLabelStartIndex in step before each edit is applied. This runs only while a label
     * exists, and always before onTextChanged reads the label state.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!TextUtils.isEmpty(mLabel)) {
            // A pure insertion at or before the label start pushes the label right. For example,
            // with the label at 5, inserting 2 characters at 3 moves it to 7. Inserting exactly at
            // 5 also shifts it.
            if (count == 0) {
                // 添加文本
                if (start <= mLabelStartIndex) {
                    // 穿透
                    mLabelStartIndex += after;
                }
            } else {
                // 删除文本
                int deleteLength = count - after;
                // The removed range ends before the label, so the label shifts left by the net
                // removal (count - after). For example, with the label at 10, replacing 3
                // characters at 2 with 1 moves it to 8.
                if (start + count <= mLabelStartIndex) {
                    // 穿透
                    mLabelStartIndex -= deleteLength;
                } else if (mLabelStartIndex + mLabel.length() > start) {
                    // The edit starts at or before the label and reaches into it. The label state
                    // is simply dropped, and whatever label characters survive stay as plain text.
                    if (start <= mLabelStartIndex) {
                        mLabel = "";
                        mLabelStartIndex = -1;
                    } else {
                        // The edit starts inside the label. The whole label is cut out of the
                        // pre-edit text with the watcher detached, so the rewrite does not
                        // re-enter this method.
                        String head = s.toString().substring(0, mLabelStartIndex);
                        String tail = s.toString().substring(mLabelStartIndex + mLabel.length());
                        String newText = head + tail;
                        mEtInput.removeTextChangedListener(this);
                        mEtInput.setText(newText);
                        mEtInput.setSelection(mLabelStartIndex);
                        mLabel = "";
                        mLabelStartIndex = -1;
                        afterTextChanged(mEtInput.getText());
                        mEtInput.addTextChangedListener(this);
                        if (mTextChangedListener != null) {
                            mTextChangedListener.onChanged(newText, false);
                        }
                    }

                }
            }
        }
    }

    /**
     * 获取实际输入框，请勿用于直接addTextChangedListener(...) 和setText(...)，否则会影响@标签逻辑
     */
    public WKChangeSelectEditText getEtInput() {
        return mEtInput;
    }

    /**
     * 获取tips输入框，请勿用于直接addTextChangedListener(...) 和setText(...)，否则会影响@标签逻辑
     */
    public EditText getEtTips() {
        return mEtTips;
    }

    public String getInputTextNoLabel() {
        String inputTextStr = mEtInput.getText().toString();
        if (!TextUtils.isEmpty(mLabel)) {
            String head = inputTextStr.substring(0, mLabelStartIndex);
            String tail = inputTextStr.substring(mLabelStartIndex + mLabel.length());
            return head + tail;
        }
        return inputTextStr;
    }


    public String getLabel() {
        return mLabel;
    }

    public int getLabelStartIndex() {
        return mLabelStartIndex;
    }

    /**
     * 标签之后是否还有其他内容
     */
    public boolean isLabelNotAtEnd() {
        // True when at least one character follows the label's end index.
        return !TextUtils.isEmpty(mLabel) && mLabelStartIndex + mLabel.length() < mEtInput.getText().length();
    }

    /**
     * Listeners are registered here and removed in onDetachedFromWindow. This is why the text set
     * in init fires no watcher callbacks.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mEtInput != null) {
            mEtInput.setOnSelectionChangedListener(this);
            mEtInput.addTextChangedListener(this);
            mEtInput.setOnKeyListener(this);
            mEtInput.setOnSetPaddingListener(this);
            mEtInput.setOnLineChangeListener(this);
        }
    }

    /**
     * Selection hook. It keeps the label selected as a whole and returns true only when it moves
     * the selection.
     */
    @Override
    public boolean onChanged() {
        if (!TextUtils.isEmpty(mLabel) && mEtInput != null) {
            int selectionStart = mEtInput.getSelectionStart();
            int selectionEnd = mEtInput.getSelectionEnd();
            int labelEndIndex = mLabelStartIndex + mLabel.length();

            // A caret strictly inside the label selects all of it. For example, with the label at
            // 3..8, a caret at 5 becomes the selection 3..8. A caret at 3 or 8 is left alone.
            if (selectionStart == selectionEnd) {
                // 单点
                if (selectionStart > mLabelStartIndex && selectionEnd < labelEndIndex) {
                    // 在标签内部点击，则全选标签
                    mEtInput.setSelection(mLabelStartIndex, labelEndIndex);
                    return true;
                }
            } else {
                // 多点
                if (selectionEnd > mLabelStartIndex && selectionEnd < labelEndIndex) {
                    // 扩展选中开始和结束位置
                    int newStart = selectionStart;
                    if (newStart > mLabelStartIndex) {
                        newStart = mLabelStartIndex;
                    }
                    mEtInput.setSelection(newStart, labelEndIndex);
                    return true;
                } else if (selectionStart > mLabelStartIndex && selectionStart < labelEndIndex) {
                    int newEnd = selectionEnd;
                    if (selectionEnd <= labelEndIndex) {
                        newEnd = labelEndIndex;
                    }
                    mEtInput.setSelection(mLabelStartIndex, newEnd);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mEtInput != null) {
            mEtInput.setOnSelectionChangedListener(null);
            mEtInput.removeTextChangedListener(this);
            mEtInput.setOnKeyListener(null);
            mEtInput.setOnSetPaddingListener(null);
            mEtInput.setOnLineChangeListener(null);
        }
    }

    /**
     * Delete-key handling while a label exists. It returns true only when the event is consumed,
     * either by the debounce or by the whole-label removal.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && mEtInput != null) {
            if (!TextUtils.isEmpty(mLabel)) {
                // Repeated delete events within 80 ms are swallowed. The timestamp below is
                // refreshed even when nothing is removed.
                if (System.currentTimeMillis() - mLastClickDeleteTime <= 80) {
                    // 防抖
                    return true;
                }
                mLastClickDeleteTime = System.currentTimeMillis();
                int selectionStart = mEtInput.getSelectionStart();
                int selectionEnd = mEtInput.getSelectionEnd();
                String s = mEtInput.getText().toString();
                if (selectionStart == selectionEnd) {
                    // A caret exactly at the label end removes the whole label. For example, "a
                    // @Bo x" with label " @Bo " at 1 and the caret at 6 becomes "ax" with the
                    // caret at 1. Returning true stops the default single-character delete.
                    if (selectionStart == mLabelStartIndex + mLabel.length()) {
                        // 光标在label结尾，点击删除键则删除label内容
                        String head = s.substring(0, mLabelStartIndex);
                        String tail = s.substring(mLabelStartIndex + mLabel.length());
                        String newText = head + tail;
                        mEtInput.removeTextChangedListener(this);
                        // The watcher is detached, so beforeTextChanged does not react to this
                        // rewrite. mLabelStartIndex is still valid for setSelection and is reset
                        // to -1 only afterwards.
                        mEtInput.setText(newText);
                        mLabel = "";
                        mEtInput.setSelection(mLabelStartIndex);
                        mLabelStartIndex = -1;
                        afterTextChanged(mEtInput.getText());
                        mEtInput.addTextChangedListener(this);
                        if (mTextChangedListener != null) {
                            mTextChangedListener.onChanged(newText, false);
                        }
                        return true;
                    }
                } else {
                    // A selection that covers the label start only clears the label state.
                    // Returning false lets the default delete remove the selected text.
                    if (selectionStart <= mLabelStartIndex && selectionEnd > mLabelStartIndex) {
                        // 选择区域包含label，删除label
                        mLabel = "";
                        mLabelStartIndex = -1;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Line height is copied to the tips view only on API 28 and later.
     */
    @Override
    public void onSetLineHeight(int lineHeight) {
        if (mEtTips != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                EditTextUtils.setLineHeight(mEtTips, lineHeight);
            }
        }
    }

    /**
     * Mirrors line spacing so the tips view's lines sit at the same heights as the input's.
     */
    @Override
    public void onSetLineSpacing(float add, float mult) {
        if (mEtTips != null) {
            mEtTips.setLineSpacing(add, mult);
        }
    }

    /**
     * Mirrors padding so the tip text starts at the same offset as the typed text.
     */
    @Override
    public void onSetPadding(int left, int top, int right, int bottom) {
        if (mEtTips != null) {
            mEtTips.setPadding(left, top, right, bottom);
        }
    }

    /**
     * Reports each user edit. It also records where a single sign character was just typed while
     * no label exists. Every other edit resets mLabelSignStartIndex to -1, so setLabel(..., false)
     * only works right after the sign is typed.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mTextChangedListener != null) {
            mLabelSignStartIndex = -1;
            boolean isInputTypeBToTop = false;
            if (TextUtils.isEmpty(mLabel)) {
                // Matches an insertion whose length equals the sign's length and whose text equals
                // the sign. For example, typing "@" at index 4 records 4 and reports true.
                if (before == 0 && count == mTipsSign.length()) {
                    // 添加文本
                    String insertText = s.subSequence(start, start + count).toString();
                    if (mTipsSign.equals(insertText)) {
                        isInputTypeBToTop = true;
                        mLabelSignStartIndex = start;
                    }
                }
            }
            mTextChangedListener.onChanged(s.toString(), isInputTypeBToTop);
        }

    }

    /**
     * 替换标签名
     *
     * @param newLabel 标签名
     */
    public void replaceLabel(String newLabel) {
        // Puts newLabel into the input and moves the caret to the end of the text. An empty
        // newLabel does nothing.
        if (!TextUtils.isEmpty(newLabel) && mEtInput != null) {
            String s = mEtInput.getText().toString();
            // Without a label, the formatted label replaces the current selection. For example,
            // "hello" with the caret at 5 and "Ann" gives "hello @Ann " with the label at 5.
            if (TextUtils.isEmpty(mLabel)) {
                // 无标签
                int start = mEtInput.getSelectionStart();
                int end = mEtInput.getSelectionEnd();
                mLabel = newLabel;
                formatLabel();
                mLabelStartIndex = start;
                String head = s.substring(0, start);
                String tail = s.substring(end);
                String newText = head + mLabel + tail;
                SpannableString spannableString = new SpannableString(newText);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), mLabelStartIndex, mLabelStartIndex + mLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                mEtInput.removeTextChangedListener(this);
                mEtInput.setText(spannableString);
                mEtInput.setSelection(spannableString.length());
                afterTextChanged(mEtInput.getText());
                mEtInput.addTextChangedListener(this);

                if (mTextChangedListener != null) {
                    mTextChangedListener.onChanged(spannableString.toString(), false);
                }

            } else {
                // With an existing label, the old label span is replaced in place. The start index
                // stays, and only the end moves with the new label length.
                int end = mLabelStartIndex + mLabel.length();
                mLabel = newLabel;
                formatLabel();
                String head = s.substring(0, mLabelStartIndex);
                String tail = s.substring(end);
                String newText = head + mLabel + tail;
                SpannableString spannableString = new SpannableString(newText);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), mLabelStartIndex, mLabelStartIndex + mLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                mEtInput.removeTextChangedListener(this);
                mEtInput.setText(spannableString);
                mEtInput.setSelection(spannableString.length());
                afterTextChanged(mEtInput.getText());
                mEtInput.addTextChangedListener(this);

                if (mTextChangedListener != null) {
                    mTextChangedListener.onChanged(spannableString.toString(), false);
                }
            }
        }
    }

    /**
     * 设置输入框内容
     *
     * @param front 输入框内前半段内容
     * @param label 标签内容，允许包含 '@'
     * @param tail  输入框内后半段内容
     */
    public void setInputText(String front, String label, String tail) {
        // Null front or tail becomes "". The label starts right after front. For example, ("Hi",
        // "@Ann", "ok") gives "Hi @Ann ok" with the label at 2.
        if (front == null) {
            front = "";
        }
        if (tail == null) {
            tail = "";
        }
        if (!TextUtils.isEmpty(label)) {
            this.mLabel = label;
            formatLabel();
            mLabelStartIndex = front.length();
            String s = front + this.mLabel + tail;
            SpannableString spannableString = new SpannableString(s);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), mLabelStartIndex, mLabelStartIndex + this.mLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mEtInput.removeTextChangedListener(this);
            mEtInput.setText(spannableString);
            mEtInput.setSelection(spannableString.length());
        } else {
            // An empty label clears the label state, and the text becomes front + tail.
            String s = front + tail;
            this.mLabel = "";
            mLabelStartIndex = -1;
            mEtInput.removeTextChangedListener(this);
            mEtInput.setText(s);
            mEtInput.setSelection(s.length());
        }
        afterTextChanged(mEtInput.getText());
        mEtInput.addTextChangedListener(this);

        if (mTextChangedListener != null) {
            mTextChangedListener.onChanged(mEtInput.getText().toString(), false);
        }
    }

    /**
     * 设置标签
     *
     * @param newLabel 标签名
     * @param atEnd    true：输入框内容直接替换为标签，false：判断最后一个键盘输入的字符串是否是 '@'，并以此为起始位置插入标签
     */
    public void setLabel(String newLabel, boolean atEnd) {
        // Inserts a label, either as the whole text or in place of the sign recorded by
        // onTextChanged. Any failed check returns silently without changing anything.
        if (!TextUtils.isEmpty(newLabel) && mEtInput != null) {
            String newStrAfterAddLabel;
            String s = mEtInput.getText().toString();
            if (!atEnd) {
                // 不是直接在最后添加
                if (mLabelSignStartIndex <= -1 || s.length() < mLabelSignStartIndex + mTipsSign.length()) {
                    return;
                } else {
                    String checkText = s.substring(mLabelSignStartIndex, mLabelSignStartIndex + mTipsSign.length());
                    if (!mTipsSign.equals(checkText)) {
                        return;
                    }
                }
            }
            mLabel = newLabel;
            formatLabel();
            if (atEnd) {
                mLabelStartIndex = 0;
                newStrAfterAddLabel = mLabel;
            } else {
                // The sign is replaced by the formatted label. For example, "hi @" with the sign
                // at 3 and "Bo" gives "hi  @Bo " with the label at 3.
                mLabelStartIndex = mLabelSignStartIndex;
                String head = s.substring(0, mLabelSignStartIndex);
                String tail = s.substring(mLabelSignStartIndex + mTipsSign.length());
                String newText = head + mLabel + tail;
                newStrAfterAddLabel = newText;
            }
            SpannableString spannableString = new SpannableString(newStrAfterAddLabel);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), mLabelStartIndex, mLabelStartIndex + mLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mEtInput.removeTextChangedListener(this);
            mEtInput.setText(spannableString);
            mEtInput.setSelection(spannableString.length());
            afterTextChanged(mEtInput.getText());
            mEtInput.addTextChangedListener(this);

            if (mTextChangedListener != null) {
                mTextChangedListener.onChanged(spannableString.toString(), false);
            }
        }
    }

    /**
     * 设置 输入框改变回调
     */
    public void setTextChangedListener(TextChangedListener mTextChangedListener) {
        // Passing null disables the callbacks and also stops onTextChanged from recording the sign
        // index.
        this.mTextChangedListener = mTextChangedListener;
    }
}
