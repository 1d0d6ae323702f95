// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.datamodel.LivingVerifyResultModel
// (not served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.datamodel;

public class LivingVerifyResultModel {
    public String callback_key;
}
