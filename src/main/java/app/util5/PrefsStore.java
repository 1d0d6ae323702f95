/*
 * Keeps app settings in five private SharedPreferences files behind a lazily created singleton,
 * opening each file and one editor for it in the constructor. Every accessor first offers its call
 * to the Titan runtime interceptor held in $ic. A non-null result from that interceptor replaces
 * the method body; otherwise the body runs against the stored preferences and editors. Writes come
 * in two forms: save methods queue the change with apply and return nothing, while commit methods
 * write synchronously and return whether the write succeeded. Objects are Java-serialized,
 * Base64-encoded and kept as strings in the "wenku" file, then decoded the same way on read.
 */
package app.util5;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * Callers reach one shared instance through either getInstance overload. The accessors then read
 * or write the preferences fields set in the constructor.
 */
public class PrefsStore {
    /**
     * Singleton slot, assigned only inside the class-locked blocks of the getInstance methods.
     */
    public static PrefsStore instance;
    /**
     * Set from the constructor's context only when that context is non-null; nothing else in this
     * class writes it.
     */
    public static Context appContext;

    /**
     * Per-instance slot used by the Titan runtime; this class never reads or writes it.
     */
    public transient FieldHolder $fh;
    /**
     * Main store ("wenku"); most typed getters and setters and the object methods use this file
     * and wenkuEditor.
     */
    public SharedPreferences wenkuPrefs;
    /**
     * One editor reused by every call, so each put is followed by apply or commit in the same
     * method to flush it.
     */
    public SharedPreferences.Editor wenkuEditor;
    /**
     * Opened on "wenku_locker" in the constructor; no method shown here reads or writes it
     * afterwards.
     */
    public SharedPreferences lockerPrefs;
    public SharedPreferences.Editor lockerEditor;
    /**
     * Backs the H5 cache methods, which are the only methods that touch this pair.
     */
    public SharedPreferences h5CachePrefs;
    public SharedPreferences.Editor h5CacheEditor;
    /**
     * The "wenku4" file, used only by the commitWenku4 and getWenku4 methods.
     */
    public SharedPreferences wenku4Prefs;
    public SharedPreferences.Editor wenku4Editor;
    /**
     * The "wenku2" file, written only through commitWenku2String.
     */
    public SharedPreferences wenku2Prefs;
    public SharedPreferences.Editor wenku2Editor;
    /**
     * Interceptor installed by the static block; when it is null, every method runs its own body.
     */
    public static Interceptable $ic;

    // Lets the Titan hotfix runtime hook class initialization and install a method interceptor.
    static {
        // The runtime's class-init hook may be absent, in which case $ic stays null and no
        // interception happens.
        ClassClinitInterceptable clinitIc = ClassClinitInterceptorStorage.$ic;
        if (clinitIc != null) {
            InterceptResult invokeClinit = clinitIc.invokeClinit(-2007148854, "Lvd/f;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Bit 1 of the returned flags asks for the post-init callback after the
                // interceptor is stored.
                if ((invokeClinit.flags & 1) != 0) {
                    clinitIc.invokePostClinit(-2007148854, "Lvd/f;");
                }
            }
        }
    }

