/*
 * Defers an Int write to outer.trackedKeysSize. invoke goes through update, which assigns the
 * captured Int unless the Titan hook in the companion's shared $ic returns non-null.
 */
package com.facebook.imagepipeline.core

import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime
import composablefunctions.NullaryFunction
import experiments.ImagePipelineExperimentsBuilder

class `ImagePipelineExperiments$Builder$setTrackedKeysSize$1` constructor(
    private val outer: ImagePipelineExperimentsBuilder,
    private val trackedKeysSize: Int
) : NullaryFunction<Unit> {
    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        // Titan hotfix hook: a loaded patch may take over construction.
        val interceptable = `$ic`
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            context.initArgs = arrayOf<Any?>(outer, trackedKeysSize)
            // Both values are boxed into initArgs. With flag 1 the hook also gets this through
            // invokeInitBody; with flag 0 it stops.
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
        // trackedKeysSize is written as captured, so 0 or a negative number reaches outer
        // unchanged.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            outer.trackedKeysSize = trackedKeysSize
        }
    }

    companion object {
        @JvmField
        var `$ic`: Interceptable? = null
    }
}
