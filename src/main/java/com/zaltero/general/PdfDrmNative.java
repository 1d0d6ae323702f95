/*
 * Declares JNI bindings for a document's encryption data: detecting a wrapper and reading its type
 * and offset, testing a sub-filter, and fetching, editing and releasing an encryption-parameter
 * object. That object comes back as an ObjectRef from getEncryptParams or
 * getModifiedEncryptParams, and every item, key and release call takes an ObjectRef params
 * argument. The constructor holds only the hotfix check.
 */
package com.zaltero.general;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PdfDrmNative {
    // Titan hotfix hook: when set, a patch may take over the constructor body.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static native int getDocWrapperOffset(ObjectRef doc);

    public static native String getDocWrapperType(ObjectRef doc);

    public static native ObjectRef getEncryptParams(ObjectRef doc);

    /**
     * Entries can be addressed two ways, by int item or by String key, each with its own get, set
     * and remove native.
     */
    public static native String getEncryptParamsItemString(ObjectRef params, int item);

    public static native String getEncryptParamsKeyString(ObjectRef params, String key);

    public static native ObjectRef getModifiedEncryptParams(ObjectRef doc);

    public static native boolean isDocWrapper(ObjectRef doc);

    public static native boolean isZalteroDRM(ObjectRef doc, String subFilter);

    public static native int releaseEncryptParams(ObjectRef params);

    public static native int removeEncryptParamsItem(ObjectRef params, int item);

    public static native int removeEncryptParamsKey(ObjectRef params, String key);

    public static native int setEncryptParamsItemString(ObjectRef params, int item, String value);

    public static native int setEncryptParamsKeyString(ObjectRef params, String key, String value);

    public PdfDrmNative() {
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
    }
}
