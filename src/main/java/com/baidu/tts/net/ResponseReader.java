/*
 * Turns raw packets received from the server into callbacks on a ResponseListener. start must run
 * first, because it notifies the listener and creates the PackageParser that onData feeds and
 * finish checks. onData decodes each chunk with PacketDecoder; a failed decode produces an error
 * result, and otherwise the parser routes the packet by its type. Data packets become
 * SynthesisResult objects holding the JSON header fields and the audio bytes, and the end packet
 * triggers onEnd and sets a done flag. finish calls onFinish only when no end packet has been seen
 * yet.
 */
package com.baidu.tts.net;

import com.baidu.tts.aop.tts.TtsError;
import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.error.TtsErrorFactory;
import com.baidu.tts.types.AudioSampleRate;
import com.baidu.tts.constants.ConfigKeys;
import com.baidu.tts.constants.ErrorCode;
import com.baidu.tts.dispatch.SynthesisResult;
import com.baidu.tts.emstatistics.TtsStatsUpload;
import com.baidu.tts.engine.audio.rate.SampleRateRecorder;

import org.json.JSONObject;

/**
 * 解析服务器返回的数据包，并将结果回调给监听者
 */
public class ResponseReader {

    /**
     * 网络回调
     */
    public ResponseListener listener;

    public PackageParser parser;
    public SynthesisResult responseError;

    public static final String tag = "a";

    // -----------------------处理逻辑-----------------------
    public void start() {
        // 初始化
        listener.onStart();

        parser = new PackageParser();

    }

    /**
     * 解析收到的数据包
     *
     * @param data
     */
    public void onData(byte[] data) {
        PacketDecoder.Packet packet = PacketDecoder.decode(data);
        // A null packet means the bytes could not be decoded, so the listener gets a result
        // carrying PACKET_DECODE_ERROR and the parser is skipped for this chunk.
        if (null == packet) {
            TtsError ttsError = TtsErrorFactory.getInstance()
                    .newError(ErrorCode.PACKET_DECODE_ERROR);
            SynthesisResult responseError = new SynthesisResult();
            responseError.setError(ttsError);
            listener.onResult(responseError);
            return;
        }

        // parser stays null until start runs, so a chunk that arrives earlier is decoded but then
        // dropped.
        if (parser != null) {
            parser.dispatch(packet);
        }
    }

    public void onError(Throwable t, int code) {
        listener.onError(t, code);
    }

    public void finish() {
        // This needs the parser that start creates. If an end packet was already dispatched, onEnd
        // has been sent and onFinish is skipped.
        if (!parser.isDone()) { // 没有已经接收到末包的情况下，走正常流程
            listener.onFinish();
        }
    }

    /**
     * 处理器
     *
     */
    public class PackageParser {

        /**
         * done is set when the end packet arrives, and failed is set when the JSON header cannot
         * be decoded or parsed.
         */
        public boolean done;
        public boolean failed;

        public PackageParser() {
            done = false;
            failed = false;
        }

        public boolean isDone() {
            return done;
        }

        /**
         * 根据不同的类型处理数据
         *
         * @param packet
         */
        public void dispatch(PacketDecoder.Packet packet) {
            byte type = packet.type;

            // Type codes are compared with the static fields of TtsConnection, and any other type
            // is only logged. A data packet with a null body produces no callback at all.
            if (type == TtsConnection.httpPort) {
                if (packet.body != null) {
                    SynthesisResult response = decodeResponse(packet.body, packet.length);
                    listener.onResult(response);
                }

            } else if (type == TtsConnection.maxRetry) {
                LoggerProxy.d(tag, "tts reach end.");
                listener.onEnd();

                // 表示已经接收到末包
                TtsStatsUpload.getInstance().setOnlineDoneFlag(true);
                // finish checks this flag, and the shared stats uploader has just been told that
                // the online stream completed.
                done = true;

            } else {
                LoggerProxy.d(tag, "unsupported type=" + type);
            }
        }

