/*
 * Tracks which AI creation fragment is current and routes app-wide events, WebView script calls,
 * layout-lock changes, toasts and login-gated actions to it. One instance, built through the
 * holder, registers a single FragmentEventHandler for event types 334, 338 and 1005 in its
 * constructor. Events reach the handler's fragment first, then may update chatMode or post script
 * calls. bindFragment is reached on view creation and on resume; findCurrentFragment resolves the
 * fragment from the weak fragmentRef, then the top activity, then secondaryFragmentRef, and
 * rewrites fragmentRef as it falls back. chatMode is shared state: the main activity counts as an
 * AI creation page only while chatMode equals WKConfig's outputCount.
 */
package com.baidu.chengpian.h5module.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.activity.NewAigcChatActivity;
import com.baidu.chengpian.h5module.hades.view.fragment.AigcCreationFragment;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import component.toolkit.utils.toast.WenkuToast;

import app.aigc.host.JsEvalTask;
import app.aigc.host.LayoutLockTask;
import app.aigc.host.LoginCallbackTask;
import app.aigc.host.UploadCallbackRegistry;
import app.aigc.host.UploadFileList;

import java.lang.ref.WeakReference;
import java.util.Stack;

import stats2.ProtocolManager;

import service.passport.utils.PassportManager;

import app.util5.ActivityStackManager;
import app.util5.TaskExecutor2;

public class AiCreationFragmentManager {
    // Bottom toast offsets for the main page AI tab and for other pages
    public static int mainToastOffset = DensityUtils2.dp2px(125.0F);
    public static int defaultToastOffset = DensityUtils2.dp2px(90.0F);

    /**
     * Last fragment bound or resolved, held weakly so a destroyed fragment can be collected;
     * findCurrentFragment overwrites it whenever it falls back.
     */
    public WeakReference<AigcCreationFragment> fragmentRef;
    /**
     * Fragment bound while the main activity was in AI mode; it is the fallback used when that
     * activity is on top in AI mode.
     */
    public WeakReference<AigcCreationFragment> secondaryFragmentRef;
    /**
     * Mode last set by event 334, starting at 0; compared with outputCount to decide whether the
     * main activity is in AI mode.
     */
    public int chatMode;
    public FragmentEventHandler handler;

    /**
     * Holds the single instance; it is created when the holder class initializes, and that
     * construction also registers the event handler.
     */
    public static class SingletonHolder {
        public static final AiCreationFragmentManager INSTANCE = new AiCreationFragmentManager();

        public static AiCreationFragmentManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Receives the three registered event types, forwarding each to its own weakly held fragment
     * before acting on the type.
     */
    public static class FragmentEventHandler implements EventHandler {
        public WeakReference<AigcCreationFragment> fragmentRef;

        public void setFragment(AigcCreationFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onEvent(Event event) {
            // The fragment sees every event, including those the branches below also handle.
            if (fragmentRef != null && fragmentRef.get() != null) {
                fragmentRef.get().onEvent(event);
            }
            // Event 334 must carry an Integer chat mode; a null or non-Integer payload makes the
            // cast throw.
            if (event.getType() == 334) {
                int data = (int) event.getData();
                AiCreationFragmentManager.getInstance().setChatMode(data);
            } else if (event.getType() == 338) {
                AigcCreationFragment currentFragment = AiCreationFragmentManager.getInstance()
                        .findCurrentFragment();
                AiCreationFragmentManager.postToWebView(currentFragment, "updateNACommonParams", "");
                AigcCreationFragment secondaryFragment = AiCreationFragmentManager.getInstance()
                        .getSecondaryFragment();
                if (secondaryFragment != currentFragment) {
                    AiCreationFragmentManager.postToWebView(secondaryFragment, "updateNACommonParams", "");
                }
            } else if (event.getType() == 1005) {
                if ((int) event.getData() == 0) {
                    AiCreationFragmentManager.postToCurrentWebView("toTop", "");
                }
            }
        }
    }

    public static AiCreationFragmentManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Each construction registers a new handler with the dispatcher; the holder constructs just
     * one.
     */
    public AiCreationFragmentManager() {
        chatMode = 0;
        handler = new FragmentEventHandler();
        registerEvents();
    }

