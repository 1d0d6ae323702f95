package com.baidu.chengpian.base.listener;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import actionmode.ActionModeCallbackProxy;

/**
 * Wraps an input's text-selection menu so the chat hears, by the item's title, which entry was
 * tapped; the system then handles the item as usual.
 */
public class CpAiChatCustomActionModeCallback implements ActionModeCallbackProxy {
    private OnActionItemListener actionListener;

    public void setActionListener(OnActionItemListener listener) {
        this.actionListener = listener;
    }

    @Override
    public ActionMode.Callback wrap(ActionMode.Callback original) {
        if (original == null) {
            return null;
        }
        return new ActionMode.Callback2() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return original.onCreateActionMode(mode, menu);
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return original.onPrepareActionMode(mode, menu);
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                if (actionListener != null && item != null && item.getTitle() != null) {
                    actionListener.onActionItem(item.getTitle().toString());
                }
                return original.onActionItemClicked(mode, item);
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                original.onDestroyActionMode(mode);
            }

            @Override
            public void onGetContentRect(ActionMode mode, View view, Rect outRect) {
                if (original instanceof ActionMode.Callback2) {
                    ((ActionMode.Callback2) original).onGetContentRect(mode, view, outRect);
                } else {
                    super.onGetContentRect(mode, view, outRect);
                }
            }
        };
    }

    public interface OnActionItemListener {
        void onActionItem(String tag);
    }
}
