/*
 * Binds a list of CourseListEntity records to course rows in a RecyclerView. onCreateViewHolder
 * inflates the row layout into a CourseViewHolder, and onBindViewHolder fills in the title, price,
 * play count, cover image and an edit-mode checkbox. The adapter keeps its own list, filled by
 * copying the given entries and replaced through setCourseData. Clicks and long presses on a row
 * go through CourseItemClickListener and CourseItemLongClickListener, which read the position back
 * from the row's tag and call the listener set through setOnItemClickListener. Each overridden or
 * public method lets the $ic hook and MagiRain take over first.
 */
package com.baidu.chengpian.mydocument.online.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKCheckBox;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.offline.view.adapter.IAdapter;
import com.baidu.chengpian.mydocument.online.presenter.CourseView;
import com.baidu.chengpian.uniformcomponent.model.bean.CourseListEntity;
import com.baidu.chengpian.uniformcomponent.utils.NumberFormatUtils;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.ArrayList;
import java.util.List;

import imageloader.ImageLoader;

/**
 * 课程列表适配器
 */

public class CourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IAdapter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Backing list. The constructor and setCourseData copy entries into it, so later additions to
     * or removals from the caller's list do not show up here.
     */
    public ArrayList<CourseListEntity> courses = new ArrayList<>();
    public Context context;
    /**
     * Supplies the mode: getModel() == 1 means edit mode, in which checkboxes are shown.
     */
    public CourseView presenter;
    public OnItemClickListener onItemClickListener;

    /**
     * Copies mCourseLists into courses; a null list throws at addAll.
     */
    public CourseListAdapter(Context context, List<CourseListEntity> mCourseLists, CourseView presenter) {
        this.context = context;
        this.presenter = presenter;
        courses.clear();
        courses.addAll(mCourseLists);
    }

    /**
     * Used by the row listeners to read the current listener at event time; may return null.
     */
    public static OnItemClickListener getOnItemClickListener(CourseListAdapter adapter) {
        return adapter.onItemClickListener;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, onItemClickListener) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{onItemClickListener},
                    "com/baidu/chengpian/mydocument/online/view/adapter/CourseListAdapter", "setOnItemClickListener",
                    "V", "Lcom/baidu/chengpian/mydocument/offline/view/adapter/IAdapter$OnItemClickListener;")) {
                MagiRain.doElseIfBody();
                return;
            }
            this.onItemClickListener = onItemClickListener;
        }
    }


    /**
     * Returns the size of the copied list unless a hook supplies the count.
     */
    @Override
    public int getItemCount() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.intValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/mydocument/online/view/adapter/CourseListAdapter", "getItemCount", "I", "")) {
            return (Integer) MagiRain.doReturnElseIfBody();
        }
        return courses.size();
    }


    /**
     * Replaces the list contents only when data is non-null; a null argument leaves the current
     * courses in place.
     */
    public void setCourseData(List<CourseListEntity> data) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, data) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{data},
                    "com/baidu/chengpian/mydocument/online/view/adapter/CourseListAdapter", "setCourseData", "V",
                    "Ljava/util/List;")) {
                MagiRain.doElseIfBody();
                return;
            }

            if (courses != null && data != null) {
                courses.clear();
                courses.addAll(data);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048579, this, holder, position) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{holder, position},
                    "com/baidu/chengpian/mydocument/online/view/adapter/CourseListAdapter", "onBindViewHolder", "V",
                    "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Edit mode is read on every bind, so rebinding after the model changes shows or hides
            // the checkboxes.
            boolean isEnterEdit = presenter.getModel() == 1;

            final CourseListEntity entity = courses.get(position);

            if (holder instanceof CourseViewHolder && entity != null) {
                final CourseViewHolder courseHolder = (CourseViewHolder) holder;
                courseHolder.titleView.setText(entity.mTitle);
                // Prices are held in hundredths. A price of 0 shows the free label; otherwise
                // float division turns, for example, 1990 into ¥19.9.
                if (entity.mPrice == 0) {
                    courseHolder.priceView.setText("免费");
                } else {
                    courseHolder.priceView.setText("¥" + (entity.mPrice / 100f));
                }
                // mAllPlayCount is a numeric string parsed to int before formatting; a non-numeric
                // value throws NumberFormatException.
                String learnStr = NumberFormatUtils.formatCount(Integer.parseInt(entity.mAllPlayCount));

                courseHolder.playCountView.setText(context.getString(R.string.my_course_learn_num, learnStr));

                // Checkbox visibility and state are set in both branches because holders are
                // recycled and may still show the previous row's state.
                if (isEnterEdit) {
                    courseHolder.checkBox.setVisibility(View.VISIBLE); //CheckBox control
                    boolean isChecked = entity.isChecked();
                    courseHolder.checkBox.setChecked(isChecked);
                } else {
                    courseHolder.checkBox.setVisibility(View.GONE);
                }

                ImageLoader.getInstance().displayImage(context, entity.mImgUrl, courseHolder.coverView);
                // The position is stored as the tag so the click listeners can tell which row was
                // touched.
                holder.itemView.setTag(position);

                // New listeners are created on each bind. They hold the holder rather than the
                // position, and read the tag when the event happens.
                courseHolder.itemView.setOnClickListener(new CourseItemClickListener(this, courseHolder));

                courseHolder.itemView.setOnLongClickListener(new CourseItemLongClickListener(this, courseHolder));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLI(1048580, this, parent, viewType);
            if (result != null) {
                return (RecyclerView.ViewHolder) result.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{parent, viewType},
                "com/baidu/chengpian/mydocument/online/view/adapter/CourseListAdapter", "onCreateViewHolder",
                "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "Landroid/view/ViewGroup;I")) {
            return (RecyclerView.ViewHolder) MagiRain.doReturnElseIfBody();
        }
        // Inflated with attachToRoot false because RecyclerView attaches the row itself. viewType
        // is ignored, so every row uses this one layout.
        View courseListItem = LayoutInflater.from(context).inflate(R.layout.md_online_course_new_item, parent, false);
        return new CourseViewHolder(courseListItem);
    }


    /**
     * Looks up the row's child views by id once per inflated layout, so binding does not search
     * the view tree again.
     */
    class CourseViewHolder extends RecyclerView.ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public WKTextView titleView;
        public WKCheckBox checkBox;
        public WKTextView priceView;
        public WKTextView playCountView;
        public WKImageView coverView;

        public CourseViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title_textview);
            priceView = view.findViewById(R.id.tv_price);
            playCountView = view.findViewById(R.id.tv_popnum);
            checkBox = view.findViewById(R.id.list_item_checkbox);
            coverView = view.findViewById(R.id.iv_doc_type);
        }
    }

}
