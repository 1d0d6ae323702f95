/*
 * A PaymentHost backed by public fields, where the interface accessors read and write fields whose
 * names often differ from theirs. Payment tokens go into description, signatures into token
 * (returned as the user id), and user ids into orderNo (returned as the order number). title,
 * template and desc come from the constructor and are returned by getPayTokenValue, getCurrency
 * and getProductName.
 */
package app.payment.params;

import android.app.Activity;

import payment.PaymentHost;

public class PayRequest2 implements PaymentHost {

    public String token;

    public String description;

    public String orderNo;

    /**
     * asset has no setter here and is read only through getNotifyUrl.
     */
    public String asset;

    public String returnUrl;

    public Activity context;

    /**
     * label is written by setLabel but no method here reads it.
     */
    public String label;

    public int status;

    public String title;

    public String template;

    public String callback;

    public String type;

    public String desc;

    public PayRequest2(String title, String template, String desc) {
        this.title = title;
        this.template = template;
        this.desc = desc;
        // Because callback and type start as "1", getPriceText and getType return "1" unless these
        // fields are reassigned directly.
        this.callback = "1";
        this.type = "1";
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public int getSource() {
        return status;
    }

    @Override
    public void setPayToken(String payToken) {
        // The token is stored in description, so getDescription returns it afterwards.
        description = payToken;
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
        return type;
    }

    @Override
    public void setSignature(String payToken) {
        // The signature is kept in token, which is what getUserId returns.
        token = payToken;
    }

    @Override
    public String getPayTokenValue() {
        return title;
    }

    @Override
    public String getUserId() {
        return token;
    }

    @Override
    public String getProductName() {
        return desc;
    }

    @Override
    public String getPriceText() {
        return callback;
    }

    @Override
    public void setUserIdValue(String userId) {
        // The user id goes into orderNo, so getOrderNo returns it afterwards.
        orderNo = userId;
    }

    @Override
    public String getCurrency() {
        return template;
    }

    @Override
    public void setPayStatus(int channelPayStatus) {
        // status is shared with getSource, which returns the last value stored here.
        status = channelPayStatus;
    }

    @Override
    public String getReturnUrl() {
        return returnUrl;
    }

    @Override
    public String getNotifyUrl() {
        return asset;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setType(String type) {
        // This writes returnUrl, which getReturnUrl reads, and leaves the type field unchanged.
        returnUrl = type;
    }

}