    /**
     * Opens all five preference files with MODE_PRIVATE and creates one editor per file. With a
     * null context every preferences field stays null.
     */
    public PrefsStore(Context context) {
        Interceptable ic = $ic;
        if (ic != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[1];
            initArgs[0] = context;
            initContext.initArgs = initArgs;
            // The interceptor may take over construction: if bit 1 of the flag is set, it runs its
            // own body with this object and the normal setup below is skipped.
            ic.invokeUnInit(65537, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                ic.invokeInitBody(65537, initContext);
                return;
            }
        }
        if (!(context == null)) {
            this.wenkuPrefs = context.getSharedPreferences("wenku", Context.MODE_PRIVATE);
            this.wenkuEditor = this.wenkuPrefs.edit();
            this.wenku2Prefs = context.getSharedPreferences("wenku2", Context.MODE_PRIVATE);
            this.wenku2Editor = this.wenku2Prefs.edit();
            this.wenku4Prefs = context.getSharedPreferences("wenku4", Context.MODE_PRIVATE);
            this.wenku4Editor = this.wenku4Prefs.edit();
            this.lockerPrefs = context.getSharedPreferences("wenku_locker", Context.MODE_PRIVATE);
            this.lockerEditor = this.lockerPrefs.edit();
            this.h5CachePrefs = context.getSharedPreferences("chengpian_h5_cache", Context.MODE_PRIVATE);
            this.h5CacheEditor = this.h5CachePrefs.edit();
            // Stored statically, so the last successful construction decides the shared context.
            appContext = context;
        }
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static PrefsStore getInstance(Context context) {
        Interceptable ic = $ic;
        if (ic != null) {
            InterceptResult invokeL = ic.invokeL(65539, null, context);
            if (invokeL != null) {
                return (PrefsStore) invokeL.objValue;
            }
        }
        // Locking on the class makes the null check and assignment atomic, so concurrent first
        // calls still build only one instance.
        synchronized (PrefsStore.class) {
            if (instance == null) {
                instance = new PrefsStore(context);
            }
        }
        return instance;
    }

    /**
     * Same lazy singleton as the other overload, but on first use it builds from the application
     * object held by App.
     */
    public static PrefsStore getInstance() {
        Interceptable ic = $ic;
        if (ic != null) {
            InterceptResult invokeV = ic.invokeV(65538, null);
            if (invokeV != null) {
                return (PrefsStore) invokeV.objValue;
            }
        }
        synchronized (PrefsStore.class) {
            if (instance == null) {
                instance = new PrefsStore(App.getInstance().app);
            }
        }
        return instance;
    }

    /**
     * Opens any named private preferences file on the given context, independent of the cached
     * files.
     */
    public SharedPreferences getSharedPrefs(Context context, String name) {
        Interceptable ic = $ic;
        if (ic != null) {
            InterceptResult invokeLL = ic.invokeLL(1048590, this, context, name);
            if (invokeLL != null) {
                return (SharedPreferences) invokeLL.objValue;
            }
        }
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void saveString(String key, String value) {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeLL(1048576, this, key, value) == null) {
            this.wenkuEditor.putString(key, value);
            // apply returns at once and writes in the background, so a read right after sees the
            // new value in memory even before it reaches disk.
            this.wenkuEditor.apply();
        }
    }

    public void saveH5String(String key, String value) {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeLL(1048599, this, key, value) == null) {
            this.h5CacheEditor.putString(key, value);
            this.h5CacheEditor.apply();
        }
    }

    /**
     * Reads from the H5 cache file; a missing key yields "" rather than null.
     */
    public String getH5String(String key) {
        Interceptable ic = $ic;
        if (ic != null) {
            InterceptResult invokeL = ic.invokeL(1048586, this, key);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        return this.h5CachePrefs.getString(key, "");
    }

    public void removeH5Cache(String key) {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeL(1048577, this, key) == null) {
            this.h5CacheEditor.remove(key);
            this.h5CacheEditor.apply();
        }
    }

