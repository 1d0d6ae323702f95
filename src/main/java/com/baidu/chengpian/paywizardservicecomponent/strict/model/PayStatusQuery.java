/*
 * Asks the server for the payment state of one order, handing the reply to a PayStatusCallback
 * that informs the given listener.
 */
package com.baidu.chengpian.paywizardservicecomponent.strict.model;

import app.pay.valvirex.PayCheckRequest;

import app.httpclient.HttpClientManager2;

import pay.flow.PayStatusListener;

public class PayStatusQuery {

    public String orderId;

    public PayStatusQuery(String orderId) {
        this.orderId = orderId;
    }

    public void query(PayStatusListener l) {
        PayCheckRequest payCheckRequest = new PayCheckRequest(orderId);
        // Sends the order as a form POST; the answer comes back later through the callback rather
        // than from this method.
        HttpClientManager2.getInstance().postForm(payCheckRequest.getUrl(), payCheckRequest.getParams(), new PayStatusCallback(this, l));
    }

}
