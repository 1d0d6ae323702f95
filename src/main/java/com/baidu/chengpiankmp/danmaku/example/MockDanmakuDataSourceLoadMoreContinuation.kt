// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.baidu.chengpiankmp.danmaku.example

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the state of a suspended loadMore call: the owning data source, the last resume result and
 * the saved page.
 */
internal class MockDanmakuDataSourceLoadMoreContinuation(
    private val dataSource: MockDanmakuDataSource,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    private var label: Int = 0

    private var result: Any? = null

    private var savedPage: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit keeps the low state bits, so label 1 becomes -2147483647.
        this.label = this.label or Int.MIN_VALUE
        throw NullPointerException()
    }
}
