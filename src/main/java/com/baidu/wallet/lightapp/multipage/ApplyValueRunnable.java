/*
 * Captures an owner cell, an offset, a name and a mode so that a later run can pass them to
 * LangbridgeCell.applyValue, always with true as the final argument. The constructor and run both
 * check the static interceptor first. If the interceptor takes over, the constructor returns
 * before storing its arguments, or run skips its body.
 */
package com.baidu.wallet.lightapp.multipage;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ApplyValueRunnable implements Runnable {
    // Hook installed by the Titan hotfix runtime.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LangbridgeCell owner;
    public Double offset;
    public String name;
    public int mode;

    public ApplyValueRunnable(final LangbridgeCell owner, final Double offset, final String name,
        final int mode) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[4];
            initContext.initArgs = initArgs;
            initArgs[0] = owner;
            initArgs[1] = offset;
            initArgs[2] = name;
            initArgs[3] = mode;
            // The four arguments go to the interceptor in parameter order. If it sets bit 1 of
            // flag, it runs its own body through invokeInitBody and no field is assigned here.
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.owner = owner;
        this.offset = offset;
        this.name = name;
        this.mode = mode;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // Any non-null result from the interceptor replaces the whole run.
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        // A null offset is passed as -0.0, so applyValue always gets a primitive double and never
        // unboxes null.
        LangbridgeCell.applyValue(this.owner, this.offset == null ? -0.0 : this.offset.doubleValue(), this.name,
            this.mode, true);
    }
}
