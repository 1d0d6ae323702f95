/*
 * Base contract for a handler bound to one (group, command) pair, typed by the payload T it
 * stores. CommandRegistry calls addData to put the handler's current version and data into an
 * outgoing request. saveData takes a VersionedData<T> holding a received payload and its version
 * and persists it. getDataType and createAdapter let a caller learn T and obtain a Gson
 * TypeAdapter for it. Every concrete method first offers the call to the static $ic hook and uses
 * the hook's result whenever it is non-null.
 */
package com.baidu.searchbox.net.update.v2;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.google.gson.TypeAdapter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONException;

import postdata.PostData;

public abstract class AbstractCommandListener<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public AbstractCommandListener() {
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

    /**
     * CommandRegistry.addDataFor passes a PostData whose version and data objects are already the
     * sub-objects for group, so an implementation writes bare command keys into them.
     */
    public abstract void addData(Context context, String group, String command, PostData postData) throws JSONException;

    /**
     * Builds an empty holder whose data and version stay null until the caller fills them before
     * passing it to saveData.
     */
    public final VersionedData<T> createResult() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return (VersionedData) invokeV.objValue;
        }
        return new VersionedData<>();
    }

    public abstract String getVersion(Context context, String group, String command);

    /**
     * In the subclasses shown, true means the value was stored and the version was then recorded;
     * false leaves the stored version unchanged.
     */
    public abstract boolean saveData(Context context, String group, String command, VersionedData<T> versionedData);

    // Resolves the first type argument declared on the nearest parameterized superclass.
    public final Type getDataType() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
            return (Type) invokeV.objValue;
        }
        // The walk starts at the runtime class, so for class Foo extends
        // JSONObjectCommandListener, Foo's superclass is a plain class, the loop moves up, and it
        // returns JSONObject from AbstractCommandListener<JSONObject>; null comes back only when
        // no class in the chain has a parameterized superclass.
        Class<?> their = getClass();
        while (their != null) {
            Type genericSuperclass = their.getGenericSuperclass();
            if (genericSuperclass instanceof ParameterizedType) {
                return ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
            }
            their = their.getSuperclass();
        }
        return null;
    }

    /**
     * The base default is null; the JSONArray and JSONObject subclasses override it to return
     * their own adapters.
     */
    public TypeAdapter<T> createAdapter() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048581, this)) != null) {
            return (TypeAdapter) invokeV.objValue;
        }
        return null;
    }
}
