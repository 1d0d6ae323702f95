/*
 * Shows one comment line as styled text: setCommentText URL-decodes the content, then either shows
 * it bare or prefixes a speaker label, and setNameAndContent colours that label differently from
 * the body.
 */
package com.baidu.wkcircle.detail.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import component.toolkit.utils.DensityUtils;

public class WkCircleDetailCommentTextView extends AppCompatTextView {
    /**
     * Builds label + fullwidth colon + content; e.g. name "A" and content "hi" give "A：hi", with
     * the label span over indices 0 to 2 in #555555 and the content span over 2 to 4 in black. It
     * also sets a 4dp top padding on each call.
     */
    private void setNameAndContent(String name, String content) {
        String temp = name + "：" + content;
        SpannableStringBuilder spannableString = new SpannableStringBuilder(temp);
        setPadding(0, DensityUtils.dp2px(getContext(), 4), 0, 0);
        ForegroundColorSpan nameSpan = new ForegroundColorSpan(Color.parseColor("#555555"));
        ForegroundColorSpan contentSpan = new ForegroundColorSpan(Color.parseColor("#000000"));
        int length = (name + "：").length();
        spannableString.setSpan(nameSpan, 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(contentSpan, length, temp.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        setText(spannableString);
    }

    /**
     * Delegates to TextView.setTextSize(float), so size is read as sp.
     */
    public void setSize(int size){
        setTextSize(size);
    }

    /**
     * Content must be URL-encoded UTF-8, and '+' decodes to a space. A null or empty name shows
     * the decoded text alone; otherwise a non-empty replyName is joined as "name 回复 replyName" to
     * form the label.
     */
    public void setCommentText(String name, String replyName, String content){
        try {
            String temp = URLDecoder.decode(content,"utf-8");
            if(name == null || name.isEmpty()){
                setText(temp);
            }else {
                if(replyName != null && !replyName.isEmpty()){
                    setNameAndContent(name + " 回复 " + replyName, temp);
                }else {
                    setNameAndContent(name, temp);
                }
            }
        } catch (UnsupportedEncodingException e) {
            // On a decoding failure the previous text stays in place.
            e.printStackTrace();
        }
    }

    public WkCircleDetailCommentTextView(Context context) {
        super(context);
    }

    public WkCircleDetailCommentTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WkCircleDetailCommentTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
