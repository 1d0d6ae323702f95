/*
 * Deferred half of StatusBarHelper.applyStatusBarPadding for match-parent or wrap-content views:
 * at the first global layout it fixes the view's height to its measured height plus the status bar
 * height and adds that height to the top padding.
 */
package app.statusbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class StatusBarPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Context context;
    public ViewGroup.LayoutParams lp;
    public View view;

    public StatusBarPaddingListener(View view, ViewGroup.LayoutParams layoutParams, Context context) {
        // If the interceptor returns a flag with bit 1 set, it runs the constructor body itself
        // and the fields below stay unassigned here.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[3];
            initContext.initArgs = initArgs;
            initArgs[0] = view;
            initArgs[1] = layoutParams;
            initArgs[2] = context;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.view = view;
        this.lp = layoutParams;
        this.context = context;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Removing itself first keeps this to one run; setLayoutParams below triggers another
            // layout, which would otherwise add the bar height again.
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // A measured 600 px with a 75 px bar becomes a fixed 675 px.
            this.lp.height = this.view.getHeight() + StatusBarHelper.getStatusBarHeight(this.context);
            this.view.setPadding(this.view.getPaddingLeft(), this.view.getPaddingTop() + StatusBarHelper.getStatusBarHeight(this.context), this.view.getPaddingRight(), this.view.getPaddingBottom());
            this.view.setLayoutParams(this.lp);
        }
    }
}
