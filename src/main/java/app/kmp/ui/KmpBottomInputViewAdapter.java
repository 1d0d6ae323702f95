/*
 * Wraps one KmpBottomInputView so callers that hold a two-argument BinaryFunction can render it;
 * invoke casts the composer and change flags and forwards them with the stored view to
 * renderBottomInput.
 */
package app.kmp.ui;

import androidx.compose.runtime.Composer;

import com.baidu.chengpian.shared.widget.KmpBottomInputView;

import composablefunctions.BinaryFunction;

/**
 * Adapter for KmpBottomInputView to BinaryFunction.
 * 将 KmpBottomInputView 适配为 BinaryFunction 的适配器。
 */
public final class KmpBottomInputViewAdapter implements BinaryFunction {
    private final KmpBottomInputView view;

    public KmpBottomInputViewAdapter(KmpBottomInputView view) {
        this.view = view;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The casts throw ClassCastException if callers pass anything other than a Composer and an
        // Integer.
        return KmpBottomInputView.renderBottomInput(view, (Composer) composer, (Integer) changed);
    }
}