    public final void registerEvents() {
        EventDispatcher.getInstance().addEventHandler(334, handler);
        EventDispatcher.getInstance().addEventHandler(338, handler);
        EventDispatcher.getInstance().addEventHandler(1005, handler);
    }

    /**
     * Binds the fragment for both the manager and the event handler. It also becomes the secondary
     * fragment only if its context is the main activity in AI mode right now, so chatMode must
     * already equal outputCount. A null context gives false, so no secondary binding.
     */
    public void bindFragment(AigcCreationFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
        handler.setFragment(fragment);
        if (isMainActivityAiMode(fragment.getContext())) {
            secondaryFragmentRef = new WeakReference<>(fragment);
        }
    }

    /**
     * Both branches bind, except when NewAigcChatActivity is on top and the fragment belongs to
     * another activity; that keeps a background fragment from replacing the chat page's binding.
     */
    public void onFragmentResumed(AigcCreationFragment fragment) {
        if (fragment == null) {
            return;
        }
        Activity activity = getTopActivity();
        if (isNewAigcActivity(activity)) {
            if (fragment.getActivity() != activity) {
                return;
            }
            bindFragment(fragment);
        } else {
            bindFragment(fragment);
        }
    }

    /**
     * Clears the validator's listeners, cancels the first upload and drops pending files;
     * fragmentRef and secondaryFragmentRef are left as they are and only go stale through their
     * weak references.
     */
    public void cleanupFragment(AigcCreationFragment fragment) {
        if (fragment == null) {
            return;
        }
        fragment.getAiCreationValidatorController().clearListeners();
        UploadFileList uploadFileList = fragment.getAiCreationUploadFileHelper();
        uploadFileList.cancelFirstUpload();
        uploadFileList.clearPending();
    }

    /**
     * Sends event 333 only when the current fragment sits on the main activity in AI mode; other
     * pages get no visibility event.
     */
    public void refreshVisibility() {
        AigcCreationFragment fragment = findCurrentFragment();
        if (fragment != null && isMainActivityAiMode(fragment.getContext())) {
            sendVisibilityEvent(shouldShowBottomSpace());
        }
    }

    /**
     * Any mode other than outputCount means the main activity left AI mode, so a home-located
     * bound fragment is reset and the bottom space shown.
     */
    public void setChatMode(int chatMode) {
        this.chatMode = chatMode;
        if (chatMode != WKConfig.getInstance().outputCount) {
            resetChatMode();
        }
    }

    /**
     * Event 333 carries View.VISIBLE or View.GONE as its data.
     */
    public void sendVisibilityEvent(boolean show) {
        if (show) {
            EventDispatcher.getInstance().sendEvent
                    (new Event(333, View.VISIBLE));
        } else {
            EventDispatcher.getInstance().sendEvent
                    (new Event(333, View.GONE));
        }
    }

