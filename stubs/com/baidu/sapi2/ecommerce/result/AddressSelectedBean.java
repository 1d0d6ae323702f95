// Stands in for a chosen address of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.ecommerce.result;

public class AddressSelectedBean {
}
