/*
 * Keeps an edit row's data in sync as its focus changes. When the edit box loses focus, its text
 * is pushed to RecognitionResultManager and stored in the item's bean. When it gains focus, the
 * activity scrolls its image list to that row and a statistics event is sent. Events are ignored
 * when the adapter has no items, when they come from a view other than et_content, or when the
 * tag's position is out of range.
 */
package com.baidu.chengpian.importmodule.ai.pic.view.adapter;

import android.view.View;

import com.baidu.chengpian.base.view.widget.WKEditText;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.importmodule.R;

import app.imagecrop.RecognitionResultManager;

/**
 * @brief 随着 focus 的变化
 */
public class FocusChangeListener implements View.OnFocusChangeListener {
    // 所属的 adapter
    private final EditListAdapter adapter;

    public FocusChangeListener(EditListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int viewId = v.getId();
        // With no items, there is no bean the tag could point to.
        if (EditListAdapter.getItems(adapter) == null || EditListAdapter.getItems(adapter).size() <= 0) {
            return;
        }

        // 只处理内容输入框的事件
        if (viewId == R.id.et_content) {
            // 找到值
            int position = (int)v.getTag();
            // A tag kept from before addItems shrank the list could point past its end.
            if (position >= EditListAdapter.getItems(adapter).size() || position < 0) {
                return;
            }

            WKEditText editText = (WKEditText) v;
            // The cursor shows only while the box has focus.
            editText.setCursorVisible(hasFocus);
            if (!hasFocus) {
                // 设置新的值
                RecognitionResultManager.getInstance().updateText(editText.getText().toString(), EditListAdapter.getItems(adapter).get(position).position);
                EditListAdapter.getItems(adapter).get(position).recognitionTextResult = editText.getText().toString();
            } else {
                // Scrolls the image list to the same index so the image shown matches the row
                // being edited.
                if (EditListAdapter.getActivity(adapter) != null) {
                    EditListAdapter.getActivity(adapter).scrollImageList(position);
                }
                // 发送统计
                BdStatisticsService.getInstance().sendEvent("ai_pic_fix_page_action", "act_id", 5277);
            }
        }
    }
}
