// Stand-in for the maker's speech synthesis SDK, which no registry serves: a synthesis voice.
package com.baidu.tts.types;

public class Voice {
    public String name;
}
