/*
 * Static entry points that open privacy-related pages, each offered first to the Titan interceptor
 * $ic. The default action runs when no interceptor is installed or the interceptor returns null; a
 * non-null result means the interceptor handled the call.
 */
package app.privacy;

import android.app.Activity;
import android.content.Context;

import com.baidu.sofire.xclient.privacycontrol.PrvDataManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.account.ServiceRegistry;

public class PrivacyControlHelper {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static void openPage(Activity activity, String location) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65537, null, activity, location) == null) {
            // Delegates to the shelf manager of the ServiceRegistry singleton, passing the
            // caller's activity and location through unchanged.
            ServiceRegistry.getInstance().getShelfManager().openPage(activity, location);
            return;
        }
    }

    public static void openDoubleListUserPage(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65536, null, context) == null) {
            // A new DoubleListCallback is created on each call and handed to the page as its event
            // listener.
            PrvDataManager.gotoDoubleListUserPage(context, new DoubleListCallback());
            return;
        }
    }
}
