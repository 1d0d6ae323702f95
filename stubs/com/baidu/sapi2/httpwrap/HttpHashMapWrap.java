// Stands in for the HTTP parameter map of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.httpwrap;

import java.util.HashMap;

public class HttpHashMapWrap extends HashMap<String, String> {
}
