/*
 * Pairs a payload with the version string it came with; AbstractCommandListener.createResult hands
 * out empty instances, and saveData reads both fields. Both fields are public and start as null.
 */
package com.baidu.searchbox.net.update.v2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class VersionedData<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * saveData implementations read this directly, and the key-value and switch handlers expect it
     * to be non-null.
     */
    public T data;
    /**
     * Copied verbatim into the "<key>_version" preference after a successful save.
     */
    public String version;

    public VersionedData() {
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
