// Stands in for a request record of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.dto;

import android.content.Context;

public class AccountToolsDTO {
    public Context context;
    public int toolsType;
}
