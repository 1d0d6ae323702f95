/*
 * Presents any object as an AccessibilityManager.AccessibilityServicesStateChangeListener through
 * one static unchecked cast.
 */
package androidx.compose.material3.internal;

import android.view.accessibility.AccessibilityManager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AccessibilityListenerCaster {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Checks nothing beyond the cast: an object of another type throws ClassCastException here,
     * and null passes through as null.
     */
    public static AccessibilityManager.AccessibilityServicesStateChangeListener toAccessibilityListener(Object obj) {
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) obj;
    }
}
