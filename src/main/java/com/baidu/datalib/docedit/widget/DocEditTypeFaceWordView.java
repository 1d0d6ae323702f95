/*
 * A labelled row showing the current value of one text setting: font, size or line spacing.
 * setWordContent picks the label from the type key. It shows the given content, or a prompt for
 * that setting when the content is empty.
 */
package com.baidu.datalib.docedit.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.datalib.R;

public class DocEditTypeFaceWordView extends FrameLayout {


    /**
     * These three keys are the only types setWordContent handles. Callers must pass these values,
     * not the snake_case keys that the select panel uses.
     */
    public final static String TYPE_WORD_TYPE = "wordType";
    public final static String TYPE_WORD_SIZE = "wordSize";
    public final static String TYPE_WORD_LINE_HEIGHT = "lineHeight";

    public Context context;
    public WKTextView titleText;
    public WKTextView contentText;


    public DocEditTypeFaceWordView(@NonNull Context context) {
        this(context, null);
    }

    public DocEditTypeFaceWordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DocEditTypeFaceWordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_doc_edit_typeface_word, this);
        titleText = findViewById(R.id.tv_word_title);
        contentText = findViewById(R.id.tv_word_content);
    }

    /**
     * An unrecognized or null type matches no branch and leaves both texts unchanged.
     */
    public void setWordContent(String content, String type) {
        if (TYPE_WORD_TYPE.equals(type)) {
            titleText.setText("字体");
            // TextUtils.isEmpty is true for both null and "", so either one shows the prompt
            // instead of a blank value.
            if (TextUtils.isEmpty(content)) {
                contentText.setText("请选择字体");
            } else {
                contentText.setText(content);
            }
        } else if (TYPE_WORD_SIZE.equals(type)) {
            titleText.setText("字号");
            // For example, content "" with TYPE_WORD_SIZE sets the size label and the size prompt.
            if (TextUtils.isEmpty(content)) {
                contentText.setText("请选择字号");
            } else {
                contentText.setText(content);
            }
        } else if (TYPE_WORD_LINE_HEIGHT.equals(type)) {
            titleText.setText("行间距");
            // Line spacing follows the same rule: an empty value falls back to a prompt.
            if (TextUtils.isEmpty(content)) {
                contentText.setText("请选择行间距");
            } else {
                contentText.setText(content);
            }
        }
    }
}
