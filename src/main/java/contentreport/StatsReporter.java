/*
 * Keeps static page state (title, visible, active, ready) and sends a statistics event carrying
 * the stored title. setPageTitle only stores the title, while setActive, setVisible and
 * onTabSwitch resend it once markReady has set ready. reportTitle sends only while both visible
 * and active are true. So calls made before markReady update the flags without sending anything.
 * Each method runs its body only when $ic is null or its intercept call returns null.
 */
package contentreport;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class StatsReporter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static String pageTitle;
    public static boolean visible;
    public static boolean active;
    public static boolean ready;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-2021746599, "Lfj/a;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-2021746599, "Lfj/a;");
                }
            }
        }
    }

    public static void markReady() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65537, null) == null) {
            ready = true;
        }
    }

    public static void setActive(boolean value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(65538, null, value) == null) {
            active = value;
            // Setting active to false still calls reportTitle, which then sends nothing because
            // active is now false.
            if (ready) {
                reportTitle(pageTitle);
            }
        }
    }

    public static void setVisible(boolean value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(65539, null, value) == null) {
            visible = value;
            if (ready) {
                reportTitle(pageTitle);
            }
        }
    }

    public static void setPageTitle(String title) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65540, null, title) == null) {
            pageTitle = title;
        }
    }

    public static void onTabSwitch(int pos) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(65541, null, pos) == null) {
            // Only tab position 0 triggers a report, and only after markReady; other positions do
            // nothing.
            if ((pos == 0) && ready) {
                reportTitle(pageTitle);
            }
        }
    }

    public static void reportTitle(String title) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65542, null, title) == null) {
            if (visible && active) {
                BdStatisticsService.getInstance().sendEvent("10428",
                        "act_id", "10428",
                        "title", (title == null) ? "" : title);
            }
        }
    }

}
