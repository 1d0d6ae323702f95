/*
 * Advances a ConvertView's progress bar by one each time it runs, then asks the view to schedule
 * the next run until progress reaches progressMax, when the result screen is shown; at 85 it
 * returns without rescheduling while conversion has not started.
 */
package com.baidu.chengpian.importmodule.ai.convert.view;

public class ProgressTask implements Runnable {

    private final ConvertView convertView;

    public ProgressTask(ConvertView _convertView) {
        convertView = _convertView;
    }

    @Override
    public void run() {
        // progress waits at 85 until isConvertStarted turns true
        if (!convertView.convertStarted && convertView.progress == 85) {
            return;
        }
        convertView.progress = convertView.progress + 1;
        convertView.convertProgressBar.setProgress(convertView.progress);
        if (convertView.progress < convertView.progressMax) {
            convertView.scheduleProgressUpdate();
        } else {
            convertView.showResultUi(true);
        }
    }
}
