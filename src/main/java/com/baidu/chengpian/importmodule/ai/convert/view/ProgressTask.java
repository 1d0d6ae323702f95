package com.baidu.chengpian.importmodule.ai.convert.view;

/**
 * Advances the progress bar one step per run until it reaches the maximum.
 */
public class ProgressTask implements Runnable {

    private final ConvertView convertView;

    public ProgressTask(ConvertView _convertView) {
        convertView = _convertView;
    }

    @Override
    public void run() {
        // progress waits at 85 until isConvertStarted turns true
        if (!ConvertView.isConvertStarted(convertView) && ConvertView.getProgress(convertView) == 85) {
            return;
        }
        ConvertView.setProgress(convertView, ConvertView.getProgress(convertView) + 1);
        ConvertView.getConvertProgressBar(convertView).setProgress(ConvertView.getProgress(convertView));
        // Below the maximum the task schedules the next step; reaching it ends the chain and shows
        // the success result.
        if (ConvertView.getProgress(convertView) < ConvertView.getProgressMax(convertView)) {
            ConvertView.invokeScheduleProgressUpdate(convertView);
        } else {
            ConvertView.invokeShowResultUi(convertView, true);
        }
    }
}
