// Stand-in for part of the maker's statistics SDK (com.baidu.mobstat), which no registry serves: statistics settings.
package com.baidu.mobstat;

public final class MtjConfig {
    private MtjConfig() {
    }

    /** Which feed items are tracked. */
    public enum FeedTrackStrategy {
        TRACK_ALL,
        TRACK_SINGLE,
        TRACK_NONE
    }
}
