/*
 * Exposes four array ids whose values are copied from the matching R.array fields when this class
 * is initialized. Construction is private and hands off to the Titan interceptor $ic only when one
 * is set.
 */
package com.baidu.datalib;

import com.baidu.datalib.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$array {
    public static Interceptable $ic;
    /**
     * Each field holds an int copied once at class initialization, so a later reassignment of the
     * R.array field is not seen here.
     */
    public static int search_filter_formats = R.array.search_filter_formats;
    public static int search_filter_position_types = R.array.search_filter_position_types;
    public static int search_filter_positions = R.array.search_filter_positions;
    public static int search_filter_times = R.array.search_filter_times;
    public transient FieldHolder $fh;

    private R$array() {
        // Titan hotfix hook: an installed patch may take over the constructor body.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int flagBit = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
