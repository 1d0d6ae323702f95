/*
 * Pull-to-refresh container whose scrollable child is a WKHWebView subclass, with web-view rules
 * for when a pull may start and end. createRefreshableView builds that child. The ready checks
 * read the child's scroll offset, content height and zoom scale, and the child hands its
 * over-scroll events back to the container through OverscrollHelper. Each constructor installs the
 * shared default refresh listener, and vertical scroll offsets go to an optional
 * onScrollChangedListener. Every method first offers its call to the interceptor $ic and runs its
 * own body only when no interceptor result comes back.
 */
package com.baidu.chengpian.h5servicecomponent.component;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.OverscrollHelper;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.PullToRefreshBase;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PullToRefreshWebView extends PullToRefreshBase<WKHWebView> {

    /**
     * Shared listener that every constructor sets. It stays null when the static initialiser is
     * taken over with flag bit 1, and the constructors then pass null to setOnRefreshListener.
     */
    public static final PullToRefreshBase.OnRefreshListener<WKHWebView> DEFAULT_ON_REFRESH_LISTENER;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Optional receiver of vertical scroll offsets from onScrollChanged; null means no callback is
     * made.
     */
    public onScrollChangedListener mListener;

    static {
        // Titan hot-fix hook: a patch may take over the static initialisation
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // The labelled block lets the taken-over path skip building the default listener with
        // break. A non-null interceptor from the result is installed as $ic even when bit 1 is
        // clear, so later calls can still be intercepted while the normal listener is built.
        clinit: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-1370066225,
                        "Lcom/baidu/chengpian/h5servicecomponent/component/PullToRefreshWebView;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        DEFAULT_ON_REFRESH_LISTENER = null;
                        interceptable.invokePostClinit(-1370066225,
                                "Lcom/baidu/chengpian/h5servicecomponent/component/PullToRefreshWebView;");
                        break clinit;
                    }
                }
            }
            DEFAULT_ON_REFRESH_LISTENER = new PullToRefreshWebView$1();
        }
    }

    public interface onScrollChangedListener {
        void changed(float scrollY);
    }

    /**
     * Web view used as the refreshable child. It is an inner class so that its scroll-range and
     * over-scroll code can reach the enclosing container and its mRefreshableView.
     */
    public final class InternalWebViewSDK9 extends WKHWebView {

        public static Interceptable $ic;
        public static final int OVERSCROLL_FUZZY_THRESHOLD = 2;
        public static final float OVERSCROLL_SCALE_FACTOR = 1.5f;
        public transient FieldHolder $fh;

        /**
         * The super constructor runs before the interceptor check, so a taken-over body cannot
         * skip WKHWebView setup. The enclosing container is included in initArgs because the inner
         * instance depends on it.
         */
        public InternalWebViewSDK9(Context context, View parent, ViewGroup dragableView, boolean isScroll) {
            super(context, parent, dragableView, isScroll);
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                initContext.initArgs = new Object[]{PullToRefreshWebView.this, context, parent, dragableView, isScroll};
                interceptable.invokeUnInit(65536, initContext);
                int flag = initContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
        }

        private int getScrollRange() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeV(65537, this);
                if (result != null) {
                    return result.intValue;
                }
            }
            // The range is the scaled content height minus the inner height, clamped at zero. For
            // example, content height 1000 at scale 1.5 floors to 1500; with height 800 and
            // padding of 10 at top and bottom, the inner height is 780 and the range is 720.
            // Content shorter than the view gives 0. The content height comes from the container's
            // mRefreshableView, while height and padding are this view's own.
            return (int) Math.max(0.0d, Math.floor(PullToRefreshWebView.this.mRefreshableView.getContentHeight() * PullToRefreshWebView.this.mRefreshableView.getScale()) - ((getHeight() - getPaddingBottom()) - getPaddingTop()));
        }

        @Override
        public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeCommon(1048576, this, new Object[]{Integer.valueOf(deltaX), Integer.valueOf(deltaY), Integer.valueOf(scrollX), Integer.valueOf(scrollY), Integer.valueOf(scrollRangeX), Integer.valueOf(scrollRangeY), Integer.valueOf(maxOverScrollX), Integer.valueOf(maxOverScrollY), Boolean.valueOf(isTouchEvent)});
                if (result != null) {
                    return result.booleanValue;
                }
            }
            // The platform over-scroll runs first, and its result is what the caller gets. The
            // same deltas and positions then go to OverscrollHelper with the enclosing container,
            // this view's scroll range, the literals 2 and 1.5f matching the constants above, and
            // the touch flag.
            boolean overScrolled = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
            OverscrollHelper.overScrollBy(PullToRefreshWebView.this, deltaX, scrollX, deltaY, scrollY, getScrollRange(), 2, 1.5f, isTouchEvent);
            return overScrolled;
        }
    }

    /**
     * Each constructor calls its base constructor first. If the interceptor takes over the body
     * (flag bit 1), it returns before the default refresh listener is set.
     */
    public PullToRefreshWebView(Context context) {
        super(context);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{context};
            interceptable.invokeUnInit(65537, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65537, initContext);
                return;
            }
        }
        setOnRefreshListener(DEFAULT_ON_REFRESH_LISTENER);
    }

    @Override
    public WKHWebView createRefreshableView(Context context, AttributeSet attrs) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048577, this, context, attrs);
            if (result != null) {
                return (WKHWebView) result.objValue;
            }
        }
        // The child is created with no parent view, no draggable view and isScroll false. It takes
        // the webview id from the uniformcomponent resources, not from this package's R class.
        InternalWebViewSDK9 internalWebViewSDK9 = new InternalWebViewSDK9(context, null, null, false);
        internalWebViewSDK9.setId(R.id.webview);
        return internalWebViewSDK9;
    }

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{context, attrs};
            interceptable.invokeUnInit(65538, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65538, initContext);
                return;
            }
        }
        setOnRefreshListener(DEFAULT_ON_REFRESH_LISTENER);
    }

    public PullToRefreshWebView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{context, mode};
            interceptable.invokeUnInit(65539, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65539, initContext);
                return;
            }
        }
        setOnRefreshListener(DEFAULT_ON_REFRESH_LISTENER);
    }

    public PullToRefreshWebView(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.AnimationStyle style) {
        super(context, mode, style);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{context, mode, style};
            interceptable.invokeUnInit(65540, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65540, initContext);
                return;
            }
        }
        setOnRefreshListener(DEFAULT_ON_REFRESH_LISTENER);
    }

    @Override
    public PullToRefreshBase.Orientation getPullToRefreshScrollDirection() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (PullToRefreshBase.Orientation) result.objValue;
            }
        }
        // Because the orientation is vertical, the ready checks below compare only scrollY.
        return PullToRefreshBase.Orientation.VERTICAL;
    }

    @Override
    public boolean isReadyForPullEnd() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Pull-to-end is allowed once scrollY plus the view height reaches the scaled content
        // height. For example, content 1000 at scale 1.5 gives 1500; with view height 800, it is
        // allowed from scrollY 700 upward. Padding is not subtracted here, unlike in
        // getScrollRange. Content shorter than the view makes the threshold negative, so any
        // scrollY of zero or more passes.
        float floor = (float) Math.floor(this.mRefreshableView.getContentHeight() * this.mRefreshableView.getScale());
        return this.mRefreshableView.getScrollY() >= floor - ((float) this.mRefreshableView.getHeight());
    }

    @Override
    public boolean isReadyForPullStart() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Exact equality means pull-to-start is allowed only when the web view is at its very top,
        // not merely near it.
        return this.mRefreshableView.getScrollY() == 0;
    }

    @Override
    public void onPtrRestoreInstanceState(Bundle savedInstanceState) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, savedInstanceState) == null) {
            // The base state is restored first, and then the web view restores its own state from
            // the same bundle. This matches onPtrSaveInstanceState, which writes both into one
            // bundle.
            super.onPtrRestoreInstanceState(savedInstanceState);
            this.mRefreshableView.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onPtrSaveInstanceState(Bundle saveState) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, saveState) == null) {
            super.onPtrSaveInstanceState(saveState);
            this.mRefreshableView.saveState(saveState);
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        Interceptable interceptable = $ic;
        // Base handling runs before the listener is told. Only the container's new vertical offset
        // t is passed on, widened to float; the horizontal and old offsets are dropped.
        if (interceptable == null || interceptable.invokeIIII(1048583, this, l, t, oldl, oldt) == null) {
            super.onScrollChanged(l, t, oldl, oldt);
            onScrollChangedListener onscrollchangedlistener = this.mListener;
            if (onscrollchangedlistener != null) {
                onscrollchangedlistener.changed(t);
            }
        }
    }

    @Override
    public void registerScrollLyoutTag(PullToRefreshBase.OnScrollLayoutListener onScrollLayoutListener) {
        // Without an interceptor this override does nothing, and the listener is neither stored
        // nor called.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048584, this, onScrollLayoutListener);
        }
    }

    public void setOnScrollChangedListener(onScrollChangedListener onScrollChangedListener) {
        Interceptable interceptable = $ic;
        // This replaces any earlier listener, and passing null stops the callbacks.
        if (interceptable == null || interceptable.invokeL(1048585, this, onScrollChangedListener) == null) {
            this.mListener = onScrollChangedListener;
        }
    }
}
