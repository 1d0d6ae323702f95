/*
 * Wraps one caller-supplied map of wallet parameters with a success flag; both detail getters
 * return that same map instance, so changes to it show through either, and a null map gives null
 * from both.
 */
package com.baidu.chengpian.paywizardservicecomponent.trade;

import java.util.Map;

public class WalletTrade implements Trade {

    public Map<String, String> walletParams = null;
    public boolean isOrderSuccess;

    public WalletTrade(Map<String, String> walletParams, boolean isOrderSuccess) {
        this.walletParams = walletParams;
        this.isOrderSuccess = isOrderSuccess;
    }

    @Override
    public Map<String, String> getBaiduTradeDetail() {
        return walletParams;
    }

    @Override
    public Map<String, String> getTradeDetail() {
        return walletParams;
    }

    @Override
    public boolean isOrderSuccess() {
        return isOrderSuccess;
    }
}
