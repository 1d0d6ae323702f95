// Stands in for the fingerprint helper of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.touchid;

public class FingerprintHelper {
}
