// Stands in for a country-code entry of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.result;

public class CountryBean {
}
