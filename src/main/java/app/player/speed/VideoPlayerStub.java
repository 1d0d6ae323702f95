/*
 * Declares an empty final class with no fields or methods beyond the default constructor.
 */
package app.player.speed;

public final class VideoPlayerStub {
}
