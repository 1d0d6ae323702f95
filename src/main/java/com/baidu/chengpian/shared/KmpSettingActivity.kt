/*
 * Shows a KmpContainerView built without a route inside fl_container of the kmp_activity_setting
 * layout, and keeps that frame as a field once initViews has run.
 */
package com.baidu.chengpian.shared

import android.widget.FrameLayout
import com.baidu.chengpian.shared.widget.KmpContainerView
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity

class KmpSettingActivity : BaseFragmentActivity() {

    private var container: FrameLayout? = null

    override fun getLayoutResourceId(): Int = R.layout.kmp_activity_setting

    override fun initViews() {
        super.initViews()
        container = findViewById(R.id.fl_container)
        container?.addView(KmpContainerView(this))
    }
}
