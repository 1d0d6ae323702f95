/*
 * A PaymentHost holding trade data in public fields, several of which are filled through interface
 * setters with differing names. The constructor fills token, extras, orderNo and remark, and
 * TradeParamsBuilder reads token and extras from it. Getters for type, pay-token value, price text
 * and notify URL return empty strings, and coupons are reported as unsupported.
 */
package app.payment.params;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import payment.PaymentHost;

public class TradeParams implements PaymentHost {

    public String description;

    public String title;

    public String note;

    public int status;

    public Activity context;

    public int count;

    public String callbackUrl;

    public String token;

    public Map<String, String> extras;

    public String orderNo;

    public String remark;

    /**
     * Only orderToken is declared non-null. The map reference is stored as given rather than
     * copied, so later changes made by the caller show up in extras.
     */
    public TradeParams(@NonNull String orderToken, @Nullable Map<String, String> orderExt,
            @Nullable String goodsId, @Nullable String goodsType) {
        this.token = orderToken;
        this.extras = orderExt;
        this.orderNo = goodsId;
        this.remark = goodsType;
    }

    @Override
    public String getOrderNo() {
        // title is written only by setUserIdValue, so this returns null until that setter runs.
        return title;
    }

    @Override
    public int getPayType() {
        // count is shared with setResultCode, which is its only writer here.
        return count;
    }

    @Override
    public int getSource() {
        return status;
    }

    @Override
    public void setTitle(String liveDesc) {
        // The value goes into callbackUrl, which getChannelName returns.
        this.callbackUrl = liveDesc;
    }

    @Override
    public void setResultCode(int resultCode) {
        count = resultCode;
    }

    @Override
    public void setPayToken(String payToken) {
        // The token is stored in description and returned by getDescription.
        description = payToken;
    }

    @Override
    public boolean isSupportCoupon() {
        return false;
    }

    @Override
    public Activity getContext() {
        return context;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public void setSignature(String payToken) {
        // This replaces the constructor's orderToken, so getUserId and the builder's "trade_id"
        // use the new value afterwards.
        token = payToken;
    }

    @Override
    public String getPayTokenValue() {
        return "";
    }

    @Override
    public String getUserId() {
        return token;
    }

    @Override
    public String getChannelName() {
        return callbackUrl;
    }

    @Override
    public String getProductName() {
        // Returns the goodsType passed to the constructor, just as getCurrency returns goodsId.
        return remark;
    }

    @Override
    public String getPriceText() {
        return "";
    }

    @Override
    public void setUserIdValue(String userId) {
        title = userId;
    }

    @Override
    public String getCurrency() {
        return orderNo;
    }

    @Override
    public void setPayStatus(int channelPayStatus) {
        status = channelPayStatus;
    }

    @Override
    public String getReturnUrl() {
        // note is set only through setNote and is null until then.
        return note;
    }

    @Override
    public String getNotifyUrl() {
        return "";
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
