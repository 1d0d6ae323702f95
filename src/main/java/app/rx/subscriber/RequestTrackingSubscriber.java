/*
 * Base observer that counts demand made before a producer is attached and hands it over once one
 * is. request accumulates demand in requested while producer is null; setProducer then delegates
 * to the parent, asks for unbounded demand, or replays the accumulated count. Unsubscription goes
 * through a SubscriptionList that a child built with a parent and flag true shares with that
 * parent, so unsubscribing either affects both.
 */
package app.rx.subscriber;

public abstract class RequestTrackingSubscriber<T> implements rx.Observer<T>, Subscription
{
    public rx.internal.util.SubscriptionList subscriptions;
    public RequestTrackingSubscriber<?> parent;
    public rx.Producer producer;
    // Long.MIN_VALUE means nothing has been requested yet
    public long requested;

    public RequestTrackingSubscriber()
    {
        // No parent and a private subscription list.
        this(((RequestTrackingSubscriber) (null)), false);
    }

    public RequestTrackingSubscriber(RequestTrackingSubscriber<?> parent)
    {
        this(parent, true);
    }

    public RequestTrackingSubscriber(RequestTrackingSubscriber<?> parent, boolean flag)
    {
        requested = 0x8000000000000000L;
        this.parent = parent;
        // Shares the parent's subscription list only when asked to and a parent is given
        subscriptions = flag && parent != null ? parent.subscriptions : new rx.internal.util.SubscriptionList();
    }

    public final void add(Subscription subscription)
    {
        subscriptions.add(subscription);
    }

    /**
     * request calls this under the object's lock; e.g. requested at Long.MAX_VALUE - 1 plus 5
     * wraps negative and is clamped to Long.MAX_VALUE.
     */
    public final void addRequested(long l)
    {
        if (requested == 0x8000000000000000L)
        {
            requested = l;
            return;
        }
        long preRequested = requested + l;
        // Saturates at Long.MAX_VALUE on overflow
        if (preRequested < 0L)
        {
            requested = 0x7fffffffffffffffL;
            return;
        } else
        {
            requested = preRequested;
            return;
        }
    }

    public void onStart()
    {
    }

    public final void request(long l)
    {
        if (l < 0L)
        {
            throw new IllegalArgumentException("number requested cannot be negative: " + l);
        }

        rx.Producer p;
        synchronized (this)
        {
            p = producer;
            // With no producer yet, demand is only recorded for setProducer to replay; otherwise
            // the producer is called outside the lock.
            if (p == null)
            {
                addRequested(l);
                return;
            }
        }
        p.request(l);
    }

    public void setProducer(rx.Producer producer)
    {
        long r;
        boolean setParentProducer;
        synchronized (this)
        {
            r = requested;
            this.producer = producer;
            // A parent is consulted only when nothing was requested here; the parent's setProducer
            // then decides the initial request.
            setParentProducer = parent != null && r == 0x8000000000000000L;
        }
        if (setParentProducer)
        {
            parent.setProducer(producer);
        } else if (r == 0x8000000000000000L)
        {
            producer.request(0x7fffffffffffffffL);
        } else
        {
            // Replays accumulated demand: request(3) then request(4) before the producer arrives
            // gives producer.request(7).
            producer.request(r);
        }
    }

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
