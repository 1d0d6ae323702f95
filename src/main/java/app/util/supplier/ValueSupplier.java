package app.util.supplier;

import composablefunctions.NullaryFunction;

/**
 * ValueSupplier
 *
 * 无参函数，返回 SystemVersionKt.getCachedVersion() 的结果
 *
 */
public final class ValueSupplier implements NullaryFunction {

    /**
     * 返回 SystemVersionKt.getCachedVersion() 的结果。
     * @return SystemVersionKt.getCachedVersion() 的结果。
     */
    @Override
    public Object invoke() {
        return SystemVersionKt.getCachedVersion();
    }
}
