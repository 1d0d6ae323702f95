/*
 * Posted by ParseDocInfoTask when parsing throws; it reaches launcher through the parse task's
 * callback and helper, and does nothing if launcher is null.
 */
package share3;

class InfoFailTask implements Runnable {

    private final ParseDocInfoTask parseTask;

    InfoFailTask(ParseDocInfoTask parseTask) {
        this.parseTask = parseTask;
    }

    @Override
    public void run() {
        if (parseTask.docInfoCallback.shareHelper.launcher != null) {
            parseTask.docInfoCallback.shareHelper.launcher.getInfoFail();
        }
    }
}
