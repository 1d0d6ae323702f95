/*
 * A selectable tag item view that inflates its own layout, keeps the tag entity it displays, and
 * restyles itself when its selected state changes. Every constructor ends in the four-argument
 * one, which calls initView, so rootContainer, tagName and redDot are looked up before setTagInfo,
 * updateRedDot or a selection change can use them. The red dot is shown or hidden independently of
 * selection.
 */
package com.baidu.cpnewworks.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.uniformcomponent.model.NewMyWorksTagEntity;
import com.baidu.cpworks.R;

/**
 * 我的作品页二级Tag控件
 */
public class CpNewMyWorksChildTagItemView extends FrameLayout {

    /**
     * 二级TAG 根布局
     */
    public ConstraintLayout rootContainer;

    /**
     * 二级TAG 名称
     */
    public TextView tagName;

    /**
     * 二级TAG 是否存在新作品小红点
     */
    public ImageFilterView redDot;

    /**
     * 二级TAG 信息
     */
    public NewMyWorksTagEntity.TagChildEntity tagInfo;

    public CpNewMyWorksChildTagItemView(@NonNull Context context) {
        this(context, null);
    }

    public CpNewMyWorksChildTagItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CpNewMyWorksChildTagItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The four-argument FrameLayout constructor needs API level 21 or higher.
     */
    public CpNewMyWorksChildTagItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(@NonNull Context context) {
        // Inflating with this view as the root attaches the layout's views directly under this
        // FrameLayout, which is why the findViewById calls on this view find them next.
        LayoutInflater.from(context).inflate(R.layout.view_new_my_works_child_tag_item, this);
        rootContainer = findViewById(R.id.cl_tag_root_container);
        tagName = findViewById(R.id.tv_tag_name);
        redDot = findViewById(R.id.iv_red_dot);
    }

    @Override
    public void dispatchSetSelected(boolean selected) {
        // Super passes the new state on to the children first. When selected, the label becomes
        // orange bold text on the selected background; otherwise it becomes grey normal text on
        // the plain background. Each branch sets all three properties so that it fully undoes the
        // other.
        super.dispatchSetSelected(selected);
        if (selected) {
            tagName.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_cp_orange));
            tagName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            rootContainer.setBackground(getResources().getDrawable(R.drawable.bg_my_works_child_tag_selected));
        } else {
            tagName.setTextColor(getResources().getColor(com.baidu.chengpian.h5module.R.color.color_666666));
            tagName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            rootContainer.setBackground(getResources().getDrawable(R.drawable.bg_my_works_child_tag));
        }
    }

    /**
     * 获取二级TAG信息
     */
    public NewMyWorksTagEntity.TagChildEntity getTagInfo() {
        return tagInfo;
    }

    /**
     * 设置二级TAG信息
     */
    public void setTagInfo(@NonNull NewMyWorksTagEntity.TagChildEntity tagInfo) {
        this.tagInfo = tagInfo;
        // The entity is stored even when subName is null, but then the label keeps whatever text
        // it showed before.
        if (tagName != null && tagInfo != null && tagInfo.subName != null) {
            tagName.setText(tagInfo.subName);
        }
    }

    /**
     * 更新小红点显示状态
     */
    public void updateRedDot(Boolean isShow) {
        if (redDot != null) {
            // GONE removes the dot from layout rather than leaving an empty gap; isShow is unboxed
            // here, so it must not be null.
            redDot.setVisibility(isShow ? VISIBLE : GONE);
        }
    }
}
