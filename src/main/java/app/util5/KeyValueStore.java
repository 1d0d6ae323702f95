/*
 * Shared UniKV store that the holder class's static initializer builds once, lazily, on the first
 * getInstance call.
 */
package app.util5;

import com.baidu.android.util.UniKV;

public class KeyValueStore extends UniKV {
    public KeyValueStore() {
        super("wenku_unikv");
    }

    public static KeyValueStore getInstance() {
        return SingletonHolder.instance;
    }

    public static class SingletonHolder {
        public static final KeyValueStore instance = new KeyValueStore();
    }
}
