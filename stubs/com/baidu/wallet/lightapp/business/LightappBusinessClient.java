// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.lightapp.business.LightappBusinessClient
// (not served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.business;

import com.baidu.wallet.api.IBaiduFaceResCheckCallback;

import java.lang.reflect.InvocationHandler;

import android.app.Activity;

import android.content.Context;
import com.baidu.wallet.api.ILightappInvokerCallback;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class LightappBusinessClient {
    public static Object getPermissionDeniedTip(LightappBusinessClient lightappBusinessClient0, Context context1, String text2) {
        return null;
    }

    public static ActivityHolder getActivityHolder(LightappBusinessClient lightappBusinessClient0) {
        return new ActivityHolder();
    }

    public void onRequestPermissionsResult(String text0, int value1, String[] strings2, int[] ints3) {
    }

    public static void handleRecordingTask(LightappBusinessClient lightappBusinessClient0, LightappBusinessClient.PendingTask pendingTask1) {
    }

    public static void handleSavePicTask(LightappBusinessClient lightappBusinessClient0, LightappBusinessClient.PendingTask pendingTask1) {
    }

    public static byte[] getContactsAesKey() {
        return null;
    }

    public static int getContactsResultFormat() {
        return 0;
    }

    public static int getBase64ResultFormat() {
        return 1;
    }

    public static void hideLoading(LightappBusinessClient lightappBusinessClient0) {
    }

    public static void startNativeVoice(LightappBusinessClient lightappBusinessClient0, Context context1, String text2, ILightappInvokerCallback iLightappInvokerCallback3, String text4) {
    }

    public static void prepareFaceRes(LightappBusinessClient lightappBusinessClient0, String text1) {
    }

    public static Class<?> getFaceResCheckInterface(LightappBusinessClient lightappBusinessClient0) {
        return IBaiduFaceResCheckCallback.class;
    }

    public static Method getNativeVoiceMethod(LightappBusinessClient lightappBusinessClient0) {
        return null;
    }

    public static Map getLocationJson(LightappBusinessClient lightappBusinessClient0) {
        return null;
    }

    public static String getLocationResult(LightappBusinessClient lightappBusinessClient0) {
        return null;
    }

    public Activity getActivity() {
        return null;
    }

    public static void pickContact(LightappBusinessClient lightappBusinessClient0, String text1) {
    }

    public static ActivityHolder getActivityHost(LightappBusinessClient lightappBusinessClient0) {
        return new ActivityHolder();
    }

    public static HashMap getPendingMap(LightappBusinessClient lightappBusinessClient0) {
        return null;
    }

    public static void setPendingMap(LightappBusinessClient lightappBusinessClient0, HashMap hashMap1) {
    }

    public static void sendInvokeResult(LightappBusinessClient lightappBusinessClient0, String text1, int value2, String text3) {
    }

    public static void sendResult(Object value0, String text1, int value2, Object value3) {
    }

    public static void setLocationResult(LightappBusinessClient lightappBusinessClient0, Object value1) {
    }

    public static class CallbackInvocationHandler implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            return null;
        }

        public CallbackInvocationHandler() {
        }

        public CallbackInvocationHandler(FaceResCheckCallback faceResCheckCallback0) {
        }
    }

    public static class PendingTask {
    }

    /** Holds the page's activity; none is open here. */
    public static class ActivityHolder {
        public Activity getActivity() {
            return null;
        }
    }

    public class PendingRequest {
        public PendingRequest(Context context, String params, ILightappInvokerCallback callback, String callbackId) {
        }
    }
}
