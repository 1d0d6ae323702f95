/*
 * Receives data of type T, either directly or together with a context.
 */
package stats2;

import android.content.Context;

public interface DataCallback<T> {
    void deliver(T data);
    void attach(Context context, T data);
}
