/*
 * Posted to the main looper by stop. Throwing LocalRuntimeException there makes MainLooperRunnable
 * leave its nested loop, but only when catching was enabled and an earlier handler exists.
 */
package exception.catcher;

import component.exceptioncatcher.manager.LocalRuntimeException;

public class QuitRunnable implements Runnable {
    private final ExceptionCatcher catcher;


    public QuitRunnable(ExceptionCatcher catcher) {
        this.catcher = catcher;
    }

    @Override
    public void run() {
        if(catcher.isCatchable() && catcher.getPreviousHandler()!=null){
            throw new LocalRuntimeException("Quit Cockroach.....");
        }
    }
}
