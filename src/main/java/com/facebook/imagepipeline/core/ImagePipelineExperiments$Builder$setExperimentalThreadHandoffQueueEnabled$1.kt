/*
 * Wraps a single Boolean write to outer.experimentalThreadHandoffQueueEnabled in a
 * NullaryFunction. The companion's $ic, shared by all instances, is checked in the constructor and
 * again inside update before the write.
 */
package com.facebook.imagepipeline.core

import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime
import composablefunctions.NullaryFunction
import experiments.ImagePipelineExperimentsBuilder

class `ImagePipelineExperiments$Builder$setExperimentalThreadHandoffQueueEnabled$1` constructor(
    private val outer: ImagePipelineExperimentsBuilder,
    private val experimentalThreadHandoffQueueEnabled: Boolean
) : NullaryFunction<Unit> {
    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        // Titan hotfix hook: a loaded patch may take over construction.
        val interceptable = `$ic`
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            context.initArgs = arrayOf<Any?>(outer, experimentalThreadHandoffQueueEnabled)
            // invokeInitBody needs two conditions: a hook in $ic, and an odd flag after
            // invokeUnInit, such as 1 or 3. With flag 0 or 2, the hook's part ends there.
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
        // A null return from invokeV lets the default write happen; a non-null return suppresses
        // it.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            outer.experimentalThreadHandoffQueueEnabled = experimentalThreadHandoffQueueEnabled
        }
    }

    companion object {
        @JvmField
        var `$ic`: Interceptable? = null
    }
}
