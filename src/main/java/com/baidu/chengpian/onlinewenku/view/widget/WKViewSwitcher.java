/*
 * A ViewSwitcher that acts as its own view factory and is driven by a Handler through three
 * message codes. Code 0 moves to the next item, code 1 drops queued moves, and code 2 resets the
 * index, clears the children and starts again. The constructor fills in fixed settings before it
 * builds the handler and animations. Those settings are a 3000 ms delay, the class-wide enter and
 * leave animations and a linear interpolator. start and refresh post code 0, and stop posts code
 * 1.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewSwitcher;

import com.baidu.chengpian.R;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import adapter.ViewSwitcherAdapter;

public class WKViewSwitcher extends ViewSwitcher implements ViewSwitcher.ViewFactory {
    public static Interceptable $ic;
    /**
     * The class-wide enter animation id, set in the static initializer unless a Titan interceptor
     * takes over class setup.
     */
    public static int enterAnimRes;
    public static int leaveAnimRes;
    public transient FieldHolder $fh;
    public int currentIndex;
    public long delayMillis;
    /**
     * Created in initAnimations; start, stop and refresh all use it, so they depend on the
     * constructor having run first.
     */
    public Handler handler;
    public int inAnimRes;
    public int interpolator;
    public Context mContext;
    public int outAnimRes;

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that built the switcher.
     */
    public class SwitchHandler extends Handler {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        @Override // android.os.Handler
        public void handleMessage(Message message) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048576, this, message) == null) {
                switch (message.what) {
                    case 0:
                        WKViewSwitcher.this.getNextView();
                        WKViewSwitcher.getAdapter(WKViewSwitcher.this);
                        WKViewSwitcher.getAdapter(WKViewSwitcher.this);
                        WKViewSwitcher.getCurrentIndex(WKViewSwitcher.this);
                        // No adapter is held, so the next item cannot be shown.
                        throw new NullPointerException();
                    case 1:
                        // Only code 0 messages still in the queue are removed; one that has
                        // already been handled is not affected.
                        WKViewSwitcher.getHandler(WKViewSwitcher.this).removeMessages(0);
                        return;
                    case 2:
                        // The index goes back to 0 before start, so the new cycle begins at the
                        // first item.
                        WKViewSwitcher.setCurrentIndex(WKViewSwitcher.this, 0);
                        WKViewSwitcher.this.removeAllViews();
                        WKViewSwitcher.this.start();
                        return;
                    default:
                        return;
                }
            }
        }
    }

    public WKViewSwitcher(Context context) {
        this(context, null);
    }

    // No adapter is held; always null.
    public static ViewSwitcherAdapter getAdapter(WKViewSwitcher wKViewSwitcher) {
        return null;
    }

    public static int getCurrentIndex(WKViewSwitcher wKViewSwitcher) {
        return wKViewSwitcher.currentIndex;
    }

    public static Handler getHandler(WKViewSwitcher wKViewSwitcher) {
        return wKViewSwitcher.handler;
    }

    public final void initAnimations() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.currentIndex = 0;
            this.handler = new SwitchHandler();
            Animation loadAnimation = AnimationUtils.loadAnimation(this.mContext, this.inAnimRes);
            Animation loadAnimation2 = AnimationUtils.loadAnimation(this.mContext, this.outAnimRes);
            loadAnimation.setInterpolator(this.mContext, this.interpolator);
            loadAnimation2.setInterpolator(this.mContext, this.interpolator);
            setInAnimation(loadAnimation);
            setOutAnimation(loadAnimation2);
        }
    }

    /**
     * Must run before initAnimations, which loads inAnimRes and outAnimRes; if those ids were
     * still 0, loading the animation would throw Resources.NotFoundException.
     */
    public final void readAttributes(AttributeSet attributeSet) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, attributeSet) == null) {
            this.delayMillis = 3000L;
            this.inAnimRes = enterAnimRes;
            this.outAnimRes = leaveAnimRes;
            this.interpolator = android.R.interpolator.linear;
        }
    }

    public static void setCurrentIndex(WKViewSwitcher wKViewSwitcher, int i) {
        wKViewSwitcher.currentIndex = i;
    }

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult invokeClinit = interceptable.invokeClinit(-154179222,
                    "Lcom/baidu/chengpian/onlinewenku/view/widget/WKViewSwitcher;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    interceptable.invokePostClinit(-154179222,
                            "Lcom/baidu/chengpian/onlinewenku/view/widget/WKViewSwitcher;");
                } else {
                    enterAnimRes = R.anim.text_switcher_enter;
                    leaveAnimRes = R.anim.text_switcher_leave;
                }
            } else {
                enterAnimRes = R.anim.text_switcher_enter;
                leaveAnimRes = R.anim.text_switcher_leave;
            }
        } else {
            enterAnimRes = R.anim.text_switcher_enter;
            leaveAnimRes = R.anim.text_switcher_leave;
        }
    }

    /**
     * mContext must be set before initAnimations, because that method uses it to load both
     * animations.
     */
    public WKViewSwitcher(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
        readAttributes(attributeSet);
        initAnimations();
    }

    @Override // android.widget.ViewSwitcher.ViewFactory
    public View makeView() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return (View) invokeV.objValue;
        }
        // No adapter is held, so there is no view to make.
        throw new NullPointerException();
    }

    public void refresh() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            // Queued advances are cleared first so that a code 0 left over from the old cycle
            // cannot fire after the reset.
            this.handler.removeMessages(0);
            this.currentIndex = 0;
            // A ViewSwitcher accepts at most two children, and setFactory in start adds two more
            // through makeView, so the old children must be removed first.
            removeAllViews();
            start();
        }
    }

    // The adapter is not kept.
    public void setAdapter(ViewSwitcherAdapter viewSwitcherAdapter) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048580, this, viewSwitcherAdapter);
        }
    }

    public void start() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            // Setting the factory here rebuilds both child views on every start, which is why
            // refresh and code 2 remove all views before calling it.
            setFactory(this);
            this.handler.sendEmptyMessage(0);
        }
    }

    public void stop() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048582, this) == null) {
            // Posted through the queue instead of handled directly, so the stop takes effect after
            // any messages already sent.
            this.handler.sendEmptyMessage(1);
        }
    }
}
