/*
 * Wraps an existing Window.Callback so that key and touch dispatch can be observed without
 * changing how the window handles them. Each method first checks the shared static Interceptable
 * $ic and, if one is set, offers it the call under a method-specific integer key. A non-null
 * InterceptResult replaces the method's normal behaviour; otherwise the call is forwarded
 * unchanged to the wrapped callback. Only dispatchKeyEvent and dispatchTouchEvent do more than
 * forward: they first pass the event to the optional KeyTouchListener.
 */
package com.baidu.mobstat;

import android.annotation.SuppressLint;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

/**
 * Every Window.Callback method is implemented as a pass-through, so installing this wrapper leaves
 * the window's event handling unchanged apart from the listener notifications.
 */
public class WindowCallbackWrapper implements Window.Callback {
    /**
     * Static hook shared by every instance. While it is null, every method goes straight to its
     * normal forwarding path.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * May be null. When present, it is told about key and touch events only, and always before the
     * wrapped callback sees them.
     */
    public KeyTouchListener eventListener;
    /**
     * Target of all forwarding. The fall-through paths dereference it without a check, so it must
     * be non-null unless the interceptor handles the call.
     */
    public Window.Callback wrappedCallback;

    /**
     * Observer-only callbacks: both return void, so the listener cannot consume an event or change
     * what the dispatch methods return.
     */
    public interface KeyTouchListener {
        void onKeyEvent(KeyEvent keyEvent);

        void onTouchEvent(MotionEvent motionEvent);
    }

