package com.baidu.speech.speakerrecognition;

public final class R {

    public R() {
    }
}
