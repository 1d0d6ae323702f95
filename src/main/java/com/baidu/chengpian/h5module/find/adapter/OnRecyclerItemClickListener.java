/*
 * Turns raw touches on a RecyclerView into item clicks and long clicks. Each event the
 * RecyclerView offers is fed to a GestureDetectorCompat, whose listener finds the child view under
 * the touch point and passes its ViewHolder to the abstract onItemClick or onItemLongClick.
 * Subclasses supply those two callbacks, and the instance should be added to the same RecyclerView
 * given to the constructor, since hit-testing uses the stored recyclerView rather than the one
 * passed to each callback. Touch events are only observed, never claimed, so scrolling and the
 * item views keep working as before.
 */
package com.baidu.chengpian.h5module.find.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Created in the constructor and fed by both touch callbacks; it decides what counts as a tap
     * or a long press.
     */
    public GestureDetectorCompat gestureDetector;
    /**
     * The list used for hit-testing; the gesture callbacks read it through the outer instance.
     */
    public RecyclerView recyclerView;

    public abstract void onItemClick(RecyclerView.ViewHolder viewHolder);

    public abstract void onItemLongClick(RecyclerView.ViewHolder viewHolder);

    /**
     * An inner class, so its callbacks can reach the outer recyclerView and the abstract handlers.
     */
    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private ItemTouchHelperGestureListener() {
            // Hotfix hook: a patch may take over the constructor body
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{OnRecyclerItemClickListener.this};
                interceptable.invokeUnInit(65536, newInitContext);
                if ((newInitContext.flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeL = interceptable.invokeL(1048577, this, motionEvent);
                if (invokeL != null) {
                    return invokeL.booleanValue;
                }
            }
            if (MagiRain.interceptMethod(this, new Object[]{motionEvent}, "com/baidu/chengpian/h5module/find/adapter/OnRecyclerItemClickListener$ItemTouchHelperGestureListener", "onSingleTapUp", "Z", "Landroid/view/MotionEvent;")) {
                return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
            }
            // Event coordinates are relative to the RecyclerView, as findChildViewUnder expects; a
            // tap in a gap between items finds no child and fires nothing.
            View findChildViewUnder = OnRecyclerItemClickListener.this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            if (findChildViewUnder != null) {
                OnRecyclerItemClickListener.this.onItemClick(OnRecyclerItemClickListener.this.recyclerView.getChildViewHolder(findChildViewUnder));
            }
            // True is returned whether or not an item was hit.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048576, this, motionEvent) == null) {
                if (MagiRain.interceptMethod(this, new Object[]{motionEvent}, "com/baidu/chengpian/h5module/find/adapter/OnRecyclerItemClickListener$ItemTouchHelperGestureListener", "onLongPress", "V", "Landroid/view/MotionEvent;")) {
                    MagiRain.doElseIfBody();
                    return;
                }
                // Same hit-test as a tap; the detector fires this while the finger is still down,
                // once its long-press timeout has passed.
                View findChildViewUnder = OnRecyclerItemClickListener.this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (findChildViewUnder != null) {
                    OnRecyclerItemClickListener.this.onItemLongClick(OnRecyclerItemClickListener.this.recyclerView.getChildViewHolder(findChildViewUnder));
                }
            }
        }
    }

    public OnRecyclerItemClickListener(RecyclerView recyclerView2) {
        // Hotfix hook: a patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{recyclerView2};
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.recyclerView = recyclerView2;
        // recyclerView is assigned before the detector is built because the gesture listener reads
        // it; the detector takes its touch thresholds from the list's context.
        this.gestureDetector = new GestureDetectorCompat(recyclerView2.getContext(), new ItemTouchHelperGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView2, MotionEvent motionEvent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(1048578, this, recyclerView2, motionEvent);
            if (invokeLL != null) {
                return invokeLL.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{recyclerView2, motionEvent}, "com/baidu/chengpian/h5module/find/adapter/OnRecyclerItemClickListener", "onInterceptTouchEvent", "Z", "Landroidx/recyclerview/widget/RecyclerView;Landroid/view/MotionEvent;")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }
        // Each intercepted event goes to the detector so it sees whole gestures, from down through
        // up.
        this.gestureDetector.onTouchEvent(motionEvent);
        // Returning false keeps this listener a watcher: RecyclerView goes on scrolling, children
        // go on receiving touches, and RecyclerView does not route the rest of the gesture to
        // onTouchEvent below.
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048579, this, disallowIntercept) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{Boolean.valueOf(disallowIntercept)}, "com/baidu/chengpian/h5module/find/adapter/OnRecyclerItemClickListener", "onRequestDisallowInterceptTouchEvent", "V", "Z")) {
                // There is no body beyond the hooks; a child asking the parent not to intercept
                // needs no action here.
                MagiRain.doElseIfBody();
            }
        }
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView2, MotionEvent motionEvent) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048580, this, recyclerView2, motionEvent) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{recyclerView2, motionEvent}, "com/baidu/chengpian/h5module/find/adapter/OnRecyclerItemClickListener", "onTouchEvent", "V", "Landroidx/recyclerview/widget/RecyclerView;Landroid/view/MotionEvent;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // RecyclerView calls this only after onInterceptTouchEvent has returned true, which
            // the body above never does, so it runs only when a hook gives that answer.
            this.gestureDetector.onTouchEvent(motionEvent);
        }
    }
}
