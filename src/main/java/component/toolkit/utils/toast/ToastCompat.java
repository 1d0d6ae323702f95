package component.toolkit.utils.toast;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Wraps a Toast and forwards every getter, setter and show() to it, so all state lives in mToast
 * and none in this instance.
 */
public class ToastCompat extends Toast {

    public static final String TAG = "ToastCompat";

    public Toast mToast;

    public static Object getFieldValue(Object target, String name) {
        Field field = getDeclaredField(target, name);
        return getFieldValue(target, field);
    }

    /**
     * Make a standard toast that just contains a text view.
     *
     * @param context  The context to use.  Usually your {@link Application}
     *                 or {@link Activity} object.
     * @param text     The text to show.  Can be formatted text.
     * @param duration How long to display the message.  Either {@link #LENGTH_SHORT} or
     *                 {@link #LENGTH_LONG}
     *
     */
    public static ToastCompat makeText(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        return new ToastCompat(context, toast);
    }

    /**
     * Make a standard toast that just contains a text view with the text from a resource.
     *
     * @param context  The context to use.  Usually your {@link Application}
     *                 or {@link Activity} object.
     * @param resId    The resource id of the string resource to use.  Can be formatted text.
     * @param duration How long to display the message.  Either {@link #LENGTH_SHORT} or
     *                 {@link #LENGTH_LONG}
     *
     * @throws Resources.NotFoundException if the resource can't be found.
     */
    public static ToastCompat makeText(Context context, int resId, int duration) throws Resources.NotFoundException {
        return makeText(context, context.getResources().getText(resId), duration);
    }

    public ToastCompat(Context context, @NonNull Toast toast) {
        // The superclass constructor is called only to satisfy Toast; this instance's own Toast
        // state is never shown.
        super(context);
        this.mToast = toast;
    }

    public static Field getDeclaredField(Object target, String name) {
        // Walks from the runtime class up to, but not including, Object and returns the first
        // match. A subclass field therefore shadows a same-named superclass field. Returns null
        // when no class declares the name.
        for (Class<?> clazz = target.getClass(); clazz != Object.class; clazz = clazz.getSuperclass()) {
            try {
                return clazz.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                //do nothing
            }
        }
        return null;
    }

    public static Object getFieldValue(Object target, Field field) {
        // A missing field and a field holding null both return null, so callers cannot tell them
        // apart.
        if (field == null) return null;
        try {
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            return field.get(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean setFieldValue(Object target, String name, Object value) {
        Field field = getDeclaredField(target, name);
        if (field == null) return false;
        try {
            int modifiers = field.getModifiers();
            if (Modifier.isFinal(modifiers)) {
                // clear the final flag so the field can be written
                final Field _modifiers = Field.class.getDeclaredField("accessFlags");
                _modifiers.setAccessible(true);
                _modifiers.setInt(field, field.getModifiers() & ~Modifier.FINAL);
            }
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            field.set(target, value);
            // True only after the write itself succeeded.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void tryToHack() {
        try {
            // Every lookup below returns null instead of throwing when a field is absent, so each
            // step checks before using the value.
            Object tn = getFieldValue(mToast, "mTN");
            if (tn != null) {
                boolean hookHandler;
                Object fieldValue = getFieldValue(tn, "mShow");
                if (fieldValue != null && fieldValue instanceof Runnable) {
                    // the handler is only proxied when wrapping mShow did not succeed
                    hookHandler = !setFieldValue(tn, "mShow", new InternalRunnable((Runnable) fieldValue));
                } else {
                    // With no Runnable in mShow there is nothing to wrap, so the handler is
                    // proxied instead.
                    hookHandler = true;
                }
                if (hookHandler) {
                    fieldValue = getFieldValue(tn, "mHandler");
                    if (fieldValue != null && fieldValue instanceof Handler) {
                        setFieldValue(tn, "mHandler", new ProxyHandler((Handler) fieldValue));
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public class InternalRunnable implements Runnable {

        public Runnable mRunnable;

        public InternalRunnable(Runnable r) {
            this.mRunnable = r;
        }

        @Override
        public void run() {
            try {
                // Anything thrown by the wrapped runnable is printed and swallowed, never
                // propagated.
                mRunnable.run();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * super.dispatchMessage runs a message's Runnable directly and routes other messages to
     * handleMessage below. Exceptions are printed, but Errors still propagate.
     */
    public static class ProxyHandler extends Handler {
        public Handler impl;

        public ProxyHandler(Handler handler) {
            this.impl = handler;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Non-Runnable messages are handled by the original handler's handleMessage.
            impl.handleMessage(msg);
        }
    }

    public boolean checkIfNeedToHack() {
        // Because this returns false, show() never runs tryToHack.
        return false;
    }

    public Toast getBaseToast() {
        return mToast;
    }

    @Override
    public int getDuration() {
        return mToast.getDuration();
    }

    @Override
    public int getGravity() {
        return mToast.getGravity();
    }

    @Override
    public float getHorizontalMargin() {
        return mToast.getHorizontalMargin();
    }

    @Override
    public float getVerticalMargin() {
        return mToast.getVerticalMargin();
    }

    @Override
    public View getView() {
        return mToast.getView();
    }

    @Override
    public int getXOffset() {
        return mToast.getXOffset();
    }

    @Override
    public int getYOffset() {
        return mToast.getYOffset();
    }

    /**
     * Set how long to show the view for.
     *
     * @param duration {@link #LENGTH_SHORT} or {@link #LENGTH_LONG}.
     */
    @Override
    public void setDuration(int duration) {
        mToast.setDuration(duration);
    }

    @Override
    public void setGravity(int gravity, int xOffset, int yOffset) {
        mToast.setGravity(gravity, xOffset, yOffset);
    }

    @Override
    public void setMargin(float horizontalMargin, float verticalMargin) {
        mToast.setMargin(horizontalMargin, verticalMargin);
    }

    /**
     * Update the text in a Toast that was previously created using one of the makeText() methods.
     *
     * @param resId The new text for the Toast.
     */
    @Override
    public void setText(int resId) {
        mToast.setText(resId);
    }

    @Override
    public void setText(CharSequence s) {
        mToast.setText(s);
    }

    /**
     * Set the view to show.
     * @see #getView
     *
     * @param view The view to show.
     */
    @Override
    public void setView(View view) {
        mToast.setView(view);
    }

    /**
     * Show the view for the specified duration.
     */
    @Override
    public void show() {
        // The hook has to be in place before show() so the wrapped runnable or handler is what
        // runs.
        if (checkIfNeedToHack()) {
            tryToHack();
        }
        // Shows the wrapped toast, not this instance.
        mToast.show();
    }
}
