/*
 * Exposes the layout's ViewGroup and toggles nested scrolling, chainably.
 */
package app.refresh;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * 刷新框架宿主
 */
public interface RefreshLayoutHost {

    @NonNull
    ViewGroup getLayout();

    RefreshLayoutHost setEnableNestedScroll(boolean isEnable);
}
