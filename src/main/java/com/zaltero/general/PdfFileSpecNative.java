/*
 * Declares JNI bindings for file-specification objects: creating one in a document, reading and
 * setting its file name with an isUrl flag, and attaching or reading an embedded file. The
 * embedded file goes in as an ObjectRef plus a name but comes out as a FileRead, the type
 * PdfEditNative.loadImageObjectFromFile accepts, with a decoded flag on the read.
 */
package com.zaltero.general;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PdfFileSpecNative {
    // Titan hotfix hook: when set, a patch may take over the constructor body.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static native ObjectRef createFileSpec(ObjectRef doc);

    public static native FileRead getFileSpecEmbeddedFile(ObjectRef fileSpec, boolean decoded);

    public static native String getFileSpecFileName(ObjectRef fileSpec);

    public static native int setFileSpecEmbeddedFile(ObjectRef fileSpec, ObjectRef file, String fileName);

    public static native int setFileSpecFileName(ObjectRef fileSpec, String fileName, boolean isUrl);

    public PdfFileSpecNative() {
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
