/*
 * Collects text pieces with their span objects and, in build, joins the texts into one
 * SpannableString and attaches each piece's spans over exactly that piece's character range.
 */
package com.baidu.chengpian.debugtool.uitools.sak.utils;

import android.text.Spannable;
import android.text.SpannableString;

import java.util.ArrayList;
import java.util.List;

/**
 * SpanStr强力编辑器，类似StringBuilder
 */

public class SpanStrBuilder {
    /**
     * Parallel to styles: index i there holds the spans for piece i, or null when none were given.
     */
    public List<Object> charSequences;
    public List<Object[]> styles;

    //当前通过一个Span添加的文字
    public SpanStrBuilder append(Object text, Object... spans) {
        charSequences.add(text);
        styles.add(spans);
        return this;
    }

    public SpanStrBuilder append(Object text) {
        charSequences.add(text);
        styles.add(null);
        return this;
    }

    public SpanStrBuilder() {
        charSequences = new ArrayList<>();
        styles = new ArrayList<>();
    }

    public SpannableString build() {
        StringBuilder strBuilder =new StringBuilder();
        for(Object o:charSequences){
            strBuilder.append(o);
        }
        SpannableString spannableString = new SpannableString(strBuilder);
        int index = 0;
        for (int i = 0;i<charSequences.size();i++) {
            // Length comes from String.valueOf, matching how StringBuilder.append rendered the
            // piece, so ranges line up: pieces "ab" and 12 get ranges 0-2 and 2-4.
            int length =String.valueOf( charSequences.get(i)).length();
            Object[] spans = styles.get(i);
            if (spans != null) {
                for (Object span : spans) {
                    spannableString.setSpan(span, index, index + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            index+=length;
        }
        return spannableString;
    }
}
