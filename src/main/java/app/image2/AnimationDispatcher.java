/*
 * Fans out Animator callbacks and view lifecycle events to a list of AnimationListener objects
 * tied to one NativeViewInfo. The dispatcher is registered with an Animator as its listener. Each
 * animator callback updates the shared state field before forwarding the event, while the view
 * methods forward attach, layout-params, detach and visibility events unchanged. Every method
 * first asks the static $ic hook, and its own body is skipped whenever the hook returns a non-null
 * result.
 */
package app.image2;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.chengpian.render.model.NativeViewInfo;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AnimationDispatcher implements Animator.AnimatorListener {
    /**
     * Static hook shared by all instances; while it is null every method runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Animation phase: 0 before any start, 1 after start or repeat, 2 after cancel, and 3 after an
     * end that had no cancel before it.
     */
    public int state = 0;
    /**
     * Becomes true only on an end that arrives without a prior cancel; nothing in this class sets
     * it back to false.
     */
    public boolean ended = false;
    /**
     * Created as a copy-on-write list, so each dispatch loop walks a snapshot and listeners may be
     * added or removed during a callback without disturbing the loop.
     */
    public List<AnimationListener> listeners;
    public NativeViewInfo viewInfo;

    public AnimationDispatcher(NativeViewInfo viewInfo) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{viewInfo};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the hook sets bit 1 of the init flag, the hook runs the constructor body itself
            // and this constructor returns before assigning viewInfo or listeners.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.viewInfo = viewInfo;
        this.listeners = new CopyOnWriteArrayList<>();
    }

    public NativeViewInfo getViewInfo() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(1048576, this);
            if (interceptResult != null) {
                return (NativeViewInfo) interceptResult.objValue;
            }
        }
        return viewInfo;
    }

    public void dispatchViewAttached(View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048577, this, view) != null) {
            return;
        }
        // Listeners are called in list order on the caller's thread; the same pattern is used by
        // every dispatch method below.
        for (AnimationListener listener : listeners) {
            listener.onViewAttached(view);
        }
    }

    public void dispatchLayoutParams(ViewGroup.LayoutParams layoutParams) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048578, this, layoutParams) != null) {
            return;
        }
        for (AnimationListener listener : listeners) {
            listener.onLayoutParamsChanged(layoutParams);
        }
    }

    public void dispatchViewDetached(View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048579, this, view) != null) {
            return;
        }
        for (AnimationListener listener : listeners) {
            listener.onViewDetached(view);
        }
    }

    public void dispatchVisibilityChanged(View view, int visibility) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLI(1048580, this, view, visibility) != null) {
            return;
        }
        for (AnimationListener listener : listeners) {
            listener.onVisibilityChanged(view, visibility);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048584, this, animation) != null) {
            return;
        }
        // A start marks the animation as running, which also clears an earlier cancel or end
        // value.
        state = 1;
        for (AnimationListener listener : listeners) {
            listener.onStart(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048582, this, animation) != null) {
            return;
        }
        // Android's Animator reports cancel before the matching end, so a state of 2 is kept here
        // and ended stays false; any other state means a normal completion and becomes 3.
        if (state != 2) {
            state = 3;
            ended = true;
        }
        for (AnimationListener listener : listeners) {
            // For example, start, cancel, end gives state 2 and canceled true, while start, end
            // gives state 3 and canceled false.
            listener.onEnd(animation, state == 2);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048581, this, animation) != null) {
            return;
        }
        // Recorded before the listeners run so that the following onAnimationEnd can tell a
        // cancelled run from a completed one.
        state = 2;
        for (AnimationListener listener : listeners) {
            listener.onCancel(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048583, this, animation) != null) {
            return;
        }
        // A repeat puts the state back to 1, the same as start.
        state = 1;
        for (AnimationListener listener : listeners) {
            listener.onRepeat(animation);
        }
    }

    /**
     * Base class whose callbacks are all empty apart from the hook check, so a subclass overrides
     * only the events it cares about.
     */
    public static abstract class AnimationListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public AnimationListener() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }

        public void onStart(Animator animation) { Interceptable interceptable = $ic; if (interceptable != null && interceptable.invokeL(1048579, this, animation) != null) { return; } }

        /**
         * canceled is true only when the dispatcher saw a cancel before this end.
         */
        public void onEnd(Animator animation, boolean canceled) { Interceptable interceptable = $ic; if (interceptable != null && interceptable.invokeLZ(1048577, this, animation, canceled) != null) { return; } }

        public void onRepeat(Animator animation) { Interceptable interceptable = $ic; if (interceptable != null && interceptable.invokeL(1048578, this, animation) != null) { return; } }

        public void onCancel(Animator animation) { Interceptable interceptable = $ic; if (interceptable != null && interceptable.invokeL(1048576, this, animation) != null) { return; } }

        public void onViewAttached(View view) { Interceptable interceptable = $ic; if (interceptable != null && interceptable.invokeL(1048580, this, view) != null) { return; } }

        public void onViewDetached(View view) { Interceptable interceptable = $ic; if (interceptable != null && interceptable.invokeL(1048582, this, view) != null) { return; } }

        public void onLayoutParamsChanged(ViewGroup.LayoutParams layoutParams) { Interceptable interceptable = $ic; if (interceptable != null && interceptable.invokeL(1048581, this, layoutParams) != null) { return; } }

        public void onVisibilityChanged(View view, int visibility) { Interceptable interceptable = $ic; if (interceptable != null && interceptable.invokeLI(1048583, this, view, visibility) != null) { return; } }
    }
}
