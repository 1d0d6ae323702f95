package androidx.compose.material3.carousel

import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import composablefunctions.BinaryFunction
import kotlin.jvm.internal.Ref.FloatRef

// Forwards the two float arguments together with the captured values to a.
class b0_2(@JvmField val a: FloatRef, @JvmField val b: LazyLayoutScrollScope): BinaryFunction {
    override fun invoke(first: Any, second: Any): Any {
        // Qualified because the field a shadows function a. Non-Float arguments throw
        // ClassCastException.
        return androidx.compose.material3.carousel.a(a, b, first as Float, second as Float)
    }
}
