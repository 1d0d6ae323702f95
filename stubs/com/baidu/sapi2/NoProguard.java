// Stands in for the keep-marker interface of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2;

public interface NoProguard {
}
