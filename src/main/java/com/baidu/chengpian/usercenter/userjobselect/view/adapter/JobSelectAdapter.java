/*
 * Backs a two-level job picker: each JobSelectGrid is a group header, and each of its rows is a
 * child line showing up to four job options side by side. One selection is kept in selectedGroup
 * and selectedChild, where the child value packs row and column as row * 4 + column, or is -1 when
 * the header itself is chosen. Option taps go through the four per-column click listeners and
 * header taps through selectGroup. Both call updateSelection first, then report the job to
 * JobSelectListener, then call notifyDataSetChanged so getGroupView and getChildView redraw the
 * highlight from the stored pair.
 */
package com.baidu.chengpian.usercenter.userjobselect.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.usercenter.userjobselect.model.data.JobSelectGrid;

import java.util.List;

public class JobSelectAdapter extends BaseExpandableListAdapter {
    /**
     * Receives each new selection; while it is null, taps only move the highlight.
     */
    public JobSelectListener listener;
    public List<JobSelectGrid> groups;
    public Context context;

    /**
     * Both fields start at -1, which matches no header or option, so nothing is highlighted at
     * first.
     */
    public int selectedGroup = -1;
    /**
     * Packed index: row 2, fourth column holds 2 * 4 + 3 = 11, and -1 marks the header of
     * selectedGroup as the choice.
     */
    public int selectedChild = -1;

