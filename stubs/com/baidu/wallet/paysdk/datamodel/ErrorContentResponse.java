// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.datamodel.ErrorContentResponse (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.datamodel;

public class ErrorContentResponse {
    public static class Guidance {
        public ErrorContentResponse.Operations operations;
    }

    public static class Operations {
        public String card_no;
        public String otp_reuse_code;
    }
}
