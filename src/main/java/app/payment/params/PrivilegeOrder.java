/*
 * Holds a privilege-activity order and exposes it through PaymentHost, where most accessors use a
 * differently named field. The constructor fixes four identifying values and sets orderType to
 * "56", which getType returns, while the other fields start null or zero. setUserIdValue and
 * getOrderNo share voucherId, setPayStatus and getSource share priority, setPayToken and
 * getDescription share description, and setSignature and getUserId share title.
 */
package app.payment.params;

import android.app.Activity;

import payment.PaymentHost;

/**
 * 特权活动支付订单信息，订单类型固定为56
 */

public class PrivilegeOrder implements PaymentHost {


    public String goodsId;
    public String goodsType;
    //订单类型，固定为56
    public String orderType;
    public String paySource;
    public String oldTd;
    public int priority;
    public String title;
    public Activity activity;
    public String voucherId;

    public String discountType;
    public String extraInfo;
    public String description;
    public String btnClickSource;


    public PrivilegeOrder(String goodsId, String goodsType, String paySource, String btnClickSource) {

        this.goodsId = goodsId;
        this.goodsType = goodsType;
        this.paySource = paySource;
        this.btnClickSource = btnClickSource;
        // orderType is public, so "56" holds only until some caller assigns it directly.
        this.orderType = "56";
    }

    @Override
    public String getOrderNo() {
        return voucherId;
    }

    @Override
    public int getSource() {
        return priority;
    }

    @Override
    public void setPayToken(String token) {
        this.description = token;
    }

    @Override
    public Activity getContext() {
        return activity;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getType() {
        return orderType;
    }

    @Override
    public void setSignature(String signature) {
        this.title = signature;
    }

    @Override
    public String getPayTokenValue() {
        // Returns goodsId, which is fixed by the constructor unless the public field is
        // reassigned.
        return this.goodsId;
    }

    @Override
    public String getUserId() {
        return this.title;
    }


    @Override
    public String getProductName() {
        return this.btnClickSource;
    }

    @Override
    public String getPriceText() {
        // Returns goodsType, the same value that PrivilegeChannelParams sends as goods_type.
        return this.goodsType;
    }

    @Override
    public void setUserIdValue(String idValue) {
        this.voucherId = idValue;
    }

    @Override
    public String getCurrency() {
        return this.paySource;
    }

    @Override
    public void setPayStatus(int payStatus) {
        this.priority = payStatus;
    }

    @Override
    public String getReturnUrl() {
        return this.extraInfo;
    }

    @Override
    public String getNotifyUrl() {
        // discountType has no setter here and must be assigned directly; while it stays null or
        // empty, PrivilegeChannelParams leaves out discount_type.
        return this.discountType;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * extraInfo is what getReturnUrl returns.
     */
    public void setExtraInfo(String extra) {
        extraInfo = extra;
    }
}
