/*
 * Defines deprecated hook points that return the hooked object unchanged by default, so a subclass
 * overrides only the points it needs to intercept or replace.
 */
package hook;

import app.rx.subscriber.Subscription;

public abstract class PluginHooks {

    @Deprecated
    public <T> rx.Single.OnSubscribe<T> wrapSingle(rx.Single.OnSubscribe<T> onSubscribe) {
        return onSubscribe;
    }

    @Deprecated
    public <T, R> rx.Observable.Operator<? extends R, ? super T> wrapOperator(rx.Observable.Operator<? extends R, ? super T> operator) {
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

    /**
     * The source Single is ignored, and the given OnSubscribe is returned as is.
     */
    @Deprecated
    public <T> rx.Observable.OnSubscribe<T> wrapSingleWithOperator(rx.Single<? extends T> source, rx.Observable.OnSubscribe<T> onSubscribe) {
        return onSubscribe;
    }
}
