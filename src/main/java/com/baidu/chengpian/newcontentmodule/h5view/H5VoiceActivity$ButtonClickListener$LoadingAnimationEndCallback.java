/*
 * Callback run when an H5LoadingView animation finishes, reached through a ButtonClickListener
 * whose activity field gives the H5VoiceActivity. After the $ic and MagiRain hook checks, it
 * clears and hides the activity's loading layout and shows its network error view, swapping the
 * loading state for the error state.
 */
package com.baidu.chengpian.newcontentmodule.h5view;

import android.view.View;

import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class H5VoiceActivity$ButtonClickListener$LoadingAnimationEndCallback implements
        H5LoadingView.AnimationEndCallBack {
    // Hot-patch hook; when set it may replace any method body of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ButtonClickListener buttonListener;

    public H5VoiceActivity$ButtonClickListener$LoadingAnimationEndCallback
    (ButtonClickListener buttonListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{buttonListener};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 of the flag set, the hook's init body replaces the assignment below, so
            // buttonListener is not set by this code.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.buttonListener = buttonListener;
    }

    @Override
    public void onAnimationEnd() {
        Interceptable interceptable = $ic;
        // A non-null hook result means the call was handled and the views stay as they are.
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$15$1", "onAnimationEnd", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Both views must be present; if either getter returns null nothing changes, so the
        // loading layout is never hidden without the error view also being shown.
        if (H5VoiceActivity.getLoadingLayout(this.buttonListener.activity) != null && H5VoiceActivity.getNetworkErrorView(this.buttonListener.activity) != null) {
            // Removing the children as well as hiding the layout leaves it empty, so anything that
            // shows it again must add its content anew.
            H5VoiceActivity.getLoadingLayout(this.buttonListener.activity).removeAllViews();
            H5VoiceActivity.getLoadingLayout(this.buttonListener.activity).setVisibility(View
                    .GONE);
            H5VoiceActivity.getNetworkErrorView(this.buttonListener.activity).setVisibility(View
                    .VISIBLE);
        }
    }
}
