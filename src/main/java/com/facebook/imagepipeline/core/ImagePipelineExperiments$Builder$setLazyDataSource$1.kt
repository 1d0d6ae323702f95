/*
 * Holds a ValueSupplier<Boolean> and, when invoked, assigns that supplier object (not a Boolean
 * taken from it) to outer.lazyDataSource. update performs the assignment unless the Titan hook in
 * companion field $ic handles the call.
 */
package com.facebook.imagepipeline.core

import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime
import composablefunctions.NullaryFunction
import experiments.ImagePipelineExperimentsBuilder
import supplier.ValueSupplier

class `ImagePipelineExperiments$Builder$setLazyDataSource$1` constructor(
    private val outer: ImagePipelineExperimentsBuilder,
    private val lazyDataSource: ValueSupplier<Boolean>
) : NullaryFunction<Unit> {
    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        // Titan hotfix hook: a loaded patch may take over construction.
        val interceptable = `$ic`
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            context.initArgs = arrayOf<Any?>(outer, lazyDataSource)
            // The supplier reference goes into initArgs alongside outer, so a hook sees it before
            // thisArg is set.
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
        // Only the reference is assigned. No method of the supplier is called here, so its value
        // is not evaluated at this point.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            outer.lazyDataSource = lazyDataSource
        }
    }

    companion object {
        @JvmField
        var `$ic`: Interceptable? = null
    }
}
