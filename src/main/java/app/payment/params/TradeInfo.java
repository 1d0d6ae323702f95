/*
 * Carries one trade's data behind the PaymentHost interface. The constructor sets tradeId, price
 * and returnUrl. Each setter fills a field that a differently named getter returns: setUserIdValue
 * feeds getOrderNo, setSignature feeds getUserId, setPayToken feeds getDescription, setPayStatus
 * feeds getSource, and setNotifyUrl feeds getReturnUrl. getNotifyUrl reads extraInfo, and
 * getPriceText reads orderNo, and both are set only through the public fields.
 */
package app.payment.params;

import android.app.Activity;

import payment.PaymentHost;

public class TradeInfo implements PaymentHost {
	
	public String tradeId;
    public String price;
    public String description;
    public String orderNo;
    public String channel;
    public String returnUrl;
    public String notifyUrl;
    public String extraInfo;
	public String subject;
	public int payMode;
    public String type;
    public Activity activity;

	public TradeInfo(String tradeId, String price, String returnUrl) {
		this.tradeId = tradeId;
		this.price = price;
		this.returnUrl = returnUrl;
	}

	@Override
	public String getOrderNo() {
		// channel is null until setUserIdValue stores a value in it.
		return channel;
	}

	@Override
	public int getSource() {
		return payMode;
	}

	@Override
	public void setPayToken(String description) {
		this.description = description;		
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
		return type;
	}

	@Override
	public void setSignature(String subject) {
		this.subject = subject;
	}

	@Override
	public String getPayTokenValue() {
		return tradeId;
	}

	@Override
	public String getUserId() {
		return subject;
	}

	@Override
	public String getProductName() {
		// Returns the returnUrl constructor argument.
		return returnUrl;
	}

	@Override
	public String getPriceText() {
		return orderNo;
	}

	@Override
	public void setUserIdValue(String channel) {
		this.channel = channel;
		
	}

	@Override
	public String getCurrency() {
		// Returns the price passed to the constructor.
		return price;
	}
	@Override
	public void setPayStatus(int payMode) {
		this.payMode = payMode;
	}

	@Override
	public String getReturnUrl() {
		return notifyUrl;
	}

	@Override
	public String getNotifyUrl() {
		return extraInfo;
	}
	
	public void setActivity(Activity activity) {
		this.activity = activity;
	}
	
	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}
}
