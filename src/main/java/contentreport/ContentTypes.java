/*
 * Maps an integer content type code to a fixed display label for codes 0, 1 and 2, and returns an
 * empty string for any other code.
 */
package contentreport;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class ContentTypes {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static String getContentTypeName(int type) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(65536, null, type);
            // A non-null intercept result replaces the lookup below, so the label comes from the
            // interceptor instead.
            if (result != null) {
                return (String) result.objValue;
            }
        }
        if (type == 0) {
            return "纯文本";
        } else if (type == 1) {
            return "图文";
        } else if (type == 2) {
            return "视频";
        }
        return "";
    }

}
