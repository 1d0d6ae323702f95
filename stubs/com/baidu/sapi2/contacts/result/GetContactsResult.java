// Stands in for a contacts result of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.contacts.result;

import com.baidu.sapi2.contacts.bean.UserPhoneBean;
import com.baidu.sapi2.result.SapiResult;

import java.util.List;

public class GetContactsResult extends SapiResult {
    public List<UserPhoneBean> userPhoneBeans;
    public int pageNo;
    public int pageSize;
    public int pageCount;
    public int itemCount;
}