    /**
     * The condition leaves only NewAigcChatActivity pages, which show the voice spacer view
     * directly; the main activity in AI mode goes through event 333 instead.
     */
    public void showVoiceBottomSpace(Context context) {
        if (isAiCreationContext(context) && !isMainActivityAiMode(context)) {
            BaseFragment frame = findCurrentFragment();
            if (frame != null) {
                View view =  ((ViewGroup)frame.getContainer()).findViewById(R.id.v_voice_bottom_space);
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Shows the space by default: with no current fragment or a location other than home.
     */
    public boolean shouldShowBottomSpace() {
        AigcCreationFragment fragment = findCurrentFragment();
        if (fragment == null) {
            return true;
        }

        if (!"home".equals(fragment.getExtraLocation())) {
            return true;
        }

        // The high nibble picks the mode type; e.g. mode 0x43 masks to 0x40 = 64, so the space is
        // hidden. With type 0x20 and no files it is shown.
        int modeType = fragment.getChatMode() & 0xf0;
        boolean isTwitterOrQa = modeType == 64 ||
                modeType == 128;
        UploadFileList manager = fragment.getAiCreationUploadFileHelper();
        return !isTwitterOrQa && !manager.hasFiles();
    }

    /**
     * True when the stack holds no NewAigcChatActivity or its fragment is null; the bound fragment
     * is not consulted.
     */
    public boolean isNoFragmentActive() {
        return getChatFragment() == null;
    }

    /**
     * Acts only on the bound fragment located on home. After cancelling the first upload, the low
     * nibble picks the new mode: e.g. 0x24 has low nibble 4, giving changeChatMode(33); 0x21 gives
     * 32. The bottom space is then shown.
     */
    public void resetChatMode() {
        AigcCreationFragment fragment = getBoundFragment();
        if (fragment == null) {
            return;
        }
        if (!"home".equals(fragment.getExtraLocation())) {
            return;
        }
        fragment.getAiCreationUploadFileHelper().cancelFirstUpload();
        if ((fragment.getChatMode() & 0xf) == 4) {
            fragment.changeChatMode(33);
        } else {
            fragment.changeChatMode(32);
        }
        sendVisibilityEvent(true);
    }

    public EventHandler getEventHandler() {
        return handler;
    }

    /**
     * The first step is skipped once the bound fragment's context stops being an AI creation page,
     * e.g. after chatMode leaves outputCount on the main activity. Fallbacks rebind fragmentRef
     * but never the event handler's fragment.
     */
    @Nullable
    public AigcCreationFragment findCurrentFragment() {
        // Prefer the bound fragment while it is still shown in an AI creation page.
        if (fragmentRef != null) {
            AigcCreationFragment fragment = fragmentRef.get();
            if (fragment != null && isAiCreationContext(fragment.getContext())) {
                return fragment;
            }
        }
        Activity activity = getTopActivity();
        if (activity instanceof NewAigcChatActivity) {
            AigcCreationFragment realFragment = ((NewAigcChatActivity)activity).getAiCreationFragment();
            // A null fragment from the activity is stored and returned as is; the secondary
            // fallback is not tried.
            fragmentRef = new WeakReference<>(realFragment);
            return realFragment;
        } else if (isMainActivityAiMode(activity)) {
            if (secondaryFragmentRef != null && secondaryFragmentRef.get() != null) {
                AigcCreationFragment fragment = secondaryFragmentRef.get();
                fragmentRef = new WeakReference<>(fragment);
                return fragment;
            }
        }
        return null;
    }

    @Nullable
    public UploadFileList getUploadHelper(AigcCreationFragment fragment) {
        if (fragment != null) {
            return fragment.getAiCreationUploadFileHelper();
        }
        return null;
    }

    @Nullable
    public UploadCallbackRegistry getValidatorController(AigcCreationFragment fragment) {
        if (fragment != null) {
            return fragment.getAiCreationValidatorController();
        }
        return null;
    }

    /**
     * Each call re-resolves the fragment, so it can rebind fragmentRef as a side effect.
     */
    @Nullable
    public UploadFileList currentUploadHelper() {
        return getUploadHelper(findCurrentFragment());
    }

    @Nullable
    public UploadCallbackRegistry currentValidatorController() {
        return getValidatorController(findCurrentFragment());
    }

    @Nullable
    public AigcCreationFragment getSecondaryFragment() {
        return secondaryFragmentRef != null ? secondaryFragmentRef.get() : null;
    }

    @Nullable
    public AigcCreationFragment getBoundFragment() {
        return fragmentRef != null ? fragmentRef.get() : null;
    }

    /**
     * Does nothing for a null fragment, an empty function name or a missing WebView; otherwise
     * queues a JsEvalTask through View.post so it runs on the UI thread.
     */
    public static void postToWebView(@Nullable AigcCreationFragment fragment,
                                     String bdfunc, String json) {
        if (fragment == null ||  TextUtils.isEmpty(bdfunc)) {
            return;
        }
        WebView webView = fragment.getWebView();
        if (webView != null) {
            webView.post(new JsEvalTask(bdfunc, json, webView));
        }
    }

    public static void postToCurrentWebView(String bdfunc, String json) {
        postToWebView(getInstance().findCurrentFragment(), bdfunc, json);
    }

    /**
     * No-op when no current fragment resolves.
     */
    public static void updateLayoutLock(boolean captured) {
        AigcCreationFragment fragment = getInstance().findCurrentFragment();
        if (fragment != null) {
            fragment.updateAiCreationLayoutLock(captured);
        }
    }

    /**
     * Only the flag is captured now; TaskExecutor2 runs the LayoutLockTask after delay
     * milliseconds.
     */
    public static void postLockDelayed(boolean captured, long delay) {
        TaskExecutor2.postDelayed(new LayoutLockTask(captured), delay);
    }

    /**
     * Reports unlocked when no fragment resolves.
     */
    public static boolean isLayoutLocked() {
        AigcCreationFragment fragment = getInstance().findCurrentFragment();
        if (fragment != null) {
            return fragment.getAiCreationLayoutLock();
        } else {
            return false;
        }
    }

    /**
     * Looks NewAigcChatActivity up by class anywhere in the stack, not just on top, unlike
     * findCurrentFragment.
     */
    @Nullable
    public static AigcCreationFragment getChatFragment() {
        Activity activity = ActivityStackManager.getInstance().findActivityByClass(
                NewAigcChatActivity.class);
        if (activity instanceof NewAigcChatActivity) {
            return ((NewAigcChatActivity)activity).getAiCreationFragment();
        }
        return null;
    }

    /**
     * Walks from the end of the stack and returns the first activity not gone; null for a null or
     * empty stack or when all are gone.
     */
    public static @Nullable Activity getTopActivity() {
        Stack<Activity> activities = ActivityStackManager.getInstance().getActivityStack();
        if (activities != null && !activities.isEmpty()) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                if (!ActivityUtil.isActivityGone(activity)) {
                    return activity;
                }
            }
        }
        return null;
    }

    public static boolean isAiCreationContext(Context context) {
        return isMainActivityAiMode(context) || isNewAigcActivity(context);
    }

    /**
     * Matches by simple class name only; non-activity contexts, including null, give false.
     */
    public static boolean isMainActivityAiMode(Context context) {
        if (context instanceof Activity) {
            String activityName = context.getClass().getSimpleName();
            int chatMode = AiCreationFragmentManager.getInstance().chatMode;
            return "MainFragmentActivity".equals(activityName) &&
                    chatMode == WKConfig.getInstance().outputCount;
        }
        return false;
    }

    /**
     * Name match as above; null and non-activity contexts give false.
     */
    public static boolean isNewAigcActivity(Context context) {
        if (context instanceof Activity) {
            String name = context.getClass().getSimpleName();
            return "NewAigcChatActivity".equals(name);
        }
        return false;
    }

    /**
     * Null and non-BaseFragmentActivity activities map to the empty string, so they share one key
     * in getUploadKey and getFlowId.
     */
    public static String getActivityIdentifier(Activity activity) {
        return activity instanceof BaseFragmentActivity ?
                ((BaseFragmentActivity)activity).mIdentifier : "";
    }

    public static void lockLayout(boolean lock) {
        updateLayoutLock(lock);
    }

    /**
     * Builds javascript:window.fn() for empty json, else inserts json verbatim: bdfunc toTop with
     * json {"a":1} gives javascript:window.toTop({"a":1}). The result callback is null, so return
     * values are dropped; webView must be non-null.
     */
    public static void evaluateJavascript(String bdfunc, String json, WebView webView) {
        String func = TextUtils.isEmpty(json) ? "javascript:window." + bdfunc + "()"
                : "javascript:window." + bdfunc + "(" + json + ")";
        webView.evaluateJavascript(func, null);
    }

    /**
     * Bottom offset is 125dp on the main activity in AI mode and 90dp elsewhere.
     */
    public static void showToast(Context context, String message) {
        WenkuToast.showBottomToast(message, isMainActivityAiMode(context) ?
                mainToastOffset : defaultToastOffset);
    }

    public static void showToastRes(Context context, int id) {
        if (context == null) {
            return;
        }

        showToast(context, context.getResources().getString(id));
    }

    /**
     * Only the exact string center picks the centered toast; any other value, including null, goes
     * to the bottom toast.
     */
    public static void showToastWithGravity(Context context, String message, String gravity) {
        if ("center".equals(gravity)) {
            WenkuToast.showCenterToast(message, false, true);
        } else {
            showToast(context, message);
        }
    }

    /**
     * Logged-in users run the action at once. Logged out, a manual gesture opens login and defers
     * the action to SimpleLoginListener; otherwise the action runs without login.
     */
    public static void runOrPromptLogin(@NonNull Activity activity, @NonNull Boolean isManualGesture,
                                        @NonNull Runnable action) {
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            action.run();
        } else {
            if (isManualGesture) {
                PassportManager.getInstance().startLogin(activity, new SimpleLoginListener(activity, action));
            } else {
                action.run();
            }
        }
    }

