/*
 * Wraps a Processor as a cancelable one that returns the runner's own result for each input.
 */
package app.task5;

import app.task4.CancelableProcessor;
import app.task4.Processor;

public class RunnerTask<Input, Output> implements CancelableProcessor<Input, Output> {
   public Processor<Input, Output> runner;

   public RunnerTask(Processor runner) {
      this.runner = runner;
   }

   @Override
   public boolean isCanceled() {
      // Always false; onCancel does nothing, so cancellation never reaches the wrapped runner.
      return false;
   }

   @Override
   public void onCancel() {
      // Nothing to cancel.
   }

   @Override
   public Output run(Input input) {
      return this.runner.run(input);
   }
}
