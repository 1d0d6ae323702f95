// Stands in for the account request layer of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2;

public class SapiAccountRepository {
    public static final String TAG = "SapiAccountRepository";
}
