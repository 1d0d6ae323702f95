// Stands in for the service base of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2;

public abstract class AbstractService {
}
