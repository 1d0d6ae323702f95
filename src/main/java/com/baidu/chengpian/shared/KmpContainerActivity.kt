/*
 * Hosts a KmpContainerView for the route string passed in the launching Intent under
 * EXTRA_RAW_ROUTE. getExtraData stores the route and finishes the activity when it is missing.
 * initViews checks for an empty route again, so no view is built for a missing route.
 */
package com.baidu.chengpian.shared

import android.content.Intent
import android.widget.FrameLayout
import com.baidu.chengpian.shared.widget.KmpContainerView
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity

/**
 * 自定义容器（通过 Intent 传入 rawRoute）。
 */
class KmpContainerActivity : BaseFragmentActivity() {

    private var route: String = ""

    override fun getLayoutResourceId(): Int = R.layout.view_kmp_common_container

    override fun getExtraData(intent: Intent?) {
        super.getExtraData(intent)
        // orEmpty turns a null intent or an absent extra into an empty string, and the check below
        // handles both the same way.
        route = intent?.getStringExtra(EXTRA_RAW_ROUTE).orEmpty()
        if (route.isEmpty()) {
            finish()
        }
    }

    override fun initViews() {
        super.initViews()
        if (route.isEmpty()) return
        val root = findViewById<FrameLayout>(R.id.fl_container)
        root?.addView(KmpContainerView(this, route))
    }

    companion object {
        @JvmField
        val EXTRA_RAW_ROUTE: String = "rawRoute"
    }
}
