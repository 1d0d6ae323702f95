// Stands in for the HTTP client of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.httpwrap;

public class HttpClientWrap {
}