    /**
     * Always requires login first; there is no gesture bypass here.
     */
    public static void runAfterLogin(@NonNull Activity activity, @NonNull Runnable action) {
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            action.run();
        } else {
            PassportManager.getInstance().startLogin(activity, new SimpleLoginListener(activity, action));
        }
    }

    /**
     * Runs the deferred action at most once after a successful login, and only while the activity
     * is not gone; a dismissal drops it.
     */
    public static class SimpleLoginListener implements ILoginListener {
        public Activity activity;
        public Runnable callback;

        public SimpleLoginListener(Activity activity, Runnable callback) {
            this.activity = activity;
            this.callback = callback;
        }

        @Override
        public void onLoginSuccess(int action) {
            // Success hands the listener to LoginCallbackTask through TaskExecutor2.post instead
            // of running the callback inline.
            TaskExecutor2.post(new LoginCallbackTask(this));
        }

        /**
         * Nulling callback after it runs makes later calls no-ops; a gone activity leaves callback
         * set.
         */
        public final void runCallbackIfActive() {
            if (!ActivityUtil.isActivityGone(activity) && callback != null) {
                callback.run();
                callback = null;
            }
        }

        public static void invokeCallbackSafely(SimpleLoginListener l) {
            l.runCallbackIfActive();
        }

