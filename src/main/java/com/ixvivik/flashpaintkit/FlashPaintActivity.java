/*
 * Hosts the web painting page in a WebView and relays calls in both directions between that page
 * and the host app. Static entry points either forward a request to the handler from
 * YXAPI.getEventHandler(), or build a Runnable that, on the UI thread, runs a JavaScript function
 * on the live activity through evaluateJavascript. Shared static state connects these calls. It
 * holds the current activity instance, whether the page has finished loading, the latest
 * membership message, the pending WebView file-chooser callback and the login type. initWidget
 * must run before any entry point that casts the static context to an activity. History records
 * are kept through UserManager and written as JSON text to a file named after the paint session
 * id, inside the current user's directory.
 */
package com.ixvivik.flashpaintkit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvivik.flashpaintkit.api.YXAPI;
import com.ixvivik.flashpaintkit.base.BaseWebViewActivity;
import com.ixvivik.flashpaintkit.imagepicker.ImagePicker;
import com.ixvivik.flashpaintkit.imagepicker.mediastore.entities.MimeType;
import com.ixvivik.flashpaintkit.manager.UserManager;
import com.ixvivik.flashpaintkit.utils.AppUtils;
import com.ixvivik.flashpaintkit.utils.EncryptUtils;
import com.ixvivik.flashpaintkit.utils.NetUtils;
import com.ixvivik.flashpaintkit.utils.PermissionUtils;
import com.ixvivik.flashpaintkit.utils.StorageUtils;
import com.ixvivik.flashpaintkit.utils.ThreadUtils;
import com.ixvivik.flashpaintkit.utils.ToastUtils;
import com.ixvivik.flashpaintkit.views.AlertDialog;
import com.ixvivik.flashpaintkit.views.PermissionUsageInstructView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Iterator;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * A single screen whose live instance is stored in static fields, so that static calls from the
 * host or the page can reach it without holding a reference of their own.
 */
public class FlashPaintActivity extends BaseWebViewActivity {

    public static final String TAG = "FlashPaintActivity";

    /**
     * Set to this activity in initWidget and set back to null in onDestroy. Most entry points
     * check it for null before posting work, and many casts assume it is a FlashPaintActivity.
     */
    public static Context context = null;
    /**
     * Used by the alert helpers and their dialog callbacks so they reach the activity through a
     * weak reference. It is replaced on each initWidget and is not cleared by onDestroy.
     */
    public static WeakReference<Context> weakContext = null;
    /**
     * Main-looper handler created in initWidget, used to delay the permission instruction views by
     * 200 ms. onDestroy removes its pending runnables, so it must exist before onDestroy runs.
     */
    public static Handler delayHandler = null;

    public static String defaultDomainName = "paint.example";
    /**
     * Changes only through setDomainName. When the name passed in is empty, it falls back to
     * defaultDomainName, but only if it has no value yet.
     */
    public static String domainName = "";
    public static String homePath = "/#/flashDrawing";
    public static String historyPath = "/#/historyForFlash";
    /**
     * The URL that open() puts in the intent, and the base that constructUrlWithUserConfig adds
     * query parameters to. It stays empty until setDomainName or setHomeUrl assigns it.
     */
    public static String abstractHomeUrlString = "";
    public static String abstractHistoryUrlString = "";
    public static boolean supportBusiness = true;   // 默认支持业务代码扩展

    /**
     * One request code is shared by the host picker, the custom picker and the system gallery, so
     * onActivityResult handles all three in the same branch.
     */
    public static final int REQUEST_PICK_PHOTO = 100;

    public static final String STATE_USER_CONFIG = "state_user_config";
    public static final String STATE_CURRENT_USER_ID = "state_current_user_id";
    public static final String STATE_PAINT_SESSION_ID = "state_paint_session_id";

    /**
     * Gates onBackPressed and syncVipMessage. initWidget resets it to false on a fresh start, and
     * only setFlashPaintLoaded sets it again.
     */
    public static boolean flashPaintLoaded = false;   // FlashPaintKit是否加载页面完成
    /**
     * Only the most recent message is kept. It is not cleared after being pushed, so every later
     * setFlashPaintLoaded(true) sends it again.
     */
    public static JSONObject savedVipMessage = null;  // 在真正调用能力之前，保存全局最新一次的会员信息，一旦收到调用事件，立即使用最新的会员信息同步过去

    public static PermissionUsageInstructView permissionInstructView = null;

    /**
     * Reset to empty on a fresh start. It is sent back to the page by updateUserIdentifier and to
     * the host by the login-page runnable.
     */
    public static String loginType = "";    // 上一次触发登录的类型

    /**
     * The WebView file-chooser callback for the picker flow in progress. Every path that delivers
     * a value sets it to null afterwards, so each chooser is answered at most once.
     */
    public static ValueCallback<Uri[]> filePathCallback = null;
    /**
     * Read by onRequestPermissionsResult to reopen the same picker once storage access is granted.
     */
    private static boolean systemPickerRequested = false;   // 最近一次图片选择是否来自系统相册

    public FlashPaintActivity() {
    }

    /**
     * Runs the base handling first, then chooses the message. When offline it shows the network
     * error, which also closes the screen; when online the error is treated as the system being
     * unsupported.
     */
    @Override
    public void handleConsoleError() {
        super.handleConsoleError();

        Context context = FlashPaintActivity.context;
        if (context != null) {
            if (!NetUtils.isNetworkConnected(context)) {
                showAlertForNetworkError();
            } else {
                showAlertForSystemNotSupport();
            }
        }
    }

