/*
 * Shows one tab label for a "my works" view pager: it inflates its own layout, keeps the title,
 * selected-icon and red-dot child views, and restyles them when selection changes. Selection is
 * driven by the standard setSelected path, which reaches dispatchSetSelected, so callers never
 * style the title directly. setTagInfo stores the tab's entity and copies its tabName into the
 * title, and updateRedDot shows or hides the dot.
 */
package com.baidu.cpnewworks.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.baidu.chengpian.uniformcomponent.model.NewMyWorksTagEntity;
import com.baidu.cpworks.R;

/**
 * @Description 新版我的作品viewpager标签item
 */
public class CpNewMyWorksViewPagerTagItemView extends FrameLayout {

    /**
     * Filled by initView during construction, so every constructor leaves these views set when the
     * layout has the matching ids.
     */
    public TextView titleText;
    public ImageView selectedIcon;
    public NewMyWorksTagEntity tagInfo;
    public ImageFilterView redDot;

    public CpNewMyWorksViewPagerTagItemView(@NonNull Context context) {
        this(context, null);
    }

    public CpNewMyWorksViewPagerTagItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CpNewMyWorksViewPagerTagItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * All shorter constructors chain here, so initView runs exactly once per instance.
     */
    public CpNewMyWorksViewPagerTagItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(@NonNull Context context) {
        // Inflating with this as root attaches the layout's views directly under this frame, which
        // lets findViewById below find them.
        LayoutInflater.from(context).inflate(R.layout.view_new_my_works_tag_item, this);
        titleText = findViewById(R.id.tv_tag_title);
        selectedIcon = findViewById(R.id.iv_tag_selected);
        redDot = findViewById(R.id.iv_red_dot);
    }

    /**
     * setSelected calls this, so selection restyles the tab: true gives a bold color_1F1F1F title
     * and a visible icon, false gives a normal color_666666 title and removes the icon from layout
     * with GONE.
     */
    @Override
    public void dispatchSetSelected(boolean selected) {
        super.dispatchSetSelected(selected);
        if (selected) {
            titleText.setTextColor(getResources().getColor(com.baidu.chengpian.h5module.R.color.color_1F1F1F));
            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            selectedIcon.setVisibility(View.VISIBLE);
        } else {
            titleText.setTextColor(getResources().getColor(com.baidu.chengpian.h5module.R.color.color_666666));
            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            selectedIcon.setVisibility(View.GONE);
        }
    }

    public NewMyWorksTagEntity getTagInfo() {
        return tagInfo;
    }

    public void setTagInfo(@NonNull NewMyWorksTagEntity tagInfo) {
        this.tagInfo = tagInfo;
        // The entity is stored even when tabName is null, in which case the title keeps whatever
        // text it showed before.
        if (titleText != null && tagInfo != null && tagInfo.tabName != null) {
            titleText.setText(tagInfo.tabName);
        }
    }

    /**
     * 更新红点显示状态
     */
    public void updateRedDot(Boolean isShowRedDot) {
        // isShowRedDot must be non-null, because the ternary unboxes it; false uses GONE, so the
        // hidden dot takes no space.
        if (redDot != null) {
            redDot.setVisibility(isShowRedDot ? View.VISIBLE : View.GONE);
        }
    }
}
