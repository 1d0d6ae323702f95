/*
 * Wraps another AiCheckBase and passes each onError and onSuccess call, with its status code and
 * result, unchanged to that wrapped callback.
 */
package app.bridge2;

import app.base.AiCheckBase;

class CallbackForwarder extends AiCheckBase {

	private final AiCheckBase delegate;
	final WenkuServiceImpl outer;

	CallbackForwarder(WenkuServiceImpl service, AiCheckBase cb) {
		this.outer = service;
		this.delegate = cb;
	}

	@Override
	public void onError(int statusCode, Object result) {
		delegate.onError(statusCode, result);
	}

	@Override
	public void onSuccess(int statusCode, Object result) {
		delegate.onSuccess(statusCode, result);
	}
}
