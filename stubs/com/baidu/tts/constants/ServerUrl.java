// Stand-in for the maker's speech synthesis SDK, which no registry serves: the synthesis server
// addresses. No server address is held here, so a connection that needs it reports a connect failure.
package com.baidu.tts.constants;

public enum ServerUrl {
    TTS_SERVER_WSS("");

    private final String url;

    ServerUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
