/*
 * Minimal subscriber base with its own SubscriptionList per instance; add and unsubscribe work on
 * that list, while onNext and onError are left to subclasses and no completion callback is
 * declared.
 */
package app.rx.subscriber;

public abstract class SubscriberBase<T> implements Subscription
{

    public rx.internal.util.SubscriptionList subscriptions = new rx.internal.util.SubscriptionList();

    public SubscriberBase()
    {
    }

    public final void add(Subscription subscription)
    {
        subscriptions.add(subscription);
    }

    public abstract void onError(Throwable throwable);

    public abstract void onNext(T obj);

    @Override
    public final boolean isUnsubscribed()
    {
        return subscriptions.isUnsubscribed();
    }

    @Override
    public final void unsubscribe()
    {
        subscriptions.unsubscribe();
    }
}
