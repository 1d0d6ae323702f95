// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.base.datamodel.Authorize (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.base.datamodel;

public class Authorize {
    public Object sp_logo_url;
    public Object sp_company_title;
    public Object authorize_action_desc;
    public String[] authorize_desc;
    public boolean detail_info;
}
