package app.payment.params;

import android.app.Activity;

import payment.PaymentHost;

/**
 * 代金券支付订单信息：商品、代金券和来源，由ExperienceParams构建支付参数
 */
public class VoucherInfo implements PaymentHost {

    //商品id
    public String voucherId;
    //商品类型
    public String title;
    //订单类型
    public String type;
    //代金券id
    public String sourceId;
    //渠道
    public String channel;
    //来源文档
    public String source;
    //召回订单
    public String priority;

    public String paySource;
    public String btnClickSource;
    public String discountType;
    public String note;
    public String authData;
    public String statusText;
    public Activity activity;

    public String tradeId;
    public String payToken;
    public String orderNo;
    public int payStatus;

    public VoucherInfo(String goodsId, String goodsType, String paySource, String btnClickSource,
                       String voucherId, String source, String channel) {
        this.voucherId = goodsId;
        this.title = goodsType;
        this.paySource = paySource;
        this.btnClickSource = btnClickSource;
        this.sourceId = voucherId;
        this.source = source;
        this.channel = channel;
        this.type = "";
    }

    public void setContext(Activity activity) {
        this.activity = activity;
    }

    /**
     * 体验卡标记，作为isExperienceCard上报
     */
    public void setIconUrl(String note) {
        this.note = note;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getNote() {
        return this.note;
    }

    public String getPayChannel() {
        return this.authData;
    }

    @Override
    public Activity getContext() {
        return this.activity;
    }

    @Override
    public int getSource() {
        return this.payStatus;
    }

    @Override
    public String getUserId() {
        return this.tradeId;
    }

    @Override
    public String getCurrency() {
        return this.paySource;
    }

    @Override
    public String getProductName() {
        return this.btnClickSource;
    }

    @Override
    public String getPriceText() {
        return this.title;
    }

    @Override
    public String getOrderNo() {
        return this.orderNo;
    }

    @Override
    public String getDescription() {
        return this.statusText;
    }

    @Override
    public String getNotifyUrl() {
        return this.discountType;
    }

    @Override
    public String getReturnUrl() {
        return this.sourceId;
    }

    @Override
    public String getPayTokenValue() {
        return this.payToken;
    }

    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public void setSignature(String signature) {
        this.tradeId = signature;
    }

    @Override
    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }

    @Override
    public void setUserIdValue(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public void setPayStatus(int status) {
        this.payStatus = status;
    }
}
