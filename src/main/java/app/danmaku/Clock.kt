/*
 * Gives a monotonic millisecond reading by dividing System.nanoTime by one million.
 */
package app.danmaku

fun nowMillis(): Long = System.nanoTime() / 1_000_000L
