package hook;

import app.rx.subscriber.Subscription;

/**
 * Every hook returns its argument unchanged, so a subclass overrides only the hooks it needs and
 * the rest pass through as-is.
 */
public abstract class PluginHooks {

    @Deprecated
    public <T> app.rx.subscriber.SingleSource.OnSubscribe<T> wrapSingle(app.rx.subscriber.SingleSource.OnSubscribe<T> onSubscribe) {
        return onSubscribe;
    }

    @Deprecated
    public <T, R> app.rx.subscriber.CloseViewTask.Operator<? extends R, ? super T> wrapOperator(app.rx.subscriber.CloseViewTask.Operator<? extends R, ? super T> operator) {
        return operator;
    }

    @Deprecated
    public <T> Throwable wrapError(Throwable t) {
        return t;
    }

    @Deprecated
    public <T> Subscription wrapCompletable(Subscription subscription) {
        return subscription;
    }

    @Deprecated
    public <T> app.rx.subscriber.CloseViewTask.OnSubscribe<T> wrapSingleWithOperator(app.rx.subscriber.SingleSource<? extends T> source, app.rx.subscriber.CloseViewTask.OnSubscribe<T> onSubscribe) {
        return onSubscribe;
    }
}
