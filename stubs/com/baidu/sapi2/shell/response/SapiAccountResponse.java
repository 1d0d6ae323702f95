// Stands in for a sign-in response record of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.shell.response;

public class SapiAccountResponse {
}
