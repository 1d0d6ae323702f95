/*
 * Runs on the encode thread's looper and turns recorded audio chunks into upload requests in
 * arrival order. Message -1, posted by RecorderCallback.onStopped, closes the owner's encoder.
 * Message 1 carries an AudioChunk in obj and the recorder index in arg2; its samples go to the
 * owner's AudioEncoder, and the encoded bytes are submitted as a SpeechRequest to the owner's
 * RequestScheduler, whose results reach SpeakerRecognizer$1. Because one looper handles both
 * messages, the stop is processed only after every chunk queued before it.
 */
package com.baidu.speech.speakerrecognition;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.speech.speakerrecognition.audio.AudioChunk;
import com.baidu.speech.speakerrecognition.audio.AudioRecorder;
import com.baidu.speech.speakerrecognition.publicutility.SpeechLogger;
import com.baidu.speech.speakerrecognition.request.SpeechRequest;
import com.baidu.speech.speakerrecognition.utility.FileAppender;
import com.baidu.speech.speakerrecognition.utility.SpeechHelper;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SpeakerRecognizer$2 extends Handler {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SpeakerRecognizer owner;

    public SpeakerRecognizer$2(SpeakerRecognizer owner, Looper handlerLooper) {
        super(handlerLooper);
        this.owner = owner;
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
        if (interceptable == null || interceptable.invokeL(1048576, this, msg) == null) {
            int message_id = msg.what;
            switch (message_id) {
                case -1:
                    SpeakerRecognizer.stopEncoderOf(this.owner);
                    return;
                case 1:
                    // Bumps verifyCount before it is read for the priority, so the first chunk of
                    // a session counts as 1.
                    SpeakerRecognizer.nextIndex(this.owner);
                    AudioChunk ck = (AudioChunk) msg.obj;
                    short[] data = SpeechHelper.toShortArray(ck.data);
                    // Two bytes make one short, so the sample count is half the byte count: a
                    // 3200-byte chunk is sent as 1600 shorts.
                    SpeakerRecognizer.getAudioEncoder(this.owner).mfeSendData(data, ck.data.length / 2);
                    SpeechLogger.logD("send bytes to mfe: " + ck.data.length);
                    boolean isSDCardExist = Environment.getExternalStorageState().equals("mounted");
                    // Debug dumps are written only at log level 3 or lower with external storage
                    // mounted; the PCM file name uses the first six characters of the session id
                    // and the recorder index.
                    if (SpeechLogger.getLogLevel() <= 3 && isSDCardExist) {
                        FileAppender appender = new FileAppender(Environment.getExternalStorageDirectory() + "/speaker/" + SpeakerRecognizer.getSessionId(this.owner).substring(0, 6) + "_" + msg.arg2 + ".pcm");
                        appender.append(ck.data);
                    }
                    // The output buffer is five times the input size, and the encoder's return
                    // value sets how many of its bytes go into the request.
                    byte[] buf = new byte[(ck.data.length * 5)];
                    int bounds = SpeakerRecognizer.getAudioEncoder(this.owner).mfeGetCallbackData(buf, ck.data.length * 5);
                    SpeechLogger.logD("get bytes from mfe: " + bounds);
                    SpeechRequest speechRequest = new SpeechRequest();
                    speechRequest.appId = SpeakerRecognizer.readUserId(this.owner);
                    speechRequest.apiKey = SpeakerRecognizer.getProductId(this.owner);
                    speechRequest.accessToken = SpeakerRecognizer.getSessionId(this.owner);
                    int vCount = SpeakerRecognizer.getVerifyCount(this.owner);
                    // A negative priority marks the last chunk: with three chunks the priorities
                    // are 1, 2 and -3.
                    speechRequest.priority = ck.last ? -vCount : vCount;
                    int pos = msg.arg2;
                    // The recorder index picks the request kind. An index from 0 to
                    // registerCount-1 makes a sign-up round with registerId, round and
                    // registerText. AudioRecorder.defaultSize, set by tryVerify, makes a
                    // verification with verifyText, verifyCode and finished set. Any other index
                    // leaves these fields unset.
                    if (pos < 0 || pos >= this.owner.getRegisterCount()) {
                        if (pos == AudioRecorder.defaultSize) {
                            speechRequest.language = this.owner.getVerifyText();
                            speechRequest.channelCount = SpeakerRecognizer.getVerifyCode(this.owner);
                            speechRequest.finished = true;
                        }
                    } else {
                        speechRequest.secretKey = SpeakerRecognizer.getRegisterId(this.owner);
                        speechRequest.retryCount = SpeechHelper.increment(pos);
                        speechRequest.language = this.owner.getRegisterText();
                        speechRequest.sampleRate = SpeakerRecognizer.readRegisterCount(this.owner);
                    }
                    speechRequest.audioData = SpeechHelper.copyRange(buf, 0, bounds);
                    if (SpeechLogger.getLogLevel() <= 3 && isSDCardExist) {
                        new FileAppender(Environment.getExternalStorageDirectory() + "/speaker/" + SpeakerRecognizer.getSessionId(this.owner).substring(0, 6) + "_" + speechRequest.retryCount + ".bv").append(speechRequest.audioData);
                    }
                    // The scheduler was built with the UI handler, so the outcome of this request
                    // is reported through SpeakerRecognizer$1.
                    SpeakerRecognizer.getMfeClient(this.owner).submit(speechRequest);
                    return;
                default:
                    return;
            }
        }
    }
}
