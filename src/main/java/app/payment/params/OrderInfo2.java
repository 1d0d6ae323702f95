/*
 * Holds order data for a payment in public mutable fields and exposes it through PaymentHost. Most
 * interface accessors use a field with a different name, and several setters and getters pair
 * through one shared field. setResultCode and getPayType share level, setPayStatus and getSource
 * share count, and setPayToken and getDescription share discountType. setSignature and getUserId
 * share referDocId, setTitle and getChannelName share experienceFlag, and setUserIdValue and
 * getOrderNo share authData. The nested Builder sets only some fields, and the rest stay null or
 * zero until they are assigned directly.
 */
package app.payment.params;

import android.app.Activity;

import java.util.Map;

import payment.PaymentHost;

/**
 * 支付订单信息，通过{@link Builder}构建
 */

public class OrderInfo2 implements PaymentHost {


    public boolean flag;
    public String goodsId;
    public Map<String, String> headers;

    //额外参数
    public Map<String, String> extraParams;
    //商品名称
    public String title;
    public String subtitle;
    //商品类型
    public String goodsType;
    /**
     * 确认支付按钮来源
     */
    public String btnClickSource;
    /**
     * 路径来源
     */
    public String source;
    public String channel;
    //支付来源
    public String paySource;
    public String voucherId;
    public String referDocId;
    public Activity activity;
    public int level;

    public String discountType;
    public String authData;
    //订单状态
    public int count;
    public String experienceFlag;

    @Override
    public String getOrderNo() {
        return this.authData;
    }

    @Override
    public int getPayType() {
        return this.level;
    }

    @Override
    public int getSource() {
        return this.count;
    }

    @Override
    public void setTitle(String title) {
        this.experienceFlag = title;
    }

    @Override
    public void setResultCode(int code) {
        this.level = code;
    }

    @Override
    public void setPayToken(String token) {
        this.discountType = token;
    }

    @Override
    public boolean isSupportCoupon() {
        // Always reports no coupon support, whatever the field values are.
        return false;
    }

    @Override
    public Activity getContext() {
        return this.activity;
    }

    @Override
    public String getDescription() {
        return this.discountType;
    }

    @Override
    public String getType() {
        // Returns a constant empty string rather than null, as getPayTokenValue, getPriceText and
        // getNotifyUrl also do.
        return "";
    }

    @Override
    public void setSignature(String signature) {
        this.referDocId = signature;

    }


    /**
     * Every field starts at its default value of null, zero or false, which Builder relies on when
     * it creates the instance.
     */
    public OrderInfo2() {
        super();

    }

    @Override
    public String getPayTokenValue() {
        return "";
    }

    @Override
    public String getUserId() {
        return this.referDocId;
    }


    @Override
    public String getChannelName() {
        return this.experienceFlag;
    }

    @Override
    public String getProductName() {
        return this.btnClickSource;
    }

    @Override
    public String getPriceText() {
        return "";
    }

    @Override
    public void setUserIdValue(String idValue) {
        this.authData = idValue;
    }


    @Override
    public String getCurrency() {
        return this.paySource;
    }

    @Override
    public void setPayStatus(int payStatus) {
        this.count = payStatus;
    }

    @Override
    public String getReturnUrl() {
        return this.voucherId;
    }

    @Override
    public String getNotifyUrl() {
        return "";
    }

    /**
     * This is the only way besides direct assignment to set the Activity that getContext returns,
     * because Builder has no activity setter.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * voucherId is the value that getReturnUrl returns, and Builder offers no setter for it.
     */
    public void setVoucherId(String v) {
        voucherId = v;
    }

    public static class Builder {
        /**
         * build() returns this same instance, so setters called after build() still change the
         * built order, and calling build() twice yields one object.
         */
        public OrderInfo2 order;

        public Builder() {
            order = new OrderInfo2();
        }


        public OrderInfo2 build() {
            return order;
        }

        /**
         * 商品ID
         */
        public Builder setGoodsId(String goodsId) {
            // Each Builder setter stores its argument as given, null included, and returns this so
            // calls can be chained.
            order.goodsId = goodsId;
            return this;
        }

        /**
         * 支付按钮来源
         */
        public Builder setBtnClickSource(String btnClickSource) {
            // This value is what getProductName returns to payment code.
            order.btnClickSource = btnClickSource;
            return this;
        }


        /**
         * 商品类型
         */
        public Builder setGoodsType(String goodsType) {
            order.goodsType = goodsType;
            return this;
        }

        /**
         * 附带参数
         */
        public Builder setExtraParams(Map<String, String> extraParams) {
            // Only the reference is stored, so changes the caller later makes to this map show
            // through the order.
            order.extraParams = extraParams;
            return this;
        }


        /**
         * 渠道
         */
        public Builder setChannel(String channel) {
            order.channel = channel;
            return this;
        }


        /**
         * 支付来源
         */
        public Builder setPaySource(String source) {
            // getCurrency reads this value back.
            order.paySource = source;
            return this;
        }

        /**
         * 商品副标题
         */
        public Builder setSubtitle(String subtitle) {
            order.subtitle = subtitle;
            return this;
        }

        /**
         * 商品标题
         */
        public Builder setTitle(String title) {
            // This sets the title field, while the interface method setTitle writes experienceFlag
            // instead.
            order.title = title;
            return this;
        }

        /**
         * 路径来源
         */
        public Builder setSource(String source) {
            order.source = source;
            return this;
        }

        public Builder setHeaders(Map<String, String> headers) {
            order.headers = headers;
            return this;
        }
    }

}
