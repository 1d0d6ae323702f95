// Stands in for the OAID provider interface of the maker's security component, which no registry serves.
package com.baidu.searchbox.common.security;

public interface OaidProvider {
}
