/*
 * Inflates a tag item layout and restyles it whenever its selected state changes: bold dark text
 * with the selected background shown when selected, and normal grey text with the background
 * hidden otherwise. The tag entity is kept in tagInfo, and setting it copies the entity's name
 * into the text view.
 */
package com.baidu.cpmilletcircle.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.cpmilletcircle.R;
import com.baidu.cpmilletcircle.entity.MelviRelTagEntity;

/**
 * 版块内标签卡片Tag部件。
 */
public class MelviRelViewPageTagItemView extends FrameLayout {
    /**
     * Set only through setTagInfo and read back through getTagInfo.
     */
    public MelviRelTagEntity tagInfo;
    public TextView tagNameView;
    public WKImageView selectedBgView;
    public ConstraintLayout rootContainer;

    public MelviRelViewPageTagItemView(@NonNull Context context) {
        this(context, null);
    }

    public MelviRelViewPageTagItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MelviRelViewPageTagItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MelviRelViewPageTagItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Every constructor reaches initView, since the shorter ones all chain into this one.
        initView(context);
    }

    /**
     * 初始化View
     *
     * @param context 上下文
     */
    public final void initView(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_millet_circle_tag_item, this);
        rootContainer = findViewById(R.id.cl_root_container);
        tagNameView = findViewById(R.id.tv_tag_name);
        selectedBgView = findViewById(R.id.iv_tag_selected_bg);
    }

    @Override
    public void dispatchSetSelected(boolean selected) {
        // Calling super first keeps the selected state propagating to children; the null checks
        // skip styling for any view that findViewById did not find in the layout.
        super.dispatchSetSelected(selected);
        // Example: true gives text #030E1A in bold with the background VISIBLE; false gives
        // #818999 in normal weight with the background GONE, so it takes no layout space.
        if (selected) {
            if (tagNameView != null) {
                tagNameView.setTextColor(Color.parseColor("#030E1A"));
                tagNameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            if (selectedBgView != null) {
                selectedBgView.setVisibility(VISIBLE);
            }
        } else {
            if (tagNameView != null) {
                tagNameView.setTextColor(Color.parseColor("#818999"));
                tagNameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            if (selectedBgView != null) {
                selectedBgView.setVisibility(GONE);
            }
        }
    }

    /**
     * 获取标签指代信息
     *
     * @return 标签指代信息
     */
    public MelviRelTagEntity getTagInfo() {
        return this.tagInfo;
    }

    /**
     * 设置标签指代信息
     *
     * @param tagInfo 标签指代信息
     */
    public void setTagInfo(@NonNull MelviRelTagEntity tagInfo) {
        this.tagInfo = tagInfo;
        // The field is stored even when the name is null, and in that case the text view keeps
        // whatever text it already had, for example from an earlier tag.
        if (tagNameView != null && tagInfo != null && tagInfo.name != null) {
            tagNameView.setText(tagInfo.name);
        }
    }
}