        /**
         * 从网络读取的数据，进行解码和binary解析
         *
         * @param body
         * @param length
         * @return
         */
        private SynthesisResult decodeResponse(byte[] body, int length) {
            // 前4个字节为json部分的长度，其后为json，再之后为音频数据
            int jsonLength = 0;
            // body至少为4个字节
            if (length < 4) {
                SynthesisResult response = new SynthesisResult();
                response.setError(TtsErrorFactory.getInstance().newError(ErrorCode.BODY_TOO_SHORT));
                return response;
            }

            int offset = 0;
            // 获取json长度
            jsonLength = PacketDecoder.readInt(body, offset);
            offset = offset + 4;
            // 已经读取完了offset部分，总长度检查
            if (length < offset + jsonLength) {
                // For example, a body length of 20 with a declared JSON length of 30 fails here,
                // because 4 + 30 is more than 20.
                SynthesisResult response = new SynthesisResult();
                response.setError(TtsErrorFactory.getInstance().newError(ErrorCode.BODY_LENGTH_MISMATCH));
                return response;
            }

            String responseStr = null;
            try {
                // Exactly jsonLength bytes after the prefix are decoded as UTF-8. Any exception
                // marks the parser failed and returns a RESPONSE_ERROR result with no audio.
                responseStr = new String(body, offset, jsonLength, "utf-8");
                LoggerProxy.i(tag, "responseStr=" + responseStr);

            } catch (Exception e) {
                failed = true;
                e.printStackTrace();

                SynthesisResult response = new SynthesisResult();
                TtsError ttsError = TtsErrorFactory.getInstance().newError(
                        ErrorCode.RESPONSE_ERROR);
                LoggerProxy.d(tag, "setTtsError" + ttsError.getMessage());
                response.setError(ttsError);
                return response;
            }
            // 从json中的数据内容继续向下走
            SynthesisResult response = parseHeader(responseStr);

            // A header error, whether it comes from the server's error code or from a parse
            // failure, is returned without extracting any audio.
            if (response.getError() != null) {
                return response;
            }
            LoggerProxy.i(tag, "jsonLength=" + jsonLength + ",responsePkg.body="
                    + length);

            // 接下来提取audio数据
            int binaryLength = length - 4 - jsonLength;
            // 需要提取音频数据
            if (binaryLength > 0) {
                // Everything after the prefix and the JSON is audio. With length 100 and
                // jsonLength 30, the JSON fills bytes 4 to 33 and the 66 bytes starting at offset
                // 34 are copied out.
                byte[] binary = new byte[binaryLength];
                System.arraycopy(body, offset + jsonLength, binary, 0, binaryLength);
                response.setAudio(binary);
                // 不需要提取音频数据
            } else {
                // An empty array is set when no audio follows, so a successfully parsed result
                // carries a non-null audio array in both branches.
                byte[] binary = new byte[0];
                response.setAudio(binary);
            }
            return response;
        }

        /**
         * 解析header
         *
         * @return
         */
        private SynthesisResult parseHeader(String responseStr) {
            SynthesisResult response = new SynthesisResult();

            try {
                JSONObject jsonObject;
                jsonObject = new JSONObject(responseStr);

                // optInt yields 0 when the key is absent, so a header with no error code counts as
                // success.
                int errorCode = jsonObject.optInt(ConfigKeys.ERROR_CODE.getKey());
                response.setSampleSize(errorCode);
                // 服务器返回错误
                if (errorCode != 0) {
                    // getString throws when the message key is missing. Control then falls to the
                    // catch below, which reports HEADER_PARSE_ERROR in place of the server's
                    // error.
                    String errorMessage = jsonObject.getString(ConfigKeys.ERROR_MESSAGE.getKey());
                    TtsError ttsError = TtsErrorFactory.getInstance()
                            .createErrorWithCodeAndMessage(ErrorCode.RESPONSE_ERROR, errorCode,
                                    errorMessage);
                    LoggerProxy.d(tag, "setTtsError" + ttsError.getMessage());
                    response.setError(ttsError);

                } else {
                    response.setText(jsonObject.optString(ConfigKeys.TEXT.getKey()));
                    response.setLength(jsonObject.optInt(ConfigKeys.LENGTH.getKey()));
                    response.setChunkSize(jsonObject.optInt(ConfigKeys.CHUNK_SIZE.getShortKey()));
                    int sampleRate = jsonObject.optInt(ConfigKeys.SAMPLE_RATE.getShortKey());
                    // Only 8000, 16000 and 24000 map to a sample-rate value. Any other number,
                    // including 0 when the key is missing, leaves the result's sample rate
                    // untouched, but the raw number is still recorded below while recording is on.
                    switch (sampleRate) {
                        case 8000:
                            response.setSampleRate(AudioSampleRate.HZ8K);
                            break;
                        case 16000:
                            response.setSampleRate(AudioSampleRate.HZ16K);
                            break;
                        case 24000:
                            response.setSampleRate(AudioSampleRate.HZ24K);
                            break;
                        default:
                            break;
                    }
                    if (SampleRateRecorder.isRecording()) {
                        SampleRateRecorder.record(sampleRate);
                    }
                }
            } catch (Exception e) {
                // Malformed JSON or a missing error message ends up here, and the result carries
                // only HEADER_PARSE_ERROR.
                failed = true;
                e.printStackTrace();
                TtsError ttsError = TtsErrorFactory.getInstance().newError(
                        ErrorCode.HEADER_PARSE_ERROR);
                LoggerProxy.d(tag, "tts header ------->setTtsError" + ttsError.getMessage());
                response.setError(ttsError);
            }

            return response;
        }

    }

    public ResponseReader(ResponseListener listener, SynthesisResult responseError) {
        // The listener must be non-null, because start, onError, finish and every dispatched
        // packet call it.
        this.listener = listener;
        this.responseError = responseError;
    }

}
