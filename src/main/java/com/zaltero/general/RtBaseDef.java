/*
 * Holds the integer codes passed to and from the native layer: cipher kinds, text encodings, error
 * codes, image types, memory-init modes and search options. Each is a compile-time constant, so
 * callers get the value built in. The constructor has the same Titan hook as the other classes.
 */
package com.zaltero.general;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class RtBaseDef {
    /**
     * Stays null unless something assigns it, and while null every constructor call skips the hook
     * and runs the empty default body.
     */
    public static Interceptable $ic = null;
    public static final int CIPHER_AES = 2;
    public static final int CIPHER_NONE = 0;
    public static final int CIPHER_RC4 = 1;
    public static final int ENCODING_ADOBE_SYMBOL = 5;
    public static final int ENCODING_DEFAULT = 0;
    public static final int ENCODING_MACEXPERT = 3;
    public static final int ENCODING_MACROMAN = 2;
    public static final int ENCODING_MS_SYMBOL = 8;
    public static final int ENCODING_PDFDOC = 7;
    public static final int ENCODING_STANDARD = 4;
    public static final int ENCODING_UNICODE = 9;
    public static final int ENCODING_WINANSI = 1;
    public static final int ENCODING_ZAPFDINGBATS = 6;
    public static final int ERR_CERT = 15;
    public static final int ERR_ERROR = 2;
    public static final int ERR_FILE = 5;
    public static final int ERR_FORMAT = 4;
    public static final int ERR_HANDLER = 14;
    public static final int ERR_INVALID_LICENSE = 128;
    public static final int ERR_MEMORY = 1;
    public static final int ERR_NOTEXTONPAGE = 11;
    public static final int ERR_NOTFOUND = 9;
    public static final int ERR_PARAM = 6;
    public static final int ERR_PARAM_OUTOFRANGE = 12;
    public static final int ERR_PASSWORD = 3;
    public static final int ERR_STATUS = 7;
    /**
     * Zero marks success, and every other ERR_ value is a distinct nonzero code.
     */
    public static final int ERR_SUCCESS = 0;
    public static final int ERR_TOBECONTINUED = 8;
    public static final int ERR_TYPE = 13;
    public static final int ERR_UNPARSEDPAGE = 10;
    public static final int IMAGETYPE_BMP = 1;
    public static final int IMAGETYPE_GIF = 4;
    public static final int IMAGETYPE_JPG = 2;
    public static final int IMAGETYPE_JPX = 6;
    public static final int IMAGETYPE_PNG = 3;
    public static final int IMAGETYPE_TIF = 5;
    public static final int IMAGETYPE_UNKNOWN = -1;
    public static final int MEMORYINIT_NORMAL = 0;
    public static final int MEMORYINIT_SCALABLE = 1;
    /**
     * The three search values are distinct powers of two (1, 2, 4), so each takes its own bit.
     */
    public static final int SEARCH_CONSECUTIVE = 4;
    public static final int SEARCH_MATCHCASE = 1;
    public static final int SEARCH_MATCHWHOLEWORD = 2;
    /**
     * Marked transient, so Java serialization skips it, and no shown code reads or writes it.
     */
    public transient FieldHolder $fh;

    public RtBaseDef() {
        // Titan hotfix hook: a patch may replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag set by invokeUnInit decides takeover: when set, the interceptor
            // gets this object, runs the body and the constructor returns at once; otherwise the
            // empty default body runs.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
