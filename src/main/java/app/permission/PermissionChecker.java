package app.permission;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * Runs permission requests for PermissionRequest2: asks the system through the request's fragment
 * or activity (or the page on top), keeps each pending request by its request code, and passes the
 * system's answer back to the request's listener. Permissions asked once are remembered, so a
 * permission that is denied and may no longer be explained counts as always denied.
 */
public class PermissionChecker {
    private static final String PREFS_NAME = "permission_checker";
    private static final String KEY_ASKED = "asked_permissions";

    public boolean initialized;
    public Application application;
    public WeakReference<Activity> topActivityRef;
    public final SparseArray<PermissionRequest2> pendingRequests = new SparseArray<>();

    private static class Holder {
        private static final PermissionChecker INSTANCE = new PermissionChecker();
    }

    public static PermissionChecker getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Keeps the application and follows which page is resumed, for requests made without a page.
     */
    public synchronized void init(Application application) {
        if (initialized || application == null) {
            return;
        }
        this.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivityRef = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (getTopActivity() == activity) {
                    topActivityRef = null;
                }
            }
        });
        initialized = true;
    }

    /**
     * Makes the page the current one, setting the checker up from its application first.
     */
    public void register(Activity activity) {
        if (activity == null) {
            return;
        }
        init(activity.getApplication());
        topActivityRef = new WeakReference<>(activity);
    }

    public Activity getTopActivity() {
        return topActivityRef == null ? null : topActivityRef.get();
    }

    public Context getAppContext() {
        return application;
    }

    public boolean hasPermission(String permission) {
        Context context = application != null ? application : getTopActivity();
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isGranted(String... permissions) {
        if (permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (!hasPermission(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the page on top may explain at least one of the permissions before asking.
     */
    public boolean shouldShowRationale(String... permissions) {
        Activity activity = getTopActivity();
        if (activity == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public boolean canShowRationale(String... permissions) {
        return shouldShowRationale(permissions);
    }

    /**
     * True when a permission was asked before, is not granted and may no longer be explained,
     * which is how the system answers once the user chose not to be asked again.
     */
    public boolean isAlwaysDenied(String... permissions) {
        if (permissions == null) {
            return false;
        }
        Activity activity = getTopActivity();
        Set<String> asked = askedPermissions();
        for (String permission : permissions) {
            if (!hasPermission(permission) && asked.contains(permission)
                    && (activity == null || !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))) {
                return true;
            }
        }
        return false;
    }

    public void startRequest(PermissionRequest2 request) {
        if (request != null) {
            request.requestPermissions();
        }
    }

    /**
     * Asks the system for the request's permissions; the answer arrives through
     * handlePermissionResult.
     */
    public void request(PermissionRequest2 request) {
        if (request == null || request.getPermissions() == null) {
            return;
        }
        pendingRequests.put(request.getRequestCode(), request);
        rememberAsked(request.getPermissions());
        Fragment fragment = request.getFragment();
        if (fragment != null && fragment.isAdded()) {
            fragment.requestPermissions(request.getPermissions(), request.getRequestCode());
            return;
        }
        Activity activity = request.getActivity();
        if (activity == null) {
            activity = getTopActivity();
        }
        if (activity == null) {
            pendingRequests.remove(request.getRequestCode());
            request.notifyDenied();
            return;
        }
        ActivityCompat.requestPermissions(activity, request.getPermissions(), request.getRequestCode());
    }

    /**
     * The user agreed to the explanation of a pending request: ask the system now.
     */
    public void dispatchConfirm(int requestCode) {
        PermissionRequest2 request = pendingRequests.get(requestCode);
        if (request != null) {
            request(request);
        }
    }

    public void cancel(PermissionRequest2 request) {
        if (request != null) {
            pendingRequests.remove(request.getRequestCode());
        }
    }

    /**
     * Back from a page (such as the system settings) opened for a pending request: the request
     * ends granted when every permission now is, else denied.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        PermissionRequest2 request = pendingRequests.get(requestCode);
        if (request == null) {
            return;
        }
        pendingRequests.remove(requestCode);
        if (isGranted(request.getPermissions())) {
            if (request.getListener() != null) {
                request.getListener().onGranted(requestCode);
            }
        } else {
            request.notifyDenied();
        }
        request.notifyFinished();
    }

    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        if (activity != null) {
            topActivityRef = new WeakReference<>(activity);
        }
        dispatch(requestCode, permissions, grantResults, activity);
    }

    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults, Fragment fragment) {
        dispatch(requestCode, permissions, grantResults, fragment == null ? null : fragment.getActivity());
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        handlePermissionResult(requestCode, permissions, grantResults, activity);
    }

    public void dispatchResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        handlePermissionResult(requestCode, permissions, grantResults, activity);
    }

    private void dispatch(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        PermissionRequest2 request = pendingRequests.get(requestCode);
        if (request == null) {
            return;
        }
        pendingRequests.remove(requestCode);
        boolean granted = grantResults != null && grantResults.length > 0;
        boolean neverAskAgain = false;
        if (grantResults != null && permissions != null) {
            for (int i = 0; i < grantResults.length && i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                        neverAskAgain = true;
                    }
                }
            }
        }
        if (granted) {
            if (request.getListener() != null) {
                request.getListener().onGranted(requestCode);
            }
        } else if (neverAskAgain) {
            request.notifyNeverAskAgain();
        } else {
            request.notifyDenied();
        }
        request.notifyFinished();
    }

    private Set<String> askedPermissions() {
        if (application == null) {
            return new HashSet<>();
        }
        SharedPreferences prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return new HashSet<>(prefs.getStringSet(KEY_ASKED, new HashSet<>()));
    }

    private void rememberAsked(String[] permissions) {
        if (application == null) {
            return;
        }
        Set<String> asked = askedPermissions();
        for (String permission : permissions) {
            asked.add(permission);
        }
        application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putStringSet(KEY_ASKED, asked).apply();
    }
}
