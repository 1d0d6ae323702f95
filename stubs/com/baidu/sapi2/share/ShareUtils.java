// Stands in for the shared-sign-in helpers of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.share;

public class ShareUtils {
}
