/*
 * Holds public fields for an account request (five strings, a boolean and two lists) that callers
 * fill and read directly; the class has no logic of its own.
 */
package com.baidu.sapi2.newlogin;

import com.baidu.sapi2.share.ShareStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class NewLoginAccountRequestParam {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    public String encryptPhoneNum;
    public String historyBdussList;
    public boolean historyDisable;
    public String naHistoryBdussList;
    public String operator;
    public List<String> shareAppList;
    public List<ShareStorage.StorageModel> shareModelList;

    /**
     * Assigns nothing, so every field starts null or false unless the interceptor's init body sets
     * it.
     */
    public NewLoginAccountRequestParam() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
