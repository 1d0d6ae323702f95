/*
 * Two-step contract for a payment flow: start it, then later finish it.
 */
package pay.flow;

public interface PayFlow {
    /**
     * 流程开始
     */
    void start();

    /**
     * 流程结束
     */
    void finish();
}
