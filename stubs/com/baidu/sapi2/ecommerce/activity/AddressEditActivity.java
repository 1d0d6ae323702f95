// Stands in for the address edit screen of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.ecommerce.activity;

public class AddressEditActivity extends android.app.Activity {
}
