/*
 * Routes a speech SDK's features (recognition, wake-up, contact upload, microphone preheat, event
 * posting and a long connection) to EventManager instances that are kept in static fields and
 * created on first need. Before most start commands are sent, default parameters are written into
 * the caller's JSONObject or HashMap. Each public method first offers the call to the interceptor
 * $ic, and runs its own body only when the interceptor is absent or returns no result. Start and
 * register calls create managers, while stop, exit, cancel and config calls are skipped while the
 * matching manager is null. Event posting has two paths: a local thread pool built by
 * initPostEvent that shares one queue, and DcsPostEventManager, used by
 * startEventStreamPostConcurrent. No method here synchronizes on the shared static fields.
 */
package com.baidu.speech;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.baidu.speech.asr.EventManagerAsr;
import com.baidu.speech.audio.BaseMicInputStream;
import com.baidu.speech.audio.MicrophoneInputStream;
import com.baidu.speech.core.BDSHttpRequestMaker;
import com.baidu.speech.core.BDSSDKLoader;
import com.baidu.speech.dcs.connection.DcsLongConnectionService;
import com.baidu.speech.net.QuicEngine;
import com.baidu.speech.ota.framework.OtaEngine;
import com.baidu.speech.ota.framework.OtaEventCallback;
import com.baidu.speech.postevent.DcsEvent;
import com.baidu.speech.postevent.DcsPostEventManager;
import com.baidu.speech.postevent.DcsPostEventTask;
import com.baidu.speech.process.ProcessAudioManager;
import com.baidu.speech.utils.CommonParam;
import com.baidu.speech.utils.ConfigUtil;
import com.baidu.speech.utils.LogUtil;
import com.baidu.speech.utils.PropUtils;
import com.baidu.speech.utils.Util;
import com.baidu.speech.utils.Utility;
import com.baidu.speech.utils.analysis.AnalysisInterceptor;
import com.baidu.speech.utils.audioproc.HPFManager;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only static members are used. The private constructor means the managers, queue and pool below
 * are process-wide and shared by every caller in the process.
 */
public class SpeechEventManager {
    /**
     * When non-null, each method passes its arguments here first. A non-null InterceptResult means
     * the call was handled: void methods return at once, and the others return the result's
     * objValue, intValue or booleanValue, matching their return type.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public static String TAG = "SpeechEventManager";
    /**
     * Shared by every DcsPostEventTask that initPostEvent starts, because each task is built with
     * this same queue. destoryEventPost clears it.
     */
    public static BlockingQueue<DcsEvent> postEventsQueue;
    /**
     * Holds one "dcs" manager per worker thread created by initPostEvent. cancelEventPost sends
     * its cancel command to every entry, and destoryEventPost empties the list.
     */
    public static List<EventManager> postEventManagerList;
    public static boolean initPostEvent;
    /**
     * Null until initPostEvent runs, and set back to null by destoryEventPost.
     */
    public static ExecutorService postEventExecutorService;
    /**
     * The static initializer sets this to 3 and setPostEventThreadSize overwrites it, while
     * initPostEvent takes its thread count as a separate argument.
     */
    public static int postThreadSize;
    /**
     * Created by registerASRListener or startAsr with the factory type "asr", and set to null by
     * release. Stop, cancel, config and keyword commands are dropped while it is null.
     */
    public static EventManager mAsrManager;
    /**
     * Created by registerWpListener or startWakeUp with the factory type "wp". exitWakeup and
     * setWakeupVolume send nothing while it is null.
     */
    public static EventManager mWpManager;
    /**
     * Created by registerSlotListener or startUpload with the factory type "slot", and cleared by
     * release.
     */
    public static EventManager mSlotManager;
    /**
     * Created only by startMic. release leaves it in place, so closeMic can still reach it
     * afterwards.
     */
    public static EventManager mMicManager;
    /**
     * Points at the last manager built in initPostEvent's loop. With three threads it is the third
     * entry of postEventManagerList.
     */
    public static EventManager mEventPostManager;
    public static MicrophoneInputStream mMic;
    /**
     * Selects the default pid, key and server URL that startAsr writes. True, the default, selects
     * pid 1008; false selects pid 771 and the second key and URL.
     */
    public static boolean isOnlineEnvironment = true;
    public static int eventId;
    /**
     * Recomputed by each startAsr call from the grammar and decoder keys. A non-zero value makes
     * startAsr send the keyword-load command before asr.start.
     */
    public static int sDecoder;
    public static Object putLock;
    public static final String WP_WD = "\u5c0f\u5ea6\u5c0f\u5ea6";
    /**
     * Set by the first initSDK call and never cleared in this class, so every later initSDK call
     * returns -11.
     */
    public static boolean hasInit;

