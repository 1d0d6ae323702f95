/*
 * Holds mutable static product identity strings (name, id, key) that initSapiAccountManager passes
 * to the SDK configuration builder.
 */
package service.passport.utils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class ProductLineConfig {
    public static Interceptable $ic = null;
    public static String productId = "YOUR_APP_ID";
    public static String productKey = "YOUR_PRODUCT_SIGN_KEY";
    public static String productName = "oreate";
    public transient FieldHolder $fh;

    public ProductLineConfig() {
    }
}
