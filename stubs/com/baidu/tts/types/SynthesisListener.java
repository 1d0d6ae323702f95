// Stand-in for the maker's speech synthesis SDK, which no registry serves: receiver of a
// synthesis request's results.
package com.baidu.tts.types;

public interface SynthesisListener {
}
