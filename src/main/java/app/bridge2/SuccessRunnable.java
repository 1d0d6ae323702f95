/*
 * Passes the parsed entity, which may be null, to the callback held by the CopywriterCallback that
 * owns the ParseRunnable.
 */
package app.bridge2;

import com.baidu.chengpian.onlinewenku.model.bean.SourceDocInfoEntity;

class SuccessRunnable implements Runnable {

	private final SourceDocInfoEntity entity;
	private final ParseRunnable parent;

	SuccessRunnable(ParseRunnable owner, SourceDocInfoEntity entity) {
		this.parent = owner;
		this.entity = entity;
	}

	@Override
	public void run() {
		parent.parent.callback.onSuccess(entity);
	}
}
