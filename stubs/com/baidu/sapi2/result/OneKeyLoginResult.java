// Stands in for a result of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.result;

public class OneKeyLoginResult extends SapiResult {
    public boolean enable;
    public String encryptPhoneNum;
    public String operator;
    public String regToken;
    public GuideUser2RegisterCallback guideUser2RegisterCallback;

    public interface GuideUser2RegisterCallback {
        void onRegister(String regToken);
    }
}
