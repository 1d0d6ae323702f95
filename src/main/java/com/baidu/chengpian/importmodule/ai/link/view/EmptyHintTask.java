/*
 * Runnable posted after OK is pressed with an empty or non-URL input; it turns the input's hint
 * red and replaces it with an error message, so the cleared field shows why the input was
 * rejected.
 */
package com.baidu.chengpian.importmodule.ai.link.view;

import android.graphics.Color;

public class EmptyHintTask implements Runnable {

    private final LinkImportActivity activity;

    public EmptyHintTask(LinkImportActivity _activity) {
        activity = _activity;
    }

    @Override
    public void run() {
        LinkImportActivity.getInputEditText(activity).setHintTextColor(Color.parseColor("#e54743"));
        LinkImportActivity.getInputEditText(activity).setHint("链接错误，请重新导入");
    }
}
