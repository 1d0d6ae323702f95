/*
 * Keeps one wrapper per named Android SharedPreferences file and hands it out through a class-wide
 * cache that getInstance fills. Reads take a key and an optional default. Writes go through an
 * editor and end in either apply, which is asynchronous and returns nothing, or commit, which is
 * synchronous and returns success; the "Res" variants always commit and return that boolean.
 * Objects are stored as Base64 text of their Java serialization, so putObject and getObject must
 * be used as a pair on the same key. Every method and the constructor first offer the call to the
 * Titan Interceptable in $ic: a non-null result replaces the body, and otherwise the plain body
 * runs.
 */
package component.toolkit.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * 封装SharedPreferences相关操作
 */
@SuppressLint("ApplySharedPref")
public final class SPUtils {
    /**
     * Cache from preferences file name to its wrapper. It is read and written only inside the
     * SPUtils.class lock in getInstance, because SimpleArrayMap does no locking of its own.
     */
    public static SimpleArrayMap<String, SPUtils> SP_UTILS_MAP;
    /**
     * Interceptor checked at the top of every method and the constructor. While it is null, each
     * method runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The preferences file this wrapper reads and writes. The constructor assigns it, except on
     * the path where the interceptor runs the constructor body instead.
     */
    public SharedPreferences sp;

