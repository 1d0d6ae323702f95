/*
 * Wraps one KmpContainerView so callers that hold a two-argument BinaryFunction can render it;
 * invoke casts the composer and change flags and forwards them with the stored view to
 * renderContainer.
 */
package app.kmp.ui;

import androidx.compose.runtime.Composer;

import com.baidu.chengpian.shared.widget.KmpContainerView;

import composablefunctions.BinaryFunction;

/**
 * Adapter for KmpContainerView to BinaryFunction.
 * 将 KmpContainerView 适配为 BinaryFunction 的适配器。
 */
public final class KmpContainerViewAdapter implements BinaryFunction {
    private final KmpContainerView view;

    public KmpContainerViewAdapter(KmpContainerView view) {
        this.view = view;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The casts throw ClassCastException if callers pass anything other than a Composer and an
        // Integer.
        return KmpContainerView.renderContainer(view, (Composer) composer, (Integer) changed);
    }
}
