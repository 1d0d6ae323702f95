/*
 * Feeds a row of tag tabs, where each item is a TextView showing a tag name plus a capped document
 * count when that count is positive. getView records its parent ViewGroup in container, and
 * selectTab later restyles that container's children directly without rebinding them, so selection
 * only takes effect after a first getView. A tap goes through TabClickListener, then a double-tap
 * throttle, then selectTab, which unstyles the old position, styles the new one and notifies the
 * listener. While locked, selectTab and styleSelectedTab do nothing. Each method defers to $ic
 * whenever it returns a result.
 */
package com.baidu.datalib.list.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.chengpian.uniformbusinesscomponent.model.EditDocEntity;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.datalib.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

public class DataLibEditTagSlidingTabAdapter extends BaseAdapter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Holds the parent passed to the last getView call. It is null until then, which makes
     * selectTab a no-op.
     */
    public ViewGroup container;
    public Context context;
    /**
     * When true, selection changes and selected styling are ignored.
     */
    public boolean locked;
    public EditTagSlidingTabAdapterListener listener;
    /**
     * Index of the selected tab, or -1 for none. Only selectTab and the constructor set it, and
     * getView reads it when binding.
     */
    public int selectedPosition;
    /**
     * setTags refills this list in place, and getTags returns this same instance.
     */
    public List<EditDocEntity.EditDocTagInfo> tags;

    /**
     * Receives a tab's index each time styleSelectedTab styles it. That includes rebinding the
     * selected tab in getView, not only user taps.
     */
    public interface EditTagSlidingTabAdapterListener {
        void onTabSelected(int position);
    }

    public DataLibEditTagSlidingTabAdapter(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.tags = new ArrayList();
        this.selectedPosition = -1;
        this.locked = false;
        this.context = context;
    }

    public List<EditDocEntity.EditDocTagInfo> getTags() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
            return this.tags;
        }
        return (List) invokeV.objValue;
    }

    /**
     * Applies the grey, normal-weight look and the label. An index outside tags throws before any
     * styling is applied and is only logged.
     */
    public void styleUnselectedTab(View childAt, int index) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048577, this, childAt, index) == null) {
            try {
                EditDocEntity.EditDocTagInfo editDocTagInfo = getTags().get(index);
                TextView textView = (TextView) childAt.findViewById(R.id.sliding_tabname);
                int textColor = Color.parseColor("#999999");
                textView.setTextColor(textColor);
                textView.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_b3ffffff_13);
                textView.setTypeface(null, Typeface.NORMAL);
                if (editDocTagInfo != null) {
                    // Label example: tag "Notes" with mDocNum 7 shows "Notes•7", with 150 shows
                    // "Notes•99+", and with 0 or less shows just "Notes". A null entry keeps the
                    // view's previous text.
                    if (editDocTagInfo.mDocNum > 0) {
                        StringBuilder nameBuilder = new StringBuilder().append(editDocTagInfo.mTagName);
                        StringBuilder withDot = nameBuilder.append("•");
                        int docCount = editDocTagInfo.mDocNum;
                        StringBuilder withCount = withDot.append(docCount > 99 ? "99+" : Integer.valueOf(docCount));
                        String simpleString = withCount.toString();
                        textView.setText(simpleString);
                        return;
                    }
                    textView.setText(editDocTagInfo.mTagName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike styleUnselectedTab, this notifies the listener before styling, so the callback fires
     * even if the later lookup throws. When locked, neither the callback nor the styling happens.
     */
    public void styleSelectedTab(View childAt, int index) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048578, this, childAt, index) == null) {
            try {
                if (this.locked) {
                    return;
                }
                EditTagSlidingTabAdapterListener editTagSlidingTabAdapterListener = this.listener;
                if (editTagSlidingTabAdapterListener != null) {
                    editTagSlidingTabAdapterListener.onTabSelected(index);
                }
                EditDocEntity.EditDocTagInfo editDocTagInfo = getTags().get(index);
                TextView textView = (TextView) childAt.findViewById(R.id.sliding_tabname);
                int textColor = Color.parseColor("#1f1f1f");
                textView.setTextColor(textColor);
                textView.setBackgroundResource(R.drawable.shape_rect_ffffff_13);
                textView.setTypeface(null, Typeface.BOLD);
                if (editDocTagInfo != null) {
                    // This uses the same label rule as styleUnselectedTab, drawn bold on a white
                    // background.
                    if (editDocTagInfo.mDocNum > 0) {
                        StringBuilder nameBuilder = new StringBuilder().append(editDocTagInfo.mTagName);
                        StringBuilder withDot = nameBuilder.append("•");
                        int docCount = editDocTagInfo.mDocNum;
                        StringBuilder withCount = withDot.append(docCount > 99 ? "99+" : Integer.valueOf(docCount));
                        String simpleString = withCount.toString();
                        textView.setText(simpleString);
                        return;
                    }
                    textView.setText(editDocTagInfo.mTagName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setListener(EditTagSlidingTabAdapterListener editTagSlidingTabAdapterListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, editTagSlidingTabAdapterListener) == null) {
            this.listener = editTagSlidingTabAdapterListener;
        }
    }

    /**
     * Copies the items into the existing list, so later edits to the caller's list are not seen. A
     * null list throws from addAll. selectedPosition is kept, so the rebind styles the same index
     * as selected.
     */
    public void setTags(List<EditDocEntity.EditDocTagInfo> list) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, list) == null) {
            this.tags.clear();
            this.tags.addAll(list);
            notifyDataSetChanged();
            return;
        }
    }

    /**
     * Only gates future calls to selectTab and styleSelectedTab. Nothing is restyled when the flag
     * changes.
     */
    public void setLocked(boolean isLocked) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048581, this, isLocked) == null) {
            this.locked = isLocked;
        }
    }

    public void selectTab(int index) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048582, this, index) == null) {
            if (this.locked) {
                return;
            }
            ViewGroup viewGroup = this.container;
            // Requires a container from getView and an index no greater than the last child. For
            // example, with 4 children, index 3 passes and index 4 is ignored.
            if (viewGroup != null && index <= viewGroup.getChildCount() - 1) {
                int previousPosition = this.selectedPosition;
                // An index of -1 clears the selection. Only the previous tab is unstyled, and the
                // listener is not called.
                if (index == -1) {
                    this.selectedPosition = index;
                    if (previousPosition != -1) {
                        styleUnselectedTab(this.container.getChildAt(previousPosition), previousPosition);
                    }
                } else {
                    // At -1 this view is null, but it is only used when previousPosition is not -1.
                    View previousTab = this.container.getChildAt(previousPosition);
                    View view = this.container.getChildAt(index);
                    // Selecting the tab that is already selected unstyles it, styles it again as
                    // selected, and still notifies the listener.
                    this.selectedPosition = index;
                    if (previousPosition != -1) {
                        styleUnselectedTab(previousTab, previousPosition);
                    }
                    styleSelectedTab(view, index);
                }
            }
        }
    }

    @Override
    public int getCount() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048583, this)) == null) {
            return this.tags.size();
        }
        return invokeV.intValue;
    }

    @Override
    public Object getItem(int index) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        // getItem and getItemId return null and 0 unless the interceptor answers, so data must
        // come from getTags.
        return (interceptable == null || (invokeI = interceptable.invokeI(1048584, this, index)) == null) ? null : invokeI.objValue;
    }

    @Override
    public long getItemId(int index) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeI = interceptable.invokeI(1048585, this, index)) == null) ? 0L : invokeI.longValue;
    }

    @Override
    public View getView(final int position, View view, ViewGroup root) {
        InterceptResult invokeILL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeILL = interceptable.invokeILL(1048586, this, position, view, root)) != null) {
            return (View) invokeILL.objValue;
        }
        // The parent is stored on every bind, because selectTab works only through this reference.
        this.container = root;
        if (view == null) {
            // The view is inflated with no parent, so the inflater does not apply the layout's
            // root layout parameters.
            view = LayoutInflater.from(root.getContext()).inflate(R.layout.layout_edittag_sliding_tab_item, (ViewGroup) null);
        }
        TextView textView = (TextView) view.findViewById(R.id.sliding_tabname);
        // The click listener is set on every call, so a reused view selects the position it now
        // shows.
        TabClickListener clickListener = new TabClickListener(this, position);
        textView.setOnClickListener(clickListener);
        // Because the selected position is styled through styleSelectedTab, the listener is called
        // again for that position on every bind.
        if (this.selectedPosition == position) {
            styleSelectedTab(view, position);
        } else {
            styleUnselectedTab(view, position);
        }
        return view;
    }

    /**
     * Binds one tab view to a fixed position and the adapter that owns it.
     */
    public static class TabClickListener implements View.OnClickListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public DataLibEditTagSlidingTabAdapter adapter;
        public int position;

        public TabClickListener(DataLibEditTagSlidingTabAdapter adapter, int position) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{adapter, Integer.valueOf(position)};
                interceptable.invokeUnInit(65536, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    int i2 = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            Interceptable interceptable = $ic;
            // A quick second tap detected by ClickThrottle is dropped before it reaches selectTab.
            if (!(interceptable == null || interceptable.invokeL(1048576, this, view) == null) || ClickThrottle.isQuickDoubleTap()) {
                return;
            }
            this.adapter.selectTab(this.position);
        }
    }
}
