package app.task4;

/**
 * 同时具备「输入→输出」处理能力和「停止」能力的复合接口。
 *
 * @param <Input>  处理函数的输入类型
 * @param <Output> 处理函数的输出类型
 */
public interface CancelableProcessor<Input, Output> extends Processor<Input, Output>, Cancelable {
}
