/*
 * Wraps ten captured mutable refs, a motion-type array and a role list as a two-argument function,
 * so that each call reaches the package-level d with the same shared state.
 */
package androidx.compose.material3.adaptive.layout

import composablefunctions.BinaryFunction
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef

// Forwards the (index, role) pair together with the captured values to d.
class p1_2(@JvmField val a: IntRef, @JvmField val b: IntRef, @JvmField val c: IntRef, @JvmField val d: IntRef, @JvmField val e: Array<PaneMotion.Type>, @JvmField val f: List<PaneScaffoldRole>, @JvmField val g: BooleanRef, @JvmField val h: IntRef, @JvmField val i: BooleanRef, @JvmField val j: IntRef): BinaryFunction {
    /**
     * Arguments must be an Int and a PaneScaffoldRole, otherwise the casts throw
     * ClassCastException.
     */
    override fun invoke(index: Any, role: Any): Any {
        // The qualified name picks the package-level function d, since this class also has a field
        // named d.
        return androidx.compose.material3.adaptive.layout.d(a, b, c, d, e, f, g, h, i, j, index as Int, role as PaneScaffoldRole)
    }
}
