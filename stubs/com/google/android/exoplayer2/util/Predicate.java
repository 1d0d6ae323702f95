// Stands in for ExoPlayer 2 (com.google.android.exoplayer2.util.Predicate), a media engine that is
// not rebuilt here: a yes/no test of a value.
package com.google.android.exoplayer2.util;

public interface Predicate<T> {
    boolean evaluate(T input);
}
