/*
 * Turns a tap on one of the indicator's four tab views into a tab index passed to the indicator's
 * ResponseCallback: offline gives 0, collection 1, download 2 and import 3, always with 0 as the
 * second argument.
 */
package com.baidu.chengpian.documentreader.view.widget;

import android.view.View;

import com.baidu.chengpian.documentreader.R;

public class DocumentReaderIndicator$ClickListener implements View.OnClickListener{

    public final DocumentReaderIndicator indicator;

    public DocumentReaderIndicator$ClickListener(DocumentReaderIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // A tap does nothing when no callback has been set, and taps on views with any other id
        // are ignored too.
        if (DocumentReaderIndicator.getIndicatorClickListener(indicator) == null) {
            return;
        }
        // These indexes match the positions that onFragmentPageChanged accepts for the same tabs.
        if (id == R.id.indicator_offline) {
            DocumentReaderIndicator.getIndicatorClickListener(indicator).onSuccess(0, 0);
        } else if (id == R.id.indicator_collection) {
            DocumentReaderIndicator.getIndicatorClickListener(indicator).onSuccess(1, 0);
        } else if (id == R.id.indicator_import) {
            DocumentReaderIndicator.getIndicatorClickListener(indicator).onSuccess(3, 0);
        } else if (id == R.id.indicator_download) {
            DocumentReaderIndicator.getIndicatorClickListener(indicator).onSuccess(2, 0);
        }
    }
}
