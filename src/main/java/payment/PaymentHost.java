package payment;

import android.app.Activity;

/**
 * 支付参数体，提供支付参数
 */
public interface PaymentHost {


    Activity getContext();

    int getSource();

    String getUserId();

    String getCurrency();

    /**
     * Returns empty unless overridden, so hosts without a channel need not supply one.
     */
    default String getChannelName() {
        return "";
    }

    String getProductName();

    String getPriceText();

    String getOrderNo();

    String getDescription();

    String getNotifyUrl();

    String getReturnUrl();

    String getPayTokenValue();

    String getType();

    void setSignature(String signature);

    void setPayToken(String payToken);

    void setUserIdValue(String orderNo);

    void setPayStatus(int status);

    default void setExtraInfo(String extraInfo) {}

    /** Hosts that keep a channel name store it (read by getChannelName); the others, whose channel name is "", keep nothing. */
    default void setTitle(String title) {}

    default void setResultCode(int resultCode) {}

    /**
     * Coupons are allowed by default; override to return false to turn them off.
     */
    default boolean isSupportCoupon() {
        return true;
    }


    default int getPayType() {
        return 0;
    }


}
