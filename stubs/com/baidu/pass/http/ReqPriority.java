// Stands in for the request priority of the maker's pass HTTP library (com.baidu.pass.http), which no
// registry serves.
package com.baidu.pass.http;

public enum ReqPriority {
    HIGH
}
