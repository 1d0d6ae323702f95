/*
 * Shows custom toasts, either a plain centered text bubble or a loading bubble with a spinner,
 * built in code on the Context from SapiAccountManager's configuration. Both builders cancel the
 * toast held in the static mToast, build a new view, keep the new Toast in mToast and show it
 * centered, so a new call replaces the one on screen and hideToast can cancel it. The one-argument
 * show helpers fix only the duration. Every method first offers the call to the static $ic
 * interceptor and runs its own body only when $ic is unset or returns null.
 */
package com.baidu.sapi2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SapiToastUtil implements NoProguard {
    public static Interceptable $ic;
    /**
     * Last toast shown by show or showLoading; null until the first one, and read by hideToast.
     */
    public static Toast mToast;
    public transient FieldHolder $fh;

    public SapiToastUtil() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so dp is scaled by screen density and the float is
     * truncated: at density 1.5, 17 dp gives 25.5, returned as 25. A non-null intercept result
     * supplies the value instead.
     */
    public static int dp2px(Context context, int dp) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeLI = interceptable.invokeLI(65537, null, context, dp)) == null) ? (int) TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics()) : invokeLI.intValue;
    }

    /**
     * Does nothing until a toast has been shown; the cancelled toast stays referenced in mToast.
     */
    public static void hideToast() {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeV(65538, null) == null) && mToast != null) {
            mToast.cancel();
        }
    }

    /**
     * Duration 0 is Toast.LENGTH_SHORT.
     */
    public static void show(String message) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65539, null, message) == null) {
            show(message, 0);
        }
    }

    /**
     * Duration 1 is Toast.LENGTH_LONG.
     */
    public static void showLong(String message) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65542, null, message) == null) {
            show(message, 1);
        }
    }

    public static void showLongLong(String message) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65543, null, message) == null) {
            show(message, 3);
        }
    }

    /**
     * Returns without showing anything when the account manager has no configuration; the context
     * always comes from that configuration, not from the caller.
     */
    public static void show(String message, int duration) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(65540, null, message, duration) == null) {
            SapiConfiguration configignation = SapiAccountManager.getInstance().getConfignation();
            if (configignation == null) {
                return;
            }
            // Cancelling first makes the new message replace the previous one instead of waiting
            // behind it.
            if (mToast != null) {
                mToast.cancel();
            }
            Context context = configignation.getContext();
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // Padding is in raw pixels, unlike showLoading, which converts its sizes through
            // dp2px.
            linearLayout.setPadding(30, 20, 30, 20);
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Rounded by the corner radius below.
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            // -16777216 is 0xFF000000, opaque black; the text color -1 below is opaque white.
            gradientDrawable.setColor(-16777216);
            gradientDrawable.setCornerRadius(15.0f);
            linearLayout.setBackground(gradientDrawable);
            TextView textView = new TextView(context);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setTextSize(14.0f);
            textView.setText(message);
            textView.setTextColor(-1);
            textView.setGravity(Gravity.CENTER);
            linearLayout.addView(textView);
            // The toast is built with a custom view rather than makeText, so setView must be
            // called before show.
            mToast = new Toast(context);
            mToast.setDuration(duration);
            mToast.setView(linearLayout);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
        }
    }

    /**
     * Builds the same replacing toast as show, but with the caller's drawable as an indeterminate
     * spinner to the left of the message; returns silently when there is no configuration.
     */
    public static void showLoading(String message, int duration, Drawable drawable) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLIL(65541, null, message, duration, drawable) == null) {
            SapiConfiguration configignation = SapiAccountManager.getInstance().getConfignation();
            if (configignation == null) {
                return;
            }
            if (mToast != null) {
                mToast.cancel();
            }
            Context context = configignation.getContext();
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // The spinner and text share a midline.
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(Color.parseColor("#E51E1F24"));
            // The radius and every margin go through dp2px so the bubble scales with density, e.g.
            // 10 dp is 20 px at density 2.
            gradientDrawable.setCornerRadius(dp2px(context, 10));
            linearLayout.setBackground(gradientDrawable);
            ProgressBar progressBar = new ProgressBar(context);
            // A 17 dp square spinner; its 12 dp top and bottom margins set the bubble's height
            // unless the text is taller.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp2px(context, 17), dp2px(context, 17));
            layoutParams.leftMargin = dp2px(context, 17);
            layoutParams.topMargin = dp2px(context, 12);
            layoutParams.bottomMargin = dp2px(context, 12);
            progressBar.setLayoutParams(layoutParams);
            progressBar.setIndeterminateDrawable(drawable);
            progressBar.setIndeterminate(true);
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textParams.leftMargin = dp2px(context, 9);
            textParams.rightMargin = dp2px(context, 15);
            textView.setLayoutParams(textParams);
            textView.setTextSize(16.0f);
            textView.setText(message);
            textView.setTextColor(-1);
            // The add order puts the spinner to the left of the text.
            linearLayout.addView(progressBar);
            linearLayout.addView(textView);
            mToast = new Toast(context);
            mToast.setDuration(duration);
            mToast.setView(linearLayout);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
        }
    }
}
