/*
 * Describes one bottom-bar function entry by string id, display name, optional prefix, int image
 * id and a fixed or unfixed type, with the accepted id and type values kept as string constants.
 */
package com.baidu.datalib.docedit.entity;

import java.io.Serializable;

public class BottomBarFuncItemEntity implements Serializable {

    public static final String FUNC_ID_AI = "ai";
    public static final String FUNC_ID_EXPAND = "expand";
    public static final String FUNC_ID_CONTINUE = "continue";
    public static final String FUNC_ID_ALIGN = "align";
    public static final String FUNC_ID_TYPEFACE = "typeface";
    public static final String FUNC_ID_VOICE = "voice";
    public static final String FUNC_ID_MORE = "more";
    public static final String FUNC_ID_SELF_DEFINE = "self_define";

    public static final String FUNC_TYPE_FIXED = "fixed";
    public static final String FUNC_TYPE_UNFIXED = "unfixed";

    public String funcId;
    public String funcName;
    public String funcPrefix;
    public int funcImgResId;
    public String funcType;

    /**
     * Leaves funcPrefix null; use the five-argument form when a prefix is needed.
     */
    public BottomBarFuncItemEntity(String funcId, String funcName, int funcImgResId,
                                   String funcType) {
        this.funcId = funcId;
        this.funcName = funcName;
        this.funcImgResId = funcImgResId;
        this.funcType = funcType;
    }

    /**
     * funcPrefix comes after funcImgResId and right before funcType; both are Strings, so swapping
     * them compiles without complaint.
     */
    public BottomBarFuncItemEntity(String funcId, String funcName, int funcImgResId,
                                   String funcPrefix, String funcType) {
        this.funcId = funcId;
        this.funcName = funcName;
        this.funcImgResId = funcImgResId;
        this.funcPrefix = funcPrefix;
        this.funcType = funcType;
    }
}
