/*
 * Holds the data for one trade and exposes it through the PaymentHost getters and setters. The
 * constructor fills five fields and copies tradeId into refId. Each setter writes a field that a
 * differently named getter reads back: setPayToken feeds getDescription, setSignature feeds
 * getUserId, setUserIdValue feeds getOrderNo, and setPayStatus feeds getSource. activity and
 * redirectUrl have their own setters. title and notifyUrl are set only by writing the public
 * fields.
 */
package app.payment.params;

import android.app.Activity;

import payment.PaymentHost;

public class TradeDetail implements PaymentHost {
	
	public String tradeId;	
	public String orderNo;
	public String kind;
	public String channel;
	public String extraInfo;
	public int payMode;
	
	public String description;
	public String refId;
	public String title;
	public String returnUrl;
	public String redirectUrl;
	public String notifyUrl;
	public Activity activity;
	
	public TradeDetail(String tradeId, String orderNo, String kind, String channel, String extraInfo) {		
		this.orderNo = orderNo;
		this.tradeId = tradeId;
		// refId starts equal to tradeId, so getUserId returns the trade id until setSignature
		// overwrites it.
		this.refId = tradeId;
		this.kind = kind;
		this.channel = channel;
		this.extraInfo = extraInfo;
	}

	@Override
	public String getOrderNo() {
		// Returns returnUrl, which is null until setUserIdValue has been called.
		return returnUrl;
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
		return title;
	}

	@Override
	public void setSignature(String refId) {
		this.refId = refId;
	}

	@Override
	public String getPayTokenValue() {
		// Returns the orderNo constructor argument. A value passed to setPayToken lands in
		// description instead.
		return orderNo;
	}

	@Override
	public String getUserId() {
		return refId;
	}

	@Override
	public String getProductName() {
		// getProductName, getPriceText and getCurrency return the constructor's extraInfo, kind
		// and channel arguments unchanged.
		return extraInfo;
	}

	@Override
	public String getPriceText() {
		return kind;
	}

	@Override
	public void setUserIdValue(String returnUrl) {
		this.returnUrl = returnUrl;
		
	}

	@Override
	public String getCurrency() {
		return channel;
	}
	
	@Override
	public void setPayStatus(int payMode) {
		this.payMode = payMode;
	}

	@Override
	public String getReturnUrl() {
		// Reads redirectUrl, which only setRedirectUrl assigns.
		return redirectUrl;
	}
	
	@Override
	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}
	
	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}
}
