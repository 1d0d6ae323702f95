/*
 * Static helper that swaps an AtomicReference from an expected object to a new one, retrying while
 * the reference still holds the expected object.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.concurrent.atomic.AtomicReference;

public final class q_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Returns true once a swap succeeds. If the reference holds A, calling (ref, A, B) sets B and
     * returns true. If it holds C, the first swap fails, the loop test C == A is false, and it
     * returns false.
     */
    public static boolean compareAndSetOrRetry(AtomicReference atomicReference, Object obj, Object obj2) {
        if (atomicReference.compareAndSet(obj, obj2)) {
            return true;
        }
        // Comparison is by reference, the same identity test that compareAndSet uses.
        while (atomicReference.get() == obj) {
            if (atomicReference.compareAndSet(obj, obj2)) {
                return true;
            }
        }
        return false;
    }
}
