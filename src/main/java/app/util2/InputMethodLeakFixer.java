/*
 * Scans every field declared on the input method manager's runtime class, not inherited ones, by
 * reflection. It nulls out any field holding a View whose context is the given one, so that
 * context is no longer reachable through the system service.
 */
package app.util2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class InputMethodLeakFixer {

    // Clears view references held by the input method manager that belong to the given context.
    public static void clearInputMethodViewRefs(Context context) {
        if (context == null) {
            return;
        }
        // If getting the service fails, the method ends quietly.
        InputMethodManager inputMethodManager = null;
        try {
            inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (inputMethodManager == null) {
            return;
        }
        Field[] fields = inputMethodManager.getClass().getDeclaredFields();
        if (fields != null) {
            for (Field field : fields) {
                try {
                    // Private framework fields need access enabled; where the platform refuses,
                    // the throw is caught and that field is skipped.
                    if (!field.isAccessible()) {
                        field.setAccessible(true);
                    }
                    Object value = field.get(inputMethodManager);
                    if (value != null && value instanceof View) {
                        View view = (View) value;
                        // Identity comparison, so views that belong to any other context are left
                        // in place.
                        if (view.getContext() == context) {
                            field.set(inputMethodManager, null);
                            continue;
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
