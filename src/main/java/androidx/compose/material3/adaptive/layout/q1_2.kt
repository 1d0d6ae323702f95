package androidx.compose.material3.adaptive.layout

import composablefunctions.BinaryFunction
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef

// Forwards the (index, role) pair together with the captured values to l.
class q1_2(@JvmField val a: IntRef, @JvmField val b: IntRef, @JvmField val c: IntRef, @JvmField val d: IntRef, @JvmField val e: Array<PaneMotion.Type>, @JvmField val f: List<PaneScaffoldRole>, @JvmField val g: BooleanRef, @JvmField val h: BooleanRef): BinaryFunction {
    override fun invoke(index: Any, role: Any): Any {
        // Both casts throw ClassCastException on other types. IntRef and BooleanRef holders are
        // shared, so updates by l are visible outside.
        return l(a, b, c, d, e, f, g, h, index as Int, role as PaneScaffoldRole)
    }
}
