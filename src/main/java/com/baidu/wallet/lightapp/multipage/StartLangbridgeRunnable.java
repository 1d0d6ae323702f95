/*
 * Defers a call to LangbridgeActivity.startLangbridge. The constructor captures a context, url,
 * title, two bar flags, a ratio and an extra string, and run forwards them in that same order. The
 * owner cell is stored but not passed to startLangbridge. The ratio stays a boxed Double, so a
 * null ratio reaches startLangbridge as null.
 */
package com.baidu.wallet.lightapp.multipage;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class StartLangbridgeRunnable implements Runnable {
    // Hook installed by the Titan hotfix runtime.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LangbridgeCell owner;
    public Context context;
    public String url;
    public String title;
    public boolean showBar;
    public boolean hideBar;
    public Double ratio;
    public String extra;

    public StartLangbridgeRunnable(final LangbridgeCell owner, final Context context,
        final String url,
        final String title, final boolean showBar, final boolean hideBar, final Double ratio,
        final String extra) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            // All eight constructor arguments, with the two booleans boxed, go to the interceptor
            // in parameter order.
            Object[] initArgs = new Object[8];
            initContext.initArgs = initArgs;
            initArgs[0] = owner;
            initArgs[1] = context;
            initArgs[2] = url;
            initArgs[3] = title;
            initArgs[4] = showBar;
            initArgs[5] = hideBar;
            initArgs[6] = ratio;
            initArgs[7] = extra;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // With bit 1 of flag set, the interceptor's init body replaces the field assignments
            // below.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.owner = owner;
        this.context = context;
        this.url = url;
        this.title = title;
        this.showBar = showBar;
        this.hideBar = hideBar;
        this.ratio = ratio;
        this.extra = extra;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means startLangbridge is never called.
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        // The arguments are forwarded exactly as captured, and run does not check the cell's
        // active state.
        LangbridgeActivity.startLangbridge(this.context, this.url, this.title, this.showBar,
            this.hideBar, this.ratio, this.extra);
    }
}
