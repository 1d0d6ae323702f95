/*
 * Hands the prepared SourceDocInfoEntity to the owning OrgParseCallback's DocInfoCallback when
 * TaskExecutor2 runs it.
 */
package app.bridge2;

import com.baidu.chengpian.onlinewenku.model.bean.SourceDocInfoEntity;

class ResultDeliverRunnable implements Runnable {

	private final SourceDocInfoEntity entity;
	private final OrgParseCallback parent;

	ResultDeliverRunnable(OrgParseCallback owner, SourceDocInfoEntity info) {
		this.parent = owner;
		this.entity = info;
	}

	@Override
	public void run() {
		parent.callback.onSuccess(entity);
	}
}
