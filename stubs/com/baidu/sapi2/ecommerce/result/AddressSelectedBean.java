// Stands in for a chosen address of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.ecommerce.result;

public class AddressSelectedBean {
    public String countryId;
    public String countryName;
    public String provinceId;
    public String provinceName;
    public String cityId;
    public String cityName;
    public String districtId;
    public String districtName;
    public String townId;
    public String townName;
}