    /**
     * A page-load timeout is handled exactly like having no network.
     */
    @Override
    public void handleTimeoutError() {
        super.handleTimeoutError();

        showAlertForNetworkError();
    }

    /**
     * Registers this instance in the static fields before anything else, because the bridge
     * methods and alert helpers depend on them.
     */
    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        context = this;
        weakContext = new WeakReference<>(context);

        setToolBarVisibility(View.GONE);

        permissionInstructView = findViewById(R.id.permission_instruct_view);
        delayHandler = new Handler(Looper.getMainLooper());

        // A non-null saved state means the system recreated the screen. It is closed instead of
        // restored, since the page state is not saved here.
        if (savedInstanceState != null) {
            close();
        } else {
            // A fresh start clears the load flag and the last login type, so state from an earlier
            // instance does not leak into the new page.
            flashPaintLoaded = false;

            loginType = "";

            loadUrl();

            // The URL is loaded before the connectivity check. When offline, the alert then hides
            // the loading view and finishes the screen.
            if (!NetUtils.isNetworkConnected(context)) {
                showAlertForNetworkError();
            }
        }
    }

    /**
     * After the page has loaded, back presses go to the page's own onBackPressed() so it can
     * navigate inside itself. Before that, the screen closes.
     */
    @Override
    public void onBackPressed() {
        Context context = FlashPaintActivity.context;
        if (context != null && flashPaintLoaded) {
            String javascript = "onBackPressed()";
            ((FlashPaintActivity) context).evaluateJavascript(javascript);
        } else {
            close();
        }
    }

    /**
     * Turns a picker result into content URIs and hands them to the WebView chooser callback. It
     * also reads the first image as base64 and pushes it to the page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_PICK_PHOTO) {
            if (resultCode == RESULT_OK) {
                // The host picker returns a "jsonString" extra: a JSON array of objects, each with
                // a "path" holding a content URI string. The system gallery returns the URI as data.
                String jsonString = data.getStringExtra("jsonString");
                Log.d(TAG, "Picked pictures result: " + jsonString);

                try {
                    JSONArray array = jsonString != null ? new JSONArray(jsonString) : new JSONArray();
                    if (jsonString == null && data.getData() != null) {
                        array.put(new JSONObject().put("path", data.getData().toString()));
                    }
                    int length =  array.length();
                    Uri[] uriPaths = new Uri[length];
                    for (int index = 0; index < length; index++) {
                        JSONObject obj = array.getJSONObject(index);
                        String uri = obj.getString("path");
                        uriPaths[index] = Uri.parse(uri);
                    }

                    // The chooser callback gets every picked URI. Without this, an upload started
                    // by the page would never complete.
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(uriPaths);  // 将图片内容返回给webView，如果不返回，上传图片无反应
                        filePathCallback = null;
                    }

                    // 将 content 的图片读取后转码成base64字符串
                    if (length > 0) {
                        String base64String = readImageBase64FromLocalContentUri(uriPaths[0]);

                        if (base64String != null) {
                            String imageDataUrl = "data:image/jpeg;base64," + base64String;
                            final Context context = BaseWebViewActivity.getContext();
                            if (context != null) {
                                ThreadUtils.runOnUiThread(getRunnableForImagePickerResult(imageDataUrl));
                            }
                        }
                    }
                } catch (JSONException error) {
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                        filePathCallback = null;
                    }

                    if (YXAPI.getEventHandler() != null) {
                        YXAPI.getEventHandler().onError(10002);
                    }
                }
            } else {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
        }
    }

    /**
     * The instruction view opened while the permission was requested is hidden first, whatever the
     * outcome.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PermissionUtils.READ_EXTERNAL_STORAGE_PERMISSION_REQUEST) {
            if (permissionInstructView != null && permissionInstructView.isShowing()) {
                permissionInstructView.hide();
            }

            // On a grant, the picker recorded in systemPickerRequested is reopened with the stored
            // callback, so the original chooser request is still answered.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (systemPickerRequested) {
                    openImagePickerBySystemMethod(filePathCallback);
                } else {
                    openImagePicker(filePathCallback);
                }
            } else {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }

                PermissionUtils.showMissingPermissionDialog(
                        this,
                        getString(R.string.alert_title_to_open_storage_permission),
                        getString(R.string.alert_guide_to_open_storage_permission, AppUtils.getAppName(this)),
                        () -> {});
            }
        } else if (requestCode == PermissionUtils.RECORD_AUDIO_PERMISSION_REQUEST) {
            if (permissionInstructView != null && permissionInstructView.isShowing()) {
                permissionInstructView.hide();
            }

            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                PermissionUtils.showMissingPermissionDialog(
                        this,
                        getString(R.string.alert_title_to_open_record_audio_permission),
                        getString(R.string.alert_guide_to_open_record_audio_permission, AppUtils.getAppName(this)),
                        () -> {});
            }
        }
    }

    /**
     * Pending delayed runnables are dropped, and the static context is cleared so later bridge
     * calls that check it skip their JavaScript work.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        delayHandler.removeCallbacksAndMessages(null);
        ThreadUtils.removeCallbacksAndMessages();

        context = null;
    }

    // Java与JavaScript的交互方法

    public static void setDomainName(String name) {
        if (!TextUtils.isEmpty(name)) {
            domainName = name;
        } else {
            if (TextUtils.isEmpty(domainName)) {
                domainName = defaultDomainName;
            }
        }

        abstractHomeUrlString = "https://studio.example/flashDrawing";
        abstractHistoryUrlString = "https://studio.example/historyForFlash";
    }

    public static void setHomeUrl(String url) {
        abstractHomeUrlString = url;
    }

    public static void setHistoryUrl(String url) {
        abstractHistoryUrlString = url;
    }

    public static void setSupportBusiness(boolean enable) {
        supportBusiness = enable;
    }

    public static boolean getSupportBusiness() {
        return supportBusiness;
    }

    // FlashPaint 相关接口

    public static void open(Context context) {
        Intent intent = new Intent(context, FlashPaintActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_url", abstractHomeUrlString);
        intent.putExtra("extra_title", "");
        intent.putExtra("extra_hide_top_bar_after_loaded", true);
        context.startActivity(intent);
    }

    /**
     * Same as open but with the history URL, which is likewise captured when the call is made.
     */
    public static void openHistory(Context context) {
        Intent intent = new Intent(context, FlashPaintActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_url", abstractHistoryUrlString);
        intent.putExtra("extra_title", "");
        intent.putExtra("extra_hide_top_bar_after_loaded", true);
        context.startActivity(intent);
    }

    // 由 App 处理图片选择
    public static void openImagePicker(ValueCallback<Uri[]> uploadFile) {
        filePathCallback = uploadFile;
        systemPickerRequested = false;

        if (!PermissionUtils.checkStoragePermission((AppCompatActivity) context)) {
            PermissionUtils.requestStoragePermission((AppCompatActivity) context);

            if (permissionInstructView != null) {
                delayHandler.postDelayed(getRunnableForShowPermissionInstructForImagePicker(), 200);
            }
            return;
        }

        if (YXAPI.getEventHandler() != null) {
            YXAPI.getEventHandler().onSelectPicture((FlashPaintActivity) context, REQUEST_PICK_PHOTO);
        }
    }

    /**
     * Opens the built-in picker for a single image with no camera button. It does no permission
     * check and does not change systemPickerRequested. The result arrives in onActivityResult.
     */
    public static void openImagePickerByCustomMethod(ValueCallback<Uri[]> uploadFile) {
        filePathCallback = uploadFile;

        ImagePicker.from((Activity) context)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .countable(true) // 设置是否显示选中标志
                .maxSelectable(1) // 设置最大选择图片数目
                .capture(false) // 设置是否显示camera按钮
                .forResult(REQUEST_PICK_PHOTO);
    }

    // 使用系统手机相册选择图片
    public static void openImagePickerBySystemMethod(ValueCallback<Uri[]> uploadFile) {
        filePathCallback = uploadFile;
        systemPickerRequested = true;

        if (!PermissionUtils.checkStoragePermission((AppCompatActivity) context)) {
            PermissionUtils.requestStoragePermission((AppCompatActivity) context);

            if (permissionInstructView != null) {
                delayHandler.postDelayed(getRunnableForShowPermissionInstructForSystemImagePicker(), 200);
            }
            return;
        }

        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        ((AppCompatActivity) context).startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

    /**
     * State 1 asks the host to start listening. Without microphone permission it requests it and
     * shows instruction mode 2 instead.
     */
    public static void startRecognizerListening() {
        if (!PermissionUtils.checkRecordAudioPermission((AppCompatActivity) context)) {
            PermissionUtils.requestRecordAudioPermission((AppCompatActivity) context);

            if (permissionInstructView != null) {
                delayHandler.postDelayed(getRunnableForShowPermissionInstructForRecordAudio(), 200);
            }
            return;
        }

        if (YXAPI.getEventHandler() != null) {
            YXAPI.getEventHandler().onSwitchVoiceState((FlashPaintActivity) context, 1);
        }
    }

    /**
     * Stop and cancel both send state 0 to the host, so the host cannot tell them apart.
     */
    public static void stopRecognizerListening() {
        if (YXAPI.getEventHandler() != null) {
            YXAPI.getEventHandler().onSwitchVoiceState((FlashPaintActivity) context, 0);
        }
    }

    public static void cancelRecognizerListening() {
        if (YXAPI.getEventHandler() != null) {
            YXAPI.getEventHandler().onSwitchVoiceState((FlashPaintActivity) context, 0);
        }
    }

    /**
     * Safe to call before initWidget or after onDestroy: with no live instance it does nothing.
     */
    public static void close() {
        Context context = FlashPaintActivity.context;
        if (context != null) {
            ((FlashPaintActivity) context).finishActivity();
        }
    }

    /**
     * Stores the identifier first, so the login status sent to the page reflects it, for example
     * {"loginStatus":true,"type":"<last loginType>"}.
     */
    public static void updateUserIdentifier(String identifier) {
        UserManager.getInstance().setCurrentUserId(identifier);

        boolean loginStatus = UserManager.getInstance().isCurrentUserIdValid();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("loginStatus", loginStatus);
            jsonObject.put("type", loginType);

            if (context != null) {
                ThreadUtils.runOnUiThread(getRunnableForUpdateUserIdentifier(jsonObject.toString()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The type is stored before posting, so the runnable and a later updateUserIdentifier both
     * report it.
     */
    public static void routeToLoginPage(String type) {
        loginType = type;

        if (context != null) {
            ThreadUtils.runOnUiThread(getRunnableForRouteToLoginPage());
        }
    }

    /**
     * Expects {"compareUrlList":[{"uid":..,"compareUrl":..}],"selectedUid":..}. The compare URL is
     * written into the first record whose uid matches. The host then receives the full record list
     * and the selected uid.
     */
    public static void exportResults(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            JSONArray compareUrlList = jsonObject.getJSONArray("compareUrlList");

            Collection<JSONObject> objects = UserManager.getInstance().getRawPaintSessionHistoryRecords();

            for (int index = 0; index < compareUrlList.length(); index++) {
                JSONObject obj = compareUrlList.getJSONObject(index);

                String uid = obj.getString("uid");
                String compareUrl = obj.getString("compareUrl");

                // Entries with an empty uid or compareUrl are skipped. A missing key throws
                // instead, which ends the loop with error 10002, and entries already processed
                // keep their changes.
                if (uid.length() > 0 && compareUrl.length() > 0) {
                    Optional<JSONObject> target = objects.stream()
                            .filter(record -> isUidEqual(uid, record))
                            .findFirst();
                    if (target.isPresent()) {
                        target.get().put("compareUrl", compareUrl);
                    }
                }
            }

            String selectedUid = jsonObject.getString("selectedUid");

            // 回调 App 需要的图片ID，以及在本地维护的在线工程列表
            if (YXAPI.getEventHandler() != null) {
                YXAPI.getEventHandler().onExport(
                        (FlashPaintActivity) context,
                        UserManager.getInstance().getPaintSessionHistoryRecords().toString(),
                        selectedUid);
            }
        } catch (JSONException error) {
            if (YXAPI.getEventHandler() != null) {
                YXAPI.getEventHandler().onError(10002);
            }
        }
    }

    /**
     * Only a change to true pushes the saved membership message, and only if the activity is alive
     * and a message was saved.
     */
    public static void setFlashPaintLoaded(boolean loaded) {
        flashPaintLoaded = loaded;

        if (context != null && loaded) {
            if (savedVipMessage != null) {
                ThreadUtils.runOnUiThread(getRunnableForSetFlashPaintLoaded());
            }
        }
    }

    /**
     * Nothing is parsed when there is no handler. The JSON must contain string fields "id" and
     * "type"; otherwise error 10002 is reported.
     */
    public static void checkBusiness(String jsonString) {
        if (YXAPI.getEventHandler() != null) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                String id = jsonObject.getString("id");
                String biz = jsonObject.getString("type");

                YXAPI.getEventHandler().onCheckBusiness(
                        (FlashPaintActivity) context,
                        id,
                        biz);
            } catch (JSONException error) {
                YXAPI.getEventHandler().onError(10002);
            }
        }
    }

    /**
     * Adds each top-level key of the JSON object as a query parameter on the home URL. For
     * example, {"a":"1"} gives the home URL with ?a=1 added. On malformed JSON, error 10002 is
     * reported and the home URL is returned with whatever parameters were added before the
     * failure.
     */
    public static String constructUrlWithUserConfig(String jsonString) {
        Uri.Builder uriBuilder = Uri.parse(abstractHomeUrlString).buildUpon();

        try {
            JSONObject extraObject = new JSONObject(jsonString);
            Iterator<String> iterator = extraObject.keys();
            while (iterator.hasNext()) {
                try {
                    String key = iterator.next();
                    String value = extraObject.getString(key);
                    value = URLEncoder.encode(value, "UTF-8");

                    // 构造新的url
                    uriBuilder.appendQueryParameter(key, value);
                } catch (UnsupportedEncodingException e) {
                    if (YXAPI.getEventHandler() != null) {
                        YXAPI.getEventHandler().onError(10002);
                    }
                }
            }
        } catch (JSONException error) {
            if (YXAPI.getEventHandler() != null) {
                YXAPI.getEventHandler().onError(10002);
            }
        }

        // 根据用户传入的扩展参数，拼接新的URL地址
        return uriBuilder.build().toString();
    }

    // 当 App 触发登录时执行的代码
    public static Runnable getRunnableForRouteToLoginPage() {
        return new Runnable() {
            @Override
            public void run() {
                if (YXAPI.getEventHandler() != null) {
                    YXAPI.getEventHandler().onRouteToLoginPage(
                            (FlashPaintActivity) context,
                            UserManager.getInstance().isCurrentUserIdValid(),
                            loginType);
                }
            }
        };
    }

    /**
     * jsonString is inserted as raw JSON, so it must already be a valid JavaScript literal.
     */
    public static Runnable getRunnableForUpdateUserIdentifier(final String jsonString) {
        return new Runnable() {
            @Override
            public void run() {
                // 调用 Javascript 同步登录状态
                final String javascript = "updateUserIdentifier(" + jsonString + ")";
                ((FlashPaintActivity) context).evaluateJavascript(javascript);
            }
        };
    }

    /**
     * Reads savedVipMessage when it runs, not when it is built, so it sends whatever message is
     * latest at that moment.
     */
    public static Runnable  getRunnableForSetFlashPaintLoaded() {
        return new Runnable() {
            @Override
            public void run() {
                // 调用 Javascript 执行会员信息的更新
                final String javascript = "updateVipMessage(" + savedVipMessage.toString() + ")";
                ((FlashPaintActivity) context).evaluateJavascript(javascript);
            }
        };
    }

    public static Runnable getRunnableForSyncVipMessage(final String jsonString) {
        return new Runnable() {
            @Override
            public void run() {
                // 调用 Javascript 执行会员信息的更新
                final String javascript = "updateVipMessage(" + jsonString + ")";
                ((FlashPaintActivity) context).evaluateJavascript(javascript);
            }
        };
    }

    /**
     * Sends the message at once only if the activity is alive and the page has loaded. Otherwise
     * it is saved for setFlashPaintLoaded. For example, (true, 3, 10) produces
     * {"isVip":true,"remainCount":3,"totalCount":10}.
     */
    public static void syncVipMessage(boolean isVip, int remainPaintCount, int maxPaintCount) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isVip", isVip);
            jsonObject.put("remainCount", remainPaintCount);
            jsonObject.put("totalCount", maxPaintCount);

            if (context != null && flashPaintLoaded) {
                ThreadUtils.runOnUiThread(getRunnableForSyncVipMessage(jsonObject.toString()));
            } else {
                savedVipMessage = jsonObject;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static Runnable getRunnableForSyncBusinessResult(final String jsonString) {
        return new Runnable() {
            @Override
            public void run() {
                // 调用 Javascript 同步业务校验结果
                final String javascript = "updateBusinessCheckResult(" + jsonString + ")";
                ((FlashPaintActivity) context).evaluateJavascript(javascript);
            }
        };
    }

    /**
     * isCheckPass must be JSON object text. It is nested under the key "jsonString" alongside id
     * and type. Any other text throws, and nothing reaches the page.
     */
    public static void syncBusinessResult(String isCheckPass, String id, String type) {
        try {
            JSONObject isCheckPassObj = new JSONObject(isCheckPass);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("jsonString", isCheckPassObj);
            jsonObject.put("id", id);
            jsonObject.put("type", type);

            String jsonString = jsonObject.toString();

            if (context != null) {
                ThreadUtils.runOnUiThread(getRunnableForSyncBusinessResult(jsonString));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static Runnable getRunnableForSyncRecognizeStatusBegin() {
        return new Runnable() {
            @Override
            public void run() {
                // 通知 JavaScript 语音识别开始
                final String javascript = "updateVoiceTranscribeStatus({isTranscribing:true, errorInfo: null})";
                ((FlashPaintActivity) context).evaluateJavascript(javascript);
            }
        };
    }

    public static Runnable getRunnableForSyncRecognizeStatusEnd() {
        return new Runnable() {
            @Override
            public void run() {
                // 通知 JavaScript 语音识别结束
                final String javascript = "updateVoiceTranscribeStatus({isTranscribing:false, errorInfo: null})";
                ((FlashPaintActivity) context).evaluateJavascript(javascript);
            }
        };
    }

    public static Runnable getRunnableForSyncRecognizeStatusError(final String jsonString) {
        return new Runnable() {
            @Override
            public void run() {
                // 通知 JavaScript 语音识别发生错误
                final String javascript = "updateVoiceTranscribeStatus({isTranscribing:false, errorInfo:" + jsonString + "})";
                ((FlashPaintActivity) context).evaluateJavascript(javascript);
            }
        };
    }

    /**
     * Codes 1, 3 to 1000 and negative values are only logged and never reach the page.
     */
    public static void syncRecognizeStatus(int code, String description) {
        // code 0: 识别开始，2: 识别结束，大于 1000: 语音识别异常
        Log.d(TAG, "syncRecognizeStatus code: " + code + ", message: " + description);

        if (code == 0) {
            // 业务识别开启
            if (context != null) {
                ThreadUtils.runOnUiThread(getRunnableForSyncRecognizeStatusBegin());
            }
        } else if (code == 2) {
            // 业务识别结束
            if (context != null) {
                ThreadUtils.runOnUiThread(getRunnableForSyncRecognizeStatusEnd());
            }
        } else if (code > 1000) {
            try {
                // The error object carries the code and description, for example
                // {"code":1001,"description":"..."}, and becomes errorInfo in the page call.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code", code);
                jsonObject.put("description", description);
                String jsonString = jsonObject.toString();

                if (context != null) {
                    ThreadUtils.runOnUiThread(getRunnableForSyncRecognizeStatusError(jsonString));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The text goes through toJavascriptValue, so plain words become a quoted string literal
     * instead of broken script.
     */
    public static Runnable getRunnableForSyncVoiceText(final String text) {
        return new Runnable() {
            @Override
            public void run() {
                // Java通知JavaScript当前语音识别转写的文本
                final String javascript = "updateVoiceTranscribeText(" + toJavascriptValue(text) + ")";
                ((FlashPaintActivity) context).evaluateJavascript(javascript);
            }
        };
    }

    public static void syncVoiceText(String text) {
        if (context != null) {
            ThreadUtils.runOnUiThread(getRunnableForSyncVoiceText(text));
        }
    }

    public static void syncRiskControlResult(String jsonString) {
        if (context != null) {
            ThreadUtils.runOnUiThread(getRunnableForSyncRiskControlResult(jsonString));
        }
    }

    /**
     * Unlike the raw-JSON runnables, this one quotes the input when it is not JSON, so any string
     * can be passed.
     */
    public static Runnable getRunnableForSyncRiskControlResult(final String jsonString) {
        return new Runnable() {
            @Override
            public void run() {
                // 调用 Javascript 同步风控结果
                final String javascript = "updateRiskControlResult(" + toJavascriptValue(jsonString) + ")";
                ((FlashPaintActivity) context).evaluateJavascript(javascript);
            }
        };
    }

    /**
     * Parsed only when a handler exists. It needs string fields id, scene and pictureContent; a
     * missing one gives error 10002.
     */
    public static void doRiskControlForPicture(String jsonString) {
        if (YXAPI.getEventHandler() != null) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                String id = jsonObject.getString("id");
                String scene = jsonObject.getString("scene");
                String pictureContent = jsonObject.getString("pictureContent");

                YXAPI.getEventHandler().onRiskControlForPicture(
                        id,
                        scene,
                        pictureContent);
            } catch (JSONException error) {
                YXAPI.getEventHandler().onError(10002);
            }
        }
    }

    /**
     * Same contract as the picture check, with "prompt" in place of "pictureContent".
     */
    public static void doRiskControlForPrompt(String jsonString) {
        if (YXAPI.getEventHandler() != null) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                String id = jsonObject.getString("id");
                String scene = jsonObject.getString("scene");
                String prompt = jsonObject.getString("prompt");

                YXAPI.getEventHandler().onRiskControlForPrompt(
                        id,
                        scene,
                        prompt);
            } catch (JSONException error) {
                YXAPI.getEventHandler().onError(10002);
            }
        }
    }

    /**
     * Reports only loginStatus. The login type is not included, unlike updateUserIdentifier.
     */
    public static void checkUserLogin() {
        boolean loginStatus = UserManager.getInstance().isCurrentUserIdValid();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("loginStatus", loginStatus);

            if (context != null) {
                ThreadUtils.runOnUiThread(getRunnableForCheckUserLogin(jsonObject.toString()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The text is passed to the host unchanged, without any parsing.
     */
    public static void reportUserBehavior(String jsonString) {
        if (YXAPI.getEventHandler() != null) {
            YXAPI.getEventHandler().onReportUserBehavior(jsonString);
        }
    }

    /**
     * Mode 1 is the host picker, 2 is the microphone and 3 is the system gallery. Callers check
     * permissionInstructView for null before posting these.
     */
    public static Runnable getRunnableForShowPermissionInstructForImagePicker() {
        return new Runnable() {
            @Override
            public void run() {
                permissionInstructView.show(1);
            }
        };
    }

    public static Runnable getRunnableForShowPermissionInstructForRecordAudio() {
        return new Runnable() {
            @Override
            public void run() {
                permissionInstructView.show(2);
            }
        };
    }

    public static Runnable getRunnableForShowPermissionInstructForSystemImagePicker() {
        return new Runnable() {
            @Override
            public void run() {
                permissionInstructView.show(3);
            }
        };
    }

    public static Runnable getRunnableForCheckUserLogin(final String jsonString) {
        return new Runnable() {
            @Override
            public void run() {
                // 调用 Javascript 同步登录状态
                final String javascript = "getUserLoginStatus(" + jsonString + ")";
                ((FlashPaintActivity) context).evaluateJavascript(javascript);
            }
        };
    }

    // 从本地读取数据
    public static Runnable getRunnableForLoadResultsFromLocal(final String jsonString) {
        return new Runnable() {
            @Override
            public void run() {
                // 调用 Javascript 加载本地结果
                final String javascript = "loadResultsFromLocal(" + jsonString + ")";
                ((FlashPaintActivity) context).evaluateJavascript(javascript);
            }
        };
    }

    // 从服务端下载数据
    public static Runnable getRunnableForSyncResultsFromRemote(final String jsonString) {
        return new Runnable() {
            @Override
            public void run() {
                // 调用 Javascript 同步服务端结果
                final String javascript = "syncResultsFromRemote(" + jsonString + ")";
                ((FlashPaintActivity) context).evaluateJavascript(javascript);
            }
        };
    }

    /**
     * The data URL is wrapped in single quotes. Base64 with NO_WRAP uses only letters, digits,
     * '+', '/' and '=', so the literal has no quote or line break to end it early.
     */
    public static Runnable getRunnableForImagePickerResult(final String imageDataUrl) {
        return new Runnable() {
            @Override
            public void run() {
                // 调用 Javascript 返回选取的图片
                final String javascript = "getImagePickerResult('" + imageDataUrl + "')";
                ((FlashPaintActivity) context).evaluateJavascript(javascript);
            }
        };
    }

    // Java与Javascript的数据交互方法

    /**
     * 用传入的记录覆盖当前会话的历史记录，并写入本地文件
     */
    public static void updateHistoryRecords(String jsonString) {
        // Without a live web context nothing is parsed or written.
        if (BaseWebViewActivity.getContext() == null) {
            return;
        }

        File dir = StorageUtils.getCurrentUserDirectory(BaseWebViewActivity.getContext());
        File file = new File(dir, UserManager.getInstance().getPaintSessionId());

        FileOutputStream fileOutputStream = null;
        try {
            // Records are replaced in memory before the file is opened. A parse error leaves both
            // memory and file unchanged, but a write error leaves memory updated and the file
            // stale.
            JSONArray jsonArray = new JSONArray(jsonString);
            UserManager.getInstance().setPaintSessionHistoryRecords(jsonArray);

            // append is false, so the file is truncated and holds only the current record list. On
            // Android, getBytes uses UTF-8.
            fileOutputStream = new FileOutputStream(file, false);
            fileOutputStream.write(UserManager.getInstance().getPaintSessionHistoryRecords().toString().getBytes());
        } catch (FileNotFoundException e) {
            if (YXAPI.getEventHandler() != null) {
                YXAPI.getEventHandler().onError(10003);
            }
        } catch (IOException e) {
            if (YXAPI.getEventHandler() != null) {
                YXAPI.getEventHandler().onError(10003);
            }
        } catch (JSONException e) {
            if (YXAPI.getEventHandler() != null) {
                YXAPI.getEventHandler().onError(10003);
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    if (YXAPI.getEventHandler() != null) {
                        YXAPI.getEventHandler().onError(10003);
                    }
                }
            }
        }
    }

    // 从服务端下载数据
    public static void loadResultsFromRemote(String sessionId) {
        // Requires a non-empty session id and a valid current user. The reload itself is done by
        // the host handler.
        if (!TextUtils.isEmpty(sessionId) && sessionId.length() > 0) {
            if (UserManager.getInstance().isCurrentUserIdValid()) {
                if (YXAPI.getEventHandler() != null) {
                    YXAPI.getEventHandler().onReLoadImages(sessionId);
                }
            }
        }
    }

    // 从服务端下载数据
    public static void syncResultsFromRemote(String jsonString) {
        // Does the same store-and-write as updateHistoryRecords. After the file is written, it
        // also forwards the original text to the page's syncResultsFromRemote.
        if (BaseWebViewActivity.getContext() == null) {
            return;
        }

        File dir = StorageUtils.getCurrentUserDirectory(BaseWebViewActivity.getContext());
        File file = new File(dir, UserManager.getInstance().getPaintSessionId());

        FileOutputStream fileOutputStream = null;
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            UserManager.getInstance().setPaintSessionHistoryRecords(jsonArray);

            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(UserManager.getInstance().getPaintSessionHistoryRecords().toString().getBytes());

            if (context != null) {
                ThreadUtils.runOnUiThread(getRunnableForSyncResultsFromRemote(jsonString));
            }
        } catch (FileNotFoundException e) {
            if (YXAPI.getEventHandler() != null) {
                YXAPI.getEventHandler().onError(10003);
            }
        } catch (IOException e) {
            if (YXAPI.getEventHandler() != null) {
                YXAPI.getEventHandler().onError(10003);
            }
        } catch (JSONException e) {
            if (YXAPI.getEventHandler() != null) {
                YXAPI.getEventHandler().onError(10003);
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    if (YXAPI.getEventHandler() != null) {
                        YXAPI.getEventHandler().onError(10003);
                    }
                }
            }
        }
    }

    /**
     * Turns arbitrary text into a JavaScript expression. Object or array text is re-serialized;
     * numbers, booleans and null pass through, so "42" becomes 42. A quoted token such as 'hi'
     * becomes "hi". Anything else, or text that fails to parse, becomes a quoted string.
     */
    private static String toJavascriptValue(String text) {
        if (text == null) {
            return "null";
        }
        try {
            Object value = new JSONTokener(text).nextValue();
            if (value instanceof JSONObject || value instanceof JSONArray) {
                return value.toString();
            }
            if (value instanceof String) {
                String trimmed = text.trim();
                boolean quoted = trimmed.startsWith("\"") || trimmed.startsWith("'");
                // For unquoted text, the tokener may stop before the end, so the whole original
                // text is quoted instead of the parsed token. For example, hello world stays
                // "hello world".
                return JSONObject.quote(quoted ? (String) value : text);
            }
            if (value instanceof Number || value instanceof Boolean || value == JSONObject.NULL) {
                return String.valueOf(value);
            }
        } catch (JSONException e) {
            // 非 JSON 文本按字符串传递
        }
        return JSONObject.quote(text);
    }

    // Completion actions of the missing-permission dialogs: closing the dialog needs nothing further.
    static void onPermissionRetry() {
    }

    static void onPermissionSkip() {
    }

    /**
     * A record without a "uid" counts as no match, after its stack trace is printed.
     */
    static boolean isUidEqual(String targetUid, JSONObject jsonObject) {
        try {
            String uid = jsonObject.getString("uid");

            if (uid.equals(targetUid)) {
                return true;
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        return false;
    }

    /**
     * Only the first element of the array is appended to the history; an empty array throws and
     * reports 10003. The whole list is then rewritten to the session file, and the host gets the
     * original text through onUpdate.
     */
    public static void saveResultsToLocal(String jsonString) {
        if (BaseWebViewActivity.getContext() == null) {
            return;
        }

        File dir = StorageUtils.getCurrentUserDirectory(BaseWebViewActivity.getContext());
        File file = new File(dir, UserManager.getInstance().getPaintSessionId());

        FileOutputStream fileOutputStream = null;
        try {
            JSONArray array = new JSONArray(jsonString);
            JSONObject jsonObject = array.getJSONObject(0);

            UserManager.getInstance().appendHistoryRecord(jsonObject);

            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(UserManager.getInstance().getPaintSessionHistoryRecords().toString().getBytes());

            if (YXAPI.getEventHandler() != null) {
                YXAPI.getEventHandler().onUpdate(jsonString);
            }
        } catch (FileNotFoundException e) {
            if (YXAPI.getEventHandler() != null) {
                YXAPI.getEventHandler().onError(10003);
            }
        } catch (IOException e) {
            if (YXAPI.getEventHandler() != null) {
                YXAPI.getEventHandler().onError(10003);
            }
        } catch (JSONException e) {
            if (YXAPI.getEventHandler() != null) {
                YXAPI.getEventHandler().onError(10003);
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    if (YXAPI.getEventHandler() != null) {
                        YXAPI.getEventHandler().onError(10003);
                    }
                }
            }
        }
    }

    /**
     * Reads the session file into memory. A missing, unreadable or malformed file falls back to
     * asking the host to reload from the server.
     */
    public static void loadResultsFromLocal(Context context, String sessionId) {
        File dir = StorageUtils.getCurrentUserDirectory(context);
        File file = new File(dir, sessionId);

        if (file.exists()) {
            StringBuilder stringBuilder = new StringBuilder();

            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
                String line;
                // Lines are joined without separators. Valid JSON cannot contain a raw line break
                // inside a string, so removing them does not change the parsed array.
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                JSONArray array = new JSONArray(stringBuilder.toString());

                UserManager.getInstance().setPaintSessionHistoryRecords(array);
            } catch (IOException error) {
                if (YXAPI.getEventHandler() != null) {
                    YXAPI.getEventHandler().onError(10003);
                }
                loadResultsFromRemote(sessionId);
            } catch (JSONException error) {
                if (YXAPI.getEventHandler() != null) {
                    YXAPI.getEventHandler().onError(10003);
                }
                loadResultsFromRemote(sessionId);
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        if (YXAPI.getEventHandler() != null) {
                            YXAPI.getEventHandler().onError(10003);
                        }
                    }
                }

                if (FlashPaintActivity.context != null) {
                    ThreadUtils.runOnUiThread(getRunnableForLoadResultsFromLocal(stringBuilder.toString()));
                }
            }
        } else {
            loadResultsFromRemote(sessionId);
        }
    }

    /**
     * Expects a data URL. Everything after the first comma is decoded as base64, and invalid
     * base64 reports error 10002.
     */
    public static void saveImageToLocal(String imageDataUrl) {
        if (imageDataUrl == null) {
            return;
        }

        if (BaseWebViewActivity.getContext() == null) {
            return;
        }

        FileOutputStream fileOutputStream = null;
        try {
            String base64String = imageDataUrl.split(",")[1];

            byte[] imageBuffer = Base64.decode(base64String, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBuffer, 0, imageBuffer.length);
            // Bytes that are not a decodable image stop the method with error 10002 before any
            // file is created.
            if (bitmap == null) {
                if (YXAPI.getEventHandler() != null) {
                    YXAPI.getEventHandler().onError(10002);
                }
                return;
            }

            // The file name is the MD5 of the whole data URL, so saving the same image again
            // overwrites one file. The image is always re-encoded as JPEG at quality 100.
            String filename = EncryptUtils.encryptMD5(imageDataUrl);
            File dir = StorageUtils.getCurrentUserDirectory(BaseWebViewActivity.getContext());
            File file = new File(dir, filename + ".jpg");

            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        } catch (IllegalArgumentException error) {
            if (YXAPI.getEventHandler() != null) {
                YXAPI.getEventHandler().onError(10002);
            }
        } catch (FileNotFoundException error) {
            if (YXAPI.getEventHandler() != null) {
                YXAPI.getEventHandler().onError(10003);
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException error) {
                    if (YXAPI.getEventHandler() != null) {
                        YXAPI.getEventHandler().onError(10003);
                    }
                }
            }
        }
    }

    /**
     * Copies the content URI's stream in 1024-byte chunks and returns it as single-line base64.
     * Any failure returns null after error 10003, and callers check for null.
     */
    public static String readImageBase64FromLocalContentUri(Uri uri) {
        try {
            if (BaseWebViewActivity.getContext() == null) {
                return null;
            }

            InputStream inputStream = BaseWebViewActivity.getContext().getContentResolver().openInputStream(uri);

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = inputStream.read(b)) != -1) {
                byteArrayOutputStream.write(b, 0, n);
            }
            byte[] data = byteArrayOutputStream.toByteArray();

            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (FileNotFoundException error) {
            if (YXAPI.getEventHandler() != null) {
                YXAPI.getEventHandler().onError(10003);
            }

            return null;
        } catch (IOException error) {
            if (YXAPI.getEventHandler() != null) {
                YXAPI.getEventHandler().onError(10003);
            }

            return null;
        } catch (IndexOutOfBoundsException error) {
            if (YXAPI.getEventHandler() != null) {
                YXAPI.getEventHandler().onError(10003);
            }

            return null;
        }
    }

    /**
     * Skipped when the screen is already finishing. Both the confirm button and the back key close
     * the screen, so the dialog cannot be dismissed to stay on it.
     */
    private void showAlertForSystemNotSupport() {
        Context context = weakContext.get();
        if (context != null && !((FlashPaintActivity) context).isFinishing()) {
            Dialog errorDialog =  new AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.tips))
                    .setDetailText(context.getString(R.string.alert_system_version_not_support))
                    .setPositiveButton(context.getString(R.string.confirm2), new AlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick(AlertDialog dialog) {
                            Context context = weakContext.get();
                            if (context != null) {
                                ((FlashPaintActivity) context).finishActivity();
                            }
                        }
                    })
                    .create();

            errorDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only the key-down event is handled. Returning true consumes back, which
                    // keeps the default dismiss from running.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            Context context = weakContext.get();
                            if (context != null) {
                                ((FlashPaintActivity) context).finishActivity();
                            }
                            return true;
                        }
                    }

                    return false;
                }
            });

            errorDialog.show();
        }
    }

    /**
     * The loading view is hidden first. The screen then shows a toast and finishes instead of
     * offering a retry.
     */
    private void showAlertForNetworkError() {
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.hide();
        }

        Context context = weakContext.get();
        if (context != null) {
            ToastUtils.show(context, context.getString(R.string.network_error));

            ((FlashPaintActivity) context).finishActivity();
        }
    }
}
