// Stands in for the address-book settings of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.ecommerce.dto;

public class AddressManageDTO {
}
