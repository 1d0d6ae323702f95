package androidx.compose.material3.adaptive.layout.internal

/**
 * A generic holder of a mutable reference to a value.
 */
internal class RefHolder<T>(var value: T)
