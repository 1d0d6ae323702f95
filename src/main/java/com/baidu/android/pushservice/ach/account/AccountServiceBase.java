/*
 * Implements an Android account authenticator whose work is handed to a dispatcher, plus the
 * pieces a service needs to bind it. Every method first offers its call to the static $ic
 * interceptor and returns that result when it is non-null. Otherwise it calls a static method on
 * A15740ea32593d70ade99228e59f86e4ae6014993, passing an integer key specific to that method, the
 * receiver and the arguments. The nested wrapper extends AbstractAccountAuthenticator and keeps a
 * context and a delegate authenticator. The outer class keeps the application context, a wrapper
 * and an authenticator, and of these the constructor assigns appContext directly.
 */
package com.baidu.android.pushservice.ach.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AccountServiceBase {
    // Hotfix interceptor installed by the Titan runtime
    public static Interceptable $ic;
    /**
     * Marked transient, so Java serialization skips it.
     */
    public transient FieldHolder $fh;
    public AccountAuthenticatorWrapper wrapper;
    public AbstractAccountAuthenticator authenticator;
    /**
     * Holds the result of getApplicationContext() on the constructor argument, not the argument
     * itself.
     */
    public Context appContext;

    public static class AccountAuthenticatorWrapper extends AbstractAccountAuthenticator {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public Context context;
        public AbstractAccountAuthenticator delegate;

        /**
         * super(context) runs before the interceptor check, because Java requires it first, so the
         * base authenticator always receives the context even when the interceptor replaces the
         * rest of the body.
         */
        public AccountAuthenticatorWrapper(Context context, AbstractAccountAuthenticator delegate) {
            super(context);
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                Object[] args = new Object[2];
                initContext.initArgs = args;
                args[0] = context;
                args[1] = delegate;
                // The interceptor first sees the arguments. If it then sets bit 1 of flag, it runs
                // the body itself and the constructor returns early. For example, flag 3 gives 3 &
                // 1 = 1, so the body is replaced and context and delegate stay null here. Flag 2
                // gives 0, so the body falls through to the assignments.
                interceptable.invokeUnInit(65536, initContext);
                int flag = initContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    // The replacement body needs the instance, so thisArg must be set before
                    // invokeInitBody is called.
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
            this.context = context;
            this.delegate = delegate;
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) throws NetworkErrorException {
            // A null InterceptResult means the interceptor declined. Its objValue is cast to
            // Bundle, so any other type would throw ClassCastException.
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeLLLLL(1048576, this, response, accountType, authTokenType, requiredFeatures, options);
                if (result != null) {
                    return (Bundle) result.objValue;
                }
            }
            // The dispatcher's return value is cast to Bundle in the same way. Each override
            // passes a different key, and that key alone tells the dispatcher which operation is
            // meant.
            return (Bundle) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16144, this, response, accountType, authTokenType, requiredFeatures, options);
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) throws NetworkErrorException {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                // Follows the same decline-or-override rule as addAccount, using this method's own
                // key and three arguments.
                InterceptResult result = interceptable.invokeLLL(1048577, this, response, account, options);
                if (result != null) {
                    return (Bundle) result.objValue;
                }
            }
            return (Bundle) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16143, this, response, account, options);
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeLL(1048578, this, response, accountType);
                if (result != null) {
                    return (Bundle) result.objValue;
                }
            }
            // editProperties declares no NetworkErrorException, so only unchecked exceptions can
            // come out of this call.
            return (Bundle) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16138, this, response, accountType);
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                // Follows the same two-step route with four arguments: response, account, token
                // type and options.
                InterceptResult result = interceptable.invokeLLLL(1048579, this, response, account, authTokenType, options);
                if (result != null) {
                    return (Bundle) result.objValue;
                }
            }
            return (Bundle) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16137, this, response, account, authTokenType, options);
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048580, this, authTokenType);
                if (result != null) {
                    return (String) result.objValue;
                }
            }
            // Here the result is cast to String rather than Bundle, so both the interceptor and
            // the dispatcher must return a String or null.
            return (String) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16140, this, authTokenType);
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) throws NetworkErrorException {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                // The features array is passed through as a single argument, not expanded.
                InterceptResult result = interceptable.invokeLLL(1048581, this, response, account, features);
                if (result != null) {
                    return (Bundle) result.objValue;
                }
            }
            return (Bundle) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16139, this, response, account, features);
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeLLLL(1048582, this, response, account, authTokenType, options);
                if (result != null) {
                    return (Bundle) result.objValue;
                }
            }
            // updateCredentials uses the same argument shape as getAuthToken but a different key.
            return (Bundle) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16134, this, response, account, authTokenType, options);
        }
    }

    /**
     * Returns whatever IBinder the interceptor or the dispatcher supplies; the cast fails if
     * either returns another type.
     */
    public IBinder onBind(Intent intent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, intent);
            if (result != null) {
                return (IBinder) result.objValue;
            }
        }
        return (IBinder) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16136, this, intent);
    }

    private AccountAuthenticatorWrapper getAuthenticator() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Takes no parameters, so invokeV gets only the receiver.
            InterceptResult result = interceptable.invokeV(65537, this);
            if (result != null) {
                return (AccountAuthenticatorWrapper) result.objValue;
            }
        }
        // With no parameters to forward, null fills the argument slot in the dispatcher call.
        return (AccountAuthenticatorWrapper) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16133, this, null);
    }

    public void setAuthenticator(AbstractAccountAuthenticator authenticatorWrapper) {
        Interceptable interceptable = $ic;
        // The method returns void, so any non-null result from the interceptor counts as handled.
        // Because || short-circuits, the dispatcher runs only when there is no interceptor or it
        // returned null.
        if (interceptable == null || interceptable.invokeL(1048577, this, authenticatorWrapper) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16135, this, authenticatorWrapper);
        }
    }

    /**
     * There is no explicit super call, so Object's constructor runs before the interceptor can
     * replace the body.
     */
    public AccountServiceBase(Context appContext) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            (initContext.initArgs = new Object[1])[0] = appContext;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        // Throws NullPointerException if appContext is null. Storing the application context means
        // this object does not keep a shorter-lived context, such as an Activity, reachable.
        this.appContext = appContext.getApplicationContext();
    }
}
