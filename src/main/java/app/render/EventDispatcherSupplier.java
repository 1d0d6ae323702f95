/*
 * Hands back the shared EventDispatcher2 instance each time this nullary function is invoked.
 */
package app.render;

import composablefunctions.NullaryFunction;

// Supplies the event dispatcher instance.
public final class EventDispatcherSupplier implements NullaryFunction {
    @Override
    public final Object invoke() {
        return EventDispatcher2.Companion.getInstance();
    }
}
