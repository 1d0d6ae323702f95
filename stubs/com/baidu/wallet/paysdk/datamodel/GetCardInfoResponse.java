// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.datamodel.GetCardInfoResponse (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.datamodel;

public class GetCardInfoResponse {
    public static class CertificateTypeInfo {
        public String type;
        public String description;
    }

    public static class ProtocolPlatformInfo implements java.io.Serializable {
        public String snapshotId;
    }

    public static class ProtocolPlatformItem {
        public String templateName;
    }
}
