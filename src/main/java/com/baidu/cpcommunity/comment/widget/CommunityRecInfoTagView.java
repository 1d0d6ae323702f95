/*
 * Displays a recommendation tag as an icon and a title, and reports clicks on the title with the
 * tag entity that was set last. Construction inflates the layout, finds both views and wires the
 * title's click handler. setInfo later supplies the entity and the callback together, loads the
 * icon from roleIcon and shows tagContext as the title. Taps on the icon are not reported.
 */
package com.baidu.cpcommunity.comment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageFilterView;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityTagV2Entity;
import com.baidu.cpcommunity.R;

import app.image.ImageLoader2;

/**
 * 推荐信息标签，展示图标和标题
 */
public class CommunityRecInfoTagView extends FrameLayout {

    public TextView titleView;
    public WKImageFilterView iconView;

    public CommunityTagV2Entity tagInfo;

    public OnTagClickListener onTagClickListener;

    public CommunityRecInfoTagView(@NonNull Context context) {
        this(context, null);
    }

    public CommunityRecInfoTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityRecInfoTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_community_rec_info_tag, this);

        titleView = findViewById(R.id.tv_rec_info_title);
        iconView = findViewById(R.id.iv_rec_info_image_icon);

        // The listener keeps this view and reads tagInfo and onTagClickListener only when a click
        // happens, so a later setInfo call changes what later clicks report.
        titleView.setOnClickListener(new TagViewClickListener(this));
    }

    private void notifyTagClick(View view) {
        // The clicked view argument is unused, and the callback receives tagInfo, which is null if
        // setInfo was given null.
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tagInfo);
        }
    }

    private static class TagViewClickListener implements View.OnClickListener {
        private final CommunityRecInfoTagView tagView;

        public TagViewClickListener(CommunityRecInfoTagView tagView) {
            this.tagView = tagView;
        }

        @Override
        public void onClick(View view) {
            tagView.notifyTagClick(view);
        }
    }

    public CommunityTagV2Entity getTagInfo() {
        return tagInfo;
    }

    public void setInfo(CommunityTagV2Entity info, OnTagClickListener listener) {
        onTagClickListener = listener;
        tagInfo = info;

        // A null info still replaces the stored listener and entity, but the previous icon and
        // title stay on screen.
        if (tagInfo != null) {
            ImageLoader2.getInstance()
                    .loadImage(getContext(), this.tagInfo.roleIcon, 4, iconView);

            this.titleView.setText(tagInfo.tagContext);
        }
    }

    public interface OnTagClickListener {
        void onTagClick(CommunityTagV2Entity tag);
    }
}
