/*
 * Finds which items of the lists nested in an outer RecyclerView's rows are fully on screen.
 * findVisibleItems walks the outer visible rows, uses findRecyclerViewOfType to locate the first
 * RecyclerView in each row, and findCompletelyVisibleItems keeps inner items that are completely
 * visible in their own list and whose calculateVisibleFraction against the getVisibleRect area
 * reaches 1. Results are VisibleItem records that pair outer and inner positions with the item
 * view. Every method first offers the call to $ic and returns its non-null result instead.
 */
package com.baidu.cpinspiration.video.control;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewVisibilityHelper {
    // Titan 热修复拦截入口
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * 嵌套列表可见 item位置信息
     */
    public static class VisibleItem {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * verticalPosition is the outer row's adapter position and horizontalPosition the item's
         * position in the nested list; view is the inner item view at check time, which the
         * RecyclerView may later recycle for another position.
         */
        public int verticalPosition;
        public int horizontalPosition;
        public View view;

        public VisibleItem(int vertical, int horizontal, View view) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                Object[] args = new Object[3];
                context.initArgs = args;
                args[0] = vertical;
                args[1] = horizontal;
                args[2] = view;
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            this.verticalPosition = vertical;
            this.horizontalPosition = horizontal;
            this.view = view;
        }

        @Override
        public String toString() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeV(1048576, this);
                if (result != null) {
                    return (String) result.objValue;
                }
            }
            // Outer row 3 with inner item 1 prints as Vertical: 3, Horizontal: 1; the view is left
            // out.
            return "Vertical: " + verticalPosition + ", Horizontal: " + horizontalPosition;
        }
    }

    public ViewVisibilityHelper() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * 计算View的可见比例
     *
     * @param view              要检查的View
     * @param parentVisibleRect 父容器的可见区域
     * @return 可见比例(0.0-1.0)
     */
    public final float calculateVisibleFraction(View view, Rect parentVisibleRect) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, view, parentVisibleRect);
            if (result != null) {
                return result.floatValue;
            }
        }
        // A view that is itself, or has an ancestor, not VISIBLE counts as 0.
        if (!view.isShown()) {
            return 0f;
        }

        // 获取View在屏幕上的位置
        Rect viewRect = new Rect();
        // Gives the part of the view not clipped by its ancestors, in global coordinates, and
        // returns false when that part is empty.
        boolean hasVisibleRect = view.getGlobalVisibleRect(viewRect);

        if (!hasVisibleRect) {
            return 0f;
        }

        // 计算View与父容器可见区域的交集
        Rect visibleRect = new Rect();
        // Clipping again with parentVisibleRect removes the band getVisibleRect cuts off at the
        // top; rectangles that only touch at an edge do not count as intersecting.
        boolean intersects = visibleRect.setIntersect(viewRect, parentVisibleRect);

        if (!intersects) {
            return 0f;
        }

        // 计算可见比例
        float totalArea = view.getWidth() * view.getHeight();
        float visibleArea = visibleRect.width() * visibleRect.height();

        // The total uses the full view size, so any cut edge drops the fraction below 1: a 200x300
        // view with a 200x150 visible part gives 30000 / 60000 = 0.5. A zero width or height
        // returns 0 instead of dividing by zero.
        return totalArea > 0 ? visibleArea / totalArea : 0f;
    }

    /**
     * 嵌套列表可见item信息
     *
     * @param parentRecyclerView 嵌套 RecyclerView 实例
     * @return 完全可见的子列表item信息
     */
    public List<VisibleItem> findVisibleItems(RecyclerView parentRecyclerView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048577, this, parentRecyclerView);
            if (result != null) {
                return (List<VisibleItem>) result.objValue;
            }
        }
        List<VisibleItem> visibleItems = new ArrayList<>();
        // A null outer list, or one whose manager is not a LinearLayoutManager, yields an empty
        // list; GridLayoutManager passes because it extends LinearLayoutManager.
        if (parentRecyclerView == null
                || parentRecyclerView.getLayoutManager() == null
                || !(parentRecyclerView.getLayoutManager() instanceof LinearLayoutManager)) return visibleItems;

        LinearLayoutManager parentLayoutManager = (LinearLayoutManager) parentRecyclerView.getLayoutManager();
        // The outer range includes partly visible rows, so a row with its top scrolled away is
        // still searched; the strict full-visibility test applies only to inner items.
        int firstVisibleItemIndex = parentLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemIndex = parentLayoutManager.findLastVisibleItemPosition();
        if (firstVisibleItemIndex == RecyclerView.NO_POSITION
                || lastVisibleItemIndex == RecyclerView.NO_POSITION) return visibleItems;

        Rect parentVisibleRect = getVisibleRect(parentRecyclerView);

        for (int i = firstVisibleItemIndex; i <= lastVisibleItemIndex; i++) {
            //可以根据自己业务添加类似的Adapter接口，跳过各种特异的子View
            View itemView = parentLayoutManager.findViewByPosition(i);
            if (itemView == null) continue;
            RecyclerView childRecyclerView = findRecyclerView(itemView);
            // A row with no nested RecyclerView, or one without a layout manager, adds nothing; a
            // nested list with a non-linear manager is passed on but comes back empty.
            if(childRecyclerView != null && childRecyclerView.getLayoutManager() != null){
                List<VisibleItem> childVisibleItems = findCompletelyVisibleItems(childRecyclerView, i, parentVisibleRect);
                // Results are appended in row order: if rows 2 to 4 are visible and row 3 has
                // inner items 0 and 1 fully shown, the list holds (3,0) and (3,1) before anything
                // from row 4.
                visibleItems.addAll(childVisibleItems);
            }
        }

        return visibleItems;
    }

    /**
     * 递归查找子View中的 RecyclerView
     */
    public final RecyclerView findRecyclerView(View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, view);
            if (result != null) {
                return (RecyclerView) result.objValue;
            }
        }
        return findRecyclerViewOfType(view, RecyclerView.class);
    }

    /**
     * 递归查找指定类型的 RecyclerView 或其子类
     *
     * @param view 当前递归的 View
     * @param type 目标类型 RecyclerView.class
     * @return 找到的目标类型实例，或 null
     */
    public final RecyclerView findRecyclerViewOfType(View view, Class<RecyclerView> type) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048579, this, view, type);
            if (result != null) {
                return (RecyclerView) result.objValue;
            }
        }
        // 如果当前 View 是目标类型或其子类实例，直接返回
        if (type.isInstance(view)) {
            return (RecyclerView) view;
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            // Children are searched depth first in index order, and the first hit wins, so a list
            // deep inside child 0 is found before a direct RecyclerView at child 1; a leaf view
            // that is not a RecyclerView ends in null.
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                // 递归查找子 View
                RecyclerView recyclerView = findRecyclerViewOfType(viewGroup.getChildAt(i), type);
                if (recyclerView != null) {
                    return recyclerView;
                }
            }
        }
        return null;
    }

    /**
     * 查找完全可见的Item(需要处理嵌套列表完全可见条状)
     *
     * @param recyclerView    要检查的RecyclerView
     * @param parentVerticalPosition 父容器的垂直位置
     * @param parentVisibleRect 父容器的可见区域
     * @return 完全可见的Item列表
     */
    public final List<VisibleItem> findCompletelyVisibleItems(
            RecyclerView recyclerView,
            int parentVerticalPosition,
            Rect parentVisibleRect) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLIL(1048580, this, recyclerView, parentVerticalPosition, parentVisibleRect);
            if (result != null) {
                return (List<VisibleItem>) result.objValue;
            }
        }
        List<VisibleItem> visibleItems = new ArrayList<>();
        if (recyclerView == null
                || recyclerView.getLayoutManager() == null
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) return visibleItems;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // These positions are judged only within the nested list's own bounds, which says nothing
        // about whether its row is cut by the outer list or the screen.
        int firstVisibleItemIndex = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisibleItemIndex = layoutManager.findLastCompletelyVisibleItemPosition();

        if (firstVisibleItemIndex == RecyclerView.NO_POSITION
                || lastVisibleItemIndex == RecyclerView.NO_POSITION) return visibleItems;

        for (int i = firstVisibleItemIndex; i <= lastVisibleItemIndex; i++) {
            View itemView = layoutManager.findViewByPosition(i);
            if (itemView == null) continue;

            // So each candidate is also measured against parentVisibleRect, and only a fraction of
            // 1, with no edge clipped, keeps the item.
            float visibleFraction = calculateVisibleFraction(itemView, parentVisibleRect);
            if (visibleFraction >= 1f) {
                visibleItems.add(new VisibleItem(parentVerticalPosition, i, itemView));
            }
        }

        return visibleItems;
    }


    /**
     * Returns the window's visible display frame with its top moved by dpToPxGlobal(38) minus the
     * status bar height; the argument only selects the window and must be non-null, which
     * findVisibleItems checks before calling.
     */
    public final Rect getVisibleRect(View parentRecyclerView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048581, this, parentRecyclerView);
            if (result != null) {
                return (Rect) result.objValue;
            }
        }
        Rect parentVisibleRect = new Rect();
        parentRecyclerView.getWindowVisibleDisplayFrame(parentVisibleRect);
        int statusBarHeight = ScreenUtils.getStatusHeight();
        // If dpToPxGlobal(38) gives 114 and getStatusHeight gives 72, cardMargin is 42, and a
        // frame top of 72 becomes 114; a status bar taller than the converted value makes
        // cardMargin negative and moves the top up.
        int cardMargin = DensityUtils2.dpToPxGlobal(38.0F) - statusBarHeight;
        parentVisibleRect.top += cardMargin;
        return parentVisibleRect;
    }

}
