package app.rx.subscriber;

public interface Subscription
{
    boolean isUnsubscribed();

    void unsubscribe();
}
