// Stands in for a contacts result of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.contacts.result;

import com.baidu.sapi2.result.SapiResult;

public class GetContactsResult extends SapiResult {
}
