/*
 * Supplies page padding and page-count settings for the reader's layout. The static initializer
 * fills in fixed paddings, the pixel value of the 8 dp side padding and page counts for SDF and
 * LDF data, with FULL_PAGE_IN_SDF picked by DensityUtils2.useLargeSdf. The padding getters then
 * choose among these values by the transition effect and file type in ReaderState.bookStatus and
 * by the large-font setting in WKConfig and ReaderController. getPaddingTop also adds the status
 * bar height, measured on its first call and cached in notchHeight, and rewrites one
 * PADDING_OFFSET point to match.
 */
package com.baidu.bdlayout.layout.entity;

import android.content.Context;
import android.graphics.Point;

import com.baidu.bdlayout.ui.widget.bookviewpage.transformer.TransformerEffect;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.App;

import controller.ReaderController;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import state.ReaderState;

public class ReaderConsts {
    public static final int CLICKIMAGEPADDING = 4;
    public static final int EXPECT_SCREEN_COUNT = 10000;
    public static final int JinGuBangImageMinScale = 6;
    /**
     * Pixel width of L_R_PADDING_DP, computed once at class load from the application held by App;
     * because it is final, it keeps that value for the life of the process.
     */
    public static final int L_R_PADDING;
    public static final int L_R_PADDING_DP = 8;
    public static final int PADDING_BOTTOM = 60;
    public static final int PADDING_LEFT = 24;
    /**
     * Not final: getPaddingTop replaces one of these two points once, raising its y from 50 by the
     * status bar height.
     */
    public static Point PADDING_OFFSET;
    public static Point PADDING_OFFSET_M;
    public static final int PADDING_RIGHT = 24;
    public static final int PADDING_TOP = 50;
    public static final int VALIDATE_FULL_PAGE_NUMBERS = 3;
    public static final int V_PADDING_BOTTOM = 0;
    public static final int V_PADDING_LEFT = 16;
    public static final Point V_PADDING_OFFSET;
    public static final Point V_PADDING_OFFSET_M;
    public static final int V_PADDING_RIGHT = 16;
    public static final int V_PADDING_TOP = 0;
    public static final int XREADER_V_PADDING_BOTTOM = 0;
    public static final int XREADER_V_PADDING_LEFT = 0;
    public static final Point XREADER_V_PADDING_OFFSET;
    public static final Point XREADER_V_PADDING_OFFSET_M;
    public static final int XREADER_V_PADDING_RIGHT = 0;
    public static final int XREADER_V_PADDING_TOP = 0;
    /**
     * Assigned in this class only by the static initializer, but public and mutable, so other code
     * can change these counts at run time.
     */
    public static int FULL_PAGE_IN_SDF;
    public static int PARTIAL_PAGE_IN_SDF_BAIDU;
    public static int PARTIAL_PAGE_IN_SDF_WENKU;
    public static int PAGE_IN_LDF_BAIDU;
    public static int PAGE_IN_LDF_WENKU;
    public static int XREADERPAGE_IN_LDF_WENKU;
    public static int PAGE_PreLoad_LDF_Single_BAIDU;
    public static int PAGE_PreLoad_LDF_Single_WENKU;
    public static int PAGE_PreLoad_XREADERLDF_Single_WENKU;
    public static String APP_WORK_PATH;
    public static String APP_NAME;
    public static String mPreUri;
    /**
     * PARTIAL_PAGE_IN_SDF values scaled by 100: 13 gives 1300 and 7 gives 700.
     */
    public static final int PARTIAL_SAVE_PAGE_IN_SDF_BAIDU;
    public static final int PARTIAL_SAVE_PAGE_IN_SDF_WENKU;
    /**
     * Cache for getPaddingTop: notchInit records that notchHeight, the status bar height in dp,
     * has been measured; this class never clears it.
     */
    public static boolean notchInit;
    public static int notchHeight;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
        // The labeled block lets the patched path break out before the defaults; Java requires
        // each final field to be assigned exactly once on every path, which is why that path
        // assigns zero and null to them.
        init: {
            if (clinitInterceptable != null) {
                InterceptResult invokeClinit = clinitInterceptable.invokeClinit(-2094797460,
                        "Lcom/baidu/bdlayout/layout/entity/ReaderConsts;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((invokeClinit.flags & 1) != 0) {
                        clinitInterceptable.invokePostClinit(-2094797460, "Lcom/baidu/bdlayout/layout/entity/ReaderConsts;");
                        // The patch took over initialization; final fields keep their default values
                        L_R_PADDING = 0;
                        V_PADDING_OFFSET_M = null;
                        XREADER_V_PADDING_OFFSET_M = null;
                        V_PADDING_OFFSET = null;
                        XREADER_V_PADDING_OFFSET = null;
                        PARTIAL_SAVE_PAGE_IN_SDF_BAIDU = 0;
                        PARTIAL_SAVE_PAGE_IN_SDF_WENKU = 0;
                        break init;
                    }
                }
            }
            L_R_PADDING = DensityUtils2.dpToPx(App.getInstance().app, 8.0f);
            // Large-font (_M) offsets are 8 wider on x than their plain twins (32 vs 24, 24 vs 16,
            // 8 vs 0), while y stays the same.
            PADDING_OFFSET_M = new Point(32, 50);
            V_PADDING_OFFSET_M = new Point(24, 0);
            XREADER_V_PADDING_OFFSET_M = new Point(8, 0);
            PADDING_OFFSET = new Point(24, 50);
            V_PADDING_OFFSET = new Point(16, 0);
            XREADER_V_PADDING_OFFSET = new Point(0, 0);
            // useLargeSdf is read once here, so FULL_PAGE_IN_SDF is 2000 if the flag is set at
            // class load and 1000 otherwise.
            if (!DensityUtils2.useLargeSdf) {
                FULL_PAGE_IN_SDF = 1000;
            } else {
                FULL_PAGE_IN_SDF = 2000;
            }
            PARTIAL_PAGE_IN_SDF_BAIDU = 13;
            PARTIAL_PAGE_IN_SDF_WENKU = 7;
            PAGE_IN_LDF_BAIDU = 13;
            PAGE_IN_LDF_WENKU = 11;
            XREADERPAGE_IN_LDF_WENKU = 11;
            PAGE_PreLoad_LDF_Single_BAIDU = 5;
            PAGE_PreLoad_LDF_Single_WENKU = 3;
            PAGE_PreLoad_XREADERLDF_Single_WENKU = 3;
            APP_WORK_PATH = "ReaderApp";
            APP_NAME = "pmAppName";
            mPreUri = "bdjson://docs.example/";
            PARTIAL_SAVE_PAGE_IN_SDF_BAIDU = 13 * 100;
            PARTIAL_SAVE_PAGE_IN_SDF_WENKU = 7 * 100;
            notchInit = false;
            notchHeight = 0;
        }
    }

    public ReaderConsts() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65537, initContext);
                return;
            }
        }
    }

    /**
     * A vertical transition gives 0 whatever the file type; any other effect, or a null
     * bookStatus, gives 60.
     */
    public static int getPaddingBottom() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65538, null);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        if (ReaderState.bookStatus != null && ReaderState.bookStatus.mPageTransState == TransformerEffect.VERTICAL) {
            int fileType = ReaderState.bookStatus.mFileType;
            return 0;
        }
        return PADDING_BOTTOM;
    }

    /**
     * A vertical transition gives 0 for file type 4 and 16 for other types, matching the
     * XREADER_V_ and V_ left constants; any other effect, or no bookStatus, gives 24.
     */
    public static int getPaddingLeft() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65539, null);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        if (ReaderState.bookStatus != null && ReaderState.bookStatus.mPageTransState == TransformerEffect.VERTICAL) {
            return ReaderState.bookStatus.mFileType == 4 ? 0 : 16;
        }
        return 24;
    }

    /**
     * Picks the XREADER_V_ pair for vertical type-4 books, the V_ pair for other vertical books
     * and the plain pair otherwise; the _M member is used only when WKConfig enables large font
     * and ReaderController has isLargeFont set. For example, a vertical type-2 book in large font
     * gets V_PADDING_OFFSET_M, (24, 0). The shared static Point itself is returned.
     */
    public static Point getPaddingOffset() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65540, null);
            if (invokeV != null) {
                return (Point) invokeV.objValue;
            }
        }
        if (ReaderState.bookStatus != null && ReaderState.bookStatus.mPageTransState == TransformerEffect.VERTICAL) {
            if (ReaderState.bookStatus.mFileType == 4) {
                if (WKConfig.getInstance().isLargeFontEnabled()) {
                    return ReaderController.getInstance().isLargeFont ? XREADER_V_PADDING_OFFSET_M : XREADER_V_PADDING_OFFSET;
                }
                return XREADER_V_PADDING_OFFSET;
            } else if (WKConfig.getInstance().isLargeFontEnabled()) {
                return ReaderController.getInstance().isLargeFont ? V_PADDING_OFFSET_M : V_PADDING_OFFSET;
            } else {
                return V_PADDING_OFFSET;
            }
        } else if (WKConfig.getInstance().isLargeFontEnabled()) {
            return ReaderController.getInstance().isLargeFont ? PADDING_OFFSET_M : PADDING_OFFSET;
        } else {
            return PADDING_OFFSET;
        }
    }

    /**
     * Mirrors getPaddingLeft, returning 0, 16 or 24 by the same tests.
     */
    public static int getPaddingRight() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65541, null);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        if (ReaderState.bookStatus != null && ReaderState.bookStatus.mPageTransState == TransformerEffect.VERTICAL) {
            return ReaderState.bookStatus.mFileType == 4 ? 0 : 16;
        }
        return 24;
    }

    /**
     * On the first call, measures the status bar height in px, converts it to dp and rebuilds
     * either the large-font or the plain PADDING_OFFSET point according to the large-font state at
     * that moment; the other point keeps y at 50. Vertical books then get 0, and others get 50
     * plus the height, so a 24 dp bar gives 74.
     */
    public static int getPaddingTop(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65542, null, context);
            if (invokeL != null) {
                return invokeL.intValue;
            }
        }
        if (!notchInit) {
            notchHeight = DensityUtils2.px2dp(context, DensityUtils2.getStatusBarHeight(context));
            if (WKConfig.getInstance().isLargeFontEnabled()) {
                if (ReaderController.getInstance().isLargeFont) {
                    PADDING_OFFSET_M = new Point(32, 50 + notchHeight);
                } else {
                    PADDING_OFFSET = new Point(24, 50 + notchHeight);
                }
            } else {
                PADDING_OFFSET = new Point(24, 50 + notchHeight);
            }
            notchInit = true;
        }
        if (ReaderState.bookStatus != null && ReaderState.bookStatus.mPageTransState == TransformerEffect.VERTICAL) {
            int fileType = ReaderState.bookStatus.mFileType;
            return 0;
        }
        return 50 + notchHeight;
    }
}
