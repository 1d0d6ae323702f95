/*
 * Two integer state codes: 0 for local and 1 for online.
 */
package com.baidu.bdlayout.layout.entity;

public class WKLayoutStates {
	
	public static final int LOCALSTATE = 0;
	public static final int ONLINESTATE = 1;

}
