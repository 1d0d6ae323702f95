// Stands in for a request record of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.dto;

import java.util.ArrayList;
import java.util.List;

public class WebRegDTO {
    public String regType;
    public List<PassNameValuePair> extraParams = new ArrayList<>();
}
