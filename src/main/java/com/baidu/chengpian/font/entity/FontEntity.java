/*
 * Holds one font's metadata and its local download state and progress, read from JSON through the
 * fastjson names on the annotated fields. The integer state constants sort a font by where it
 * stands: isServerConfig treats every value up to DOWNLOAD_STATE_WAITING as a server-listed font,
 * while the local config and local import values mark fonts known only on the device. copy and
 * clone both produce a shallow field-by-field copy through Object.clone. Each method first checks
 * the static $ic hook and then MagiRain.interceptMethod; when either supplies a result, that
 * result is returned and the body below is skipped.
 */
package com.baidu.chengpian.font.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class FontEntity implements Cloneable, Serializable {
    /**
     * Static hook read at the top of every method; while it is null the plain body runs.
     */
    public static Interceptable $ic;
    public static final int DOWNLOAD_STATE_NO = 0;
    public static final int DOWNLOAD_STATE_ING = 1;
    public static final int DOWNLOAD_STATE_ED = 2;
    public static final int DOWNLOAD_STATE_WAITING = 3;
    public static final int DOWNLOAD_STATE_LOCAL_CONFIG = 4;
    public static final int DOWNLOAD_STATE_LOCAL_IMPORT = 5;
    public transient FieldHolder $fh;
    @JSONField(name = "fileNameIcon")
    public String mFontNameIcon;
    @JSONField(name = "fontTitle")
    public String mFontTitle;
    /**
     * 字体文件名
     */
    @JSONField(name = "fileName")
    public String mFileName;
    /**
     * 字体文件下载地址
     */
    @JSONField(name = "downloadUrl")
    public String mDownloadUrl;
    /**
     * 字体包文件大小
     */
    @JSONField(name = "fileSize")
    public String mFileSize;
    /**
     * 字体 PostScript
     */
    @JSONField(name = "postScript")
    public String mPostScript;
    /**
     * 字体 FontFamily
     */
    public String mFontFamily;
    @JSONField(name = "sort")
    public int mSort;
    /**
     * 字体下载状态
     */
    @JSONField(name = "localDownloadState")
    public int mLocalDownloadState;
    /**
     * 字体下载进度
     */
    public int mDownLoadProgress;

    /**
     * When the hook's context flag has bit 1 set, the hook runs the constructor body instead and
     * the defaults below are never assigned.
     */
    public FontEntity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Explicit defaults: a new entity starts as not downloaded with zero progress.
        mLocalDownloadState = DOWNLOAD_STATE_NO;
        mDownLoadProgress = 0;
    }

    public static boolean isServerConfig(FontEntity item) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, item);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(null, new Object[]{item}, "com/baidu/chengpian/font/entity/FontEntity",
                "isServerConfig", "Z", "Lcom/baidu/chengpian/font/entity/FontEntity;")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        // Null gives false; otherwise the state must be at most 3, so NO (0), ING (1), ED (2) and
        // WAITING (3) return true while LOCAL_CONFIG (4) and LOCAL_IMPORT (5) return false.
        return item != null && item.mLocalDownloadState <= DOWNLOAD_STATE_WAITING;
    }

    public FontEntity copy() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (FontEntity) result.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/font/entity/FontEntity", "clone",
                "Lcom/baidu/chengpian/font/entity/FontEntity;", "")) {
            return (FontEntity) MagiRain.doReturnElseIfBody();
        }
        // Shallow copy: the String fields share references with the source and the ints are
        // duplicated. Because the class implements Cloneable, super.clone does not throw here; if
        // the catch ever ran, null would be returned.
        FontEntity copyFontItem = null;
        try {
            copyFontItem = (FontEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return copyFontItem;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/font/entity/FontEntity", "clone",
                "Ljava/lang/Object;", "")) {
            return MagiRain.doReturnElseIfBody();
        }
        // Delegates to copy, so both routes give the same shallow copy, and a failure shows up as
        // a null return rather than as the declared exception.
        return copy();
    }
}
