/*
 * Holds the single speaker-recognition object: the caller sets ids and counts, then calls
 * trySignUp for each enrollment round or tryVerify, and results come back through
 * SpeakerRecognizerListener. Each try opens the AudioEncoder, replaces the RequestScheduler and
 * starts the AudioRecorder. RecorderCallback forwards recorded chunks to the encode handler
 * (SpeakerRecognizer$2) on a dedicated HandlerThread, which encodes and submits them. Upload
 * outcomes arrive on the main-looper handler (SpeakerRecognizer$1). The static accessors at the
 * end are how those handlers reach this object's fields; the other methods first offer the call to
 * the static $ic hook and skip their own body when it returns a result.
 */
package com.baidu.speech.speakerrecognition;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.baidu.speech.speakerrecognition.audio.AudioChunk;
import com.baidu.speech.speakerrecognition.audio.AudioRecorder;
import com.baidu.speech.speakerrecognition.audio.AudioRecorderListener;
import com.baidu.speech.speakerrecognition.jni.SpeakerRecognitionJNI;
import com.baidu.speech.speakerrecognition.publicutility.SpeechError;
import com.baidu.speech.speakerrecognition.publicutility.SpeechLogger;
import com.baidu.speech.speakerrecognition.request.RequestScheduler;
import com.baidu.speech.speakerrecognition.utility.AudioEncoder;
import com.baidu.speech.speakerrecognition.utility.DeviceIdProvider;
import com.baidu.speech.speakerrecognition.utility.SharedConstants;
import com.baidu.speech.speakerrecognition.utility.SpeechHelper;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Vector;

/**
 * 声纹注册和验证的主类，使用单例模式。<br/>
 * 过程： <br/>
 * 1. 获取实例 <br/>
 * 2. 传入常用参数 <br/>
 * 3. 随机生成注册文本，然后注册 <br/>
 * 4. 注册完成，随机生成验证文本，然后验证<br/>
 */
public class SpeakerRecognizer {
    public static Interceptable $ic;
    /**
     * 未使用确定文本模式
     */
    public final static int TYPE_UNCHECKED = 0;
    /**
     * 使用确定文本验证模式
     */
    public final static int TYPE_CHECKED = 1;
    public static final int BAIDU_SPEECH_SUCCESS = 0;
    public static final int ERROR_PARAM_INVALID = -4001;
    public static final int ERROR_SERVER_PARAM_INVALID = -3001;
    public static final int ERROR_SERVER_BACKEND_ERROR = -3002;
    public static final int ERROR_SERVER_SPEECH_QUALITY_ERROR = -3005;
    public static final int ERROR_SERVER_SPEECH_QUALITY2_ERROR = -3007;
    public static final int ERROR_SPEECH_TEXT_NOT_MATCH = -3009;
    public static final int ERROR_RECORDER_UNAVAILABLE = 1001;
    public static final int ERROR_RECORDER_BUSY = 1002;
    public static final int ERROR_RECORDER_NO_PERMISSION = 1003;
    public static final int ERROR_USER_IDENTITY_NOT_SET = 2001;
    public static final int ERROR_PRODUCT_ID_NOT_SET = 2002;
    public static final int ERROR_INDEX_OUT_OF_BOUNDS = 2003;
    public static final int ERROR_SIGNUP_NOT_INITED = 2004;
    /**
     * Codes 2101–2103 and 2201–2203 are also message codes that SpeakerRecognizer$1 receives,
     * where they stop the recorder before the failure is reported.
     */
    public static final int ERROR_SIGN_UP_NETWORK_CONNECT_ERROR = 2101;
    public static final int ERROR_SIGN_UP_RESPONSE_PARSE_ERROR = 2102;
    public static final int ERROR_SIGN_UP_HTTP_STATUS_ERROR = 2103;
    public static final int ERROR_VERIFY_NETWORK_CONNECT_ERROR = 2201;
    public static final int ERROR_VERIFY_RESPONSE_PARSE_ERROR = 2202;
    public static final int ERROR_VERIFY_HTTP_STATUS_ERROR = 2203;
    public static final String VALID_MD5 = "1";
    /**
     * Singleton, set by getInstance and cleared by releaseInstance.
     */
    public static SpeakerRecognizer instance;
    public transient FieldHolder $fh;
    /**
     * 本次录音已录制的字节数
     */
    public int recordedBytes;
    /**
     * 注册录音文本
     */
    public String registerText;
    /**
     * 注册录音md5
     */
    public String registerMd5;
    /**
     * 注册录音文本识别结果
     */
    public String registerRecognizedText;
    /**
     * 验证录音文本
     */
    public String verifyText;
    /**
     * 验证录音md5
     */
    public String verifyMd5;
    /**
     * 验证录音文本识别结果
     */
    public String verifyRecognizedText;
    /**
     * 标识注册数据上传到的id
     */
    public String registerId;
    /**
     * 注册数据上传的循环次数，外部设置
     */
    public int registerCount;
    /**
     * 本次录音已发送给编码器的音频块个数
     */
    public int verifyCount;
    /**
     * 前端标识用户身份的id，比如用户名，外部设置
     */
    public String userId;
    /**
     * 所使用的产品的id
     */
    public String productId;

