/*
 * Callback receiving the preset prompt item that was clicked.
 */
package com.baidu.datalib.docedit.listener;

import com.baidu.datalib.docedit.entity.AIPresetPromptEntity;

public interface OnPresetPromptClickListener {
    void onPresetPromptClick(AIPresetPromptEntity.PromptItem item);
}
