/*
 * Keeps the selection tip text in step with DocMergeSelManager. On each count change it rewrites
 * the tip as the current count against the configured maximum.
 */
package com.baidu.chengpian.importmodule.ai.convert;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.importmodule.ai.manager.DocMergeSelManager;

public class ConvertFileForMultiSelActivity$SelectCountListener implements DocMergeSelManager.DataRefreshListener {

    private final ConvertFileForMultiSelActivity activity;

    public ConvertFileForMultiSelActivity$SelectCountListener(ConvertFileForMultiSelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountChanged(int count) {
        // The tip view is set only once initSelectTip has run, so a count change before then is
        // skipped.
        if (null != activity.getSelectTipView()) {
            activity.getSelectTipView().setText(String.format("目前已选择%s篇，" +
                    "最多可选%s篇", count, WKConfig.getInstance().maxCount));
        }
    }
}
