/*
 * Mock danmaku source whose loadMore ignores the page and throws NullPointerException.
 */
package com.baidu.chengpiankmp.danmaku.example

import danmaku2.DanmakuData

class MockDanmakuDataSource {

    suspend fun loadMore(page: Int = 0): List<DanmakuData> {
        throw NullPointerException()
    }
}
