// Stand-in for the maker's download SDK end cause (com.baidu.searchbox.bddownload.core.cause.EndCause).
package com.baidu.searchbox.bddownload.core.cause;

public enum EndCause {
    COMPLETED,
    ERROR,
    CANCELED
}
