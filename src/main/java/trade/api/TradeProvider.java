package trade.api;

import com.baidu.chengpian.paywizardservicecomponent.trade.Trade;

/**
 * 交易信息提供者
 *
 */
public interface TradeProvider<T extends Trade> {

    /**
     * 获取trade
     */
    T findTrade(String orderNo);

    /**
     * 获取名称
     */
    String getName();
}
