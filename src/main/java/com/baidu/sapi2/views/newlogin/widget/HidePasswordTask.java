/*
 * Switches the owning widget into hidden-password mode when run. The owner posts it with a 100 ms
 * delay once its click listener is attached.
 */
package com.baidu.sapi2.views.newlogin.widget;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class HidePasswordTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    private final NewLoginPasswordToggleEditText owner;

    public HidePasswordTask(NewLoginPasswordToggleEditText owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Passing false applies the masked input type, the closed-eye icon and the asterisk
            // masking together, and also restyles the text.
            owner.setPasswordVisibility(false);
        }
    }
}
