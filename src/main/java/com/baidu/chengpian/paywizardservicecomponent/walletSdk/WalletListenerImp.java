/*
 * Adapts a wallet SDK's IWalletListener callbacks onto a WalletDelegate supplied at construction.
 * Each method first offers the call to the static $ic interceptor, and a non-null InterceptResult
 * supplies the answer. Without one, login forwards to the delegate. The other methods fall back to
 * fixed defaults: false for the boolean methods, null for the method list, and no action for
 * lightappInvoke. The delegate field is the only per-instance state and is read fresh on each
 * login.
 */
package com.baidu.chengpian.paywizardservicecomponent.walletSdk;

import android.app.Activity;
import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.api.ILightappInvokerCallback;
import com.baidu.wallet.api.ILocationCallback;
import com.baidu.wallet.api.ILoginBackListener;
import com.baidu.wallet.api.IWalletListener;

import walletbridge.WalletDelegate;

import java.util.Map;
import java.util.Set;

public class WalletListenerImp implements IWalletListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Public and reassignable; when null, login has no effect.
     */
    public WalletDelegate delegate;

    public WalletListenerImp(WalletDelegate del) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = del;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Returning here skips the assignment below, so delegate stays null unless the
                // interceptor's init body sets it.
                return;
            }
        }
        delegate = del;
    }

    @Override
    public boolean startPage(String url) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048581, this, url);
            // A null result means the interceptor declined, so the method falls through to false.
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    @Override
    public void login(ILoginBackListener callback) {
        Interceptable interceptable = $ic;
        // Short-circuit order: the delegate is reached only when there is no interceptor or it
        // returns null.
        if (interceptable == null || interceptable.invokeL(1048580, this, callback) == null) {
            // Copied to a local so the null check and the call use the same reference even if the
            // field is reassigned meanwhile.
            WalletDelegate current = delegate;
            if (current != null) {
                current.login(callback);
            }
        }
    }

    @Override
    public boolean getCurrentLocation(ILocationCallback iLocationCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048577, this, iLocationCallback);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    @Override
    public Set<String> getMethodList() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                // Unchecked cast: objValue is taken to hold a Set of strings.
                return (Set<String>) result.objValue;
            }
        }
        // Callers get null rather than an empty set when nothing intercepts.
        return null;
    }

    @Override
    public void lightappInvoke(Context context, String s, ILightappInvokerCallback iLightappInvokerCallback) {
        Interceptable interceptable = $ic;
        // Both branches end the method; without an interceptor result the call is ignored.
        if (interceptable == null || interceptable.invokeLLL(1048579, this, context, s, iLightappInvokerCallback) == null) {
            return;
        }
    }

    @Override
    public boolean callShare(Activity activity, Map<String, String> map, ILightappInvokerCallback iLightappInvokerCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // All three arguments go to the interceptor; without its result, sharing reports
            // false.
            InterceptResult result = interceptable.invokeLLL(1048576, this, activity, map, iLightappInvokerCallback);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }
}
