// Stands in for the shimmer loading frame of the maker's sign-in SDK (sapi2), which no registry serves:
// the sweep of light is not drawn; the frame only keeps whether it runs.
package com.baidu.sapi2.views.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    private boolean shimmering;

    public ShimmerFrameLayout(Context context) {
        super(context);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startShimmer(boolean restart) {
        shimmering = true;
    }

    public void stopShimmer() {
        shimmering = false;
    }

    public boolean isShimmerStarted() {
        return shimmering;
    }
}
