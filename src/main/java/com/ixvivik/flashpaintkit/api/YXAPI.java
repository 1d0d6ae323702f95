/*
 * Static entry point through which a host app drives the paint pages. init stores the event
 * handler and user id and marks the kit ready. The two open methods check readiness and the
 * session id, merge the caller's JSON config with computed fields, store it in UserManager and
 * launch FlashPaintActivity. The sync and update methods forward host results into
 * FlashPaintActivity. Errors go back through the shared eventHandler as YXErrorCode values. Each
 * method first offers its call to the hook in $ic, which the static initializer may install, and a
 * non-null hook result replaces the method body.
 */
package com.ixvivik.flashpaintkit.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.ixvivik.flashpaintkit.FlashPaintActivity;
import com.ixvivik.flashpaintkit.manager.UserManager;
import com.ixvivik.flashpaintkit.utils.ImmerseModeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class YXAPI {
    /**
     * Hook for this class; while null, every method runs its own body.
     */
    public static Interceptable $ic;
    public static final String TAG = "YXAPI";
    public static final String secretKey = "<SECRET_KEY>";
    /**
     * Shared by all methods for callbacks and set only by init; while it is null, error codes are
     * dropped silently.
     */
    public static YXEventHandler eventHandler;
    /**
     * Starts at ERROR_NOT_INIT (10001) and becomes SUCCESS (0) only when init receives a non-null
     * handler; checkInit reads it.
     */
    public static int initCode = 10001;
    /**
     * Created lazily by openFlashPaint from the context's private "prefs" file, so it stays null
     * until that method gets past its checks.
     */
    public static SharedPreferences sharedPreferences;
    public transient FieldHolder $fh;

    public YXAPI() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // If the hook sets bit 1 of flag, it runs the constructor body itself and returns
            // early.
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    public static boolean checkInit() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Ready only after init has stored a non-null handler: initCode 10001 gives false, and 0
        // gives true.
        return initCode == 0;
    }

    public static void closeFlashPaint() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65539, null) == null) {
            // No readiness check is made, so this forwards even before init.
            FlashPaintActivity.close();
        }
    }

    /**
     * Opens the history page by the same flow as openFlashPaint, but it adds no from or
     * ShowOperGuide field and never touches sharedPreferences.
     */
    public static void openFlashPaintHistoryPage(Context context, String paintSessionId, String configParams, String version) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLLL(65544, null, context, paintSessionId, configParams, version) == null) {
            // Not initialized: reports 10001 (ERROR_NOT_INIT) and opens nothing.
            if (!checkInit()) {
                YXEventHandler handler;
                if ((handler = eventHandler) != null) {
                    handler.onError(10001);
                }

            } else if (paintSessionId != null && !paintSessionId.isEmpty()) {
                JSONObject config;
                // Labelled block: a parsed configParams breaks out with config set, a null or
                // empty configParams falls through to an empty object, and malformed JSON reports
                // 10002 and returns before anything is stored.
                parseConfig: {
                    if (configParams != null && configParams.length() > 0) {
                        try {
                            config = new JSONObject(configParams);
                            break parseConfig;
                        } catch (JSONException e) {
                            YXEventHandler handler;
                            if ((handler = eventHandler) != null) {
                                handler.onError(10002);
                            }

                            return;
                        }
                    }

                    JSONObject emptyConfig = new JSONObject();
                    config = emptyConfig;
                }

                try {
                    // put replaces any same-named key from the caller's config, so these computed
                    // values override what the caller sent.
                    config.put("paintSessionId", paintSessionId);
                    config.put("version", version);
                    // The casts require context to be an Activity; any other Context throws
                    // ClassCastException, which this try does not catch.
                    boolean navBarImmerse = ImmerseModeUtils.isNavigationBarImmerse((Activity) context);
                    int navBarHeight = 0;
                    if (navBarImmerse) {
                        navBarHeight = ImmerseModeUtils.getNavigationBarHeight((Activity) context);
                    }

                    // The height stays 0 unless the navigation bar is immersive, so a
                    // non-immersive bar sends ImmerseNavBarHeight 0.
                    config.put("ImmerseNavBarHeight", navBarHeight);
                    config.put("supportBusiness", FlashPaintActivity.getSupportBusiness());
                    // DomainName comes only from the caller's config; without it the domain is set
                    // to an empty string, so an earlier value does not carry over.
                    FlashPaintActivity.setDomainName(config.has("DomainName") ? config.getString("DomainName") : "");
                } catch (JSONException e) {
                    // A JSONException from put or getString reports 10002 and aborts before
                    // UserManager is touched.
                    if (eventHandler != null) {
                        eventHandler.onError(10002);
                    }

                    return;
                }

                String configString = config.toString();
                // The merged config and session id are stored in the UserManager singleton before
                // the page is launched.
                UserManager.getInstance().setConfigParams(configString);
                UserManager.getInstance().setPaintSessionId(paintSessionId);
                FlashPaintActivity.openHistory(context);
            } else {
                // A null or empty paintSessionId reports 10002 (ERROR_PARAMS_INVALID).
                if (eventHandler != null) {
                    eventHandler.onError(10002);
                }

            }
        }
    }

    public static void setSupportBusiness(boolean supported) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(65545, null, supported) == null) {
            // Forwarded to FlashPaintActivity, whose getSupportBusiness value both open methods
            // copy into the config's supportBusiness field.
            FlashPaintActivity.setSupportBusiness(supported);
        }
    }

    public static SharedPreferences getSharedPreferences() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65541, null);
            if (result != null) {
                return (SharedPreferences) result.objValue;
            }
        }
        // Null until openFlashPaint has run past its readiness and session-id checks.
        return sharedPreferences;
    }

    public static YXEventHandler getEventHandler() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65540, null);
            if (result != null) {
                return (YXEventHandler) result.objValue;
            }
        }
        return eventHandler;
    }

    public static void init(String userId, YXEventHandler handler) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65542, null, userId, handler) == null) {
            // Stored even when null, which clears any earlier handler; a null handler leaves
            // initCode unchanged and sends no onInit.
            eventHandler = handler;
            if (handler != null) {
                // A null or empty userId is normalized to "" before it reaches UserManager.
                if (userId != null && userId.length() > 0) {
                    UserManager.getInstance().setCurrentUserId(userId);
                } else {
                    UserManager.getInstance().setCurrentUserId("");
                }

                // Set before onInit, so checkInit already reports ready if the handler opens a
                // page from inside that callback.
                initCode = 0;
                handler.onInit(0);
            }

        }
    }

    /**
     * Opens the paint page. The fields from, paintSessionId, version, ShowOperGuide,
     * ImmerseNavBarHeight and supportBusiness are written over the caller's config.
     */
    public static void openFlashPaint(Context context, String paintSessionId, String from, String configParams, String version) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLLLL(65543, null, context, paintSessionId, from, configParams, version) == null) {
            if (!checkInit()) {
                YXEventHandler handler;
                if ((handler = eventHandler) != null) {
                    handler.onError(10001);
                }

            } else if (paintSessionId != null && !paintSessionId.isEmpty()) {
                SharedPreferences preferences;
                // Created on the first open that passes the checks, so the showOperGuide read
                // below has a preferences object.
                if ((preferences = sharedPreferences) == null) {
                    sharedPreferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                }

                JSONObject config;
                // Uses the same parsing rules as the history page: empty or null input gives {},
                // and bad JSON reports 10002 and returns.
                parseConfig: {
                    if (configParams != null && configParams.length() > 0) {
                        try {
                            config = new JSONObject(configParams);
                            break parseConfig;
                        } catch (JSONException e) {
                            YXEventHandler handler;
                            if ((handler = eventHandler) != null) {
                                handler.onError(10002);
                            }

                            return;
                        }
                    }

                    JSONObject emptyConfig = new JSONObject();
                    config = emptyConfig;
                }

                try {
                    config.put("from", from);
                    config.put("paintSessionId", paintSessionId);
                    config.put("version", version);
                    // Defaults to true when the prefs file has no showOperGuide entry, so an empty
                    // file sends ShowOperGuide true.
                    boolean showOperGuide = sharedPreferences.getBoolean("showOperGuide", true);
                    config.put("ShowOperGuide", showOperGuide);
                    boolean navBarImmerse = ImmerseModeUtils.isNavigationBarImmerse((Activity) context);
                    int navBarHeight = 0;
                    if (navBarImmerse) {
                        navBarHeight = ImmerseModeUtils.getNavigationBarHeight((Activity) context);
                    }

                    config.put("ImmerseNavBarHeight", navBarHeight);
                    config.put("supportBusiness", FlashPaintActivity.getSupportBusiness());
                    FlashPaintActivity.setDomainName(config.has("DomainName") ? config.getString("DomainName") : "");
                } catch (JSONException e) {
                    if (eventHandler != null) {
                        eventHandler.onError(10002);
                    }

                    return;
                }

                String configString = config.toString();
                UserManager.getInstance().setConfigParams(configString);
                UserManager.getInstance().setPaintSessionId(paintSessionId);
                // The page is launched only after the config and session id have been stored.
                FlashPaintActivity.open(context);
            } else {
                // A null or empty paintSessionId reports 10002 (ERROR_PARAMS_INVALID).
                if (eventHandler != null) {
                    eventHandler.onError(10002);
                }

            }
        }
    }

    public static void syncBusinessResult(String business, String status, String data) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(65546, null, business, status, data) == null) {
            // Forwarded unchanged with no readiness check, as are all the sync and update methods
            // below.
            FlashPaintActivity.syncBusinessResult(business, status, data);
        }
    }

    public static void syncHistoryRecords(String records) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65547, null, records) == null) {
            FlashPaintActivity.syncResultsFromRemote(records);
        }
    }

    public static void syncRecognizeStatus(int status, String message) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(65548, null, status, message) == null) {
            FlashPaintActivity.syncRecognizeStatus(status, message);
        }
    }

    public static void syncRiskControlResult(String result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65549, null, result) == null) {
            FlashPaintActivity.syncRiskControlResult(result);
        }
    }

    public static void syncVipMessage(boolean isVip, int remainingCount, int totalCount) {
        Interceptable interceptable = $ic;
        // The three arguments are boxed into one array for the hook's invokeCommon call.
        if (interceptable == null || interceptable.invokeCommon(65550, null, new Object[]{isVip, remainingCount, totalCount}) == null) {
            FlashPaintActivity.syncVipMessage(isVip, remainingCount, totalCount);
        }
    }

    public static void syncVoiceText(String text) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65551, null, text) == null) {
            FlashPaintActivity.syncVoiceText(text);
        }
    }

    public static void updateUserIdentifier(String userId) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65552, null, userId) == null) {
            // Goes to FlashPaintActivity rather than UserManager, and initCode is left as it is,
            // unlike in init.
            FlashPaintActivity.updateUserIdentifier(userId);
        }
    }

    static {
        // Asks the class-init interceptor store for a hook for this class and installs any hook it
        // returns in $ic; bit 1 of result.flags requests the post-init callback.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1710803111, "Lcom/ixvivik/flashpaintkit/api/YXAPI;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1710803111, "Lcom/ixvivik/flashpaintkit/api/YXAPI;");
                }
            }
        }
    }
}
