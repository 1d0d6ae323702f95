/*
 * Declares the settings a host supplies: an Android context, several app id, key and tpl strings,
 * a cuid string, a debug flag, and two flags that switch optional push channels on.
 */
package com.baidu.magihands.common.protocol;

import android.content.Context;

public interface IConfiguration {
	public abstract Context getContext();

	public abstract String getProductLineAppId();

	public abstract String getProductLineAppSignKey();

	public abstract String getXiaomiAppId();

	public abstract String getXiaomiAppkey();

	public abstract String getBaiduAppkey();

	public abstract String getCuid();

	public abstract String getProductLineTpl();

	public abstract boolean getDebugState();

	public abstract boolean isGetuiEnable();

	public abstract boolean isHuaweiEnable();
}