    @Override
    public boolean onSearchRequested() {
        // The static is copied into a local so that the null check and the call use the same
        // reference, even if $ic is reassigned concurrently.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeV passes no arguments besides this. A null result means "not handled", and
            // control falls through to the wrapped callback.
            InterceptResult invokeV = interceptable.invokeV(1048596, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        // The wrapped callback's answer is returned as is; true means the search request was
        // handled.
        return this.wrappedCallback.onSearchRequested();
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048600, this, callback);
            if (invokeL != null) {
                // For object-returning methods the intercepted value comes from objValue and is
                // cast to the declared return type.
                return (ActionMode) invokeL.objValue;
            }
        }
        return this.wrappedCallback.onWindowStartingActionMode(callback);
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onSearchRequested(SearchEvent searchEvent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048597, this, searchEvent);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        return this.wrappedCallback.onSearchRequested(searchEvent);
    }

    @Override
    @SuppressLint({"NewApi"})
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeLI carries one object argument and one int, here the callback and the
            // action-mode type.
            InterceptResult invokeLI = interceptable.invokeLI(1048601, this, callback, type);
            if (invokeLI != null) {
                return (ActionMode) invokeLI.objValue;
            }
        }
        return this.wrappedCallback.onWindowStartingActionMode(callback, type);
    }

    /**
     * The listener is optional, but the callback should be the window's existing one so that
     * forwarding preserves its behaviour.
     */
    public WindowCallbackWrapper(Window.Callback callback, KeyTouchListener keyTouchListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            context.initArgs = initArgs;
            initArgs[0] = callback;
            initArgs[1] = keyTouchListener;
            // The interceptor first sees the raw arguments through the InitContext before any
            // field is assigned.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If bit 0 of the returned flag is set, the interceptor runs the constructor body
            // itself with thisArg bound, and the constructor returns early. For example, flag 1 or
            // 3 takes this path and skips the assignments below, while flag 0 or 2 falls through
            // to them.
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Normal initialisation: both references are stored exactly as given, with no copying and
        // no null check.
        this.wrappedCallback = callback;
        this.eventListener = keyTouchListener;
    }

    /**
     * Returns the callback that was wrapped, so code holding this wrapper can reach or restore the
     * original.
     */
    public Window.Callback getCallback() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (Window.Callback) invokeV.objValue;
            }
        }
        return this.wrappedCallback;
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048577, this, motionEvent);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        // Generic motion events, such as hover or joystick input, are forwarded without notifying
        // the listener.
        return this.wrappedCallback.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048578, this, keyEvent);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        // The listener field is read once into a local, so the null check and the call use the
        // same reference.
        KeyTouchListener keyTouchListener = this.eventListener;
        if (keyTouchListener != null) {
            // The listener runs before forwarding, so it sees every key event, including ones the
            // wrapped callback will consume. An exception thrown here would prevent the event from
            // reaching the window.
            keyTouchListener.onKeyEvent(keyEvent);
        }
        // Only the wrapped callback decides whether the key event counts as consumed.
        return this.wrappedCallback.dispatchKeyEvent(keyEvent);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048579, this, keyEvent);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        // Shortcut key events are not reported to the listener; only dispatchKeyEvent notifies it.
        return this.wrappedCallback.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048580, this, accessibilityEvent);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        return this.wrappedCallback.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048581, this, motionEvent);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        KeyTouchListener keyTouchListener = this.eventListener;
        if (keyTouchListener != null) {
            // Touch events take the same path as key events: the listener is notified first, then
            // the event is forwarded, and the forwarded result decides consumption.
            keyTouchListener.onTouchEvent(motionEvent);
        }
        return this.wrappedCallback.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048582, this, motionEvent);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        // Trackball events are forwarded only and never reach the listener.
        return this.wrappedCallback.dispatchTrackballEvent(motionEvent);
    }

    @Override
    public void onActionModeFinished(ActionMode actionMode) {
        Interceptable interceptable = $ic;
        // For void methods the content of the InterceptResult is ignored. Any non-null result
        // skips forwarding, and null forwards as usual.
        if (interceptable == null || interceptable.invokeL(1048583, this, actionMode) == null) {
            this.wrappedCallback.onActionModeFinished(actionMode);
        }
    }

    @Override
    public void onActionModeStarted(ActionMode actionMode) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048584, this, actionMode) == null) {
            this.wrappedCallback.onActionModeStarted(actionMode);
        }
    }

    @Override
    public void onAttachedToWindow() {
        Interceptable interceptable = $ic;
        // invokeV is used because this callback has no arguments to pass.
        if (interceptable == null || interceptable.invokeV(1048585, this) == null) {
            this.wrappedCallback.onAttachedToWindow();
        }
    }

    @Override
    public void onContentChanged() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048586, this) == null) {
            this.wrappedCallback.onContentChanged();
        }
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeIL passes an int followed by an object, matching the featureId and menu
            // parameters.
            InterceptResult invokeIL = interceptable.invokeIL(1048587, this, featureId, menu);
            if (invokeIL != null) {
                return invokeIL.booleanValue;
            }
        }
        return this.wrappedCallback.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeI carries just the featureId. A non-null result supplies the panel view in
            // place of the wrapped callback's.
            InterceptResult invokeI = interceptable.invokeI(1048588, this, featureId);
            if (invokeI != null) {
                return (View) invokeI.objValue;
            }
        }
        return this.wrappedCallback.onCreatePanelView(featureId);
    }

    @Override
    public void onDetachedFromWindow() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048589, this) == null) {
            this.wrappedCallback.onDetachedFromWindow();
        }
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem menuItem) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeIL = interceptable.invokeIL(1048590, this, featureId, menuItem);
            if (invokeIL != null) {
                return invokeIL.booleanValue;
            }
        }
        return this.wrappedCallback.onMenuItemSelected(featureId, menuItem);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeIL = interceptable.invokeIL(1048591, this, featureId, menu);
            if (invokeIL != null) {
                return invokeIL.booleanValue;
            }
        }
        return this.wrappedCallback.onMenuOpened(featureId, menu);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        Interceptable interceptable = $ic;
        // Closing a panel follows the void pattern: any non-null intercept result suppresses the
        // forwarded call.
        if (interceptable == null || interceptable.invokeIL(1048592, this, featureId, menu) == null) {
            this.wrappedCallback.onPanelClosed(featureId, menu);
        }
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onPointerCaptureChanged(boolean hasCapture) {
        Interceptable interceptable = $ic;
        // invokeZ passes the boolean capture state alongside this.
        if (interceptable == null || interceptable.invokeZ(1048593, this, hasCapture) == null) {
            this.wrappedCallback.onPointerCaptureChanged(hasCapture);
        }
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeILL carries the int featureId plus the view and menu objects, in parameter
            // order.
            InterceptResult invokeILL = interceptable.invokeILL(1048594, this, featureId, view, menu);
            if (invokeILL != null) {
                return invokeILL.booleanValue;
            }
        }
        return this.wrappedCallback.onPreparePanel(featureId, view, menu);
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
        Interceptable interceptable = $ic;
        // invokeLLI passes the shortcut list and menu, then the device id. Only when it returns
        // null does the wrapped callback fill in the shortcut groups.
        if (interceptable == null || interceptable.invokeLLI(1048595, this, data, menu, deviceId) == null) {
            this.wrappedCallback.onProvideKeyboardShortcuts(data, menu, deviceId);
        }
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        Interceptable interceptable = $ic;
        // Layout parameter changes are forwarded unchanged unless intercepted.
        if (interceptable == null || interceptable.invokeL(1048598, this, layoutParams) == null) {
            this.wrappedCallback.onWindowAttributesChanged(layoutParams);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Interceptable interceptable = $ic;
        // Focus changes, like every other lifecycle callback here, bypass the listener and only
        // forward.
        if (interceptable == null || interceptable.invokeZ(1048599, this, hasFocus) == null) {
            this.wrappedCallback.onWindowFocusChanged(hasFocus);
        }
    }
}
