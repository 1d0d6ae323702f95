/*
 * Groups attribute values into int arrays, one per name such as Capability or FontFamily, and
 * pairs each array with int fields giving the position of each entry, so ARRAY[ARRAY_name] yields
 * that entry's value. The static initializer fills the arrays after first giving the class-init
 * interceptor from ClassClinitInterceptorStorage a chance to install $ic and, if it sets bit 1 of
 * its result flags, to skip the filling. Index fields without an initializer are 0 by Java default
 * and so select the first element. The private constructor goes through $ic like its siblings, but
 * with the code 65537.
 */
package com.baidu.searchbox.track.ui;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$styleable {
	public static int[] Capability;
	/**
	 * Left at 0, so it selects Capability[0], 2130969507, the same number as R$attr.queryPatterns;
	 * Capability_shortcutMatchRequired = 1 selects 2130969685, matching
	 * R$attr.shortcutMatchRequired.
	 */
	public static int Capability_queryPatterns;
	public static int Capability_shortcutMatchRequired = 1;
	/**
	 * Five entries; ColorStateListItem_alpha = 3 selects 2130968677, R$attr.alpha, while
	 * ColorStateListItem_android_color, left at 0, selects 16843173.
	 */
	public static int[] ColorStateListItem;
	public static int ColorStateListItem_alpha = 3;
	public static int ColorStateListItem_android_alpha = 1;
	public static int ColorStateListItem_android_color;
	public static int ColorStateListItem_android_lStar = 2;
	public static int ColorStateListItem_lStar = 4;
	public static int[] FontFamily;
	/**
	 * The FontFamilyFont_ index fields point into the FontFamilyFont array declared below, not
	 * into FontFamily: FontFamilyFont_font = 5 gives 2130969074 and FontFamilyFont_ttcIndex = 9
	 * gives 2130969938, the values of R$attr.font and R$attr.ttcIndex.
	 */
	public static int FontFamilyFont_android_font;
	public static int FontFamilyFont_android_fontStyle = 2;
	public static int FontFamilyFont_android_fontVariationSettings = 4;
	public static int FontFamilyFont_android_fontWeight = 1;
	public static int FontFamilyFont_android_ttcIndex = 3;
	public static int FontFamilyFont_font = 5;
	public static int FontFamilyFont_fontStyle = 6;
	public static int FontFamilyFont_fontVariationSettings = 7;
	public static int FontFamilyFont_fontWeight = 8;
	public static int[] FontFamilyFont;
	public static int FontFamilyFont_ttcIndex = 9;
	/**
	 * Left at 0, so it selects FontFamily[0], 2130969076, which equals
	 * R$attr.fontProviderAuthority; index 2, FontFamily_fontProviderFallbackQuery, selects
	 * 2130969078, which has no matching field in R$attr.
	 */
	public static int FontFamily_fontProviderAuthority;
	public static int FontFamily_fontProviderCerts = 1;
	public static int FontFamily_fontProviderFallbackQuery = 2;
	public static int FontFamily_fontProviderFetchStrategy = 3;
	public static int FontFamily_fontProviderFetchTimeout = 4;
	public static int FontFamily_fontProviderPackage = 5;
	public static int FontFamily_fontProviderQuery = 6;
	public static int FontFamily_fontProviderSystemFontFamily = 7;
	/**
	 * Fragment and FragmentContainerView share entries at different positions:
	 * Fragment_android_tag = 2 and FragmentContainerView_android_tag = 1 both select 16842961, so
	 * an index is valid only for its own array.
	 */
	public static int[] Fragment;
	public static int Fragment_android_id = 1;
	public static int Fragment_android_name;
	public static int Fragment_android_tag = 2;
	public static int[] FragmentContainerView;
	public static int FragmentContainerView_android_name;
	public static int FragmentContainerView_android_tag = 1;
	/**
	 * GradientColor has twelve entries indexed 0 to 11; GradientColor_android_centerColor = 7
	 * selects 16843275 and GradientColor_android_endY = 11 selects the last entry, 16844051.
	 */
	public static int[] GradientColor;
	public static int[] GradientColorItem;
	public static int GradientColorItem_android_color;
	public static int GradientColorItem_android_offset = 1;
	public static int GradientColor_android_centerColor = 7;
	public static int GradientColor_android_centerX = 3;
	public static int GradientColor_android_centerY = 4;
	public static int GradientColor_android_endColor = 1;
	public static int GradientColor_android_endX = 10;
	public static int GradientColor_android_endY = 11;
	public static int GradientColor_android_gradientRadius = 5;
	public static int GradientColor_android_startColor;
	public static int GradientColor_android_startX = 8;
	public static int GradientColor_android_startY = 9;
	public static int GradientColor_android_tileMode = 6;
	public static int GradientColor_android_type = 2;
	public static Interceptable $ic;
	public transient FieldHolder $fh;

	static {
		// Read once per class initialization; when no class-init interceptor is stored here, the
		// checks below are skipped and the arrays are filled directly.
		ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
		clinit: {
			if (classClinitInterceptable != null) {
				// The integer key and the class's JVM type descriptor passed here are the same
				// pair later handed to invokePostClinit.
				InterceptResult invokeClinit = classClinitInterceptable
						.invokeClinit(-1592291649, "Lcom/baidu/searchbox/track/ui/R$styleable;");
				if (invokeClinit != null) {
					Interceptable interceptable = invokeClinit.interceptor;
					if (interceptable != null) {
						// The only assignment of $ic in this class; the constructor below relies
						// on it, so without an interceptor from this result $ic stays null.
						$ic = interceptable;
					}
					// When bit 1 is set, invokePostClinit runs and the array setup is skipped,
					// leaving every array null as far as this class's own code goes; indexing one,
					// e.g. Capability[Capability_queryPatterns], would then throw
					// NullPointerException unless it is set elsewhere.
					if ((invokeClinit.flags & 1) != 0) {
						classClinitInterceptable.invokePostClinit(-1592291649,
								"Lcom/baidu/searchbox/track/ui/R$styleable;");
						break clinit;
					}
				}
			}
			// Reached when there is no stored interceptor, when invokeClinit returns null, or when
			// bit 1 is clear; invokePostClinit is not called on this path. Each array lists its
			// values in ascending order, and the index fields above encode these exact positions,
			// so reordering or inserting an entry requires renumbering them.
			Capability = new int[]{2130969507, 2130969685};
			ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968677, 2130969195};
			FontFamily = new int[]{2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082,
					2130969083};
			FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969074, 2130969084,
					2130969085, 2130969086, 2130969938};
			Fragment = new int[]{16842755, 16842960, 16842961};
			FragmentContainerView = new int[]{16842755, 16842961};
			GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
					16844048, 16844049, 16844050, 16844051};
			// GradientColorItem[0] is 16843173, the same value as ColorStateListItem[0], and both
			// arrays reach it through an index field left at 0.
			GradientColorItem = new int[]{16843173, 16844052};
		}
	}

	/**
	 * Uses the code 65537 for both invokeUnInit and invokeInitBody, unlike the 65536 used by the
	 * sibling classes; when bit 1 of the flag is clear the constructor does nothing.
	 */
	private R$styleable() {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext newInitContext = TitanRuntime.newInitContext();
			interceptable.invokeUnInit(65537, newInitContext);
			int interceptFlag = newInitContext.flag & 1;
			if (interceptFlag != 0) {
				int secondFlag = newInitContext.flag & 2;
				newInitContext.thisArg = this;
				interceptable.invokeInitBody(65537, newInitContext);
				return;
			}
		}
	}
}
