// Stands in for the address-book router of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.ecommerce;

public class EcommerceRouter {
    private static final EcommerceRouter INSTANCE = new EcommerceRouter();

    public static EcommerceRouter getInstance() {
        return INSTANCE;
    }
}