    public Context context;
    public SpeakerRecognizerListener listener;
    public HandlerThread encodeThread;
    public Handler encodeHandler;
    public AudioEncoder audioEncoder;
    /**
     * True between startEncoding and stopEncoder, so startEncoding can close an encoder left open
     * by the previous try before reopening it.
     */
    public boolean mfeOpened;
    /**
     * Created on the first resetState and reused afterwards; null until the first try.
     */
    public AudioRecorder recorder;
    public Handler uiHandler;
    /**
     * Rebuilt on every startEncoding and bound to uiHandler, so upload results go to
     * SpeakerRecognizer$1.
     */
    public RequestScheduler mfeClient;
    // 当前会话
    /**
     * 验证类型，无验证-0，有验证-1
     */
    public int verifyCode;
    /**
     * 随机产生的一个id
     */
    public String sessionId;

    /**
     * 单例
     */
    public static SpeakerRecognizer getInstance(Context context, SpeakerRecognizerListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65554, null, context, listener);
            if (result != null) {
                return (SpeakerRecognizer) result.objValue;
            }
        }
        // Locks on the class so that concurrent first calls build one instance; later calls ignore
        // their context and listener until releaseInstance clears the singleton.
        synchronized (SpeakerRecognizer.class) {
            if (instance == null) {
                instance = new SpeakerRecognizer(context, listener);
            }
            return instance;
        }
    }

    /**
     * 设置标识说话人的用户名
     */
    public int setUserId(String id) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048595, this, id);
            if (result != null) {
                return result.intValue;
            }
        }
        // TextUtils.isEmpty is true for null and for an empty string, so both are rejected and the
        // previous userId is kept.
        if (TextUtils.isEmpty(id)) {
            return ERROR_PARAM_INVALID;
        }
        userId = id;
        return BAIDU_SPEECH_SUCCESS;
    }

    /**
     * 设置服务器地址
     */
    public int setServerAddress(String adr) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048594, this, adr);
            if (result != null) {
                return result.intValue;
            }
        }
        if (TextUtils.isEmpty(adr)) {
            return ERROR_PARAM_INVALID;
        }
        // The address goes into a static shared field rather than this instance, so it affects
        // every reader of SharedConstants.sharedValue.
        SharedConstants.sharedValue = adr;
        return BAIDU_SPEECH_SUCCESS;
    }

    /**
     * 设置注册请求中用户产品id
     */
    public int setProductID(String id) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048591, this, id);
            if (result != null) {
                return result.intValue;
            }
        }
        if (TextUtils.isEmpty(id)) {
            return ERROR_PARAM_INVALID;
        }
        productId = id;
        return BAIDU_SPEECH_SUCCESS;
    }

    /**
     * 注册内容录制的轮次,有效值为2-9
     */
    public int setRegisterCount(int count) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048592, this, count);
            if (result != null) {
                return result.intValue;
            }
        }
        // Outside 2–9 the call fails and registerCount keeps its value, which is 3 after
        // construction.
        if (isValidCount(count)) {
            registerCount = count;
        } else {
            return ERROR_PARAM_INVALID;
        }
        return BAIDU_SPEECH_SUCCESS;
    }

    /**
     * 输入注册识别用的文本内容
     */
    public void setRegisterText(String text) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048593, this, text) == null) {
            registerText = text;
        }
    }

    /**
     * 输入验证识别用的文本内容
     */
    public void setVerifyText(String text) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048596, this, text) == null) {
            verifyText = text;
        }
    }

    /**
     * 根据条件生成一系列文本
     */
    @SuppressWarnings("unchecked")
    public Vector<String> generateTexts(Conditions conditions) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048579, this, conditions);
            if (result != null) {
                return (Vector<String>) result.objValue;
            }
        }
        if (conditions != null) {
            Vector<String> texts = new Vector<String>();
            // The native generator adds its results to the vector passed in; null conditions
            // return null rather than an empty vector.
            SpeakerRecognitionJNI.generateText(conditions.getLuckyNumber(), conditions.getTextCount(), conditions.getGenerateMode(), conditions
                    .getLengthString(), conditions.getSeedText(), texts);
            return texts;
        }
        return null;
    }

    /**
     * 获取设备的cuid
     */
    public String generateCuid() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        String cuid = DeviceIdProvider.getInstance().getCuid(context);
        return cuid;
    }

    /**
     * Read by trySignUp for its bounds check and by the encode handler to tell sign-up indexes
     * from the verification index.
     */
    public int getRegisterCount() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return registerCount;
    }

    public String getRegisterMd5() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return registerMd5;
    }

    public String getRegisterRecognizedText() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return registerRecognizedText;
    }

    public String getRegisterText() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048583, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return registerText;
    }

    public String getUserId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048584, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return userId;
    }

    public String getVerifyMd5() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048585, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return verifyMd5;
    }

    public String getVerifyRecognizedText() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048586, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return verifyRecognizedText;
    }

    public String getVerifyText() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048587, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return verifyText;
    }

    /**
     * 释放实例，以重新获取实例
     */
    public void releaseInstance() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048588, this) == null) {
            // The singleton is cleared first, so the next getInstance builds a new object. The
            // recorder and scheduler are stopped before the encode thread quits. stopEncoder then
            // runs on the calling thread whether or not the encoder is open. Once the thread has
            // quit, the encode handler processes no more messages, so this object should not be
            // reused.
            synchronized (this) {
                if (instance != null) {
                    instance = null;
                }
                if (recorder != null) {
                    recorder.stop2(false, true);
                }
                if (mfeClient != null) {
                    mfeClient.shutdown();
                }
                encodeThread.quit();
                stopEncoder();
            }
        }
    }

    /**
     * 重新生成注册id，清除注册文本、md5和识别结果
     */
    public void resetRegister() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048589, this) == null) {
            // Later sign-up requests send registerId as their secretKey, so uploads after this
            // reset carry a different id than earlier ones.
            registerId = SpeechHelper.randomUuid();
            registerText = null;
            registerMd5 = null;
            registerRecognizedText = null;
        }
    }

    /**
     * 重设验证文本
     */
    public void resetVerify() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048590, this) == null) {
            // verifyCode is left as the last tryVerify set it.
            verifyText = null;
            verifyMd5 = null;
            verifyRecognizedText = null;
        }
    }

    public void finishedTry() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            // Only stops the recorder; unlike cancelTry it leaves the scheduler running and does
            // not call onCancel.
            if (recorder != null) {
                recorder.stop2(false, true);
            }
        }
    }

    public void cancelTry() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (recorder != null) {
                recorder.stop2(true, true);
            }
            // The scheduler is shut down here, and the next try builds a new one in startEncoding.
            if (mfeClient != null) {
                mfeClient.shutdown();
            }
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    /**
     * 用于注册时的录音和上传，每次调用新建一个session会话
     */
    public int trySignUp(int index) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeI(1048597, this, index);
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        // The encoder is opened before the index is checked, so ERROR_INDEX_OUT_OF_BOUNDS comes
        // back with the encoder already open and a new scheduler in place.
        int result = startEncoding();
        if (result != BAIDU_SPEECH_SUCCESS) {
            return result;
        }
        sessionId = SpeechHelper.randomUuid();
        int count = getRegisterCount();
        // With registerCount 3, indexes 0, 1 and 2 are valid; 3 or -1 fails.
        if (index > count - 1 || index < 0) {
            return ERROR_INDEX_OUT_OF_BOUNDS;
        }
        if (sessionId != null) {
            resetState();
            if (listener != null) {
                listener.onRecordStart();
            }
            // This index travels with every chunk as arg2 and makes the encode handler build
            // sign-up requests for this round.
            recorder.index = index;
            recorder.start();
            return BAIDU_SPEECH_SUCCESS;
        } else {
            return ERROR_SIGNUP_NOT_INITED;
        }
    }

    /**
     * 用于验证时上传
     * 只验证识别一遍
     */
    public int tryVerify(int type) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeI(1048598, this, type);
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        // Set before startEncoding, so verifyCode changes even when the try then fails as busy or
        // for a missing product id.
        verifyCode = type;
        int result = startEncoding();
        if (result != BAIDU_SPEECH_SUCCESS) {
            return result;
        }
        sessionId = SpeechHelper.randomUuid();
        resetState();
        if (listener != null) {
            listener.onRecordStart();
        }
        // AudioRecorder.defaultSize is the index the encode handler treats as verification.
        recorder.index = AudioRecorder.defaultSize;
        recorder.start();
        return BAIDU_SPEECH_SUCCESS;
    }

    private SpeakerRecognizer(Context context, SpeakerRecognizerListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{context, listener};
            interceptable.invokeUnInit(65536, initContext);
            if ((initContext.flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        // Reached only when the hook did not take over construction; a hooked construction returns
        // above with none of these defaults set.
        registerCount = 3;
        registerId = SpeechHelper.randomUuid();
        verifyCount = 0;
        recordedBytes = 0;
        verifyCode = TYPE_UNCHECKED;
        this.context = context;
        this.listener = listener;
        // 编码线程
        encodeThread = new HandlerThread("audioEncodeThread");
        // The thread is started before initHandlers, because a HandlerThread has a looper only
        // once it is running.
        encodeThread.start();
        audioEncoder = new AudioEncoder();
        initHandlers();
    }

    private void initHandlers() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65540, this) == null) {
            // SpeakerRecognizer$1 runs on the main looper, so listener callbacks from upload
            // results run on the main thread; encoding runs on encodeThread.
            uiHandler = new SpeakerRecognizer$1(this, context.getMainLooper());
            encodeHandler = new SpeakerRecognizer$2(this, encodeThread.getLooper());
        }
    }

    /**
     * 检查是否是合法个数值
     */
    private boolean isValidCount(int count) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(65541, this, count);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Both bounds are inclusive: 2 and 9 pass, 1 and 10 fail.
        if (count < 2 || count > 9) {
            return false;
        }
        return true;
    }

    /**
     * 开启编码器，在录音前必须调用<br/>
     * 并在结束后调用stopEncoder()
     */
    private int startEncoding() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65542, this);
            if (result != null) {
                return result.intValue;
            }
        }
        // A recording in progress blocks a new try; the product id is required here, while the
        // user id is not checked.
        if (recorder != null && recorder.isRecording()) {
            return ERROR_RECORDER_BUSY;
        } else if (TextUtils.isEmpty(productId)) {
            return ERROR_PRODUCT_ID_NOT_SET;
        } else {
            // An encoder left open by an earlier try is stopped first, so each try starts from a
            // freshly initialized encoder.
            if (mfeOpened) {
                stopEncoder();
            }
            audioEncoder.mfeSetParam(10, 0);
            audioEncoder.mfeInit(16000, 4);
            audioEncoder.mfeOpen();
            audioEncoder.mfeStart();
            mfeOpened = true;
            // Each try gets its own scheduler, built with uiHandler so its results go to
            // SpeakerRecognizer$1.
            if (mfeClient != null) {
                mfeClient.shutdown();
            }
            mfeClient = new RequestScheduler(context, uiHandler);
            return BAIDU_SPEECH_SUCCESS;
        }
    }

    private void stopEncoder() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65547, this) == null) {
            // Teardown reverses startEncoding: stop, close, exit. It runs on the encode thread
            // when message -1 arrives, and on the caller's thread from startEncoding and
            // releaseInstance.
            audioEncoder.mfeStop();
            audioEncoder.mfeClose();
            audioEncoder.mfeExit();
            mfeOpened = false;
        }
    }

    /**
     * 重置录音器，<br/>
     * 重置线程之间共享的变量:<br/>
     * recordedBytes
     * verifyCount
     */
    private void resetState() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65550, this) == null) {
            // Both counters restart at zero for each session, so chunk priorities count from 1 and
            // the 320000-byte limit applies per try.
            recordedBytes = 0;
            verifyCount = 0;
            if (recorder == null) {
                recorder = new AudioRecorder(context);
            } else {
                recorder.reset();
            }
            // A new callback is attached for each try; it reads this object's handlers, listener
            // and byte counter.
            recorder.setListener(new RecorderCallback());
        }
    }

    /**
     * The handler classes read and write this object's state only through these static accessors;
     * none of them checks its argument, so a null recognizer throws NullPointerException.
     */
    public static AudioRecorder getRecorder(SpeakerRecognizer recognizer) {
        return recognizer.recorder;
    }

    public static SpeakerRecognizerListener getListener(SpeakerRecognizer recognizer) {
        return recognizer.listener;
    }

    public static int getVerifyCode(SpeakerRecognizer recognizer) {
        return recognizer.verifyCode;
    }

    /**
     * 计数加一，返回加一前的值
     */
    public static int nextIndex(SpeakerRecognizer recognizer) {
        // On the encode thread, the first chunk moves verifyCount from 0 to 1, and getVerifyCount
        // then reads 1 for that chunk's priority.
        return recognizer.verifyCount++;
    }

    public static int setRecordedBytes(SpeakerRecognizer recognizer, int count) {
        recognizer.recordedBytes = count;
        return count;
    }

    public static String setRegisterRecognizedText(SpeakerRecognizer recognizer, String msg) {
        recognizer.registerRecognizedText = msg;
        return msg;
    }

    public static String setVerifyMd5(SpeakerRecognizer recognizer, String md5) {
        recognizer.verifyMd5 = md5;
        return md5;
    }

    public static String setVerifyRecognizedText(SpeakerRecognizer recognizer, String msg) {
        recognizer.verifyRecognizedText = msg;
        return msg;
    }

    public static String setRegisterMd5(SpeakerRecognizer recognizer, String md5) {
        recognizer.registerMd5 = md5;
        return md5;
    }

    public static AudioEncoder getAudioEncoder(SpeakerRecognizer recognizer) {
        return recognizer.audioEncoder;
    }

    public static String getSessionId(SpeakerRecognizer recognizer) {
        return recognizer.sessionId;
    }

    public static String readUserId(SpeakerRecognizer recognizer) {
        return recognizer.userId;
    }

    public static String getProductId(SpeakerRecognizer recognizer) {
        return recognizer.productId;
    }

    public static int getVerifyCount(SpeakerRecognizer recognizer) {
        return recognizer.verifyCount;
    }

    public static String getRegisterId(SpeakerRecognizer recognizer) {
        return recognizer.registerId;
    }

    public static int readRegisterCount(SpeakerRecognizer recognizer) {
        return recognizer.registerCount;
    }

    public static RequestScheduler getMfeClient(SpeakerRecognizer recognizer) {
        return recognizer.mfeClient;
    }

    public static void stopEncoderOf(SpeakerRecognizer recognizer) {
        recognizer.stopEncoder();
    }

    public static int getRecordedBytes(SpeakerRecognizer recognizer) {
        return recognizer.recordedBytes;
    }

    public static Handler getEncodeHandler(SpeakerRecognizer recognizer) {
        return recognizer.encodeHandler;
    }

    public static Handler getUiHandler(SpeakerRecognizer recognizer) {
        return recognizer.uiHandler;
    }

    /**
     * Routes recorder events: data goes to the encode handler, a stop goes to both handlers, and
     * errors go straight to the listener.
     */
    public class RecorderCallback implements AudioRecorderListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private RecorderCallback() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                initContext.initArgs = new Object[]{SpeakerRecognizer.this};
                interceptable.invokeUnInit(65536, initContext);
                if ((initContext.flag & 1) != 0) {
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
        }

        @Override
        public void onStopped(AudioRecorder recorder) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048577, this, recorder) == null) {
                // The UI side reports onRecordFinish. The encode side closes the encoder only
                // after the chunks queued ahead of this message are encoded and submitted.
                uiHandler.sendEmptyMessage(101);
                encodeHandler.obtainMessage(-1).sendToTarget();
            }
        }

        @Override
        public void onAudioData(AudioRecorder recorder, AudioChunk chunk) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeLL(1048578, this, recorder, chunk) == null) {
                SpeechLogger.logV("call back size: " + chunk.data.length);
                // The byte total is updated before posting, and the recorder index rides along as
                // arg2.
                recordedBytes += chunk.data.length;
                encodeHandler.obtainMessage(1, 0, recorder.index, chunk).sendToTarget();
                // 录音数据超过上限时停止录音
                if (recordedBytes > 320000) {
                    SpeakerRecognizer.this.recorder.stop2(false, false);
                }
            }
        }

        @Override
        public void onError2(int code) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeI(1048576, this, code) == null) {
                if (listener != null) {
                    // The recorder's code becomes the SpeechError code unchanged.
                    listener.onError(new SpeechError(code));
                }
            }
        }

        @Override
        public void onFinished(AudioRecorder obj, boolean succeeded) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeLZ(1048579, this, obj, succeeded) == null) {
                // 录音未正常结束时报告录音器不可用
                if (!succeeded && listener != null) {
                    listener.onError(new SpeechError(ERROR_RECORDER_UNAVAILABLE));
                }
            }
        }
    }
}
