// Stands in for the HTTP parameter map of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.httpwrap;

import com.baidu.pass.http.HttpHashMap;

public class HttpHashMapWrap extends HttpHashMap {
}
