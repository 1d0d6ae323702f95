/*
 * Wraps a string so that equality, hashing and printing all depend on that text alone.
 */
package util.name

class StringValue(override val value: String) : NamedValue {
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is StringValue) {
            false
        } else {
            if (this.value != (other as StringValue).value) {
                false
            } else {
                true
            }
        }
    }

    override fun hashCode(): Int {
        return this.value.hashCode()
    }


    override fun toString(): String {
        return this.value
    }
}
