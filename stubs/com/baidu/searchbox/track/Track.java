// Stand-in for the maker's page-trace component (com.baidu.searchbox.track), which no registry serves.
// Members keep the short names its callers use: d() the shared instance, g(Context) start, e() the
// latest page frame, c() the recorded frames. This stand-in records nothing: there is no latest frame
// and the frame list is empty.
package com.baidu.searchbox.track;

import android.content.Context;

import java.util.LinkedList;

import tracking.CarouselScroller;

public final class Track {
    private static final Track INSTANCE = new Track();

    private Track() {
    }

    public static Track d() {
        return INSTANCE;
    }

    public void g(Context context) {
    }

    public CarouselScroller e() {
        return null;
    }

    public LinkedList<CarouselScroller> c() {
        return new LinkedList<>();
    }
}
