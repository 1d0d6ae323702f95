/*
 * Runnable posted to the main thread by LinkImportActivity after an unsupported link; it empties
 * the input field and disables the OK button through the activity's static accessors.
 */
package com.baidu.chengpian.importmodule.ai.link.view;

public class ClearInputTask implements Runnable {

    private final LinkImportActivity activity;

    public ClearInputTask(LinkImportActivity _activity) {
        activity = _activity;
    }

    @Override
    public void run() {
        LinkImportActivity.getInputEditText(activity).setText("");
        LinkImportActivity.updateOkButton(activity, false);
    }
}
