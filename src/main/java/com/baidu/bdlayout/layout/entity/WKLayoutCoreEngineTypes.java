/*
 * Integer codes for engine types, running from 0 for none up to 5. Each value is distinct, so they
 * can be compared with ==.
 */
package com.baidu.bdlayout.layout.entity;

public class WKLayoutCoreEngineTypes {
	public static final int WKLAYOUTCOREENGINETYPES_NULL = 0;
	public static final int WKLAYOUTCOREENGINETYPES_PAGING = 1;
	public static final int WKLAYOUTCOREENGINETYPES_LAYOUT = 2;
	public static final int WKLAYOUTCOREENGINETYPES_DRAW = 3;
	public static final int WKLAYOUTCOREENGINETYPES_RETRIEVAL = 4;
	public static final int WKLAYOUTCOREENGINETYPES_XREADER = 5;
}
