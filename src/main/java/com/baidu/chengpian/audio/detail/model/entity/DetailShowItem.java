/*
 * Wraps one display row as an int type tag plus an untyped payload in mData, which a reader must
 * cast according to mItemType.
 */
package com.baidu.chengpian.audio.detail.model.entity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class DetailShowItem implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Object mData;
    public int mItemType;

    /**
     * mItemType is boxed into initArgs so an installed $ic can see it; when the interceptor claims
     * the body (bit 1 of the flag), the constructor returns before the assignment below, leaving
     * mItemType to it.
     */
    public DetailShowItem(int mItemType) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[1];
            initArgs[0] = Integer.valueOf(mItemType);
            context.initArgs = initArgs;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.mItemType = mItemType;
    }
}
