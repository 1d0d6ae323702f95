package app.crashlog;

import androidx.annotation.NonNull;

/**
 * The log cache settings of a {@link LogComponent}. The log system keeps no settings of its own
 * here yet, so every instance is the same; the builder is kept so a component's parts are all
 * built the same way.
 */
public class CarouselScroller {

    public CarouselScroller(@NonNull CarouselScrollerBuilder builder) {
    }

    public static class CarouselScrollerBuilder {

        public @NonNull
        CarouselScroller build() {
            return new CarouselScroller(this);
        }
    }
}
