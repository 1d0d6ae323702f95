package app.task4;

/**
 * 单一处理器接口：把一份输入转换为一份输出。
 *
 * @param <Input>  输入数据类型
 * @param <Output> 输出数据类型
 */
public interface Processor<Input, Output> {

    /**
     * 执行一次处理。
     *
     * @param input 输入数据
     * @return 处理结果
     */
    Output run(Input input);
}
