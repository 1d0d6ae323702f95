/*
 * Shows a start-tip dialog with one "get" button. getDialog builds an instance that the back key
 * and outside taps cannot close. setAnimId and setOnGetClickListener store settings, and onCreate
 * applies the animation, inflates the layout and attaches a GetClickHandler to the button. On a
 * click, the handler reads clickListener through the static getClickListener accessor, calls it if
 * set, then dismisses. The animation is read only in onCreate, so setAnimId must come before the
 * dialog is created.
 */
package com.baidu.chengpian.splash.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.baidu.chengpian.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class TipStartDialog extends Dialog {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * -1 means no custom animation; any other value is passed to setWindowAnimations in onCreate.
     */
    public int animId = -1;
    public Context context;
    /**
     * May stay null; GetClickHandler checks for null before calling it.
     */
    public OnGetClickListener clickListener;
    public TextView getButton;

    public interface OnGetClickListener {
        void onGetClick();
    }

    public TipStartDialog(Context context, int themeResId) {
        super(context, themeResId);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {context, Integer.valueOf(themeResId)};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i3 = newInitContext.flag;
            if ((i3 & 1) != 0) {
                int i4 = i3 & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // context is assigned only on the normal path and stays null when the hook runs the init
        // body instead.
        this.context = context;
    }

    /**
     * Static accessor used by GetClickHandler; it has no hook check and throws
     * NullPointerException for a null dialog.
     */
    public static OnGetClickListener getClickListener(TipStartDialog dialog) {
        return dialog.clickListener;
    }

    public static TipStartDialog getDialog(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65538, null, context);
            if (invokeL != null) {
                return (TipStartDialog) invokeL.objValue;
            }
        }
        TipStartDialog tipStartDialog = new TipStartDialog(context, com.baidu.chengpian.uniformcomponent.R.style.custom_common_dialog);
        tipStartDialog.setCanceledOnTouchOutside(false);
        tipStartDialog.setCancelable(false);
        return tipStartDialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, bundle) == null) {
            super.onCreate(bundle);
            Window window = getWindow();
            window.setGravity(Gravity.CENTER);
            int animResId = this.animId;
            if (animResId != -1) {
                window.setWindowAnimations(animResId);
            }
            setContentView(R.layout.dialog_tip_start);
            TextView textView = (TextView) findViewById(R.id.tv_get);
            this.getButton = textView;
            // Each onCreate attaches a new handler that holds this dialog.
            textView.setOnClickListener(new GetClickHandler(this));
        }
    }

    public void setAnimId(int animResId) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048577, this, animResId) == null) {
            // Setting this after onCreate has no effect on the window, since the value is only
            // applied there.
            this.animId = animResId;
        }
    }

    public void setOnGetClickListener(OnGetClickListener onGetClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, onGetClickListener) == null) {
            // The handler reads the listener at click time, so it can be set any time before the
            // button is clicked.
            this.clickListener = onGetClickListener;
        }
    }
}
