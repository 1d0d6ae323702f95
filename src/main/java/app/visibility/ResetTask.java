/*
 * Delayed task that first clears the calculator's scheduled flag, so later scroll events can queue
 * another reset, then runs the deactivation check.
 */
package app.visibility;

/**
 * Title: ResetTask<br>
 * Description:该类只和滚动相关<br>
 */

public class ResetTask implements Runnable {
    private final RecyclerItemActiveCalculator calculator;

    ResetTask(RecyclerItemActiveCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void run() {
        calculator.scheduled = false;

        calculator.calculateDeactivateItem();
    }
}
