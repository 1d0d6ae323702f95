// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.base.datamodel.Authorize (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.base.datamodel;

public class Authorize {
    public String sp_logo_url;
    public String sp_company_title;
    public String authorize_action_desc;
    public String[] authorize_desc;
    public DetailInfo detail_info;

    public static class DetailInfo {
        public String introduce;
        public String[] detail;
    }
}
