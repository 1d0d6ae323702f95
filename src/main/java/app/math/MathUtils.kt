package app.math

import kotlin.math.sign

/**
 * This class contains various methods for manipulating numbers and the like.
 */
open class MathUtils : InterceptableBase() {
    /**
     * Call these through MathUtils; signInt and signLong return only -1, 0 or 1.
     */
    companion object {
        /**
         * signInt return the sign of an integer
         *
         * @param value: the integer to process
         * @return the sign of the integer
         */
        fun signInt(value: Int): Int = value.sign

        /**
         * signLong return the sign of an long integer
         *
         * @param value: the long integer to process
         * @return the sign of the long integer
         */
        fun signLong(value: Long): Int = value.sign

        /**
         * Round a [Double] to a [Integer].
         *
         * @param value the value to be rounded
         * @return the given [value] as a [Integer] with a
         *          rounded value
         */
        fun roundToInt(value: Double): Int {
            // NaN is rejected because Math.round would silently return 0 for it.
            if (value is Double && value.isNaN()) throw IllegalArgumentException(
                "Cannot round NaN value."
            )
            // Math.round returns a Long, and toInt() would wrap, so out-of-range values clamp
            // instead: 3e9 gives 2147483647.
            return if (value > Integer.MAX_VALUE.toDouble()) {
                Integer.MAX_VALUE
            } else if (value < Integer.MIN_VALUE.toDouble()) {
                Integer.MIN_VALUE
            } else {
                Math.round(value).toInt()
            }
        }

        /**
         * Round a [Float] to a [Integer].
         *
         * @param value the value to be rounded
         * @return the given [value] as a [Integer] with a
         *         rounded value
         */
        fun roundToInt(value: Float): Int {
            if (value.isNaN()) throw IllegalArgumentException(
                "Cannot round NaN value."
            )
            // Math.round(Float) already clamps to the Int range; halves round up, so -2.5f gives
            // -2.
            return Math.round(value)
        }

        /**
         * Round a [Double] to a [Long].
         *
         * @param value the value to be rounded
         * @return the given [value] as a [Long] with a
         *        rounded value
         */
        fun roundToLong(value: Double): Long {
            if (value is Double && value.isNaN()) throw IllegalArgumentException(
                "Cannot round NaN value."
            )
            // Results clamp to the Long range; 2.5 gives 3 and -2.5 gives -2.
            return Math.round(value)
        }

        /**
         * Round a [Float] to a [Long].
         *
         * @param value the value to be rounded
         * @return the given [value] as a [Long] with a
         *         rounded value
         */
        fun roundToLong(value: Float): Long = roundToLong(value.toDouble())

        /**
         * A [Float] number truncated.
         *
         * @param value the [Float] number to truncate
         * @return a truncated [Float] number
         */
        fun truncate(value: Float): Float {
            // NaN and infinities pass through unchanged.
            return if (value.isNaN() || value.isInfinite()) {
                value
            } else if (value > 0) {
                Math.floor(value.toDouble()).toFloat()
            } else {
                Math.ceil(value.toDouble()).toFloat()
            }
        }
    }
}
