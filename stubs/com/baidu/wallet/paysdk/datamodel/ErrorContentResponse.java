// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.datamodel.ErrorContentResponse (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.datamodel;

import com.baidu.wallet.paysdk.beans.CheckResultCallback;
public class ErrorContentResponse {
    public static class Guidance {
        public ErrorContentResponse.Operations[] operations;
    }

    public static class Operations {
        public String card_no;
        public String otp_reuse_code;
        public String mobile;
        public String jump_uri;

        public CheckResultCallback getAction() {
            return null;
        }
    }

    public Object mkt_solution;
    public ErrnoInfo fund;
    public ErrnoInfo repayment;

    public static class ErrnoInfo {
        public String errno;
    }
}
