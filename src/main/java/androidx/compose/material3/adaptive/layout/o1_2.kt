package androidx.compose.material3.adaptive.layout

import composablefunctions.BinaryFunction
import kotlin.jvm.internal.Ref.IntRef

// Forwards the (index, role) pair together with the captured values to k.
class o1_2(@JvmField val a: Array<PaneMotion.Type>, @JvmField val b: PaneScaffoldValue, @JvmField val c: PaneScaffoldValue, @JvmField val d: IntRef, @JvmField val e: IntRef, @JvmField val f: List<PaneScaffoldRole>, @JvmField val g: IntRef, @JvmField val h: IntRef): BinaryFunction {
    override fun invoke(index: Any, role: Any): Any {
        // The casts throw ClassCastException unless index is an Int and role a PaneScaffoldRole.
        // The Ref fields are shared holders, so writes by k reach every holder of them.
        return k(a, b, c, d, e, f, g, h, index as Int, role as PaneScaffoldRole)
    }
}
