/*
 * Runs half a second after the restart alarm is set: dismisses the host dialog, then asks the host
 * provider to exit the app.
 */
package com.baidu.chengpian.debugtool.wktools;

import stats2.ProtocolManager;

public class DebugHostDialog$2 implements Runnable {

	 public DebugHostDialog$2(DebugHostDialog debugHostDialog) {
		this.this$0 = debugHostDialog;
	}

	@Override
	public void run() {
		this.this$0.dismiss();
		ProtocolManager.getInstance().getHostProvider().exitApp();
	}
	public final DebugHostDialog this$0;
}
