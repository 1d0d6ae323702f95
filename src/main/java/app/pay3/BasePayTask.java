/*
 * Bundles a payment request with parameters built from it and a result callback; submit hands the
 * task to a new TradePoller that posts the trade and reports the outcome.
 */
package app.pay3;

import cashier.PayDispatcher;

import java.util.Map;

import payment.PaymentHost;
import payment.PaymentParamsProvider;

public abstract class BasePayTask<O extends PaymentHost, R extends PayDispatcher> 
		implements PaymentParamsProvider<O> {
	public Map<String, String> params;
	public O request;
	public R callback;

	public BasePayTask(O request) {
		this.request = request;
		// buildParams runs inside the constructor, before subclass field initialisers, so
		// overrides should read only the passed request.
		this.params = buildParams(request);
	}

	public R getCallback() {
		return callback;
	}

	public O getRequest() {
		return request;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public void setCallback(R callback) {
		this.callback = callback;
	}

	/**
	 * Set the callback first, because the poller reports through getCallback().
	 */
	public void submit() {
		TradePoller poller = new TradePoller(this);
		poller.submitTrade();
	}
}
