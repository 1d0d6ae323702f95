/*
 * Maps sixteen attribute names to fixed integers in public static fields; R$styleable holds arrays
 * containing several of these same numbers, and its index fields locate them, so the two classes
 * have to agree.
 */
package com.baidu.searchbox.track.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$attr {
	/**
	 * Example of that link: R$styleable.ColorStateListItem_alpha is 3, and element 3 of
	 * R$styleable.ColorStateListItem is 2130968677, the value stored here.
	 */
	public static int alpha = 2130968677;
	public static int font = 2130969074;
	public static int fontProviderAuthority = 2130969076;
	public static int fontProviderCerts = 2130969077;
	public static int fontProviderFetchStrategy = 2130969079;
	public static int fontProviderFetchTimeout = 2130969080;
	public static int fontProviderPackage = 2130969081;
	public static int fontProviderQuery = 2130969082;
	public static int fontProviderSystemFontFamily = 2130969083;
	public static int fontStyle = 2130969084;
	public static int fontVariationSettings = 2130969085;
	public static int fontWeight = 2130969086;
	public static int nestedScrollViewStyle = 2130969387;
	public static int queryPatterns = 2130969507;
	public static int shortcutMatchRequired = 2130969685;
	public static int ttcIndex = 2130969938;
	/**
	 * Nothing in this class assigns $ic, so it stays null unless set from outside, and while null
	 * the constructor below skips all interception.
	 */
	public static Interceptable $ic;
	public transient FieldHolder $fh;

	private R$attr() {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext newInitContext = TitanRuntime.newInitContext();
			interceptable.invokeUnInit(65536, newInitContext);
			int interceptFlag = newInitContext.flag & 1;
			if (interceptFlag != 0) {
				int secondFlag = newInitContext.flag & 2;
				newInitContext.thisArg = this;
				interceptable.invokeInitBody(65536, newInitContext);
				return;
			}
		}
	}
}
