// Stands in for the address-book router of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.ecommerce;

import com.baidu.sapi2.ecommerce.dto.AddressManageDTO;

public class EcommerceRouter {
    private static final EcommerceRouter INSTANCE = new EcommerceRouter();
    private AddressManageDTO addressManageDTO = new AddressManageDTO();

    public static EcommerceRouter getInstance() {
        return INSTANCE;
    }

    public AddressManageDTO getAddressManageDTO() {
        return addressManageDTO;
    }
}
