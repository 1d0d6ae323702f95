// Stand-in for the maker's speech synthesis SDK, which no registry serves: where a synthesis
// runs: on the server or on the device.
package com.baidu.tts.types;

public enum SynthesisSource {
    ONLINE,
    OFFLINE
}
