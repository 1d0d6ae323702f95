/*
 * Serializable trade result exposing two string-keyed detail maps and whether the order succeeded.
 */
package com.baidu.chengpian.paywizardservicecomponent.trade;

import java.io.Serializable;
import java.util.Map;

public interface Trade extends Serializable {

    Map<String, String> getBaiduTradeDetail();

    Map<String, String> getTradeDetail();

    boolean isOrderSuccess();
}
