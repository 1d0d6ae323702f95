/*
 * A tab item inflated from a layout, with a name label and a selection icon. Selection changes
 * restyle it: the selected state gets dark bold text and a visible icon, and the unselected state
 * gets grey normal text and a hidden icon. setTagInfo keeps the tab bean for getTagInfo and shows
 * its name.
 */
package com.baidu.cp.user.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.tab.entity.CpCommunityTabEntity;

public class CommunityUserDetailTabItemView extends FrameLayout {

    public TextView tagNameView;
    public ImageView selectedIconView;

    public CpCommunityTabEntity.TabBean tagInfo;

    public CommunityUserDetailTabItemView(@NonNull Context context) {
        this(context, null);
    }

    public CommunityUserDetailTabItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityUserDetailTabItemView(@NonNull Context context, @Nullable AttributeSet attrs,
                                  int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CommunityUserDetailTabItemView(@NonNull Context context, @Nullable AttributeSet attrs,
                                  int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Runs from the constructor; dispatchSetSelected and setTagInfo depend on the two views found
     * here.
     */
    public final void initViews(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_community_user_tab_item, this);
        tagNameView = this.findViewById(R.id.tv_tag_name);
        selectedIconView = this.findViewById(R.id.iv_tag_selected);
    }

    @Override
    public void dispatchSetSelected(boolean selected) {
        // The super call passes the selection state on to the inflated children before the styling
        // below runs.
        super.dispatchSetSelected(selected);
        if (selected) {
            tagNameView.setTextColor(getResources().getColor(R.color.color_1F1F1F));
            tagNameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            selectedIconView.setVisibility(VISIBLE);
        } else {
            tagNameView.setTextColor(getResources().getColor(R.color.color_666666));
            tagNameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            selectedIconView.setVisibility(GONE);
        }
    }

    public CpCommunityTabEntity.TabBean getTagInfo() {
        return tagInfo;
    }

    public void setTagInfo(@NonNull CpCommunityTabEntity.TabBean tagInfo) {
        this.tagInfo = tagInfo;
        // A null tab name leaves the label's previous text in place.
        if (tagNameView != null && tagInfo.tabName != null) {
            tagNameView.setText(tagInfo.tabName);
        }
    }
}
