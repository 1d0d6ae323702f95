/*
 * Declares a Binder-based remote interface and its abstract Stub, whose methods read and apply
 * named values, flags, states, lists and callbacks. Every Stub method has the same shape. It
 * offers the call to the static interceptor in $ic with its own id and the arguments, and returns
 * the matching typed field of a non-null InterceptResult. Otherwise it returns the result of the
 * fallback dispatch call keyed by a fixed negative number. The constructor registers the Stub
 * under its interface descriptor so that in-process lookups find it, and onTransact is the entry
 * point for incoming Binder transactions.
 */
package com.baidu.android.pushservice.ach.power;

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

import java.util.List;
import java.util.Map;

public interface PowerKitApi extends IInterface {
    abstract class Stub extends Binder implements PowerKitApi
    {
        /**
         * Static interceptor shared by every Stub subclass instance; while it is null, all methods
         * use their fallback calls.
         */
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        /**
         * The name and i go to invokeLI, and a non-null result's intValue is returned.
         */
        public int getIntWithDefault(String name, int i)
        {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeLI(1048576, this, name, i);
                if (result != null) {
                    return result.intValue;
                }
            }
            return A15740ea32593d70ade99228e59f86e4ae6014993.i(-16286, (Object) this, (Object) name, i);
        }

        /**
         * The cast from objValue only checks that the object is a Map; key and value types go
         * unchecked because the Map is raw.
         */
        public Map queryAll(String name)
        {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048577, this, name);
                if (result != null) {
                    return (Map) result.objValue;
                }
            }
            return (Map) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16285, (Object) this, name);
        }

        /**
         * The name and both ints go to invokeLII, the same call form PushAchHpkitService uses for
         * its intent and two ints.
         */
        public boolean setIntSetting(String name, int i, int j)
        {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeLII(1048580, this, name, i, j);
                if (result != null) {
                    return result.booleanValue;
                }
            }
            return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16282, (Object) this, (Object) name, i, j);
        }

        /**
         * The callback object is passed unchanged to both paths; registerCallback does the same
         * under its own id.
         */
        public boolean unregisterCallback(PowerKitCallback callback)
        {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048588, this, callback);
                if (result != null) {
                    return result.booleanValue;
                }
            }
            return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16274, (Object) this, (Object) callback);
        }

        /**
         * All three reference arguments go to invokeLLL, and the outcome is read from
         * booleanValue.
         */
        public boolean applyList(String name, String value, List list)
        {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeLLL(1048581, this, name, value, list);
                if (result != null) {
                    return result.booleanValue;
                }
            }
            Object o = (Object) list;
            return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16281, (Object) this, (Object) name, (Object) value, (Object) list);
        }

        /**
         * An int argument uses invokeI rather than invokeL; isFlagEnabled follows the same pattern
         * with a different id.
         */
        public boolean checkStatus(int i)
        {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeI(1048578, this, i);
                if (result != null) {
                    return result.booleanValue;
                }
            }
            return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16288, (Object) this, i);
        }

        /**
         * The float result is read from floatValue; when the interceptor returns null, the
         * fallback supplies the float.
         */
        public float getFloatValue(String name)
        {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048589, this, name);
                if (result != null) {
                    return result.floatValue;
                }
            }
            return A15740ea32593d70ade99228e59f86e4ae6014993.f(-16273, (Object) this, (Object) name);
        }

        public int getIntValue(String name)
        {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048586, this, name);
                if (result != null) {
                    return result.intValue;
                }
            }
            return A15740ea32593d70ade99228e59f86e4ae6014993.i(-16280, (Object) this, (Object) name);
        }

        /**
         * The five mixed arguments, including a boolean and two longs, are boxed into an Object
         * array in parameter order for invokeCommon.
         */
        public boolean applyTimed(String name, boolean flag, String value, long l, long l1)
        {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeCommon(1048584, this, new Object[]{name, flag, value, l, l1});
                if (result != null) {
                    return result.booleanValue;
                }
            }
            return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16278, (Object) this, (Object) name, flag, (Object) value, l, l1);
        }

        /**
         * Only this method and onTransact declare RemoteException. The six arguments are boxed for
         * invokeCommon in parameter order.
         */
        public boolean applyRequest(String name, boolean flag, String value, int j, long l, String extra)
                throws RemoteException
        {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeCommon(1048583, this, new Object[]{name, flag, value, j, l, extra});
                if (result != null) {
                    return result.booleanValue;
                }
            }
            return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16283, (Object) this, (Object) name, flag, (Object) value, j, l, (Object) extra);
        }

        public boolean registerCallback(PowerKitCallback callback)
        {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048579, this, callback);
                if (result != null) {
                    return result.booleanValue;
                }
            }
            return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16287, (Object) this, (Object) callback);
        }

        public boolean isFlagEnabled(int i)
        {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeI(1048587, this, i);
                if (result != null) {
                    return result.booleanValue;
                }
            }
            return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16279, (Object) this, i);
        }

        /**
         * The String result is cast from objValue, so a result object of any other type fails here
         * with ClassCastException.
         */
        public String getStringValue(String name)
        {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048590, this, name);
                if (result != null) {
                    return (String) result.objValue;
                }
            }
            return (String) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16276, (Object) this, (Object) name);
        }

        /**
         * The name, the flag and the two ints are boxed into an Object array for invokeCommon.
         */
        public boolean applyFlag(String name, boolean flag, int i, int j)
        {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeCommon(1048582, this, new Object[]{name, flag, i, j});
                if (result != null) {
                    return result.booleanValue;
                }
            }
            return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16284, (Object) this, (Object) name, flag, i, j);
        }

        /**
         * This method, getState and getLevel each take only a name and differ in the result field
         * they read: booleanValue here, intValue in the other two.
         */
        public boolean isActive(String name)
        {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048593, this, name);
                if (result != null) {
                    return result.booleanValue;
                }
            }
            return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16365, (Object) this, (Object) name);
        }

        public int getState(String name)
        {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048592, this, name);
                if (result != null) {
                    return result.intValue;
                }
            }
            return A15740ea32593d70ade99228e59f86e4ae6014993.i(-16366, (Object) this, (Object) name);
        }

        public int getLevel(String name)
        {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048591, this, name);
                if (result != null) {
                    return result.intValue;
                }
            }
            return A15740ea32593d70ade99228e59f86e4ae6014993.i(-16275, (Object) this, (Object) name);
        }

        /**
         * When bit 1 of the init flag is set, the patched body replaces the constructor and
         * attachInterface is skipped. In that case queryLocalInterface on this Binder finds no
         * local interface unless the patched body attaches one.
         */
        public Stub()
        {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    // A Titan patch replaced the constructor body
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            // Binds the descriptor string to this object, so Binder.queryLocalInterface with that
            // descriptor returns this Stub within the same process.
            attachInterface(this, "com.huawei.android.powerkit.adapter.IPowerKitApi");
        }

        @Override
        public IBinder asBinder()
        {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeV(1048585, this);
                if (result != null) {
                    return (IBinder) result.objValue;
                }
            }
            return (IBinder) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16277, (Object) this, (Object)null);
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
                throws RemoteException
        {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeCommon(1048594, this, new Object[]{i, parcel, parcel1, j});
                if (result != null) {
                    return result.booleanValue;
                }
            }
            return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16368, (Object) this, i, (Object) parcel, (Object) parcel1, j);
        }
    }
}
