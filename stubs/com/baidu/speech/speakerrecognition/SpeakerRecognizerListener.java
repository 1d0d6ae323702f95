// Stands in for part of the maker's speech SDK, which no registry serves. Receiver of a
// SpeakerRecognizer's recording, sign-up and verification events.
package com.baidu.speech.speakerrecognition;

import com.baidu.speech.speakerrecognition.publicutility.SpeechError;

public interface SpeakerRecognizerListener {
    void onRecordStart();

    void onRecordFinish();

    void onCancel();

    void onError(SpeechError error);

    void onUploadSignUpAudioStart(int index);

    void onUploadSignUpAudioFinish(int index, SpeechError error);

    void onVerifyStart(int verifyCode);

    void onVerifyComplete(int verifyCode, SpeechError error);
}
