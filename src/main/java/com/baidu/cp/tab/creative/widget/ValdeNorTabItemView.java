/*
 * A tab chip that inflates its own layout, shows the name from a tag entity and restyles itself
 * when its selected state changes. Construction inflates the view and looks up the container and
 * label, which setTagInfo and dispatchSetSelected then use. The entity passed to setTagInfo is
 * kept in tagEntity for code that reads it later.
 */
package com.baidu.cp.tab.creative.widget;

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
import androidx.core.content.res.ResourcesCompat;

import com.baidu.cp.R;
import com.baidu.cp.tab.creative.entity.ValdeNorTagEntity;

public class ValdeNorTabItemView extends FrameLayout {
  public ValdeNorTagEntity tagEntity;
  
  public TextView tagNameView;
  public ConstraintLayout container;
  
  public ValdeNorTabItemView(@NonNull Context context) {
    this(context, null);
  }
  
  public ValdeNorTabItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }
  
  public ValdeNorTabItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }

  /**
   * All shorter constructors chain here, so the layout is inflated and both child fields are set
   * before any other method can run.
   */
  public ValdeNorTabItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context);
  }
  
  public final void initView(@NonNull Context context) {
    LayoutInflater.from(context).inflate(R.layout.view_creative_work_shop_tab_item, this);
    container = findViewById(R.id.cl_root_container);
    tagNameView = findViewById(R.id.tv_tag_name);
  }
  
  @Override
  public void dispatchSetSelected(boolean selected) {
    // The super call passes the state on to the children first. Then selected gives the selected
    // background with black bold text, and unselected gives the normal background with dark grey
    // regular text.
    super.dispatchSetSelected(selected);
    if (selected) {
      container.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_creative_tab_item_selected, null));
      tagNameView.setTextColor(Color.parseColor("#000000"));
      tagNameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
    else {
      container.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_creative_tab_item_normal, null));
      tagNameView.setTextColor(Color.parseColor("#222222"));
      tagNameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
  }
  
  public void setTagInfo(@NonNull ValdeNorTagEntity tagEntity) {
    this.tagEntity = tagEntity;
    // A null tagName leaves the previous text in place rather than clearing it.
    if (tagNameView != null && tagEntity.tagName != null) {
      tagNameView.setText(tagEntity.tagName);
    }
  }
}
