// Stand-in for the maker's speech synthesis SDK, which no registry serves: the lifecycle of a
// component that holds the SDK's authorisation state.
package com.baidu.tts.lifecycle;

import com.baidu.tts.aop.tts.TtsError;

public interface AuthProvider {
    TtsError getError();

    void start();

    void pause();

    void resume();

    void release();
}