    static {
        // The Titan hotfix runtime may take over the class initializer.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // If the interceptor's result has flag bit 1 set, its post-initializer runs and the
        // labelled block is left, so the defaults below are not assigned here.
        clinit: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(1590345191, "Lcom/baidu/speech/SpeechEventManager;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(1590345191, "Lcom/baidu/speech/SpeechEventManager;");
                        break clinit;
                    }
                }
            }
            // initPostEvent, destoryEventPost and cancelEventPost use the queue and list without a
            // null check, so these must be set before any of those methods runs.
            postEventsQueue = new LinkedBlockingQueue<>();
            postEventManagerList = new ArrayList<>();
            initPostEvent = false;
            postThreadSize = 3;
            eventId = -1;
            putLock = new Object();
        }
    }

    /**
     * The interceptor may run its own constructor body when flag bit 1 is set. Otherwise the
     * constructor does nothing, since the class holds no instance state.
     */
    private SpeechEventManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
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

    /**
     * Delegates straight to DcsLongConnectionService and touches no state of this class.
     */
    public static void addLcMessageListener(LcMessageListener lcMessageListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65538, null, lcMessageListener) != null) {
            return;
        }
        DcsLongConnectionService.addConnMessageListener(lcMessageListener);
    }

    /**
     * Rejects a null params object or a null context. If a context is present the user sees a long
     * toast, otherwise only an error is logged. Valid input is sent as "asr.config" only when an
     * ASR manager already exists, because this method never creates one.
     */
    public static void asrConfig(Context context, JSONObject params) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65539, null, context, params) != null) {
            return;
        }
        if (params == null || TextUtils.isEmpty(params.toString()) || context == null) {
            if (context != null) {
                Toast.makeText(context, "\u8bed\u97f3\u8bc6\u522b\u914d\u7f6e\u5fc5\u8981\u53c2\u6570\u4e3a\u7a7a!", Toast.LENGTH_LONG).show();
            } else {
                LogUtil.e(TAG, "\u8bed\u97f3\u8bc6\u522b\u914d\u7f6e\u5fc5\u8981\u53c2\u6570\u4e3a\u7a7a!");
            }
        } else if (mAsrManager != null) {
            mAsrManager.send("asr.config", params.toString(), (byte[]) null, 0, 0);
        }
    }

    /**
     * Makes the same checks and sends the same "asr.config" command as asrConfig. The only
     * difference is the info log of the parameters before sending.
     */
    public static void asrUpload(Context context, JSONObject params) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65540, null, context, params) != null) {
            return;
        }
        if (params == null || TextUtils.isEmpty(params.toString()) || context == null) {
            if (context != null) {
                Toast.makeText(context, "\u8bed\u97f3\u8bc6\u522b\u4e0a\u4f20\u5fc5\u8981\u53c2\u6570\u4e3a\u7a7a!", Toast.LENGTH_LONG).show();
            } else {
                LogUtil.e(TAG, "\u8bed\u97f3\u8bc6\u522b\u4e0a\u4f20\u5fc5\u8981\u53c2\u6570\u4e3a\u7a7a!");
            }
        } else {
            LogUtil.i(TAG, "asrUpload params : " + params.toString());
            if (mAsrManager != null) {
                mAsrManager.send("asr.config", params.toString(), (byte[]) null, 0, 0);
            }
        }
    }

    /**
     * Sends "eventpost.cancel" with an empty payload to each manager that initPostEvent created.
     * With an empty list it only logs an error. The pool and queue stay in place; destoryEventPost
     * removes them.
     */
    public static void cancelEventPost() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65541, null) != null) {
            return;
        }
        if (postEventManagerList == null || postEventManagerList.size() == 0) {
            LogUtil.e(TAG, "mEventPostManager\u4e3a\u7a7a\uff0cEventPost\u53d6\u6d88\u5931\u8d25\uff01");
        } else {
            LogUtil.d(TAG, "cancelEventPost");
            Iterator<EventManager> it = postEventManagerList.iterator();
            while (it.hasNext()) {
                it.next().send("eventpost.cancel", "", null, 0, 0);
            }
        }
    }

    /**
     * Sends "mic.stop" to the manager that startMic created. Before any startMic call, the method
     * only logs.
     */
    public static void closeMic() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65542, null) != null) {
            return;
        }
        LogUtil.i(TAG, "closeMic");
        if (mMicManager != null) {
            mMicManager.send("mic.stop", null, null, 0, 0);
        }
    }

    /**
     * Acts only at level 3 or below, that is, the debug or verbose levels that setLogLevel
     * derives. When the property asks for single ASR audio to be saved, it creates a fill_engine
     * subdirectory under the configured path, or under a fixed fallback path when the property is
     * empty. Example: level 10 skips everything, while level 2 with the property on and no path
     * creates the fallback path's fill_engine directory.
     */
    public static void debugFunction(int logLevel) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(65543, null, logLevel) != null) {
            return;
        }
        if (logLevel <= 3) {
            String saveSingleAsrAudioPath = PropUtils.getSaveSingleAsrAudioPath();
            LogUtil.d(TAG, "debugFunction logLevel: " + logLevel + ", needSaveSingleAsrAudio: " + PropUtils.needSaveSingleAsrAudio() + ", getSaveSingleAsrAudioPath: " + saveSingleAsrAudioPath);
            if (PropUtils.needSaveSingleAsrAudio()) {
                if (TextUtils.isEmpty(saveSingleAsrAudioPath)) {
                    saveSingleAsrAudioPath = "/sdcard/audio_rd";
                }
                Util.createDir(saveSingleAsrAudioPath + File.separator + "fill_engine");
            }
        }
    }

    /**
     * Tears down the local pipeline that initPostEvent built. DcsPostEventManager is left
     * untouched; destroyEventPost handles that one.
     */
    public static void destoryEventPost() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65544, null) != null) {
            return;
        }
        LogUtil.d(TAG, "destoryEventPost");
        // shutdownNow interrupts the running worker tasks and drops tasks not yet started. The
        // queue and manager list are then emptied and the flag reset, so the next initPostEvent
        // starts with no leftover events or managers. The managers receive no cancel command here.
        if (postEventExecutorService != null) {
            postEventExecutorService.shutdownNow();
            postEventExecutorService = null;
        }
        postEventsQueue.clear();
        postEventManagerList.clear();
        initPostEvent = false;
    }

    /**
     * Tears down the DcsPostEventManager path used by startEventStreamPostConcurrent and
     * startEventStreamPostSync, not the local pool.
     */
    public static void destroyEventPost() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65545, null) != null) {
            return;
        }
        DcsPostEventManager.getInstance().destroyPostEvent();
    }

    /**
     * Passes the reason string unchanged to DcsLongConnectionService.disConnect.
     */
    public static void disLcConnect(String reason) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65546, null, reason) != null) {
            return;
        }
        DcsLongConnectionService.disConnect(reason);
    }

    /**
     * Sends "asr.cancel" with a null payload. This is a different command from stopASR's
     * "asr.stop", which carries a stop timestamp.
     */
    public static void exitASR() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65547, null) != null) {
            return;
        }
        LogUtil.i(TAG, "exitASR");
        if (mAsrManager != null) {
            mAsrManager.send("asr.cancel", null, null, 0, 0);
        }
    }

    /**
     * The payload is o's JSON text, or null when o is null.
     */
    public static void exitASR(JSONObject o) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65548, null, o) != null) {
            return;
        }
        if (mAsrManager != null) {
            mAsrManager.send("asr.cancel", (o != null) ? o.toString() : null, null, 0, 0);
        }
    }

    public static void exitMultiAsr() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(65549, null);
        }
    }

    /**
     * Cancels an upload started by startUpload. Without a slot manager the call only logs.
     */
    public static void exitUpload() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65550, null) != null) {
            return;
        }
        LogUtil.i(TAG, "exitUpload");
        if (mSlotManager != null) {
            mSlotManager.send("uploader.cancel", null, null, 0, 0);
        }
    }

    /**
     * The current time is taken and logged under the wake-up timing tag before the null check, so
     * it is logged even with no wake-up manager. It is sent as the string value of the single key
     * wakeup_stop_time.
     */
    public static void exitWakeup() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65551, null) != null) {
            return;
        }
        LogUtil.i(TAG, "exitWakeup");
        final long currentTimeMillis = System.currentTimeMillis();
        final int tagTimeTypeWp = CommonParam.TAG_TIME_TYPE_WP;
        final StringBuilder sb = new StringBuilder();
        sb.append("time=");
        LogUtil.v(tagTimeTypeWp, sb.append(currentTimeMillis).append(", stop").toString());
        final HashMap<String, String> params = new HashMap<>();
        params.put("wakeup_stop_time", String.valueOf(currentTimeMillis));
        if (mWpManager != null) {
            mWpManager.send("wp.stop", new JSONObject(params).toString(), null, 0, 0);
        }
    }

    /**
     * Reads every algorithm version from the OtaEngine singleton. The log line uses the name
     * getOtaAlgResVersion.
     */
    public static String getAlgResVersion() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65552, null);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        LogUtil.d(TAG, "getOtaAlgResVersion");
        return OtaEngine.getInstance().getAllAlgVersion();
    }

    /**
     * Returns the shared ASR manager. It is null before registerASRListener or startAsr runs, and
     * again after release.
     */
    public static EventManager getAsrEventManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65553, null);
            if (result != null) {
                return (EventManager) result.objValue;
            }
        }
        return mAsrManager;
    }

    /**
     * Reads the stream to its end in 4096-byte chunks and returns every byte read; a 10000-byte
     * stream, for example, takes reads of 4096, 4096 and 1808 before read returns -1. An
     * IOException while reading is printed, and the bytes gathered so far are returned. The method
     * closes the stream itself, and a null stream throws NullPointerException at the first read.
     */
    public static byte[] getByteDataByStream(final InputStream inputStream) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65554, null, inputStream);
            if (result != null) {
                return (byte[]) result.objValue;
            }
        }
        final ByteArrayOutputStream os = new ByteArrayOutputStream();
        final byte[] array = new byte[4096];
        try {
            while (true) {
                final int read = inputStream.read(array);
                if (-1 == read) {
                    break;
                }
                os.write(array, 0, read);
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        // The array is taken before closing, so an IOException from close cannot lose the
        // collected bytes.
        final byte[] byteArray = os.toByteArray();
        try {
            inputStream.close();
            os.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return byteArray;
    }

    /**
     * Returns the last "dcs" manager from initPostEvent, or null before initPostEvent has run.
     * destoryEventPost does not reset this field.
     */
    public static EventManager getEventManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65555, null);
            if (result != null) {
                return (EventManager) result.objValue;
            }
        }
        return mEventPostManager;
    }

    /**
     * Returns the status code from DcsLongConnectionService unchanged.
     */
    public static int getLcConnectStatus() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65556, null);
            if (result != null) {
                return result.intValue;
            }
        }
        return DcsLongConnectionService.getConnectStatus();
    }

    public static void getMicDetectInquiry(Context micDetectInquiry, String s) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(65557, null, micDetectInquiry, s);
        }
    }

    public static void getMicUsingInquiry(IEventListener micUsingInquiry) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(65558, null, micUsingInquiry);
        }
    }

    /**
     * Returns a fixed literal. startAsr, startMic and startWakeUp put the same literal into their
     * start text.
     */
    public static String getSdkVersion() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65559, null);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "4.8.3.267";
    }

    /**
     * Built from its own literal plus the suffix "_12", not by calling getSdkVersion. An
     * interceptor that overrides getSdkVersion therefore leaves this value unchanged.
     */
    public static String getSdkVersionQA() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65560, null);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "4.8.3.267" + "_12";
    }

    /**
     * Returns the map that QuicEngine supplies.
     */
    public static HashMap getTurbonetParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65561, null);
            if (result != null) {
                return (HashMap) result.objValue;
            }
        }
        return QuicEngine.getTurbonetParams();
    }

    public static String getWakeupWords(String s) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65562, null, s);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return null;
    }

    public static void initModelFile(Map<String, String> map, IModelFileInitListener modelFileInitListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(65563, null, map, modelFileInitListener);
        }
    }

    /**
     * Returns false without touching any file when either argument is null or empty. Otherwise it
     * returns the result of Util's MD5 check and copy for that module.
     */
    public static boolean initModelFile(String filePath, String moduleId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65564, null, filePath, moduleId);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(moduleId)) {
            return Util.CheckMD5AndCopyFile(filePath, moduleId);
        }
        return false;
    }

    /**
     * Builds the local post pipeline: one "dcs" manager per thread, each paired with a
     * DcsPostEventTask that reads the shared postEventsQueue. Example: threadCount 3 gives three
     * managers in postEventManagerList and three submitted tasks, and mEventPostManager is left
     * pointing at the third manager.
     */
    public static void initPostEvent(Context context, int threadCount) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLI(65565, null, context, threadCount) != null) {
            return;
        }
        LogUtil.i(TAG, "initPostEvent");
        // This is a fixed pool of threadCount threads with an unbounded work queue. If threadCount
        // is 0 or less, ThreadPoolExecutor throws IllegalArgumentException.
        SpeechEventManager.postEventExecutorService = new ThreadPoolExecutor(threadCount, threadCount, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
        for (int i = 0; i < threadCount; ++i) {
            SpeechEventManager.mEventPostManager = EventManagerFactory.create(context, "dcs");
            SpeechEventManager.postEventManagerList.add(SpeechEventManager.mEventPostManager);
            final DcsPostEventTask dcsPostEventTask = new DcsPostEventTask(SpeechEventManager.postEventsQueue, SpeechEventManager.mEventPostManager);
            // The task's listener is registered on its own manager before execute, so the manager
            // already has it once the task is handed to the pool.
            SpeechEventManager.mEventPostManager.registerListener(dcsPostEventTask.mDcsEventsListener);
            SpeechEventManager.postEventExecutorService.execute(dcsPostEventTask);
        }
        // Set only after every task has been submitted. destoryEventPost sets it back to false.
        SpeechEventManager.initPostEvent = true;
    }

    /**
     * Only the first call loads the native libraries and returns 0; every later call returns -11
     * at once. hasInit is set before loading, so a failed load, which is printed and not thrown,
     * still counts as the first call. Offline analysis collection gets the context only when
     * ConfigUtil enables it.
     */
    public static int initSDK(Context context, SDKConfig sdkConfig) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65566, null, context, sdkConfig);
            if (result != null) {
                return result.intValue;
            }
        }
        if (SpeechEventManager.hasInit) {
            return -11;
        }
        else {
            SpeechEventManager.hasInit = true;
            try {
                BDSSDKLoader.loadLibraries();
            }
            catch (Throwable t) {
                t.printStackTrace();
            }
            if (ConfigUtil.isEnableOfflineCollection()) {
                AnalysisInterceptor.getInstance().externInit(context);
            }
            return 0;
        }
    }

    /**
     * Returns DcsLongConnectionService's disconnected indicator as an int.
     */
    public static int isDisLcConnected() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65567, null);
            if (result != null) {
                return result.intValue;
            }
        }
        return DcsLongConnectionService.isDisConnected();
    }

    /**
     * Returns DcsLongConnectionService's connected indicator as an int.
     */
    public static int isLcConnected() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65568, null);
            if (result != null) {
                return result.intValue;
            }
        }
        return DcsLongConnectionService.isConnected();
    }

    /**
     * This setter shares its name with the field. Only startAsr calls made after it see the new
     * defaults.
     */
    public static void isOnlineEnvironment(boolean isOnlineEnvironment) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(65569, null, isOnlineEnvironment) != null) {
            return;
        }
        SpeechEventManager.isOnlineEnvironment = isOnlineEnvironment;
    }

    /**
     * Passes the parameter string unchanged to DcsLongConnectionService.connect.
     */
    public static void lcConnect(String params) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65570, null, params) != null) {
            return;
        }
        DcsLongConnectionService.connect(params);
    }

    /**
     * Sends the whole object as "asr.kws.load". startAsr calls this with its completed parameter
     * object when sDecoder is non-zero. jsonObject must be non-null here, since its toString is
     * called in the log line.
     */
    public static void loadKws(final JSONObject jsonObject) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65571, null, jsonObject) != null) {
            return;
        }
        LogUtil.i(SpeechEventManager.TAG, "loadKws: " + SpeechEventManager.mAsrManager);
        if (SpeechEventManager.mAsrManager != null) {
            LogUtil.i(SpeechEventManager.TAG, "send asr.loadKws param: " + jsonObject.toString());
            SpeechEventManager.mAsrManager.send("asr.kws.load", jsonObject.toString(), (byte[])null, 0, 0);
        }
    }

    /**
     * Directory creation is done entirely by Util.mkDir.
     */
    public static void mkDir() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65572, null) != null) {
            return;
        }
        Util.mkDir();
    }

    /**
     * Forwards the destroy call to DcsLongConnectionService.
     */
    public static void onLcDestroy() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65573, null) != null) {
            return;
        }
        DcsLongConnectionService.onDestroy();
    }

    /**
     * A null listener returns before any manager is created. Otherwise the ASR manager is created
     * on first use and the listener added to it, and repeated calls keep adding to that same
     * manager until release clears the field.
     */
    public static void registerASRListener(Context context, IEventListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65574, null, context, listener) != null) {
            return;
        }
        if (listener == null) {
            return;
        }
        if (SpeechEventManager.mAsrManager == null) {
            SpeechEventManager.mAsrManager = EventManagerFactory.create(context, "asr");
        }
        SpeechEventManager.mAsrManager.registerListener(listener);
    }

    /**
     * Works like registerASRListener, for the slot manager that startUpload also uses.
     */
    public static void registerSlotListener(Context context, IEventListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65575, null, context, listener) != null) {
            return;
        }
        if (listener == null) {
            return;
        }
        if (SpeechEventManager.mSlotManager == null) {
            SpeechEventManager.mSlotManager = EventManagerFactory.create(context, "slot");
        }
        SpeechEventManager.mSlotManager.registerListener(listener);
    }

    /**
     * Works like registerASRListener, for the wake-up manager that startWakeUp also uses.
     */
    public static void registerWpListener(Context context, IEventListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65576, null, context, listener) != null) {
            return;
        }
        if (listener == null) {
            return;
        }
        if (SpeechEventManager.mWpManager == null) {
            SpeechEventManager.mWpManager = EventManagerFactory.create(context, "wp");
        }
        SpeechEventManager.mWpManager.registerListener(listener);
    }

    /**
     * Drops the ASR, wake-up and slot managers and frees the high-pass filter, but keeps the mic
     * manager and the post-event managers. The next register or start call asks the factory for a
     * new manager, and listeners added to the dropped managers are not re-registered by this
     * class.
     */
    public static void release() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65577, null) != null) {
            return;
        }
        SpeechEventManager.mAsrManager = null;
        SpeechEventManager.mWpManager = null;
        SpeechEventManager.mSlotManager = null;
        HPFManager.getInstance().free();
    }

    /**
     * Requires the "asr" manager to be an EventManagerAsr; if the factory returned another type,
     * the cast throws ClassCastException.
     */
    public static void removeAsrListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65578, null) != null) {
            return;
        }
        if (SpeechEventManager.mAsrManager != null) {
            ((EventManagerAsr)SpeechEventManager.mAsrManager).removeAsrAllListener();
        }
    }

    public static void removeMicChangeListener(IEventListener micChangeListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(65579, null, micChangeListener);
        }
    }

    /**
     * Stores the caller's map object itself in BDSHttpRequestMaker, so later changes to that map
     * are seen there. A null map is stored as given.
     */
    public static void setAsrHeader(Map<String, String> asrHeaders) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65580, null, asrHeaders) != null) {
            return;
        }
        BDSHttpRequestMaker.asrHeaders = asrHeaders;
    }

    public static void setEnableE2E(boolean enable) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(65581, null, enable) != null) {
            return;
        }
        LogUtil.i(SpeechEventManager.TAG, "setEnableE2E: " + enable);
    }

    public static void setEnableQuic(boolean enableQuic) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeZ(65582, null, enableQuic);
        }
    }

    public static void setEnableTurboNet(boolean enableQuic) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeZ(65583, null, enableQuic);
        }
    }

    /**
     * The value is passed unchanged to BDSHttpRequestMaker, which owns its units and range.
     */
    public static void setHttpConnectTimeout(int connectTimeout) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(65584, null, connectTimeout) != null) {
            return;
        }
        BDSHttpRequestMaker.setConnectTimeout(connectTimeout);
    }

    /**
     * The value is passed unchanged to BDSHttpRequestMaker as its timeout duration.
     */
    public static void setHttpReadTimeout(int timeoutDuration) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(65585, null, timeoutDuration) != null) {
            return;
        }
        BDSHttpRequestMaker.setTimeoutDuration(timeoutDuration);
    }

    /**
     * A level of 10 means "not chosen": a missing or explicit 10 becomes 2 when the BDSPEECH tag
     * is loggable at VERBOSE, otherwise 3 when it is loggable at DEBUG or the debug log directory
     * exists, and otherwise stays 10. The values 2 and 3 are android.util.Log.VERBOSE and DEBUG.
     * Example: no log_level with DEBUG enabled gives 3, which is applied to LogUtil and OtaEngine
     * and turns on debugFunction's checks. A caller value such as 4 is used unchanged.
     */
    public static int setLogLevel(final JSONObject jsonObject) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65586, null, jsonObject);
            if (result != null) {
                return result.intValue;
            }
        }
        int n = jsonObject.optInt("log_level", 10);
        if (n == 10) {
            if (Log.isLoggable("BDSPEECH", Log.VERBOSE)) {
                n = 2;
            }
            else if (Log.isLoggable("BDSPEECH", Log.DEBUG) || Utility.checkDirExists("/sdcard/baidu/audio-rd/bd_log")) {
                n = 3;
            }
            try {
                // A derived level is written back into the caller's object, so the start command
                // that follows carries it too.
                jsonObject.put("log_level", n);
            }
            catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        LogUtil.setLogLevel(n);
        OtaEngine.getInstance().setLogLevel(n);
        LogUtil.d(SpeechEventManager.TAG, "current LogLevel is:" + LogUtil.getLogLevel());
        // debugFunction runs last so that it sees the same level just applied to LogUtil and
        // OtaEngine.
        debugFunction(n);
        return n;
    }

    /**
     * Sets BDSSDKLoader's custom library path; it only affects library loading that happens later,
     * such as initSDK's first call.
     */
    public static void setOfflineSoPath(String soCustomPath) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65587, null, soCustomPath) != null) {
            return;
        }
        BDSSDKLoader.setSoCustomPath(soCustomPath);
    }

    /**
     * Passes the key and value unchanged to the OtaEngine singleton.
     */
    public static void setOtaExternal(String key, String value) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65588, null, key, value) != null) {
            return;
        }
        LogUtil.d(SpeechEventManager.TAG, "setOtaExternal");
        OtaEngine.getInstance().setExternal(key, value);
    }

    /**
     * Like setAsrHeader, stores the caller's map object itself, here as the post-event headers.
     */
    public static void setPostEventHeader(Map<String, String> postEventHeaders) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65589, null, postEventHeaders) != null) {
            return;
        }
        BDSHttpRequestMaker.postEventHeaders = postEventHeaders;
    }

    /**
     * Only the static field changes; the worker count of a pool that already exists is not
     * altered.
     */
    public static void setPostEventThreadSize(int postThreadSize) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(65590, null, postThreadSize) != null) {
            return;
        }
        LogUtil.d(SpeechEventManager.TAG, "postThreadSize:" + postThreadSize);
        SpeechEventManager.postThreadSize = postThreadSize;
    }

    /**
     * A null or empty host is ignored; any other value goes to QuicEngine unchanged.
     */
    public static void setPreConnectHost(String host) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65591, null, host) != null) {
            return;
        }
        if (!TextUtils.isEmpty(host)) {
            QuicEngine.setPreConnectHost(host);
        }
    }

    public static void setStatisticListener(IStatisticListener mStatisticListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(65592, null, mStatisticListener);
        }
    }

    public static void setSupportDCI(boolean supportDCI) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeZ(65593, null, supportDCI);
        }
    }

    /**
     * The name is logged and then passed unchanged to the QuicEngine singleton as its library
     * path.
     */
    public static void setTurboNetLibraryName(String libraryName) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65594, null, libraryName) != null) {
            return;
        }
        LogUtil.i(SpeechEventManager.TAG, "setTurboNetLibraryName: " + libraryName);
        QuicEngine.getInstance().setLibraryPath(libraryName);
    }

    /**
     * The engine object is passed as given; its type is checked, if at all, by QuicEngine.
     */
    public static void setTurbonetEngine(Object turbonetEngine) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65595, null, turbonetEngine) != null) {
            return;
        }
        QuicEngine.getInstance().setTurbonetEngine(turbonetEngine);
    }

    /**
     * Clamps the volume to the range 0 to 3 and sends it under kwd.volume, so -2 becomes 0, 5
     * becomes 3 and 2 stays 2.
     */
    public static void setWakeupVolume(int volume) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(65596, null, volume) != null) {
            return;
        }
        LogUtil.i(SpeechEventManager.TAG, "seWakeuptVolume : " + volume);
        if (volume < 0) {
            volume = 0;
        }
        else if (volume > 3) {
            volume = 3;
        }
        // The clamped value is sent only when a wake-up manager exists and is not kept anywhere
        // else, so a call made before startWakeUp or registerWpListener has no effect.
        if (SpeechEventManager.mWpManager != null) {
            final HashMap<String, Integer> params = new HashMap<>();
            params.put("kwd.volume", volume);
            SpeechEventManager.mWpManager.send("wak.kwd_volume", new JSONObject(params).toString(), (byte[])null, 0, 0);
        }
    }

    /**
     * Fills the caller's JSONObject in place with defaults and sends it as "asr.start", so the
     * caller sees every added key afterwards. Keys the caller set are kept, apart from infile,
     * which is forced to "1", and the wake-up, oneshot and VAD timing keys, which are recomputed
     * below. A JSONException in the defaults block is printed, and asr.start is still sent with
     * whatever keys were set by then.
     */
    public static void startAsr(final Context context, final JSONObject jsonObject, final IEventListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(65597, null, context, jsonObject, listener) != null) {
            return;
        }
        // A null object or a null context stops the call before anything is created. A toast is
        // shown only when a context exists.
        if (jsonObject == null || TextUtils.isEmpty(jsonObject.toString()) || context == null) {
            if (context != null) {
                Toast.makeText(context, "\u8bed\u97f3\u8bc6\u522b\u5fc5\u8981\u53c2\u6570\u4e3a\u7a7a\uff0c\u542f\u52a8\u8bc6\u522b\u5931\u8d25\uff01", Toast.LENGTH_LONG).show();
            }
            return;
        }
        // The log level is resolved first, and it also writes log_level into the object before the
        // object is sent.
        setLogLevel(jsonObject);
        new StringBuilder().append("startAsr SDK VERSION_NAME: 4.8.3.267, SDK VERSION_NAME_QA: : ")
                .append(getSdkVersionQA()).append(", input param : ").append(jsonObject.toString());
        if (SpeechEventManager.mAsrManager == null) {
            SpeechEventManager.mAsrManager = EventManagerFactory.create(context, "asr");
        }
        SpeechEventManager.mAsrManager.registerListener(listener);
        // setEnableHpf runs on every start, so a false value turns off a filter that an earlier
        // start turned on. init runs only when the filter is enabled. Automatic gain control below
        // follows the same pattern.
        final boolean enableHpf = jsonObject.optBoolean("mic.enable-hpf", false);
        HPFManager.getInstance().setEnableHpf(enableHpf);
        if (enableHpf) {
            HPFManager.getInstance().init();
        }
        final boolean enableAgc = jsonObject.optBoolean("mic.enable-agc", false);
        ProcessAudioManager.getInstance().setEnableAgc(enableAgc);
        LogUtil.e(SpeechEventManager.TAG, "agcEnable " + enableAgc);
        if (enableAgc) {
            ProcessAudioManager.getInstance().init();
        }
        // totalData is cleared first, so a null result from getAllData leaves no payload from an
        // earlier start.
        final String dcsData = jsonObject.optString("dcs_data", "");
        if (!TextUtils.isEmpty(dcsData)) {
            BDSHttpRequestMaker.totalData = null;
            final byte[] allData = BDSHttpRequestMaker.getAllData(dcsData);
            if (allData != null) {
                BDSHttpRequestMaker.totalData = allData;
            }
        }
        // optString without a default returns an empty string for a missing key, so each start
        // replaces the reflect method an earlier start set.
        ConfigUtil.setFeedReflectMethod(jsonObject.optString("feed_reflect_method"));
        LogUtil.d(SpeechEventManager.TAG, "SpeechConstant.FEED_REFLECT_METHOD:" + ConfigUtil.getFeedReflectMethod());
        try {
            // A caller-supplied asr_start_time is kept; otherwise the current milliseconds are
            // stored as a string.
            if (!jsonObject.has("asr_start_time")) {
                jsonObject.put("asr_start_time", String.valueOf(System.currentTimeMillis()));
            }
            String appKey = "YOUR_TEST_APP_KEY";
            String serverUrl = "https://speech-test.example/v2";
            int pid = 1008;
            // The environment flag only chooses defaults. A caller's own pid, key or URL below
            // always wins.
            if (!SpeechEventManager.isOnlineEnvironment) {
                pid = 771;
                appKey = "YOUR_APP_KEY";
                serverUrl = "https://speech.example/v2";
            }
            if (!jsonObject.has("pid")) {
                jsonObject.put("pid", pid);
            }
            if (!jsonObject.has("key")) {
                jsonObject.put("key", appKey);
            }
            // Either decoder-server.url or url counts as a server the caller chose. The default
            // URL is added only when both are absent.
            if (!jsonObject.has("decoder-server.url") && !jsonObject.has("url")) {
                jsonObject.put("decoder-server.url", serverUrl);
            }
            // enable-early-return defaults to true only together with the default vad of 2. If the
            // caller sets vad, early return is left unset unless the caller sets it too.
            if (!jsonObject.has("vad")) {
                jsonObject.put("vad", 2);
                if (!jsonObject.has("enable-early-return")) {
                    jsonObject.put("enable-early-return", true);
                }
            }
            // Updates only the VAD slot of OtaEngine's algorithm paths. startWakeUp fills the
            // other slot from wakeup_dat_filepath.
            if (jsonObject.has("vad.res-path")) {
                OtaEngine.getInstance().updateAllAlgPath(null, jsonObject.optString("vad.res-path"));
            }
            if (!jsonObject.has("nlu")) {
                jsonObject.put("nlu", "enable");
            }
            if (!jsonObject.has("auth")) {
                jsonObject.put("auth", false);
            }
            // Forced to "1" for recognition, whatever the caller passed. startWakeUp uses "2" and
            // startMic "3".
            jsonObject.put("infile", "1");
            if (!jsonObject.has("dumi_client_id")) {
                jsonObject.put("dumi_client_id", "dumiclientid");
            }
            if (!jsonObject.has("enable_combined.tts")) {
                jsonObject.put("enable_combined.tts", true);
            }
            // The TTS settings are stored as a JSON string, not a nested object, and only when the
            // caller gave no enable_config.tts.
            if (!jsonObject.has("enable_config.tts")) {
                final JSONObject ttsConfig = new JSONObject();
                try {
                    ttsConfig.put("ctp", 10);
                    ttsConfig.put("lan", "zh");
                    ttsConfig.put("aue", 4);
                    ttsConfig.put("rate", 0);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonObject.put("enable_config.tts", ttsConfig.toString());
            }
            if (jsonObject.has("outfile")) {
                jsonObject.put("accept-audio-data", true);
            }
            // A positive value is divided by 10 in integer arithmetic, so 800 becomes 80 and 805
            // also becomes 80. Zero or a negative value removes the key, which lets the DCS rule
            // further down add 600 in its place.
            if (jsonObject.has("vad.head-sil-duration")) {
                final int headSilDuration = jsonObject.optInt("vad.head-sil-duration", 0);
                if (headSilDuration > 0) {
                    jsonObject.put("vad.head-sil-duration", headSilDuration / 10);
                }
                else {
                    jsonObject.remove("vad.head-sil-duration");
                }
            }
            // Trace: with grammar and no decoder key, sDecoder becomes 1 and decoder 1 is added,
            // then the next block reads it back as 1. With grammar and a caller decoder of 0, the
            // next block resets sDecoder to 0, so no keywords are loaded.
            SpeechEventManager.sDecoder = 0;
            if (jsonObject.has("grammar")) {
                SpeechEventManager.sDecoder = 1;
                if (!jsonObject.has("asr-base-file-path")) {
                    jsonObject.put("asr-base-file-path", context.getApplicationInfo().nativeLibraryDir + "/libbd_model_easr_dat.so");
                }
                if (!jsonObject.has("decoder")) {
                    jsonObject.put("decoder", SpeechEventManager.sDecoder);
                }
            }
            // optInt without a default returns 0 for a non-numeric value, which also means no
            // keywords are loaded.
            if (jsonObject.has("decoder")) {
                SpeechEventManager.sDecoder = jsonObject.optInt("decoder");
                if (!jsonObject.has("asr-base-file-path")) {
                    jsonObject.put("asr-base-file-path", context.getApplicationInfo().nativeLibraryDir + "/libbd_model_easr_dat.so");
                }
            }
            // wakeupTime defaults to -1, which takes the non-wake-up branch below. wpWords
            // defaults to the same literal as WP_WD.
            final int wpIsOneshot = jsonObject.optInt("wpIsOneshot", 0);
            final int wpBacktrackFrameLen = jsonObject.optInt("wpBacktrackFrameLen", -1);
            final String wpWords = jsonObject.optString("wpWords", "\u5c0f\u5ea6\u5c0f\u5ea6");
            final long wakeupTime = jsonObject.optLong("wakeupTime", -1L);
            new StringBuilder().append("wakeupTime=").append(wakeupTime);
            long startPkgIndex;
            // Examples: wakeupTime 100 gives backtrack 65, startPkgIndex 35 and backtrack_time
            // 65*32/10 = 208; wakeupTime 40 gives backtrack 40, startPkgIndex 0 and backtrack_time
            // 128. This branch also sets is_oneshot to 2 and a larger no-speech size than the
            // other branch.
            if (wakeupTime > 0L) {
                // Backtrack at most 65 packages before the wakeup point.
                final long backtrack = Math.min(wakeupTime, 65L);
                startPkgIndex = wakeupTime - backtrack;
                jsonObject.put("wakeup_words", "\u5c0f\u5ea6\u5c0f\u5ea6");
                jsonObject.put("wakeup_status", 1);
                jsonObject.put("backtrack_time", backtrack * 32L / 10L);
                jsonObject.put("is_oneshot", 2);
                jsonObject.put("vad.no-speech-size", 8000);
            }
            else {
                // Without a wake-up point, the start index is the mic limit divided by 1024 in
                // long arithmetic, so a limit of 20480 gives 20.
                jsonObject.put("is_oneshot", -1);
                jsonObject.put("vad.no-speech-size", 6000);
                startPkgIndex = BaseMicInputStream.getLimit() / 1024L;
            }
            // Runs after the branch above and overrides its wake-up words, is_oneshot and
            // backtrack_time. Example: wakeupTime 1000 and wpBacktrackFrameLen 320 give 320*10/32
            // = 100, so audioMills = 1000 - 100 - 38 = 862, which also becomes startPkgIndex. With
            // the default wakeupTime of -1 the result is negative, so audio.mills is not set and
            // the earlier start index stays.
            if (wpIsOneshot == 1) {
                jsonObject.put("wakeup_words", wpWords);
                jsonObject.put("wakeup_status", 1);
                jsonObject.put("is_oneshot", wpIsOneshot);
                jsonObject.put("backtrack_time", wpBacktrackFrameLen);
                final long audioMills = wakeupTime - wpBacktrackFrameLen * 10 / 32 - 38L;
                if (audioMills > 0L) {
                    jsonObject.put("audio.mills", audioMills);
                    startPkgIndex = audioMills;
                }
                // In oneshot mode these four VAD values are fixed and replace any caller value.
                jsonObject.put("vad.min-speech-duration", 200);
                jsonObject.put("vad.endpoint-timeout", 1790);
                jsonObject.put("vad.max-wait-duration", 180);
                jsonObject.put("vad.end-back-frame", 178);
            }
            else {
                // Caller values are kept, with defaults of 40, 70 and 69 for keys the caller left
                // out.
                final int minSpeechDuration = jsonObject.optInt("vad.min-speech-duration", 40);
                final int maxWaitDuration = jsonObject.optInt("vad.max-wait-duration", 70);
                final int endBackFrame = jsonObject.optInt("vad.end-back-frame", 69);
                jsonObject.put("vad.min-speech-duration", minSpeechDuration);
                jsonObject.put("vad.max-wait-duration", maxWaitDuration);
                jsonObject.put("vad.end-back-frame", endBackFrame);
                // The default timeout of 690 matches the default frames: 690/10 = 69 end-back
                // frames and 69 + 1 = 70 wait frames. A caller value of 700 gives 71 and 70. A
                // value of 0 or less keeps the values read above.
                if (!jsonObject.has("vad.endpoint-timeout")) {
                    jsonObject.put("vad.endpoint-timeout", 690);
                }
                else {
                    // getInt throws JSONException for a non-numeric value. The catch below then
                    // skips the remaining keys, including startPkgIndex, though asr.start is still
                    // sent.
                    final int endpointTimeout = jsonObject.getInt("vad.endpoint-timeout");
                    if (endpointTimeout > 0) {
                        jsonObject.put("vad.max-wait-duration", endpointTimeout / 10 + 1);
                        jsonObject.put("vad.end-back-frame", endpointTimeout / 10);
                    }
                }
                // Only decoder-server.url is checked here, so a server given under url never gets
                // the 600 head-silence default. The value is already in its final form and is not
                // divided by 10.
                if (jsonObject.has("decoder-server.url")) {
                    final String string = jsonObject.getString("decoder-server.url");
                    if (!TextUtils.isEmpty(string) && string.contains("dcs") && !jsonObject.has("vad.head-sil-duration")) {
                        jsonObject.put("vad.head-sil-duration", 600);
                    }
                }
            }
            // Every path reaches this line unless an earlier put or getInt threw, so the start
            // index from whichever branch ran last is sent.
            jsonObject.put("startPkgIndex", startPkgIndex);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        // Keywords are loaded before asr.start and carry the same completed parameters, but only
        // when sDecoder is non-zero.
        if (SpeechEventManager.mAsrManager != null) {
            LogUtil.i(SpeechEventManager.TAG, "send asr.start param: " + jsonObject.toString());
            if (SpeechEventManager.sDecoder != 0) {
                loadKws(jsonObject);
            }
            SpeechEventManager.mAsrManager.send("asr.start", jsonObject.toString(), (byte[])null, 0, 0);
        }
    }

    /**
     * A null context or listener logs an error and returns. A null params map is replaced by a new
     * one; a non-null caller map is filled in place. The map is raw, so values of any type can be
     * put in it.
     */
    public static void startEventStreamPostConcurrent(Context context, HashMap params, InputStream inputStream, IEventListener eventListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLLL(65598, null, context, params, inputStream, eventListener) != null) {
            return;
        }
        if (context == null || eventListener == null) {
            LogUtil.e(SpeechEventManager.TAG, "context or listener is null, EventPost failed");
            return;
        }
        if (params == null) {
            params = new HashMap();
        }
        // Here pid defaults to the string "1008", while startAsr puts an int.
        if (!params.containsKey("pid")) {
            params.put("pid", "1008");
        }
        if (!params.containsKey("key")) {
            params.put("key", "YOUR_POST_EVENT_APP_KEY");
        }
        if (!params.containsKey("decoder-server.url") && !params.containsKey("url")) {
            params.put("decoder-server.url", "https://speech.example/v2");
        }
        if (!params.containsKey("dumi_client_id")) {
            params.put("dumi_client_id", "dumiclientid");
        }
        if (!params.containsKey("dcs_data_pam")) {
            params.put("dcs_data_pam", "pam");
        }
        // Unlike setLogLevel, no debug-directory check is made. The chosen level is stored in
        // params as an Integer and applied to LogUtil.
        if (!params.containsKey("log_level")) {
            int logLoggable = 10;
            if (Log.isLoggable("BDSPEECH", Log.VERBOSE)) {
                logLoggable = 2;
            }
            else if (Log.isLoggable("BDSPEECH", Log.DEBUG)) {
                logLoggable = 3;
            }
            params.put("log_level", logLoggable);
            LogUtil.setLogLevel(logLoggable);
        }
        else {
            // The stored value must be an Integer. A String such as "3" throws ClassCastException,
            // and a null value throws NullPointerException on unboxing; both are caught and level
            // 10 is used, though params keeps the original value.
            int intValue = 10;
            try {
                intValue = (Integer) params.get("log_level");
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            LogUtil.setLogLevel(intValue);
        }
        // The finished map, the stream and the listener go to the DcsPostEventManager singleton;
        // destroyEventPost is the matching teardown.
        DcsPostEventManager.getInstance().startPostEvent(context, params, inputStream, eventListener);
    }

    /**
     * Forwards to startEventStreamPostConcurrent with the same arguments, so both names take the
     * same path; only the interceptor id differs.
     */
    public static void startEventStreamPostSync(Context context, HashMap params, InputStream inputStream, IEventListener eventListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLLL(65599, null, context, params, inputStream, eventListener) != null) {
            return;
        }
        startEventStreamPostConcurrent(context, params, inputStream, eventListener);
    }

    /**
     * Passes the context and listener unchanged to DcsLongConnectionService.
     */
    public static void startLcService(Context context, LcMessageListener lcMessageListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65600, null, context, lcMessageListener) != null) {
            return;
        }
        DcsLongConnectionService.startLcService(context, lcMessageListener);
    }

    /**
     * Same as the two-argument form, with an extra parameter string passed unchanged.
     */
    public static void startLcService(Context context, LcMessageListener lcMessageListener, String params) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(65601, null, context, lcMessageListener, params) != null) {
            return;
        }
        DcsLongConnectionService.startLcService(context, lcMessageListener, params);
    }

    /**
     * Validates its input like startAsr and resolves the log level, then creates the mic manager
     * if needed and adds the listener. It marks the object with infile "3" and sends it as
     * "mic.start".
     */
    public static void startMic(final Context context, final JSONObject jsonObject, final IEventListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(65602, null, context, jsonObject, listener) != null) {
            return;
        }
        LogUtil.i(SpeechEventManager.TAG, "startMic");
        if (jsonObject == null || TextUtils.isEmpty(jsonObject.toString()) || context == null) {
            if (context != null) {
                Toast.makeText(context, "\u8bed\u97f3mic\u9884\u70ed\u5fc5\u8981\u53c2\u6570\u4e3a\u7a7a\uff0c\u542f\u52a8mic\u5931\u8d25\uff01", Toast.LENGTH_LONG).show();
            }
            return;
        }
        setLogLevel(jsonObject);
        new StringBuilder().append("startMic SDK VERSION_NAME: 4.8.3.267, SDK VERSION_NAME_QA: : ")
                .append(getSdkVersionQA()).append(", input param : ").append(jsonObject.toString());
        System.currentTimeMillis();
        if (SpeechEventManager.mMicManager == null) {
            SpeechEventManager.mMicManager = EventManagerFactory.create(context, "mic");
        }
        SpeechEventManager.mMicManager.registerListener(listener);
        try {
            // Forced to "3" for the mic path, whatever the caller passed. sockettype defaults to 0
            // only when absent.
            jsonObject.put("infile", "3");
            if (!jsonObject.has("sockettype")) {
                jsonObject.put("sockettype", 0);
            }
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        if (SpeechEventManager.mMicManager != null) {
            LogUtil.i(SpeechEventManager.TAG, "send mic.start param : " + jsonObject.toString());
            SpeechEventManager.mMicManager.send("mic.start", jsonObject.toString(), (byte[])null, 0, 0);
        }
    }

    public static void startMicChange(String inquiryCommand, IEventListener micChangeListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(65603, null, inquiryCommand, micChangeListener);
        }
    }

    public static int startMicDetect(Context context, String s) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65604, null, context, s);
            if (result != null) {
                return result.intValue;
            }
        }
        return 0;
    }

    /**
     * Validates its input, creates the slot manager if needed and adds the listener, then fills
     * the upload defaults and sends "uploader.start".
     */
    public static void startUpload(final Context context, final JSONObject jsonObject, final IEventListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(65605, null, context, jsonObject, listener) != null) {
            return;
        }
        if (jsonObject == null || TextUtils.isEmpty(jsonObject.toString()) || context == null) {
            if (context != null) {
                Toast.makeText(context, "\u8bed\u97f3\u901a\u8baf\u5f55\u4e0a\u4f20\u5fc5\u8981\u53c2\u6570\u4e3a\u7a7a\uff0c\u542f\u52a8\u5931\u8d25\uff01", Toast.LENGTH_LONG).show();
            }
            return;
        }
        LogUtil.i(SpeechEventManager.TAG, "startWakeUp params : " + jsonObject.toString());
        if (SpeechEventManager.mSlotManager == null) {
            SpeechEventManager.mSlotManager = EventManagerFactory.create(context, "slot");
        }
        SpeechEventManager.mSlotManager.registerListener(listener);
        try {
            // name defaults to "contacts", pid to the string "400" and url to the fixed upload
            // address; caller values for any of them are kept.
            if (!jsonObject.has("name")) {
                jsonObject.put("name", "contacts");
            }
            if (!jsonObject.has("pid")) {
                jsonObject.put("pid", "400");
            }
            if (!jsonObject.has("url")) {
                jsonObject.put("url", "https://upload.example/words/add");
            }
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        if (SpeechEventManager.mSlotManager != null) {
            LogUtil.i(SpeechEventManager.TAG, "send uploader.start param : " + jsonObject.toString());
            SpeechEventManager.mSlotManager.send("uploader.start", jsonObject.toString(), (byte[])null, 0, 0);
        }
    }

    /**
     * Validates its input like startAsr and resolves the log level, creates the wake-up manager if
     * needed and adds the listener. It then fills the wake-up defaults in place and sends the
     * object as "wp.start".
     */
    public static void startWakeUp(final Context context, final JSONObject jsonObject, final IEventListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(65606, null, context, jsonObject, listener) != null) {
            return;
        }
        if (jsonObject == null || TextUtils.isEmpty(jsonObject.toString()) || context == null) {
            if (context != null) {
                Toast.makeText(context, "\u8bed\u97f3\u5524\u9192\u5fc5\u8981\u53c2\u6570\u4e3a\u7a7a\uff0c\u542f\u52a8\u5524\u9192\u5931\u8d25\uff01", Toast.LENGTH_LONG).show();
            }
            return;
        }
        setLogLevel(jsonObject);
        new StringBuilder().append("startWakeup SDK VERSION_NAME: 4.8.3.267, SDK VERSION_NAME_QA: : ")
                .append(getSdkVersionQA()).append(", input param : ").append(jsonObject.toString());
        final long currentTimeMillis = System.currentTimeMillis();
        if (SpeechEventManager.mWpManager == null) {
            SpeechEventManager.mWpManager = EventManagerFactory.create(context, "wp");
        }
        SpeechEventManager.mWpManager.registerListener(listener);
        ConfigUtil.setFeedReflectMethod(jsonObject.optString("feed_reflect_method"));
        LogUtil.d(SpeechEventManager.TAG, "SpeechConstant.FEED_REFLECT_METHOD:" + ConfigUtil.getFeedReflectMethod());
        try {
            // Always overwritten with the time taken before the manager was created, even when the
            // caller set one.
            jsonObject.put("wakeup_start_time", String.valueOf(currentTimeMillis));
            // Updates only the wake-up slot of OtaEngine's algorithm paths; startAsr fills the VAD
            // slot.
            if (jsonObject.has("wakeup_dat_filepath")) {
                OtaEngine.getInstance().updateAllAlgPath(jsonObject.optString("wakeup_dat_filepath"), null);
            }
            // Defaults: a sample rate of 16000, oneshot frames 8 to 23, sockettype 0, and a single
            // wake word equal to WP_WD in a JSONArray. infile is forced to "2".
            if (!jsonObject.has("sample")) {
                jsonObject.put("sample", 16000);
            }
            jsonObject.put("infile", "2");
            if (!jsonObject.has("oneshot_begin_frame")) {
                jsonObject.put("oneshot_begin_frame", 8);
            }
            if (!jsonObject.has("words")) {
                final JSONArray list = new JSONArray();
                list.put("\u5c0f\u5ea6\u5c0f\u5ea6");
                jsonObject.put("words", list);
            }
            if (!jsonObject.has("oneshot_end_frame")) {
                jsonObject.put("oneshot_end_frame", 23);
            }
            if (!jsonObject.has("sockettype")) {
                jsonObject.put("sockettype", 0);
            }
            if (jsonObject.has("outfile")) {
                jsonObject.put("accept-audio-data", true);
            }
            // Always set from the mic limit, with no wake-up backtracking as in startAsr: a limit
            // of 20480 gives 20.
            jsonObject.put("startPkgIndex", BaseMicInputStream.getLimit() / 1024L);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        if (SpeechEventManager.mWpManager != null) {
            LogUtil.i(SpeechEventManager.TAG, "send wp.start param : " + jsonObject.toString());
            SpeechEventManager.mWpManager.send("wp.start", jsonObject.toString(), (byte[])null, 0, 0);
        }
    }

    /**
     * Sends "asr.stop" with a single-key object holding the current milliseconds as asr_stop_time.
     * The time is logged under the ASR timing tag even when no ASR manager exists.
     */
    public static void stopASR() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65607, null) != null) {
            return;
        }
        LogUtil.i(SpeechEventManager.TAG, "stopASR");
        final long currentTimeMillis = System.currentTimeMillis();
        final int tagTimeTypeAsr = CommonParam.TAG_TIME_TYPE_ASR;
        final StringBuilder sb = new StringBuilder();
        sb.append("time=");
        LogUtil.v(tagTimeTypeAsr, sb.append(currentTimeMillis).append(", stop").toString());
        final HashMap<String, String> params = new HashMap<>();
        params.put("asr_stop_time", String.valueOf(currentTimeMillis));
        if (SpeechEventManager.mAsrManager != null) {
            SpeechEventManager.mAsrManager.send("asr.stop", new JSONObject(params).toString(), (byte[])null, 0, 0);
        }
    }

    /**
     * The payload is o's JSON text, or null when o is null; unlike the no-argument form, no stop
     * time is added.
     */
    public static void stopASR(JSONObject o) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65608, null, o) != null) {
            return;
        }
        if (SpeechEventManager.mAsrManager != null) {
            SpeechEventManager.mAsrManager.send("asr.stop", (o != null) ? o.toString() : null, null, 0, 0);
        }
    }

    public static void stopMicDetect(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(65609, null, context);
        }
    }

    /**
     * Counterpart of loadKws: sends "asr.kws.unload" with a null payload, only when an ASR manager
     * exists.
     */
    public static void unloadKws() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65610, null) != null) {
            return;
        }
        LogUtil.i(SpeechEventManager.TAG, "unloadKws: " + SpeechEventManager.mAsrManager);
        if (SpeechEventManager.mAsrManager != null) {
            SpeechEventManager.mAsrManager.send("asr.kws.unload", null, (byte[])null, 0, 0);
        }
    }

    /**
     * Does nothing when either the manager or the listener is null.
     */
    public static void unregisterASRListener(IEventListener eventListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65611, null, eventListener) != null) {
            return;
        }
        if (SpeechEventManager.mAsrManager != null && eventListener != null) {
            SpeechEventManager.mAsrManager.unregisterListener(eventListener);
        }
    }

    /**
     * Does nothing when either the slot manager or the listener is null.
     */
    public static void unregisterSlotListener(IEventListener eventListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65612, null, eventListener) != null) {
            return;
        }
        if (SpeechEventManager.mSlotManager != null && eventListener != null) {
            SpeechEventManager.mSlotManager.unregisterListener(eventListener);
        }
    }

    /**
     * Does nothing when either the wake-up manager or the listener is null.
     */
    public static void unregisterWpListener(IEventListener eventListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65613, null, eventListener) != null) {
            return;
        }
        if (SpeechEventManager.mWpManager != null && eventListener != null) {
            SpeechEventManager.mWpManager.unregisterListener(eventListener);
        }
    }

    /**
     * Sets QuicEngine's static flag directly, so it applies to every user of QuicEngine in the
     * process.
     */
    public static void useExternalTurbonetEngine(boolean useExternalEngine) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(65614, null, useExternalEngine) != null) {
            return;
        }
        QuicEngine.USE_EXTERNAL_ENGINE = useExternalEngine;
    }

    /**
     * Holds the ASR and OTA settings copied from a Builder. The fields are public and not final,
     * so they can be changed after build.
     */
    public static class SDKConfig {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public Map<String, String> asrParamMap;
        public Map<String, String> otaAlgResMap;
        public Map<String, String> otaExternalMap;
        public OtaEventCallback otaListener;
        public Map<String, String> otaParamMap;

        /**
         * Copies the five references from the builder. The maps themselves are shared, so changing
         * one after build also changes this config, while a later setter call on the builder does
         * not.
         */
        public SDKConfig(Builder builder) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                final InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[] { builder };
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    final int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.asrParamMap = builder.asrParamMap;
            this.otaParamMap = builder.otaParamMap;
            this.otaAlgResMap = builder.otaAlgResMap;
            this.otaExternalMap = builder.otaExternalMap;
            this.otaListener = builder.otaListener;
        }

        @Override
        public String toString() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeV(1048576, this);
                if (result != null) {
                    return (String) result.objValue;
                }
            }
            // The maps and the listener are printed through their own toString, so null fields
            // appear as "null".
            return "SDKConfig{, asrParamMap=" + this.asrParamMap + ", otaParamMap=" + this.otaParamMap + ", otaAlgResMap=" + this.otaAlgResMap + ", otaExternalMap=" + this.otaExternalMap + ", otaListener=" + this.otaListener + '}';
        }

        /**
         * Collects settings through chained setters. Fields never set stay null in the built
         * config.
         */
        public static class Builder {
            public static Interceptable $ic;
            public transient FieldHolder $fh;
            public Map<String, String> asrParamMap;
            public Map<String, String> otaAlgResMap;
            public Map<String, String> otaExternalMap;
            public OtaEventCallback otaListener;
            public Map<String, String> otaParamMap;

            public Builder() {
                Interceptable interceptable = $ic;
                if (interceptable != null) {
                    final InitContext newInitContext = TitanRuntime.newInitContext();
                    interceptable.invokeUnInit(65536, newInitContext);
                    int flag = newInitContext.flag;
                    if ((flag & 1) != 0) {
                        final int i = flag & 2;
                        newInitContext.thisArg = this;
                        interceptable.invokeInitBody(65536, newInitContext);
                        return;
                    }
                }
            }

            /**
             * Each call creates a new SDKConfig from the builder's current fields, so one builder
             * can produce several configs.
             */
            public SDKConfig build() {
                Interceptable interceptable = $ic;
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeV(1048576, this);
                    if (result != null) {
                        return (SDKConfig) result.objValue;
                    }
                }
                return new SDKConfig(this);
            }

            /**
             * Stores the reference as given, null included, and returns this builder so calls can
             * be chained.
             */
            public Builder setAsrParamMap(Map<String, String> asrParamMap) {
                Interceptable interceptable = $ic;
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeL(1048577, this, asrParamMap);
                    if (result != null) {
                        return (Builder) result.objValue;
                    }
                }
                this.asrParamMap = asrParamMap;
                return this;
            }

            public Builder setOtaAlgResMap(Map<String, String> otaAlgResMap) {
                Interceptable interceptable = $ic;
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeL(1048578, this, otaAlgResMap);
                    if (result != null) {
                        return (Builder) result.objValue;
                    }
                }
                this.otaAlgResMap = otaAlgResMap;
                return this;
            }

            public Builder setOtaExternalMap(Map<String, String> otaExternalMap) {
                Interceptable interceptable = $ic;
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeL(1048579, this, otaExternalMap);
                    if (result != null) {
                        return (Builder) result.objValue;
                    }
                }
                this.otaExternalMap = otaExternalMap;
                return this;
            }

            /**
             * The callback is stored as given and copied into the config unchanged when build
             * runs.
             */
            public Builder setOtaListener(OtaEventCallback otaListener) {
                Interceptable interceptable = $ic;
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeL(1048580, this, otaListener);
                    if (result != null) {
                        return (Builder) result.objValue;
                    }
                }
                this.otaListener = otaListener;
                return this;
            }

            public Builder setOtaParamMap(Map<String, String> otaParamMap) {
                Interceptable interceptable = $ic;
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeL(1048581, this, otaParamMap);
                    if (result != null) {
                        return (Builder) result.objValue;
                    }
                }
                this.otaParamMap = otaParamMap;
                return this;
            }
        }
    }
}