    public JobSelectAdapter(List<JobSelectGrid> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    /**
     * The column click listeners reach the callback through this static accessor.
     */
    public static JobSelectListener getListener(JobSelectAdapter adapter) {
        return adapter.listener;
    }

    /**
     * 选择组
     */
    public void selectGroup(int position) {
        // Any Throwable, such as from a position outside groups or from the callback, is caught
        // and dropped here.
        try {
            JobSelectGrid group = groups.get(position);
            // Only groups whose loaded flag is false can be chosen as a whole; for other groups
            // this call changes nothing.
            if (!group.loaded) {
                // With index -1, updateSelection never reports a repeat, so tapping the same
                // unloaded header again fires the callback again.
                if (updateSelection(position, -1)) {
                    return;
                }
                if (listener != null) {
                    // Header picks report the group's own name, without the group-and-dash prefix
                    // that option taps add.
                    listener.onJobSelected(group.jobId, group.jobName, group.jobFullName);
                }
                notifyDataSetChanged();
            }
        } catch (Throwable t) {
            // 忽略异常
        }
    }

    /**
     * 更新选中位置，已是当前选中项时返回 true
     */
    public boolean updateSelection(int pos, int index) {
        // A pick counts as a repeat only when both values are non-negative and equal the stored
        // pair. In every other case the pair is overwritten here, so it is already new when the
        // caller fires the callback.
        if (pos >= 0 && pos == selectedGroup && index >= 0 && index == selectedChild) {
            return true; // 跳过
        }
        this.selectedGroup = pos;
        this.selectedChild = index;
        return false;
    }

    /**
     * 设置监听器
     */
    public void setListener(JobSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 设置默认值
     */
    public void setSelection(int pos, int index) {
        // Stores the pair with no repeat check and no notifyDataSetChanged, so rows already on
        // screen keep their old highlight until the next redraw. The index uses the same row * 4 +
        // column packing, or -1.
        this.selectedGroup = pos;
        this.selectedChild = index;
    }

    /**
     * 二级数据
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).rows.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which hasStableIds below reports as stable.
        return childPosition;
    }

    /**
     * 二级标题
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        JobSelectAdapter.ChildViewHolder childViewHolder;
        // A recycled row reuses the holder kept in its tag, so each option below has its
        // visibility reset and, when shown, its text, listener and colors rebound; otherwise the
        // previous row's state would stay visible.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_job_select_child, null);
            childViewHolder = new ChildViewHolder();
            childViewHolder.firstOption = convertView.findViewById(R.id.tv_job_select_child_1);
            childViewHolder.secondOption = convertView.findViewById(R.id.tv_job_select_child_2);
            childViewHolder.thirdOption = convertView.findViewById(R.id.tv_job_select_child_3);
            childViewHolder.fourthOption = convertView.findViewById(R.id.tv_job_select_child_4);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (JobSelectAdapter.ChildViewHolder) convertView.getTag();
        }
        String groupName = groups.get(groupPosition).jobName;
        JobSelectGrid.JobSelectRow row = groups.get(groupPosition).rows.get(childPosition);

        String firstName = row.firstJobName;
        String secondName = row.secondJobName;
        String thirdName = row.thirdJobName;
        String fourthName = row.fourthJobName;
        if (!TextUtils.isEmpty(firstName)) {
            childViewHolder.firstOption.setVisibility(View.VISIBLE);
            childViewHolder.firstOption.setText(firstName + "");
            // A new listener on each bind captures this row and position, since a recycled view's
            // old listener would report another row's job.
            childViewHolder.firstOption.setOnClickListener(new FirstChildClickListener(this, groupPosition, childPosition, row, groupName));
            // Column 0 of this row: for row 3 it is selected when selectedChild is 12.
            if (selectedGroup == groupPosition && selectedChild == childPosition * 4) {
                childViewHolder.firstOption.setBackgroundResource(R.drawable.green_stroke_selector);
                childViewHolder.firstOption.setTextColor(context.getResources().getColor(R.color.main_theme_color));
            } else {
                childViewHolder.firstOption.setBackgroundResource(R.drawable.grey_stroke_selector);
                childViewHolder.firstOption.setTextColor(context.getResources().getColor(R.color.color_777777));
            }
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's space, so the remaining options
            // stay in their columns.
            childViewHolder.firstOption.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(secondName)) {
            childViewHolder.secondOption.setVisibility(View.VISIBLE);
            childViewHolder.secondOption.setText(secondName + "");
            childViewHolder.secondOption.setOnClickListener(new SecondChildClickListener(this, groupPosition, childPosition, row, groupName));
            // Offset +1 for the second column, matching SecondChildClickListener.
            if (selectedGroup == groupPosition && selectedChild == childPosition * 4 + 1) {
                childViewHolder.secondOption.setBackgroundResource(R.drawable.green_stroke_selector);
                childViewHolder.secondOption.setTextColor(context.getResources().getColor(R.color.main_theme_color));
            } else {
                childViewHolder.secondOption.setBackgroundResource(R.drawable.grey_stroke_selector);
                childViewHolder.secondOption.setTextColor(context.getResources().getColor(R.color.color_777777));
            }
        } else {
            childViewHolder.secondOption.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(thirdName)) {
            childViewHolder.thirdOption.setVisibility(View.VISIBLE);
            childViewHolder.thirdOption.setText(thirdName + "");
            childViewHolder.thirdOption.setOnClickListener(new ThirdChildClickListener(this, groupPosition, childPosition, row, groupName));
            // Offset +2 for the third column, matching ThirdChildClickListener.
            if (selectedGroup == groupPosition && selectedChild == childPosition * 4 + 2) {
                childViewHolder.thirdOption.setBackgroundResource(R.drawable.green_stroke_selector);
                childViewHolder.thirdOption.setTextColor(context.getResources().getColor(R.color.main_theme_color));
            } else {
                childViewHolder.thirdOption.setBackgroundResource(R.drawable.grey_stroke_selector);
                childViewHolder.thirdOption.setTextColor(context.getResources().getColor(R.color.color_777777));
            }
        } else {
            childViewHolder.thirdOption.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(fourthName)) {
            childViewHolder.fourthOption.setVisibility(View.VISIBLE);
            childViewHolder.fourthOption.setText(fourthName + "");
            childViewHolder.fourthOption.setOnClickListener(new FourthChildClickListener(this, groupPosition, childPosition, row, groupName));
            // Offset +3 for the last column, matching FourthChildClickListener.
            if (selectedGroup == groupPosition && selectedChild == childPosition * 4 + 3) {
                childViewHolder.fourthOption.setBackgroundResource(R.drawable.green_stroke_selector);
                childViewHolder.fourthOption.setTextColor(context.getResources().getColor(R.color.main_theme_color));
            } else {
                childViewHolder.fourthOption.setBackgroundResource(R.drawable.grey_stroke_selector);
                childViewHolder.fourthOption.setTextColor(context.getResources().getColor(R.color.color_777777));
            }
        } else {
            childViewHolder.fourthOption.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * 二级总数
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose rows list is null shows no children.
        if (groups.get(groupPosition).rows == null) {
            return 0;
        }
        return groups.get(groupPosition).rows.size();
    }

    /**
     * 一级标题
     */
    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    /**
     * 一级总数
     */
    @Override
    public int getGroupCount() {
        // A null group list shows as an empty list.
        if (groups == null) {
            return 0;
        }
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * 获取一级标题UI
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        JobSelectAdapter.ParentViewHolder parentViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_job_select_parent, null);
            parentViewHolder = new ParentViewHolder();
            parentViewHolder.titleView = convertView.findViewById(R.id.tv_job_select_parent);
            parentViewHolder.arrowView = convertView.findViewById(R.id.iv_job_select_parent);
            parentViewHolder.topLine = convertView.findViewById(R.id.top_line_job_select_parent);
            parentViewHolder.bottomLine = convertView.findViewById(R.id.bottom_line_job_select_parent);
            convertView.setTag(parentViewHolder);
        } else {
            parentViewHolder = (JobSelectAdapter.ParentViewHolder) convertView.getTag();
        }
        JobSelectGrid jobSelectGrid = groups.get(groupPosition);
        String groupName = jobSelectGrid.jobName;
        // The title is written only when the name is non-empty.
        if (!TextUtils.isEmpty(groupName)) {
            parentViewHolder.titleView.setText(groupName);
        }

        // The header turns to the theme color and shows its arrow only when this unloaded group
        // itself was chosen through selectGroup, marked by selectedChild == -1. Choosing an option
        // inside the group leaves its header plain.
        if (!jobSelectGrid.loaded && selectedGroup == groupPosition && selectedChild == -1) {
            parentViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.main_theme_color));
            parentViewHolder.arrowView.setVisibility(View.VISIBLE);
        } else {
            parentViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.color_222222));
            parentViewHolder.arrowView.setVisibility(View.INVISIBLE);
        }
        // Divider lines: the first group has no top line, and only the last group shows its bottom
        // line.
        if (groupPosition != 0) {
            parentViewHolder.topLine.setVisibility(View.VISIBLE);
        } else {
            parentViewHolder.topLine.setVisibility(View.INVISIBLE);
        }
        if (groupPosition != groups.size() - 1) {
            parentViewHolder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            parentViewHolder.bottomLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // This matches getGroupId and getChildId, which return positions.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // False keeps ExpandableListView's own child selection out; the options inside a row
        // handle taps with their own click listeners.
        return false;
    }

    /**
     * 一级标题View ViewHolder
     */
    public class ParentViewHolder {
        public WKTextView titleView;
        public ImageView arrowView;
        public View topLine;
        public View bottomLine;
    }

    /**
     * 二级标题View ViewHolder
     */
    public class ChildViewHolder {
        public WKTextView firstOption;
        public WKTextView secondOption;
        public WKTextView thirdOption;
        public WKTextView fourthOption;
    }

    /**
     * 职位选择回调
     */
    public interface JobSelectListener {
        /**
         * For option picks jobName is the group name and the option name joined by a dash; for
         * header picks it is the group name alone.
         */
        void onJobSelected(String jobId, String jobName, String fullName);
    }

}
