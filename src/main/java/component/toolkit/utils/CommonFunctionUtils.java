/*
 * Small helpers for UI code: a one-second guard against repeated clicks, layout inflation,
 * membership in a comma-separated code list, a check for whether an activity sits at the top of
 * the front task, and copying a URL's query parameters into a Bundle as typed values. Only the
 * click guard keeps state, in the static lastClickTime, which every caller shares. Each method
 * first defers to the Titan interceptor in $ic and uses its result when it is non-null.
 */
package component.toolkit.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import compat.TaskInfoHelper;

import java.util.List;

/**
 * 通用工具类
 */
public class CommonFunctionUtils {
    // Titan 热修复拦截入口
    public static Interceptable $ic;

    /**
     * Time in milliseconds of the last click that isFastDoubleClick accepted; it starts at 0, so
     * the first click is accepted. It is read and written with no synchronization.
     */
    public static long lastClickTime;

    public transient FieldHolder $fh;

    /**
     * Does nothing unless an installed interceptor sets the low flag bit and takes over the init
     * body.
     */
    public CommonFunctionUtils() {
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

    /*防止错误点击*/
    public static boolean isFastDoubleClick() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(65539, null);
            if (interceptResult != null) {
                return interceptResult.booleanValue;
            }
        }
        long time = System.currentTimeMillis();
        // A click is rejected when it comes 1 to 999 ms after the last accepted one. Rejected
        // clicks do not move lastClickTime, so the window counts from the accepted click. Example:
        // after an accepted click at 5000, calls at 5600 and 5900 return true, and a call at 6100
        // is 1100 ms later, so it is accepted. A difference of 0, or a clock that went backwards,
        // also counts as accepted.
        if (0 < (time - lastClickTime) && (time - lastClickTime) < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static View inflate(Context context, int resource) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLI(65537, null, context, resource);
            if (interceptResult != null) {
                return (View) interceptResult.objValue;
            }
        }
        // Resource ids of 0 or below return null. Inflating with a null root and attachToRoot
        // false means the layout root's layout_ attributes are not turned into LayoutParams;
        // whoever adds the view supplies them.
        return resource <= 0 ? null : LayoutInflater.from(context).inflate(resource, null, false);
    }

    public static boolean isListHaveKey(String code, String codeList) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLL(65540, null, code, codeList);
            if (interceptResult != null) {
                return interceptResult.booleanValue;
            }
        }
        boolean result = false;
        if (!TextUtils.isEmpty(codeList) && !TextUtils.isEmpty(code)) {
            // Entries are compared exactly, without trimming: "a,b" contains "b", but "a, b" does
            // not, because its second entry is " b". An empty code or empty list gives false.
            String[] showCodeList = codeList.split(",");
            if (showCodeList.length > 0) {
                for (String showCode : showCodeList) {
                    if (code.equals(showCode)) {
                        return true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * activity是否位于当前任务栈顶
     *
     * @param activity activity
     * @return true表示是
     */
    public static boolean isActivityRunning(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(65538, null, activity);
            if (interceptResult != null) {
                return interceptResult.booleanValue;
            }
        }
        if (null == activity)
            return false;

        // getRunningTasks(1) asks only for the top task. The result is true when that task's top
        // component has the same class name as this activity, compared ignoring case. A null
        // activity gives false.
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        return taskInfo != null
                && taskInfo.size() > 0
                && taskInfo.get(0) != null
                && TaskInfoHelper.getTopComponent(taskInfo.get(0)) != null
                && TaskInfoHelper.getTopComponent(taskInfo.get(0)).getClassName()
                .equalsIgnoreCase(activity.getComponentName().getClassName());// 比较两个Component是否一致
    }

    /**
     * 解析url成bundle格式
     *
     * @param bundle bundle
     * @param key    url对应的key
     */
    public static void parseUrl(Bundle bundle, String key) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65541, null, bundle, key) != null) {
            return;
        }
        // bundle must not be null. A missing or empty value under key leaves the bundle unchanged.
        String url = bundle.getString(key);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Only the text between the first '?' and any second '?' is parsed; a URL with no '?'
        // returns here.
        String[] urls = url.trim().split("\\?");//不是\\？只是\\
        if (urls == null || urls.length <= 1) {
            return;
        }
        String[] params = urls[1].split("&");
        for (String param : params) {
            // Each pair needs a non-empty name and a non-empty value, so "a=" and "=1" are
            // skipped. With "a=b=c", only "b" is kept as the value. No percent-decoding is done.
            String[] keyValues = param.split("=");
            if (keyValues.length > 1 && !TextUtils.isEmpty(keyValues[0]) && !TextUtils.isEmpty(keyValues[1])) {
                if (keyValues[1].equals("true") || keyValues[1].equals("false")) {
                    bundle.putBoolean(keyValues[0], Boolean.valueOf(keyValues[1]));
                } else {
                    try {
                        int valueInt = Integer.parseInt(keyValues[1]);
                        bundle.putInt(keyValues[0], valueInt);
                    } catch (Exception e) {
                        bundle.putString(keyValues[0], keyValues[1]);
                    }
                }
            }
        }
    }


}
