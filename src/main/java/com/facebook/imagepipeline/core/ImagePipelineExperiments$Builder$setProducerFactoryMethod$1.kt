/*
 * Captures a ProducerFactoryMethod and assigns it to outer.producerFactoryMethod whenever the
 * function is invoked. update owns that write, and a Titan interceptable in the companion's $ic
 * can suppress it by returning non-null.
 */
package com.facebook.imagepipeline.core

import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime
import composablefunctions.NullaryFunction
import experiments.ImagePipelineExperimentsBuilder
import experiments.ProducerFactoryMethod

class `ImagePipelineExperiments$Builder$setProducerFactoryMethod$1` constructor(
    private val outer: ImagePipelineExperimentsBuilder,
    private val producerFactoryMethod: ProducerFactoryMethod
) : NullaryFunction<Unit> {
    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        // Titan hotfix hook: a loaded patch may take over construction.
        val interceptable = `$ic`
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            context.initArgs = arrayOf<Any?>(outer, producerFactoryMethod)
            // outer and the factory method object go to invokeUnInit first. invokeInitBody with
            // this follows only if flag has bit 0 set.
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
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            outer.producerFactoryMethod = producerFactoryMethod
        }
    }

    /**
     * Shared by every instance and read afresh each time, so installing a hook affects instances
     * already created.
     */
    companion object {
        @JvmField
        var `$ic`: Interceptable? = null
    }
}
