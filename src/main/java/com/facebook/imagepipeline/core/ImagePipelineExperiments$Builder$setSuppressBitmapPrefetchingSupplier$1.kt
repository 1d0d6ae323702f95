/*
 * Keeps a ValueSupplier<Boolean> and, on invoke, assigns the supplier itself to
 * outer.suppressBitmapPrefetchingSupplier. update makes the assignment unless the Titan
 * interceptable held in companion field $ic takes the call.
 */
package com.facebook.imagepipeline.core

import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime
import composablefunctions.NullaryFunction
import experiments.ImagePipelineExperimentsBuilder
import supplier.ValueSupplier

class `ImagePipelineExperiments$Builder$setSuppressBitmapPrefetchingSupplier$1` constructor(
    private val outer: ImagePipelineExperimentsBuilder,
    private val suppressBitmapPrefetchingSupplier: ValueSupplier<Boolean>
) : NullaryFunction<Unit> {
    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        // Titan hotfix hook: a loaded patch may take over construction.
        val interceptable = `$ic`
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            // The supplier goes into initArgs as a reference. Nothing in this class calls it, so
            // its value is not computed during construction.
            context.initArgs = arrayOf<Any?>(outer, suppressBitmapPrefetchingSupplier)
            interceptable.invokeUnInit(65536, context)
            if ((context.flag and 1) != 0) {
                context.thisArg = this
                interceptable.invokeInitBody(65536, context)
            }
        }
    }

    override fun invoke() {
        update()
    }

    fun update() {
        // Titan hotfix hook: the body is skipped when a patch handled the call.
        val interceptable = `$ic`
        // A non-null result from invokeV skips the assignment; otherwise the same supplier
        // reference is written on each invoke.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            outer.suppressBitmapPrefetchingSupplier = suppressBitmapPrefetchingSupplier
        }
    }

    companion object {
        @JvmField
        var `$ic`: Interceptable? = null
    }
}
