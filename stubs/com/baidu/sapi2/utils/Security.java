// Stands in for helpers of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.utils;

public class Security {
}