        @Override
        public void onLoginDismiss() {
            // After a dismissal, a later success runs nothing.
            callback = null;
        }

        @Override
        public void onLoginFailed() {

        }

        @Override
        public void onLogoutSuccess() {

        }
    }

    /**
     * Set once the chat mode was switched from the keyboard on an AI creation page; cleared by init.
     */
    public boolean chatModeChanged;

    /**
     * Only resets chatModeChanged.
     */
    public void init(Context context) {
        chatModeChanged = false;
    }

    public void setChatModeChanged(boolean changed) {
        this.chatModeChanged = changed;
    }

    public boolean hasEventHandler() {
        return handler != null;
    }

    public AigcCreationFragment getCurrentFragment() {
        return findCurrentFragment();
    }

    public UploadFileList getUploadFileHelper() {
        return currentUploadHelper();
    }

    public UploadCallbackRegistry getValidatorController() {
        return currentValidatorController();
    }

    /**
     * Creation binds, resume binds subject to the top-activity check, and detach cleans up without
     * unbinding.
     */
    public void onFragmentCreateView(AigcCreationFragment fragment) {
        bindFragment(fragment);
    }

    public void onFragmentResume(AigcCreationFragment fragment) {
        onFragmentResumed(fragment);
    }

    public void onFragmentDetach(AigcCreationFragment fragment) {
        cleanupFragment(fragment);
    }

    public static boolean isAiCreationPage(Context context) {
        return isAiCreationContext(context);
    }

    /**
     * Mode changes count as blocked while the current fragment's layout lock is held, and never
     * when no fragment resolves.
     */
    public static boolean isModeChangeBlocked() {
        return isLayoutLocked();
    }

    public static void updateLayoutLockDelayed(boolean captured, long delay) {
        postLockDelayed(captured, delay);
    }

    /**
     * The key under which an activity's uploads are kept.
     */
    public static String getUploadKey(Activity activity) {
        return getActivityIdentifier(activity);
    }

    /**
     * Same value as the upload key: mIdentifier or the empty string.
     */
    public static String getFlowId(Activity activity) {
        return getActivityIdentifier(activity);
    }

    /**
     * The primitive flag is autoboxed into runOrPromptLogin's Boolean, so it cannot be null there.
     */
    public static void runAfterCheck(@NonNull Activity activity, boolean isManualGesture, @NonNull Runnable action) {
        runOrPromptLogin(activity, isManualGesture, action);
    }

    public static void checkAndSend(@NonNull Activity activity, boolean isManualGesture, @NonNull Runnable action) {
        runOrPromptLogin(activity, isManualGesture, action);
    }

    public static void checkAndRun(@NonNull Activity activity, @NonNull Runnable action) {
        runAfterLogin(activity, action);
    }

    /**
     * Shows the chat's error text; "center" as gravity puts it mid-screen.
     */
    public static void showGptToast(Context context, String gravity, String errorInfo) {
        // Null or empty error text shows no toast.
        if (!TextUtils.isEmpty(errorInfo)) {
            showToastWithGravity(context, errorInfo, gravity);
        }
    }
}
