/*
 * Binder-backed IInterface whose Stub keeps a map from integer ids to reflective Methods, the
 * proxy and service classes, and the most recent result. Lookup of method ids, name mapping,
 * Parcel reads and writes, setup, asBinder and onTransact each delegate to
 * A15740ea32593d70ade99228e59f86e4ae6014993 under a fixed id. Before that, every instance method
 * and the constructor let the static Interceptable answer; its result is used only when it is
 * non-null. The constructor registers the stub under the descriptor "IDBinder.Stub", which Binder
 * uses to match local interface queries.
 */
package com.baidu.android.pushservice.ach.dispatch.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public interface IDBinder extends IInterface {
    public static class Stub extends Binder implements IDBinder {
        // Set by the Titan hotfix runtime to intercept calls.
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Integer id to Method table; it starts empty and is filled only through the delegated
         * calls.
         */
        public Map<Integer, Method> methodMap = new HashMap<>();
        public Class<?> proxyClass = null;
        public Class<?> serviceClass = null;
        /**
         * Holds the last value produced by a dispatched call; starts null.
         */
        public Object lastResult = null;

        /**
         * Returns the hook's intValue when it answers, else the int from i for this method;
         * declared to throw Exception.
         */
        private int getMethodId(final Method method) throws Exception {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(65537, this, method);
                if (result != null) {
                    return result.intValue;
                }
            }
            return A15740ea32593d70ade99228e59f86e4ae6014993.i(-15925, this, method);
        }

        /**
         * Reads one value of the given class from the Parcel, returning the hook's object when
         * non-null, else the result of l.
         */
        private Object readValue(final Class<?> clazz, final Parcel parcel) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeLL(65538, this, clazz, parcel);
                if (result != null) {
                    return result.objValue;
                }
            }
            return A15740ea32593d70ade99228e59f86e4ae6014993.l(-15928, this, clazz, parcel);
        }

        /**
         * The map pairs String keys with Callback2 handlers such as ConfigHolder$1 and
         * RegionDispatcher$1; both the class and the map go to l unchanged and its result is
         * returned.
         */
        public Object invokeMapped(final Class<?> clazz, final Map<String, Callback2<Object[], Object>> obj) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeLL(1048576, this, clazz, obj);
                if (result != null) {
                    return result.objValue;
                }
            }
            Object o = (Object) obj;
            return A15740ea32593d70ade99228e59f86e4ae6014993.l(-15924, this, clazz, obj);
        }

        /**
         * Maps a name to another String, cast from either the hook's result or l's.
         */
        private String mapName(final String name) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(65539, this, name);
                if (result != null) {
                    return (String) result.objValue;
                }
            }
            return (String) A15740ea32593d70ade99228e59f86e4ae6014993.l(-15927, this, name);
        }

        /**
         * Inverted guard: v runs when there is no hook or the hook returns null, so a hook result
         * skips the body entirely.
         */
        private void prepare() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(65540, this) == null) {
                A15740ea32593d70ade99228e59f86e4ae6014993.v(-15922, this, null);
                return;
            }
        }

        /**
         * Same inverted guard as prepare: the class, Parcel and value go to v only when no hook
         * result is returned.
         */
        private void writeValue(final Class<?> clazz, final Parcel parcel, final Object o) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeLLL(65541, this, clazz, parcel, o) == null) {
                A15740ea32593d70ade99228e59f86e4ae6014993.v(-15921, this, clazz, parcel, o);
                return;
            }
        }

        /**
         * The Binder superclass is constructed first; if the hook sets bit 1 of the init flag it
         * runs the body and attachInterface is skipped.
         */
        public Stub() {
            super();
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
            // Registering this object under the descriptor lets queryLocalInterface with
            // "IDBinder.Stub" return this stub directly within the same process.
            this.attachInterface(this, "IDBinder.Stub");
        }

        /**
         * Returns the hook's IBinder when it answers, otherwise l's result cast to IBinder.
         */
        @Override
        public IBinder asBinder() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeV(1048577, this);
                if (result != null) {
                    return (IBinder) result.objValue;
                }
            }
            return (IBinder) A15740ea32593d70ade99228e59f86e4ae6014993.l(-15923, this, null);
        }

        /**
         * Primitive code and flags are boxed into an Object array for invokeCommon; when the hook
         * gives no result, z decides whether the transaction was handled.
         */
        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeCommon(1048578, this, new Object[]{code, data, reply, flags});
                if (result != null) {
                    return result.booleanValue;
                }
            }
            return A15740ea32593d70ade99228e59f86e4ae6014993.z(-15886, this, code, data, reply, flags);
        }
    }
}
