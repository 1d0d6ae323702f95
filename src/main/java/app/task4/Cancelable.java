package app.task4;

/**
 * 带停止（cancel）能力的组件接口。
 */
public interface Cancelable {

    /**
     * 是否已被请求取消。
     *
     * @return true 表示已经通过 {@link #onCancel()} 发出停止请求
     */
    boolean isCanceled();

    /**
     * 请求停止当前组件正在执行的工作。
     */
    void onCancel();
}
