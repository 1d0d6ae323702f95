/*
 * Wraps an AnimationDrawable and adds start and end callbacks that a Handler times. The
 * constructor sums the wrapped drawable's frame durations into totalDuration. start runs the
 * wrapped drawable, posts StartNotifier at once and posts EndNotifier after totalDuration; each
 * notifier reads the current listener when it runs. release cancels pending notifiers, clears the
 * listener and stops the wrapped drawable. When the static $ic interceptor is set and returns
 * non-null, it replaces a method's body.
 */
package com.baidu.wallet.paysdk.ui.widget;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class FrameAnimation extends AnimationDrawable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * This wrapped drawable does the animating; the code here adds no frames to this object
     * itself.
     */
    public AnimationDrawable drawable;
    public FrameListener listener;
    public Handler handler;
    /**
     * Length in milliseconds of one pass through all frames; for example, three frames of 100 ms
     * each give 300. It stays 0 when no drawable was given.
     */
    public long totalDuration;

    public interface FrameListener {
        void onEnd();

        void onStart();
    }

    /**
     * Static accessor the notifiers use to read the listener at the moment they run.
     */
    public static FrameListener getListener(FrameAnimation animation) {
        return animation.listener;
    }

    public FrameAnimation(AnimationDrawable animationDrawable) {
        super();
        // A Handler built with no arguments binds to the constructing thread's looper, so the
        // notifiers run on that thread.
        this.handler = new Handler();
        // A Titan patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{animationDrawable};
            interceptable.invokeUnInit(65536, initContext);
            if ((initContext.flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        // With a null argument, drawable stays null and start does nothing.
        if (animationDrawable != null) {
            this.drawable = animationDrawable;
            this.totalDuration = 0;
            for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
                this.totalDuration += (long) animationDrawable.getDuration(i);
            }
        }
    }

    public void release() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Removing all callbacks cancels a pending EndNotifier, so onEnd is not delivered
            // after release. The handler is then nulled, and the next start creates a new one.
            if (this.handler != null) {
                this.handler.removeCallbacksAndMessages(null);
                this.handler = null;
            }
            this.listener = null;
            if (this.drawable != null) {
                this.drawable.stop();
            }
        }
    }

    @Override
    public void start() {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeV(1048578, this) == null) && this.drawable != null) {
            this.drawable.start();
            if (this.handler == null) {
                this.handler = new Handler();
            }
            // onStart runs on a later turn of the handler's looper, not inside start. The onEnd
            // delay covers only one pass, so with a repeating drawable onEnd arrives after the
            // first pass while the frames keep running.
            this.handler.post(new StartNotifier(this));
            // Fires once all frames have been shown
            this.handler.postDelayed(new EndNotifier(this), this.totalDuration);
        }
    }

    public void setListener(FrameListener frameListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, frameListener) == null) {
            this.listener = frameListener;
        }
    }

    /**
     * Posted by start. It calls onStart on whatever listener is set when it runs, and does nothing
     * if none is set.
     */
    public static class StartNotifier implements Runnable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public FrameAnimation animation;

        public StartNotifier(FrameAnimation animation) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                initContext.initArgs = new Object[]{animation};
                interceptable.invokeUnInit(65536, initContext);
                if ((initContext.flag & 1) != 0) {
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
            this.animation = animation;
        }

        @Override
        public void run() {
            Interceptable interceptable = $ic;
            if ((interceptable == null || interceptable.invokeV(1048576, this) == null) && FrameAnimation.getListener(animation) != null) {
                FrameAnimation.getListener(animation).onStart();
            }
        }
    }

    /**
     * Posted by start with the one-pass delay. It calls onEnd on the listener current at that
     * moment.
     */
    public static class EndNotifier implements Runnable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public FrameAnimation animation;

        public EndNotifier(FrameAnimation animation) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                initContext.initArgs = new Object[]{animation};
                interceptable.invokeUnInit(65536, initContext);
                if ((initContext.flag & 1) != 0) {
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
            this.animation = animation;
        }

        @Override
        public void run() {
            Interceptable interceptable = $ic;
            if ((interceptable == null || interceptable.invokeV(1048576, this) == null) && FrameAnimation.getListener(animation) != null) {
                FrameAnimation.getListener(animation).onEnd();
            }
        }
    }
}
