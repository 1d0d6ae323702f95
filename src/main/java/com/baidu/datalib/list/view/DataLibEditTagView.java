/*
 * Shows a tag bar made of a fixed "all" tag next to a horizontally scrolling list of tags that an
 * adapter fills. Both kinds of click go through updateTabState. That method restyles the all tag
 * and reports the chosen position and tag name to an external listener. While the editing flag is
 * set, selection changes are dropped and the adapter is locked. The flag follows dispatcher events
 * of type 139, which the view subscribes to during init and unsubscribes from when it is detached
 * from the window.
 */
package com.baidu.datalib.list.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformbusinesscomponent.model.EditDocEntity;
import com.baidu.datalib.R;
import com.baidu.datalib.list.adapter.DataLibEditTagSlidingTabAdapter;
import com.baidu.datalib.list.entity.StatusChangeEntity;

import java.util.List;

public class DataLibEditTagView extends FrameLayout implements EventHandler {
    public View slidingLeftShape;
    public TextView allTagTextView;
    public DataLibEditTagSlidingTabView slidingTabView;
    public DataLibEditTagSlidingTabAdapter slidingTabAdapter;
    public Context context;
    public List<EditDocEntity.EditDocTagInfo> tagInfoList; // 全部标签
    /**
     * Written only by setIsEditing and read by updateTabState to block tab changes.
     */
    public boolean editing = false; // 是否处于编辑状态

    public EditTagViewListener changeTabListener;

    public DataLibEditTagView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DataLibEditTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DataLibEditTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public DataLibEditTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // The layout is inflated into this view, so the findViewById calls below find its
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_data_lib_edit_tag, this);
        slidingLeftShape = findViewById(R.id.sliding_left_shape);

        // 最左侧 “全部” 标签独立于可滑动的标签列表
        allTagTextView = findViewById(R.id.edit_tag_all);
        allTagTextView.setOnClickListener(new EditTagClickListener(this));

        slidingTabView = findViewById(R.id.edit_tag_slidingview);
        slidingTabAdapter = new DataLibEditTagSlidingTabAdapter(this.context);
        slidingTabView.setAdapter(slidingTabAdapter);
        slidingTabView.setScrollViewListener(new EditTagScrollListener(this));

        // 观察者模式，订阅编辑状态变化事件
        EventDispatcher.getInstance().addEventHandler(139, this);
    }

    static class EditTagClickListener implements View.OnClickListener {
        private final DataLibEditTagView tagView;

        EditTagClickListener(DataLibEditTagView view) {
            this.tagView = view;
        }
        @Override
        public void onClick(View v) {
            // Position -1 stands for the all tag throughout this class.
            tagView.updateTabState(true, -1);
        }
    }

    static class EditTagScrollListener implements DataLibEditTagSlidingTabView.ScrollViewListener {
        private final DataLibEditTagView tagView;

        EditTagScrollListener(DataLibEditTagView view) {
            this.tagView = view;
        }
        @Override
        public void onScrolled(HorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
            // Reads the live scroll offset rather than the x argument; the left edge shape is
            // shown only when the list is scrolled away from its leftmost position.
            if (scrollView.getScrollX() == 0) {
                tagView.slidingLeftShape.setVisibility(View.INVISIBLE);
            } else {
                tagView.slidingLeftShape.setVisibility(View.VISIBLE);
            }
        }
    }

    static class EditTagTabListener implements DataLibEditTagSlidingTabAdapter.EditTagSlidingTabAdapterListener {
        private final DataLibEditTagView tagView;
        EditTagTabListener(DataLibEditTagView view) {
            this.tagView = view;
        }
        @Override
        public void onTabSelected(int position) {
            // The adapter position is also used as an index into tagInfoList when the name is
            // looked up.
            tagView.updateTabState(false, position);
        }
    }

    // 更新标签选中状态
    public final void updateTabState(boolean isAllTab, int position) {
        // Returns before restyling and before notifying the listener, so a click made while
        // editing has no visible or reported effect.
        if (editing) {
            return; // 编辑状态下，无法更新标签状态
        }
        if (allTagTextView != null) {
            if (isAllTab) {
                // Clears any sliding-tab selection so that only the all tag looks selected.
                slidingTabAdapter.selectTab(-1);
                // 绑定 全部标签 被选中的样式
                allTagTextView.setTextColor(Color.parseColor("#1f1f1f"));
                allTagTextView.setBackgroundResource(R.drawable.shape_rect_ffffff_13);
                allTagTextView.setTypeface(null, Typeface.BOLD);
            } else {
                // A sliding tab was chosen, so the all tag switches to its unselected colour,
                // background and weight.
                allTagTextView.setTextColor(Color.parseColor("#999999"));
                allTagTextView.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_b3ffffff_13);
                allTagTextView.setTypeface(null, Typeface.NORMAL);
            }
        }
        if (changeTabListener != null) {
            String name;
            // Position -1 gives an empty name; any other position requires setData to have run and
            // the position to lie between 0 and size minus 1.
            if (position == -1) {
                name = "";
            } else {
                EditDocEntity.EditDocTagInfo tag = tagInfoList.get(position);
                name = tag.mTagName;
            }
            changeTabListener.onClickTab(position, name);
        }
    }

    // 观察者模式：销毁
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventDispatcher.getInstance().removeEventHandler(139, this);
    }

    // 观察者模式：触发
    @Override
    public void onEvent(Event event) {
        if (event.getType() == 139) {
            // Null data is ignored, so the editing state only changes when a StatusChangeEntity
            // arrives.
            StatusChangeEntity data = (StatusChangeEntity)event.getData();
            if (data != null) {
                setIsEditing(data.isPositive);
            }
        }
    }

    public void setChangeTabListener(EditTagViewListener listener) {
        this.changeTabListener = listener;
    }

    /**
     * Clears the adapter selection even while editing, when updateTabState itself returns early
     * without restyling or notifying.
     */
    public void changeToAllTab() {
        if (slidingTabAdapter != null) {
            slidingTabAdapter.selectTab(-1);
        }
        updateTabState(true, -1);
    }

    /**
     * Resets the bar to the all tag for the new list. Unless editing, the listener receives
     * onClickTab(-1, "") and then gets the tags to cache.
     */
    public void setData(List<EditDocEntity.EditDocTagInfo> tagInfos) {
        this.tagInfoList = tagInfos;
        slidingTabAdapter.setTags(tagInfos);
        slidingTabAdapter.selectTab(-1);
        // A new adapter listener is installed on every call.
        slidingTabAdapter.setListener(new EditTagTabListener(this));
        updateTabState(true, -1);

        if (changeTabListener != null) {
            changeTabListener.onSaveCacheTagDocEdit(tagInfos); // 缓存标签数据
        }
    }

    public void setIsEditing(boolean isEditing) {
        this.editing = isEditing;
        if (slidingTabAdapter != null) {
            // Locks or unlocks the sliding tabs to match the flag.
            slidingTabAdapter.setLocked(isEditing);
        }
    }

    public interface EditTagViewListener {
        void onClickTab(int pos, String name);
        /**
         * Has a default no-op body, so implementers only have to supply onClickTab.
         */
        default void onSaveCacheTagDocEdit(List<EditDocEntity.EditDocTagInfo> tagInfos) {
        }
    }
}
