/*
 * Runnable that deletes one floating-document history record. Only when the delete reports success
 * does it post HistoryDoneTask to the UI thread, and that task reads the package-visible callback
 * field.
 */
package app.bridge2;

import com.baidu.chengpian.uniformcomponent.database.FloatingDocHistoryDBModel;

import stats2.Task2;

import app.history.store2.FloatingDocHistoryRepository;

import app.util5.TaskExecutor2;

class HistoryRecordTask implements Runnable {
    private final WenkuServiceImpl owner;
    private final FloatingDocHistoryDBModel model;
    final Task2 callback;

    HistoryRecordTask(WenkuServiceImpl owner, FloatingDocHistoryDBModel model, Task2 cb) {
        this.owner = owner;
        this.model = model;
        this.callback = cb;
    }

    @Override
    public void run() {
        boolean ok = FloatingDocHistoryRepository.getInstance().delete(model);
        // A failed delete ends silently, with no callback and no event.
        if (ok) {
            TaskExecutor2.runOnUiThread(new HistoryDoneTask(this));
        }
    }
}