    /**
     * clear removes every key in the H5 cache file and leaves the other four files untouched.
     */
    public void clearH5Cache() {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeV(1048582, this) == null) {
            this.h5CacheEditor.clear();
            this.h5CacheEditor.apply();
        }
    }

    /**
     * Blocks until the write finishes and returns false if it fails, unlike saveString, which
     * returns before the disk write completes.
     */
    public boolean commitString(String key, String value) {
        Interceptable ic = $ic;
        if (ic != null) {
            InterceptResult invokeLL = ic.invokeLL(1048605, this, key, value);
            if (invokeLL != null) {
                return invokeLL.booleanValue;
            }
        }
        this.wenkuEditor.putString(key, value);
        return this.wenkuEditor.commit();
    }

    public boolean commitWenku2String(String key, String value) {
        Interceptable ic = $ic;
        if (ic != null) {
            InterceptResult invokeLL = ic.invokeLL(1048596, this, key, value);
            if (invokeLL != null) {
                return invokeLL.booleanValue;
            }
        }
        this.wenku2Editor.putString(key, value);
        return this.wenku2Editor.commit();
    }

    public String getString(String key, String defaultValue) {
        Interceptable ic = $ic;
        if (ic != null) {
            InterceptResult invokeLL = ic.invokeLL(1048591, this, key, defaultValue);
            if (invokeLL != null) {
                return (String) invokeLL.objValue;
            }
        }
        return this.wenkuPrefs.getString(key, defaultValue);
    }

    /**
     * Removes the key and writes synchronously, returning the commit result; removeWenkuKey does
     * the same removal with apply.
     */
    public boolean removeWenku(String key) {
        Interceptable ic = $ic;
        if (ic != null) {
            InterceptResult invokeL = ic.invokeL(1048578, this, key);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        this.wenkuEditor.remove(key);
        return this.wenkuEditor.commit();
    }

    /**
     * True for any stored type under the key, not only strings.
     */
    public boolean containsWenku(String key) {
        Interceptable ic = $ic;
        if (ic != null) {
            InterceptResult invokeL = ic.invokeL(1048583, this, key);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        return this.wenkuPrefs.contains(key);
    }

    public boolean commitBoolean(String key, boolean value) {
        Interceptable ic = $ic;
        if (ic != null) {
            InterceptResult invokeLZ = ic.invokeLZ(1048594, this, key, value);
            if (invokeLZ != null) {
                return invokeLZ.booleanValue;
            }
        }
        this.wenkuEditor.putBoolean(key, value);
        return this.wenkuEditor.commit();
    }

    /**
     * The default is returned when the key is absent. A key stored with another type makes
     * SharedPreferences throw ClassCastException; the same holds for the other typed getters.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        Interceptable ic = $ic;
        if (ic != null) {
            InterceptResult invokeLZ = ic.invokeLZ(1048584, this, key, defaultValue);
            if (invokeLZ != null) {
                return invokeLZ.booleanValue;
            }
        }
        return this.wenkuPrefs.getBoolean(key, defaultValue);
    }

    public void saveBoolean(String key, boolean value) {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeLZ(1048595, this, key, value) == null) {
            this.wenkuEditor.putBoolean(key, value);
            this.wenkuEditor.apply();
        }
    }

    /**
     * Float counterpart of commitBoolean, writing to the "wenku" file and reporting the commit
     * result.
     */
    public boolean commitFloat(String key, float value) {
        Interceptable ic = $ic;
        if (ic != null) {
            InterceptResult invokeLF = ic.invokeLF(1048597, this, key, value);
            if (invokeLF != null) {
                return invokeLF.booleanValue;
            }
        }
        this.wenkuEditor.putFloat(key, value);
        return this.wenkuEditor.commit();
    }

    public float getFloat(String key, float defaultValue) {
        Interceptable ic = $ic;
        if (ic != null) {
            InterceptResult invokeLF = ic.invokeLF(1048585, this, key, defaultValue);
            if (invokeLF != null) {
                return invokeLF.floatValue;
            }
        }
        return this.wenkuPrefs.getFloat(key, defaultValue);
    }

    public void saveFloat(String key, float value) {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeLF(1048598, this, key, value) == null) {
            this.wenkuEditor.putFloat(key, value);
            this.wenkuEditor.apply();
        }
    }

    /**
     * Writes an int synchronously; reading it back needs getInt, since getLong on the same key
     * throws a type mismatch.
     */
    public boolean commitInt(String key, int value) {
        Interceptable ic = $ic;
        if (ic != null) {
            InterceptResult invokeLI = ic.invokeLI(1048600, this, key, value);
            if (invokeLI != null) {
                return invokeLI.booleanValue;
            }
        }
        this.wenkuEditor.putInt(key, value);
        return this.wenkuEditor.commit();
    }

    public int getInt(String key, int defaultValue) {
        Interceptable ic = $ic;
        if (ic != null) {
            InterceptResult invokeLI = ic.invokeLI(1048587, this, key, defaultValue);
            if (invokeLI != null) {
                return invokeLI.intValue;
            }
        }
        return this.wenkuPrefs.getInt(key, defaultValue);
    }

    public void saveInt(String key, int value) {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeLI(1048601, this, key, value) == null) {
            this.wenkuEditor.putInt(key, value);
            this.wenkuEditor.apply();
        }
    }

    public boolean commitLong(String key, long value) {
        Interceptable ic = $ic;
        if (ic != null) {
            InterceptResult invokeLJ = ic.invokeLJ(1048602, this, key, value);
            if (invokeLJ != null) {
                return invokeLJ.booleanValue;
            }
        }
        this.wenkuEditor.putLong(key, value);
        return this.wenkuEditor.commit();
    }

    /**
     * Goes to the separate "wenku4" file, so getLong on the same key reads "wenku" and will not
     * see this value.
     */
    public boolean commitWenku4Long(String key, long value) {
        Interceptable ic = $ic;
        if (ic != null) {
            InterceptResult invokeLJ = ic.invokeLJ(1048581, this, key, value);
            if (invokeLJ != null) {
                return invokeLJ.booleanValue;
            }
        }
        this.wenku4Editor.putLong(key, value);
        return this.wenku4Editor.commit();
    }

    /**
     * Int counterpart in "wenku4", paired with getWenku4Int for reading.
     */
    public boolean commitWenku4Int(String key, int value) {
        Interceptable ic = $ic;
        if (ic != null) {
            InterceptResult invokeLI = ic.invokeLI(1048580, this, key, value);
            if (invokeLI != null) {
                return invokeLI.booleanValue;
            }
        }
        this.wenku4Editor.putInt(key, value);
        return this.wenku4Editor.commit();
    }

    public long getLong(String key, long defaultValue) {
        Interceptable ic = $ic;
        if (ic != null) {
            InterceptResult invokeLJ = ic.invokeLJ(1048588, this, key, defaultValue);
            if (invokeLJ != null) {
                return invokeLJ.longValue;
            }
        }
        return this.wenkuPrefs.getLong(key, defaultValue);
    }

    /**
     * Reads only from "wenku4"; values written by saveLong or commitLong are in "wenku" and not
     * found here.
     */
    public long getWenku4Long(String key, long defaultValue) {
        Interceptable ic = $ic;
        if (ic != null) {
            InterceptResult invokeLJ = ic.invokeLJ(1048593, this, key, defaultValue);
            if (invokeLJ != null) {
                return invokeLJ.longValue;
            }
        }
        return this.wenku4Prefs.getLong(key, defaultValue);
    }

    public void saveLong(String key, long value) {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeLJ(1048603, this, key, value) == null) {
            this.wenkuEditor.putLong(key, value);
            this.wenkuEditor.apply();
        }
    }

    /**
     * Reads an int from "wenku4" and widens it to long; for example, a stored 7 returns 7L, and a
     * missing key returns defaultValue widened.
     */
    public long getWenku4Int(String key, int defaultValue) {
        Interceptable ic = $ic;
        if (ic != null) {
            InterceptResult invokeLI = ic.invokeLI(1048592, this, key, defaultValue);
            if (invokeLI != null) {
                return invokeLI.longValue;
            }
        }
        return (long) this.wenku4Prefs.getInt(key, defaultValue);
    }

    /**
     * Serializes the object with Java serialization, so its class must implement Serializable or
     * writeObject throws. The bytes are encoded in Base64 and committed as a string under the key.
     */
    public void saveObject(String key, Object object) {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeLL(1048604, this, key, object) == null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = null;
            try {
                oos = new ObjectOutputStream(baos);
                oos.writeObject(object);
                // Base64.DEFAULT inserts line breaks; getObject decodes with the same flag, so
                // those breaks round-trip.
                String personBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
                this.wenkuEditor.putString(key, personBase64);
                // Commits synchronously, unlike the other save methods, which use apply.
                this.wenkuEditor.commit();
                try {
                    baos.close();
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    baos.close();
                    if (oos != null) {
                        oos.close();
                    }
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            } catch (Throwable error) {
                try {
                    baos.close();
                    if (oos != null) {
                        oos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                throw error;
            }
        }
    }

    /**
     * Returns null when the key is absent or the stored bytes cannot be read back as an object.
     * The cast to T is unchecked, so a class mismatch shows up where the caller uses the value.
     */
    public <T> T getObject(String key, Class<T> clz) {
        Interceptable ic = $ic;
        if (ic != null) {
            InterceptResult invokeLL = ic.invokeLL(1048589, this, key, clz);
            if (invokeLL != null) {
                return (T) invokeLL.objValue;
            }
        }
        // The contains check comes first so that getString below only runs for a present key.
        if (!this.wenkuPrefs.contains(key)) {
            return null;
        }
        // Reverses saveObject: decode the Base64 text with the same flag, then deserialize the
        // bytes.
        byte[] bytes = Base64.decode(this.wenkuPrefs.getString(key, null), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(bais);
            T t = (T) ois.readObject();
            try {
                bais.close();
                ois.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return t;
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
            try {
                bais.close();
                if (ois != null) {
                    ois.close();
                }
                return null;
            } catch (IOException closeException) {
                closeException.printStackTrace();
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            try {
                bais.close();
                if (ois != null) {
                    ois.close();
                }
                return null;
            } catch (IOException closeException) {
                closeException.printStackTrace();
                return null;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            try {
                bais.close();
                if (ois != null) {
                    ois.close();
                }
                return null;
            } catch (IOException closeException) {
                closeException.printStackTrace();
                return null;
            }
        } catch (Throwable error) {
            try {
                bais.close();
                if (ois != null) {
                    ois.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            throw error;
        }
    }

    /**
     * Removes the key from "wenku" with apply, creating the editor first if that field is null.
     */
    public void removeWenkuKey(String key) {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeL(1048579, this, key) == null) {
            if (this.wenkuEditor == null) {
                this.wenkuEditor = this.wenkuPrefs.edit();
            }
            this.wenkuEditor.remove(key);
            this.wenkuEditor.apply();
        }
    }

    /**
     * The put and remove names that callers use; each stores with apply, like its save form.
     */
    public void putBoolean(String key, boolean value) {
        saveBoolean(key, value);
    }

    public void putInt(String key, int value) {
        saveInt(key, value);
    }

    public void putLong(String key, long value) {
        saveLong(key, value);
    }

    public void putString(String key, String value) {
        saveString(key, value);
    }

    /**
     * Routes to removeWenkuKey, so the removal is asynchronous and returns nothing.
     */
    public void removeKey(String key) {
        removeWenkuKey(key);
    }
}
