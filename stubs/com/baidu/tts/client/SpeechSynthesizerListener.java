// Stand-in for the maker's speech synthesis SDK (com.baidu.tts.client), which no registry serves:
// the callbacks a synthesizer reports to, each keyed by the utterance id.
package com.baidu.tts.client;

public interface SpeechSynthesizerListener {
    void onSynthesizeStart(String utteranceId);

    void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress, int engineType);

    void onSynthesizeFinish(String utteranceId);

    void onSpeechStart(String utteranceId);

    void onSpeechProgressChanged(String utteranceId, int progress);

    void onSpeechFinish(String utteranceId);

    void onError(String utteranceId, SpeechError error);

    void onLipDataArrived(String utteranceId, byte[] lipData);
}
