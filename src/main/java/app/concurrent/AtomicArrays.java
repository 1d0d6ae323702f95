package app.concurrent;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class AtomicArrays {
   /**
    * Atomically sets the element at position {@code i} to the given
    * updated value if the current value {@code ==} the expected value,
    * retrying while the element still holds the expected value.
    *
    * @param array   The atomic reference array with the element to set
    * @param index   The index of the atomic reference array with the element to set
    * @param current the expected value
    * @param newest the new value
    * @return {@code true} if successful. False return indicates that
    * the actual value was not equal to the expected value.
    */
   public static boolean casWithRetry(
      AtomicReferenceArray array,
      int index,
      Object current,
      final Object newest) {

      // Matching is by reference (==), not equals(). The loop retries only while the element still
      // holds current.
      while (!array.compareAndSet(index, current, newest)) {
         // Another thread stored a different value, so the swap can no longer succeed and the
         // method gives up.
         if (array.get(index) != current) return false;
      }
      return true;
   }
}
