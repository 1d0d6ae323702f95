package push.task;

/**
 * 结果回调
 */
public interface OnCompleteListener2<TResult> {
    /**
     * 任务完成时回调
     *
     * @param result 任务结果
     */
    void onComplete(ApiResult result);
}
