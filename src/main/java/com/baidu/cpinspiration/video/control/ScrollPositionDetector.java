/*
 * Links a RecyclerView to a listener: notifyVisiblePositions asks its own ViewVisibilityHelper for
 * the fully visible items of the lists nested in that RecyclerView's rows and hands that list to
 * the registered OnFullyVisiblePositionsListener. The class never starts a check by itself, so the
 * caller decides when to call it. setListener must come first, or the computed list is dropped.
 * Each method returns early when $ic gives a non-null result.
 */
package com.baidu.cpinspiration.video.control;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class ScrollPositionDetector {
    // Titan 热修复拦截入口
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public RecyclerView recyclerView;
    public ViewVisibilityHelper visibilityHelper;

    public OnFullyVisiblePositionsListener listener;

    // 回调接口
    public interface OnFullyVisiblePositionsListener {
        /**
         * Receives a new list on every call, ordered by outer position and then inner position,
         * and possibly empty.
         */
        void onPositionsVisible(List<ViewVisibilityHelper.VisibleItem> visiblePositions);
    }

    public ScrollPositionDetector(RecyclerView recyclerView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            context.initArgs = args;
            args[0] = recyclerView;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Each detector owns a separate helper; when $ic takes over construction above, neither
        // field is assigned here.
        this.recyclerView = recyclerView;
        this.visibilityHelper = new ViewVisibilityHelper();
    }

    public void notifyVisiblePositions() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        List<ViewVisibilityHelper.VisibleItem> visiblePositions = visibilityHelper.findVisibleItems(recyclerView);

        if (listener != null) {
            listener.onPositionsVisible(visiblePositions);
        }
    }

    // 设置回调监听器
    public void setListener(OnFullyVisiblePositionsListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048577, this, listener) != null) {
            return;
        }
        // Passing null stops notifications, but notifyVisiblePositions still computes the list
        // each time.
        this.listener = listener;
    }
}
