/*
 * After a successful request, reloads the small-flow configuration and then broadcasts event 203
 * with an empty payload; errors are ignored.
 */
package app.bridge2;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;

import app.actions.SmallFlowConfigLoader;

import stats2.ResultCallback;

class RefreshEventCallback extends ResultCallback {

	final WenkuServiceImpl outer;

	RefreshEventCallback(WenkuServiceImpl service) {
		this.outer = service;
	}

	@Override
	public void onError(int statusCode, Object result) {
		// 失败不处理
	}

	@Override
	public void onSuccess(int statusCode, Object result) {
		SmallFlowConfigLoader.getInstance().refreshConfig();
		// The event is sent only after refreshConfig has returned.
		EventDispatcher.getInstance().sendEvent(new Event(203, ""));
	}
}
