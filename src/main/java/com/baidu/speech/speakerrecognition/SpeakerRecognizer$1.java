/*
 * Runs on the looper it is built with (SpeakerRecognizer passes the main looper) and turns
 * recorder and upload messages into SpeakerRecognizerListener callbacks. Each message goes through
 * two switches: the first stops the owner's recorder for codes 2101–2104 and 2201–2204, and the
 * second reports the outcome. Codes 2100–2104 end a sign-up round, 2200–2204 end a verification,
 * 101 ends recording and 102 starts an upload. The payload type in msg.obj depends on the code:
 * EngineConfig, RequestParams2 or SpeechRequest. Results such as md5 and recognized text are
 * written back into the owner through its static setters.
 */
package com.baidu.speech.speakerrecognition;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.speech.speakerrecognition.publicutility.SpeechError;
import com.baidu.speech.speakerrecognition.request.EngineConfig;
import com.baidu.speech.speakerrecognition.request.RequestParams2;
import com.baidu.speech.speakerrecognition.request.SpeechRequest;
import com.baidu.speech.speakerrecognition.utility.SpeechHelper;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SpeakerRecognizer$1 extends Handler {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SpeakerRecognizer owner;

    public SpeakerRecognizer$1(SpeakerRecognizer owner, Looper handlerLooper) {
        super(handlerLooper);
        this.owner = owner;
        // When the static $ic hook is set, invokeUnInit runs first, and invokeInitBody follows
        // only if bit 1 of the returned flag is set; the Handler and owner are already set by
        // then.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{owner, handlerLooper};
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        Interceptable interceptable = $ic;
        // A non-null hook result means the hook handled the message, and both switches are
        // skipped.
        if (interceptable == null || interceptable.invokeL(1048576, this, msg) == null) {
            // 上传出错时取消录音
            switch (msg.what) {
                case 2101:
                case 2102:
                case 2103:
                case 2104:
                case 2201:
                case 2202:
                case 2203:
                case 2204:
                    // The recorder stays null until the first resetState, so a failure before any
                    // recording skips the stop; either way control continues to the reporting
                    // switch below.
                    if (SpeakerRecognizer.getRecorder(this.owner) != null) {
                        SpeakerRecognizer.getRecorder(this.owner).stop2(true, false);
                        break;
                    }
                    break;
            }
            switch (msg.what) {
                case 101:
                    if (SpeakerRecognizer.getListener(this.owner) != null) {
                        SpeakerRecognizer.getListener(this.owner).onRecordFinish();
                        return;
                    }
                    return;
                case 102:
                    SpeechRequest request = (SpeechRequest) msg.obj;
                    // The encode handler sets finished only in its verification branch, so this
                    // flag separates a sign-up round start, reported with its round number, from a
                    // verify start, reported with the current verifyCode.
                    if (!request.finished) {
                        int requestNum = SpeechHelper.decrement(request.retryCount);
                        if (SpeakerRecognizer.getListener(this.owner) != null) {
                            SpeakerRecognizer.getListener(this.owner).onUploadSignUpAudioStart(requestNum);
                            return;
                        }
                        return;
                    } else if (SpeakerRecognizer.getListener(this.owner) != null) {
                        SpeakerRecognizer.getListener(this.owner).onVerifyStart(SpeakerRecognizer.getVerifyCode(this.owner));
                        return;
                    }
                    return;
                case 2100:
                    // Sign-up round result: as used below, vocabPath carries the md5, language the
                    // recognized text, bitDepth the result code, modelPath the message and
                    // channelCount the round.
                    EngineConfig config = (EngineConfig) msg.obj;
                    int requestNum2 = SpeechHelper.decrement(config.channelCount.intValue());
                    // These are stored even when no listener is set, so getRegisterMd5 and
                    // getRegisterRecognizedText reflect the last round either way.
                    SpeakerRecognizer.setRegisterMd5(this.owner, config.vocabPath);
                    SpeakerRecognizer.setRegisterRecognizedText(this.owner, config.language);
                    if (SpeakerRecognizer.getListener(this.owner) != null) {
                        SpeechError err = new SpeechError(config.bitDepth.intValue());
                        err.errorMsg = config.modelPath;
                        SpeakerRecognizer.getListener(this.owner).onUploadSignUpAudioFinish(requestNum2, err);
                        return;
                    }
                    return;
                case 2101:
                case 2102:
                    // For connect and parse failures (ERROR_SIGN_UP_NETWORK_CONNECT_ERROR,
                    // ERROR_SIGN_UP_RESPONSE_PARSE_ERROR), the error code is the message code
                    // itself.
                    RequestParams2 params = (RequestParams2) msg.obj;
                    int index = SpeechHelper.decrement(params.status);
                    if (SpeakerRecognizer.getListener(this.owner) != null) {
                        SpeakerRecognizer.getListener(this.owner).onUploadSignUpAudioFinish(index, new SpeechError(msg.what));
                        return;
                    }
                    return;
                case 2103:
                    RequestParams2 params2 = (RequestParams2) msg.obj;
                    int index2 = SpeechHelper.decrement(params2.status);
                    if (SpeakerRecognizer.getListener(this.owner) != null) {
                        // HTTP status failure: the error is built from params2.length and 200, not
                        // from the message code.
                        SpeakerRecognizer.getListener(this.owner).onUploadSignUpAudioFinish(index2, new SpeechError(params2.length, 200));
                        return;
                    }
                    return;
                case 2104:
                    RequestParams2 params3 = (RequestParams2) msg.obj;
                    int index3 = SpeechHelper.decrement(params3.status);
                    if (SpeakerRecognizer.getListener(this.owner) != null) {
                        SpeechError err2 = new SpeechError(params3.offset);
                        // Unlike case 2100, the recognized text is stored only inside the listener
                        // check, so with no listener registerRecognizedText keeps its previous
                        // value.
                        SpeakerRecognizer.setRegisterRecognizedText(this.owner, params3.text);
                        SpeakerRecognizer.getListener(this.owner).onUploadSignUpAudioFinish(index3, err2);
                        return;
                    }
                    return;
                case 2200:
                    // Same EngineConfig field use as 2100, but stored into the verify fields; the
                    // listener receives verifyCode instead of a round number.
                    EngineConfig config2 = (EngineConfig) msg.obj;
                    SpeakerRecognizer.setVerifyMd5(this.owner, config2.vocabPath);
                    SpeakerRecognizer.setVerifyRecognizedText(this.owner, config2.language);
                    if (SpeakerRecognizer.getListener(this.owner) != null) {
                        SpeakerRecognizer.getListener(this.owner).onVerifyComplete(SpeakerRecognizer.getVerifyCode(this.owner), new SpeechError(config2.bitDepth.intValue()));
                        return;
                    }
                    return;
                case 2201:
                case 2202:
                    if (SpeakerRecognizer.getListener(this.owner) != null) {
                        SpeakerRecognizer.getListener(this.owner).onVerifyComplete(SpeakerRecognizer.getVerifyCode(this.owner), new SpeechError(msg.what));
                        return;
                    }
                    return;
                case 2203:
                    RequestParams2 params4 = (RequestParams2) msg.obj;
                    if (SpeakerRecognizer.getListener(this.owner) != null) {
                        SpeakerRecognizer.getListener(this.owner).onVerifyComplete(SpeakerRecognizer.getVerifyCode(this.owner), new SpeechError(params4.length, 200));
                        return;
                    }
                    return;
                case 2204:
                    RequestParams2 params5 = (RequestParams2) msg.obj;
                    if (SpeakerRecognizer.getListener(this.owner) != null) {
                        SpeechError err3 = new SpeechError(params5.offset);
                        // As in 2104, verifyRecognizedText changes only when a listener is set.
                        SpeakerRecognizer.setVerifyRecognizedText(this.owner, params5.text);
                        SpeakerRecognizer.getListener(this.owner).onVerifyComplete(SpeakerRecognizer.getVerifyCode(this.owner), err3);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
