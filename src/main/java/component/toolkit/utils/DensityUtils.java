/*
 * Converts between dp, sp, px, pt, in and mm using display metrics, and measures views off-screen.
 * The overloads without a Context read metrics from App.getInstance().app, which must be ready
 * before they are called. The overloads differ in rounding: some truncate, some add 0.5 before the
 * int cast, some use Math.round and some return the unrounded float, so similar names can give
 * results one pixel apart for the same input. measureView supplies the sizes for getMeasuredWidth
 * and getMeasuredHeight, and the Rect overloads of dip2px convert each edge through
 * dip2px(Context, double). Every method first returns the Titan interceptor's result from $ic when
 * it is non-null.
 */
package component.toolkit.utils;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DensityUtils {
    // Titan 热修复拦截入口
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Does nothing unless an installed interceptor sets the low flag bit and takes over the init
     * body.
     */
    public DensityUtils() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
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

    /*
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLF(65544, null, context, dpValue);
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        // TypedValue.applyDimension multiplies by density and the cast truncates: 10 dp at density
        // 2.625 is 26.25, which becomes 26.
        return (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP,dpValue,context.getResources().getDisplayMetrics());
    }

    public static int dp2px(float dpValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeF(65543, null, dpValue);
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        // Adding 0.5 before truncating rounds half up for positive values: 3 dp at density 2.625
        // is 7.875, plus 0.5 is 8.375, giving 8. For negatives the cast truncates toward zero, so
        // -3 dp gives -7.
        return (int) ((dpValue * App.getInstance().app.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int dip2px(float dpValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeF(65538, null, dpValue);
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        // Math.round rounds to the nearest value for negatives too: -3 dp at density 2.625 is
        // -7.875, which becomes -8, where dp2px(float) gives -7.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, App.getInstance().app.getResources().getDisplayMetrics()));
    }

    /*
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(float pxValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeF(65554, null, pxValue);
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        // Half-up rounding of px divided by density: 100 px at density 2.625 is about 38.1, and
        // adding 0.5 gives 38.
        return (int) ((pxValue / App.getInstance().app.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static float px2dp(Context context, float pxValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLF(65553, null, context, pxValue);
            if (interceptResult != null) {
                return interceptResult.floatValue;
            }
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Returns the float quotient with no rounding, so 100 px at density 2.625 gives about
        // 38.095.
        return (pxValue / scale );
    }

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     *
     * @param dip dp值
     */
    public static int dip2pxforInt(Context context, float dip) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLF(65542, null, context, dip);
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        // Math.round of dip times density; for the same input this matches dip2px(float), but it
        // uses the metrics of the given context.
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 单位pt（磅，1/72英寸），英寸（in），毫米（mm），像素（px），设备无关像素（dp），缩放像素（sp）
     * @param value   值
     * @param unit    单位 TypedValue.COMPLEX_UNIT_PX;
     * @return 转换后的px值，未知单位返回0
     */
    public static float applyDimension(float value, int unit) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeCommon(65537, null, new Object[]{value, unit});
            if (interceptResult != null) {
                return interceptResult.floatValue;
            }
        }
        DisplayMetrics metrics = App.getInstance().app.getResources().getDisplayMetrics();
        // pt, in and mm are all based on the horizontal xdpi. Example with xdpi 420: 72 pt, 1 in
        // and 25.4 mm each give 420 px. A unit not listed falls through to 0.
        switch (unit) {
            case TypedValue.COMPLEX_UNIT_PX:
                return value;
            case TypedValue.COMPLEX_UNIT_DIP:
                return value * metrics.density;
            case TypedValue.COMPLEX_UNIT_SP:
                // scaledDensity includes the user's font-size setting, so sp results change with
                // that setting while dp results do not.
                return value * metrics.scaledDensity;
            case TypedValue.COMPLEX_UNIT_PT:
                return value * metrics.xdpi * (1.0f/72);
            case TypedValue.COMPLEX_UNIT_IN:
                return value * metrics.xdpi;
            case TypedValue.COMPLEX_UNIT_MM:
                return value * metrics.xdpi * (1.0f/25.4f);
        }
        return 0;
    }

    public static int sp2px(float spValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeF(65557, null, spValue);
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        final float fontScale = App.getInstance().app.getResources().getDisplayMetrics().scaledDensity;
        // Example: 14 sp at scaledDensity 3.15 is 44.1, and adding 0.5 gives 44.
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLF(65558, null, context, spValue);
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        // This overload truncates instead of rounding: 13 sp at scaledDensity 3.15 is 40.95, which
        // gives 40 here but 41 from sp2px(float).
        return (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_SP,spValue,context.getResources().getDisplayMetrics());
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static int px2sp(float pxValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeF(65556, null, pxValue);
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        final float fontScale = App.getInstance().app.getResources().getDisplayMetrics().scaledDensity;
        // Half-up rounding: 44 px at scaledDensity 3.15 is about 13.97, and adding 0.5 gives 14.
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static float px2sp(Context context, float pxValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLF(65555, null, context, pxValue);
            if (interceptResult != null) {
                return interceptResult.floatValue;
            }
        }
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Returns the float quotient without rounding, unlike px2sp(float).
        return (pxValue / fontScale );
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLF(65551, null, context, pxValue);
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Half-up rounding; this is the value px2dp(float) gives, but computed from the given
        // context's metrics.
        return (int) (pxValue / scale + 0.5f);
    }

    //将px转换为与dip一样的类型
    public static int px2dipForInt(Context context, float pxValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLF(65552, null, context, pxValue);
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same computation as px2dip.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dip2px(Context context, double dpValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeCommon(65539, null, new Object[]{context, dpValue});
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Uses double arithmetic and adds 0.5 before the cast. The Rect overloads below reach this
        // method for each edge, because their int arguments widen to double.
        return (int) (dpValue * scale + 0.5);
    }

    /**
     * 获取view的高度
     *
     * @param view view
     */
    public static int getMeasuredHeight(View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(65545, null, view);
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        // Index 1 of measureView's {width, height}; measuring also updates the view's stored
        // measured size.
        return measureView(view)[1];
    }

    /**
     * 获取view的宽度
     *
     * @param view view
     */
    public static int getMeasuredWidth(View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(65546, null, view);
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        // Index 0 of measureView's {width, height}.
        return measureView(view)[0];
    }

    /**
     * 测量控件高宽
     *
     * @param v view
     * @return {宽, 高}
     */
    public static int[] measureView(View v) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(65548, null, v);
            if (interceptResult != null) {
                return (int[]) interceptResult.objValue;
            }
        }
        ViewGroup.LayoutParams p = v.getLayoutParams();
        // A view without layout params, such as one just inflated with a null root, is measured as
        // MATCH_PARENT wide and WRAP_CONTENT tall.
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 means UNSPECIFIED with size 0, so a fixed pixel width is measured
        // EXACTLY, while MATCH_PARENT and WRAP_CONTENT widths are measured with no limit.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        // Only a positive height is measured EXACTLY; heights of 0, MATCH_PARENT and WRAP_CONTENT
        // are all measured without a bound, so the result is the content height.
        int childHeightSpec = p.height > 0 ? View.MeasureSpec.makeMeasureSpec(p.height, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // measure() overwrites the sizes the view stores, so the values set here replace those
        // from its last layout until its parent measures it again.
        v.measure(childWidthSpec, childHeightSpec);
        return new int[]{v.getMeasuredWidth(), v.getMeasuredHeight()};
    }

    /**
     * 屏幕宽度（像素）
     *
     * @param context context
     */
    public static int getScreenWidth(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(65547, null, context);
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        // widthPixels comes from the current resources' display metrics, so it follows the current
        // orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /*
    * 根据手机的分辨率从px(像素) 算出正常的 px
    */
    public static int px2NormalPx(float scalePx) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeF(65549, null, scalePx);
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        float t = App.getInstance().app.getResources().getDisplayMetrics().density;
        // The same half-up division by density as px2dp(float): 100 at density 2.625 gives 38.
        return (int) (scalePx / t + 0.5f);

    }

    /**
     * 将dp转px
     * @param pxValue dp值
     */
    public static int px2ScalePx(int pxValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeI(65550, null, pxValue);
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        final float scale = App.getInstance().app.getResources().getDisplayMetrics().density;
        // Multiplies the value by density with half-up rounding: 10 at density 2.625 is 26.25,
        // plus 0.5, giving 26.
        return (int) (pxValue * scale + 0.5f);
    }


    /**
     * 将指定的dp或dip值依照当前屏幕密度转化为px
     *
     * @param dpOrDips (in dp)
     * @param context context
     * @return px
     */
    public static Rect dip2px(Context context, Rect dpOrDips) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLL(65540, null, context, dpOrDips);
            if (interceptResult != null) {
                return (Rect) interceptResult.objValue;
            }
        }

        // Each edge is converted on its own, so the pixel width can differ from a converted dp
        // width. At density 1.5, left 1 and right 2 become 2 and 3 px, a width of 1 px, while 1 dp
        // on its own converts to 2 px.
        int left = dip2px(context, dpOrDips.left);
        int top = dip2px(context, dpOrDips.top);
        int right = dip2px(context, dpOrDips.right);
        int bottom = dip2px(context, dpOrDips.bottom);

        return new Rect(left, top, right, bottom);
    }

    /**
     * 将指定的dp或dip以及由dp或dip决定的位置值依照当前屏幕密度转化为px
     *
     * @param dpOrDips (in dp); pos (in dp)
     * @return px
     */
    public static Rect dip2px(Context context, Rect dpOrDips, Point pos) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLLL(65541, null, context, dpOrDips, pos);
            if (interceptResult != null) {
                return (Rect) interceptResult.objValue;
            }
        }
        int left;
        int top;
        int right;
        int bottom;

        // pos is added in dp before conversion, so the offset is rounded together with each edge.
        // A null pos gives the same result as dip2px(context, dpOrDips).
        if (pos != null) {
            left = dip2px(context, dpOrDips.left + pos.x);
            top = dip2px(context, dpOrDips.top + pos.y);
            right = dip2px(context, dpOrDips.right + pos.x);
            bottom = dip2px(context, dpOrDips.bottom + pos.y);
        } else {
            left = dip2px(context, dpOrDips.left);
            top = dip2px(context, dpOrDips.top);
            right = dip2px(context, dpOrDips.right);
            bottom = dip2px(context, dpOrDips.bottom);
        }

        return new Rect(left, top, right, bottom);
    }
}
