/*
 * A hashtag chip that inflates its own layout, shows the bound tag's text after a "#", and
 * forwards clicks on that text to a listener along with the bound tag. Every constructor ends in
 * initView, so the child views exist before setInfo or updateHighlight is called. setInfo stores
 * the data and listener, then applies the text and one of two background, text-color and typeface
 * styles.
 */
package com.baidu.cpcommunity.comment.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityTagV2Entity;
import com.baidu.cpcommunity.R;

public class CommunityTagView extends FrameLayout {

    public OnTagClickListener clickListener;
    public CommunityTagV2Entity tagInfo;
    public WKTextView tagText;
    public ConstraintLayout rootLayout;

    public CommunityTagView(@NonNull Context context) {
        this(context, null);
    }

    public CommunityTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The other two constructors chain here, so initView runs once for every instance.
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void updateHighlight(boolean isHighlight) {
        // The views are null only if they are read before initView assigns them, so this guard
        // turns such calls into no-ops.
        if (tagText == null || rootLayout == null || getContext() == null) {
            return;
        }
        if (isHighlight) {
            rootLayout.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_33ff7733_35);
            tagText.setTextColor(ContextCompat.getColor(getContext(),
                    com.baidu.chengpian.uniformcomponent.R.color.color_ff7733));
            tagText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            rootLayout.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_f6f6f6_35);
            tagText.setTextColor(ContextCompat.getColor(getContext(),
                    com.baidu.chengpian.h5module.R.color.color_666666));
            tagText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public final void initView(Context context) {
        // Inflating with this as the parent attaches the layout, which lets the findViewById calls
        // below locate the child views.
        LayoutInflater.from(context).inflate(R.layout.view_community_tag, this);
        rootLayout = findViewById(R.id.root_layout);
        tagText = findViewById(R.id.tv_tag);
        // Only the text view gets the click handler, so taps on the padding of the root layout do
        // not notify the listener.
        tagText.setOnClickListener(this::notifyTagClick);
    }

    public final void notifyTagClick(View v) {
        OnTagClickListener listener = this.clickListener;
        if (listener != null) {
            // Passes the stored tag, which is null if setInfo was last called with null.
            listener.onTagClick(tagInfo);
        }
    }

    public CommunityTagV2Entity getTagInfo() {
        return tagInfo;
    }

    public void setInfo(CommunityTagV2Entity tagInfo, OnTagClickListener listener) {
        // The listener and tag are stored even for a null tag, but then the text and highlight
        // keep their previous values.
        this.clickListener = listener;
        this.tagInfo = tagInfo;
        if (tagInfo != null) {
            // For a tagContext of "news", this shows "#news", and a null tagContext gives "#null".
            tagText.setText(String.format("#%s", tagInfo.tagContext));
            updateHighlight(tagInfo.isHighlight);
        }
    }

    public interface OnTagClickListener {
        void onTagClick(CommunityTagV2Entity info);
    }
}
