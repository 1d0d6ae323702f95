package androidx.compose.material3.adaptive.layout

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.internal.identityHashCode
import androidx.compose.runtime.Immutable

/**
 * Serves as an identifier for an expansion state.
 */
@ExperimentalMaterial3AdaptiveApi
@Immutable
interface PaneExpansionStateKey {
    /**
     * Default [PaneExpansionStateKey], compared by identity.
     */
    companion object {
        /**
         * A single shared instance: with identity equality, only this exact object ever equals
         * Default.
         */
        val Default: PaneExpansionStateKey = DefaultImpl()
    }

    // Implement identity equality for default keys.
    private class DefaultImpl : PaneExpansionStateKey {
        override fun equals(other: Any?): Boolean = this === other

        /**
         * Identity hash keeps hashCode consistent with the identity-based equals above.
         */
        override fun hashCode(): Int = identityHashCode(this)
    }
}