    static {
        // Class setup asks the class-init interceptor first. When that returns a result carrying
        // an interceptor, the interceptor becomes $ic for all methods.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(1914168212, "Lcomponent/toolkit/utils/SPUtils;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // The hotfix runtime has taken over class initialization
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(1914168212, "Lcomponent/toolkit/utils/SPUtils;");
                        // Leaving the block here skips the map creation below, so this path does
                        // not assign SP_UTILS_MAP.
                        break init;
                    }
                }
            }
            // Plain path: start with an empty cache.
            SP_UTILS_MAP = new SimpleArrayMap<>();
        }
    }

    /**
     * Private, so instances come only from getInstance, which keeps one per file name.
     */
    private SPUtils(String spName) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{spName};
            // If flag bit 1 comes back set, the interceptor runs the constructor body against this
            // instance and the constructor returns, so sp is not assigned on that path.
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        // MODE_PRIVATE opens the file, or creates it, for this app only. Any two different name
        // strings refer to different files and different cache entries.
        this.sp = App.getInstance().app.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * Returns the cached wrapper for spName and builds it on the first request. Example: calling
     * getInstance("cfg") twice gives back the same object, and only the first call opens the file.
     */
    public static SPUtils getInstance(String spName) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65538, null, spName);
            if (invokeL != null) {
                return (SPUtils) invokeL.objValue;
            }
        }
        SPUtils spUtils;
        // The check-then-insert runs entirely under the class lock, so two threads asking for the
        // same new name cannot build two wrappers.
        synchronized (SPUtils.class) {
            // Any name for which StringUtils.isSpace returns true is rejected with a
            // NullPointerException before the cache is touched.
            if (StringUtils.isSpace(spName)) {
                throw new NullPointerException("spName cannot be null");
            }
            spUtils = SP_UTILS_MAP.get(spName);
            if (spUtils == null) {
                spUtils = new SPUtils(spName);
                SP_UTILS_MAP.put(spName, spUtils);
            }
        }
        return spUtils;
    }

    /**
     * Removes every key with apply. The in-memory view is empty at once, and the disk write
     * happens later.
     */
    public void clear() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            clear(false);
        }
    }

    public void clear(boolean commit) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048577, this, commit) == null) {
            // commit blocks the caller until the file is written and reports success. apply
            // returns at once.
            if (commit) {
                this.sp.edit().clear().commit();
            } else {
                this.sp.edit().clear().apply();
            }
        }
    }

    /**
     * Returns true whatever the stored type is, even if it differs from the getter used later.
     */
    public boolean contains(@NonNull String key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048578, this, key);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        return this.sp.contains(key);
    }

    /**
     * The map comes from SharedPreferences.getAll, so each entry keeps its stored type: String,
     * Integer, Long, Float, Boolean or Set<String>.
     */
    public Map<String, ?> getAll() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048579, this);
            if (invokeV != null) {
                return (Map) invokeV.objValue;
            }
        }
        return this.sp.getAll();
    }

    /**
     * A missing key reads as false, so a stored false and no entry look the same. Use contains to
     * tell them apart.
     */
    public boolean getBoolean(@NonNull String key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048580, this, key);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        return getBoolean(key, false);
    }

    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLZ = interceptable.invokeLZ(1048581, this, key, defaultValue);
            if (invokeLZ != null) {
                return invokeLZ.booleanValue;
            }
        }
        return this.sp.getBoolean(key, defaultValue);
    }

    public float getFloat(@NonNull String key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048582, this, key);
            if (invokeL != null) {
                return invokeL.floatValue;
            }
        }
        // A missing key reads as -1.0f, so a stored -1.0f cannot be told apart from absence
        // without contains.
        return getFloat(key, -1.0f);
    }

    public float getFloat(@NonNull String key, float defaultValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLF = interceptable.invokeLF(1048583, this, key, defaultValue);
            if (invokeLF != null) {
                return invokeLF.floatValue;
            }
        }
        return this.sp.getFloat(key, defaultValue);
    }

    public int getInt(@NonNull String key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048584, this, key);
            if (invokeL != null) {
                return invokeL.intValue;
            }
        }
        // A missing key reads as -1. Example: getInt("visits") returns -1 before any write and
        // returns 3 after putInt("visits", 3).
        return getInt(key, -1);
    }

    public int getInt(@NonNull String key, int defaultValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI = interceptable.invokeLI(1048585, this, key, defaultValue);
            if (invokeLI != null) {
                return invokeLI.intValue;
            }
        }
        return this.sp.getInt(key, defaultValue);
    }

    public long getLong(@NonNull String key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048586, this, key);
            if (invokeL != null) {
                return invokeL.longValue;
            }
        }
        // A missing key reads as -1L, the same rule as getInt.
        return getLong(key, -1L);
    }

    public long getLong(@NonNull String key, long defaultValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLJ = interceptable.invokeLJ(1048587, this, key, defaultValue);
            if (invokeLJ != null) {
                return invokeLJ.longValue;
            }
        }
        return this.sp.getLong(key, defaultValue);
    }

    /**
     * Reads a value written by putObject. It fetches the Base64 string, decodes it to bytes and
     * deserializes them with ObjectInputStream, then casts the result to T. It returns null when
     * the key is absent or when any of the caught exceptions is thrown.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(1048588, this, key, clazz);
            if (invokeLL != null) {
                return (T) invokeLL.objValue;
            }
        }
        // Locks this wrapper, the same lock putObject holds, so object reads and writes on one
        // instance do not interleave.
        synchronized (this) {
            if (contains(key)) {
                // Base64.DEFAULT decoding accepts the line breaks that putObject's Base64.DEFAULT
                // encoding inserts.
                byte[] toBytes = Base64.decode(getString(key, null), Base64.DEFAULT);
                ByteArrayInputStream baos = new ByteArrayInputStream(toBytes);
                ObjectInputStream ois = null;
                try {
                    try {
                        ois = new ObjectInputStream(baos);
                        return (T) ois.readObject();
                    } catch (StreamCorruptedException e) {
                        e.printStackTrace();
                        return null;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return null;
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                        return null;
                    }
                } finally {
                    // Closing runs after success and after failure. ois stays null only if its
                    // constructor threw while reading the stream header.
                    try {
                        baos.close();
                        if (ois != null) {
                            ois.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Reached only when the key is absent.
            return null;
        }
    }

    public String getString(@NonNull String key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048589, this, key);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        // A missing key reads as the empty string.
        return getString(key, "");
    }

    public String getString(@NonNull String key, @NonNull String defaultValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(1048590, this, key, defaultValue);
            if (invokeLL != null) {
                return (String) invokeLL.objValue;
            }
        }
        return this.sp.getString(key, defaultValue);
    }

    public Set<String> getStringSet(@NonNull String key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048591, this, key);
            if (invokeL != null) {
                return (Set) invokeL.objValue;
            }
        }
        // A missing key reads as Collections.emptySet(), which is immutable, so callers must copy
        // it before adding to it.
        return getStringSet(key, Collections.emptySet());
    }

    public Set<String> getStringSet(@NonNull String key, @NonNull Set<String> defaultValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(1048592, this, key, defaultValue);
            if (invokeLL != null) {
                return (Set) invokeLL.objValue;
            }
        }
        return this.sp.getStringSet(key, defaultValue);
    }

    /**
     * Writes with apply, so getString sees the new value at once even before it reaches disk.
     */
    public void put(@NonNull String key, @NonNull String value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048596, this, key, value) == null) {
            put(key, value, false);
        }
    }

    public void put(@NonNull String key, @NonNull String value, boolean isCommit) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048597, this, key, value, isCommit) == null) {
            if (isCommit) {
                this.sp.edit().putString(key, value).commit();
            } else {
                this.sp.edit().putString(key, value).apply();
            }
        }
    }

    /**
     * Removes with apply. Removing a key that does not exist is harmless.
     */
    public void remove(@NonNull String key) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048611, this, key) == null) {
            remove(key, false);
        }
    }

    public void remove(@NonNull String key, boolean isCommit) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLZ(1048612, this, key, isCommit) == null) {
            if (isCommit) {
                this.sp.edit().remove(key).commit();
            } else {
                this.sp.edit().remove(key).apply();
            }
        }
    }

    /**
     * Removes with commit and returns whether the write to disk succeeded.
     */
    public boolean removeRes(String key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048613, this, key);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        return this.sp.edit().remove(key).commit();
    }

    /**
     * Calls the boolean overload of put with apply. Java picks that overload because value is a
     * boolean.
     */
    public void putBoolean(@NonNull String key, boolean value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLZ(1048600, this, key, value) == null) {
            put(key, value, false);
        }
    }

    /**
     * Writes with commit and returns its success flag instead of returning at once.
     */
    public boolean putBooleanRes(@NonNull String key, boolean value) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLZ = interceptable.invokeLZ(1048601, this, key, value);
            if (invokeLZ != null) {
                return invokeLZ.booleanValue;
            }
        }
        return this.sp.edit().putBoolean(key, value).commit();
    }

    /**
     * Calls the float overload of put with apply.
     */
    public void putFloat(@NonNull String key, float value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLF(1048602, this, key, value) == null) {
            put(key, value, false);
        }
    }

    /**
     * Calls the int overload of put with apply.
     */
    public void putInt(@NonNull String key, int value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048603, this, key, value) == null) {
            put(key, value, false);
        }
    }

    /**
     * Writes with commit and returns whether the int reached disk.
     */
    public boolean putIntRes(@NonNull String key, int value) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI = interceptable.invokeLI(1048604, this, key, value);
            if (invokeLI != null) {
                return invokeLI.booleanValue;
            }
        }
        return this.sp.edit().putInt(key, value).commit();
    }

    /**
     * Calls the long overload of put with apply.
     */
    public void putLong(@NonNull String key, long value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLJ(1048605, this, key, value) == null) {
            put(key, value, false);
        }
    }

    /**
     * Writes with commit and returns whether the long reached disk.
     */
    public boolean putLongRes(@NonNull String key, long value) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLJ = interceptable.invokeLJ(1048606, this, key, value);
            if (invokeLJ != null) {
                return invokeLJ.booleanValue;
            }
        }
        return this.sp.edit().putLong(key, value).commit();
    }

    /**
     * Stores any Serializable value under key as Base64 text of its Java serialization, written
     * through put(String, String) and so applied asynchronously. Example: a 100-byte serialized
     * form becomes 136 Base64 characters, which Base64.DEFAULT splits into lines of at most 76.
     */
    public void putObject(String key, Object value) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the write was handled there, so nothing is stored
        // here.
        if (interceptable != null && interceptable.invokeLL(1048607, this, key, value) != null) {
            return;
        }
        synchronized (this) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = null;
            try {
                oos = new ObjectOutputStream(baos);
                // A value that is not Serializable throws NotSerializableException, which is an
                // IOException. The catch below handles it, nothing is written, and any earlier
                // value under key is kept.
                oos.writeObject(value);
                put(key, new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT)));
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed whether or not serialization succeeded. A failure while
                // closing is only printed.
                try {
                    baos.close();
                    if (oos != null) {
                        oos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Calls the Set overload of put with apply.
     */
    public void putSetString(@NonNull String key, @NonNull Set<String> value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048608, this, key, value) == null) {
            put(key, value, false);
        }
    }

    /**
     * Stores a set of strings. A commit result is discarded here; use commit when the data must be
     * on disk before continuing.
     */
    public void put(@NonNull String key, @NonNull Set<String> value, boolean isCommit) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048598, this, key, value, isCommit) == null) {
            if (isCommit) {
                this.sp.edit().putStringSet(key, value).commit();
            } else {
                this.sp.edit().putStringSet(key, value).apply();
            }
        }
    }

    /**
     * Writes with commit and returns whether the string reached disk.
     */
    public boolean putStringRes(@NonNull String key, String value) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(1048609, this, key, value);
            if (invokeLL != null) {
                return invokeLL.booleanValue;
            }
        }
        return this.sp.edit().putString(key, value).commit();
    }

    public void put(@NonNull String key, int value, boolean isCommit) {
        Interceptable interceptable = $ic;
        // invokeCommon takes its arguments as an Object array, so the int and the flag are boxed
        // here.
        if (interceptable == null || interceptable.invokeCommon(1048594, this, new Object[]{key, Integer.valueOf(value), Boolean.valueOf(isCommit)}) == null) {
            if (isCommit) {
                this.sp.edit().putInt(key, value).commit();
            } else {
                this.sp.edit().putInt(key, value).apply();
            }
        }
    }

    public void put(@NonNull String key, long value, boolean isCommit) {
        Interceptable interceptable = $ic;
        // Same boxing as the int overload, with the long value.
        if (interceptable == null || interceptable.invokeCommon(1048595, this, new Object[]{key, Long.valueOf(value), Boolean.valueOf(isCommit)}) == null) {
            if (isCommit) {
                this.sp.edit().putLong(key, value).commit();
            } else {
                this.sp.edit().putLong(key, value).apply();
            }
        }
    }

    public void put(@NonNull String key, float value, boolean isCommit) {
        Interceptable interceptable = $ic;
        // Same boxing as the int overload, with the float value.
        if (interceptable == null || interceptable.invokeCommon(1048593, this, new Object[]{key, Float.valueOf(value), Boolean.valueOf(isCommit)}) == null) {
            if (isCommit) {
                this.sp.edit().putFloat(key, value).commit();
            } else {
                this.sp.edit().putFloat(key, value).apply();
            }
        }
    }

    public void put(@NonNull String key, boolean value, boolean isCommit) {
        Interceptable interceptable = $ic;
        // Same boxing as the int overload, with both booleans.
        if (interceptable == null || interceptable.invokeCommon(1048599, this, new Object[]{key, Boolean.valueOf(value), Boolean.valueOf(isCommit)}) == null) {
            if (isCommit) {
                this.sp.edit().putBoolean(key, value).commit();
            } else {
                this.sp.edit().putBoolean(key, value).apply();
            }
        }
    }

    /**
     * The listener is registered on this wrapper's file, so it hears changes made through any
     * wrapper or editor for that file.
     */
    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048610, this, listener) == null) {
            this.sp.registerOnSharedPreferenceChangeListener(listener);
        }
    }

    /**
     * Pass the same listener instance that was registered, or nothing is removed.
     */
    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048614, this, listener) == null) {
            this.sp.unregisterOnSharedPreferenceChangeListener(listener);
        }
    }
}
