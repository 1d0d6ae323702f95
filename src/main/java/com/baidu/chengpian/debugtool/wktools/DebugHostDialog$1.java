/*
 * Long-press handler for chips built by DebugHostDialog's initFlowData, holding the chip and the
 * saved domain set handed over when the chip is created.
 */
package com.baidu.chengpian.debugtool.wktools;

import android.view.View;

import app.util5.KeyValueStore;

import java.util.Set;

// Long click removes a saved domain; the built-in entries cannot be removed.
public class DebugHostDialog$1 implements View.OnLongClickListener {

	public final DebugFlowItem val$flowItem;
	/**
	 * May be null when nothing was saved; then only the chip is removed and storage is left
	 * untouched.
	 */
	public final Set val$domainSet;

	public DebugHostDialog$1(DebugHostDialog debugHostDialog, DebugFlowItem debugFlowItem, Set set) {
		this.this$0 = debugHostDialog;
		this.val$flowItem = debugFlowItem;
		this.val$domainSet = set;
	}

	@Override
	public boolean onLongClick(View v) {
		// Returning true in every case consumes the press, so no click follows even on built-in
		// chips; view removal is posted to run after the current event.
		if (!DebugHostDialog.ONLINE.equals(val$flowItem.getTitle()) && ! "cpyg01".equals(val$flowItem.getTitle())) {
			if (val$domainSet != null) {
				val$domainSet.remove(val$flowItem.getTitle());
				KeyValueStore.getInstance().putStringSet("key_domain_debug", val$domainSet);
			}
			DebugFlowItem item = val$flowItem;
			v.post(() -> this$0.mFlowLayout.removeView(item));
		}
		return true;
	}
	public final DebugHostDialog this$0;
}
