/*
 * Wraps a CarouselScroller as a no-argument function, so that each invoke call passes the stored
 * source to CarouselScroller.provideValue and returns the result.
 */
package app.bridge;

import composablefunctions.NullaryFunction;

/**
 * NullaryFunction adapter.
 */
public final class ProviderAdapter implements NullaryFunction {
    public final CarouselScroller source;

    public ProviderAdapter(CarouselScroller source) {
        this.source = source;
    }

    /**
     * @see CarouselScroller#provideValue(CarouselScroller)
     * @return CarouselScroller.provideValue(source)
     */
    @Override
    public final Object invoke() {
        return CarouselScroller.provideValue(source);
    }
}
