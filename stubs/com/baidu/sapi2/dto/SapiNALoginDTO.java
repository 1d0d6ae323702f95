// Stands in for the native sign-in page settings of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.dto;

import com.baidu.sapi2.dto.config.NewNaLoginUiConfig;
import com.baidu.sapi2.views.logindialog.enums.NewNaLoginType;

import java.util.List;
import java.util.Map;

public class SapiNALoginDTO {
    public int defaultLoginType;
    public boolean historyDowngrade;
    public boolean isHalfLogin;
    public Map<String, String> logConfig;
    public List<NewNaLoginType> supportLoginTypes;
    public boolean supportNaSmsLogin;
    public NewNaLoginUiConfig uiConfig;
}
