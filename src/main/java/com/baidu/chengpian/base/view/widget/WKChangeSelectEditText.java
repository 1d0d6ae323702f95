/*
 * Edit text that reports layout changes and lets a listener veto selection handling. Line height,
 * line spacing and padding changes are applied by the superclass first and then passed to their
 * listener, so the listener sees the view already updated. Selection changes go to a listener
 * whose true return skips the superclass handling. A proxy, when set, wraps every action-mode
 * callback before the action mode starts. Each hook is a public field with a setter, and a null
 * field leaves plain EditText behaviour.
 */
package com.baidu.chengpian.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;

import androidx.appcompat.widget.AppCompatEditText;

import actionmode.ActionModeCallbackProxy;

/**
 * 可以监听选中范围变化事件的Edittext
 */

public class WKChangeSelectEditText extends AppCompatEditText {

    public ActionModeCallbackProxy mActionModeCallbackProxy;

    public OnLineChangeListener mOnLineChangeListener;

    public OnSelectionChangedListener mOnSelectionChangedListener;

    public OnSetPaddingListener mOnSetPaddingListener;

    public WKChangeSelectEditText(Context context) {
        super(context);
    }

    public WKChangeSelectEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {

        // The listener receives no positions. When it returns true, super.onSelectionChanged is
        // skipped for this change; a null listener or a false return lets it run.
        if (mOnSelectionChangedListener != null && mOnSelectionChangedListener.onChanged()) {
            return;
        }

        super.onSelectionChanged(selStart, selEnd);
    }

    public void setActionModeCallbackProxy(ActionModeCallbackProxy proxy) {
        mActionModeCallbackProxy = proxy;
    }

    /**
     * 设置行高
     *
     * @param lineHeight 行高
     */
    @Override
    public void setLineHeight(int lineHeight) {
        super.setLineHeight(lineHeight);
        if (mOnLineChangeListener != null) {
            mOnLineChangeListener.onSetLineHeight(lineHeight);
        }
    }

    /**
     * 设置行间距
     *
     * @param add        附加值
     * @param multiplier 乘数
     */
    @Override
    public void setLineSpacing(float add, float multiplier) {
        super.setLineSpacing(add, multiplier);
        if (mOnLineChangeListener != null) {
            mOnLineChangeListener.onSetLineSpacing(add, multiplier);
        }
    }

    public void setOnLineChangeListener(OnLineChangeListener mOnLineChangeListener) {
        this.mOnLineChangeListener = mOnLineChangeListener;
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener mOnSelectionChangedListener) {
        this.mOnSelectionChangedListener = mOnSelectionChangedListener;
    }

    public void setOnSetPaddingListener(OnSetPaddingListener mOnSetPaddingListener) {
        this.mOnSetPaddingListener = mOnSetPaddingListener;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        if (mOnSetPaddingListener != null) {
            // The listener gets the raw left, top, right and bottom values passed in, after the
            // superclass has applied them.
            mOnSetPaddingListener.onSetPadding(left, top, right, bottom);
        }
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {

        if (mActionModeCallbackProxy != null) {
            // The framework receives the proxy's wrapped callback rather than the caller's, so the
            // proxy decides how calls reach the caller's callback.
            return super.startActionMode(mActionModeCallbackProxy.wrap(callback), type);
        }

        return super.startActionMode(callback, type);
    }

    public interface OnLineChangeListener {
        void onSetLineHeight(int lineHeight);

        void onSetLineSpacing(float add, float mult);
    }

    /**
     * Return true to consume the change and stop the superclass from handling it.
     */
    public interface OnSelectionChangedListener {
        boolean onChanged();
    }

    public interface OnSetPaddingListener {
        void onSetPadding(int left, int top, int right, int bottom);
    }
}
