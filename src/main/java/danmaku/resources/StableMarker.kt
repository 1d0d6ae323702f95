package danmaku.resources

// Receiver for the danmaku drawable resource accessors.
object StableMarker
