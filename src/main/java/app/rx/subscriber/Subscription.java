/*
 * Restates rx.Subscription's two methods; this package's add methods accept this type.
 */
package app.rx.subscriber;

public interface Subscription extends rx.Subscription
{
    boolean isUnsubscribed();

    void unsubscribe();
}
