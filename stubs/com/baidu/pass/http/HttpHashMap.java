// Stands in for the request parameter map of the maker's pass HTTP library (com.baidu.pass.http), which
// no registry serves.
package com.baidu.pass.http;

import java.util.HashMap;

public class HttpHashMap extends HashMap<String, String> {
}
