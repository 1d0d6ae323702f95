/*
 * Shows a feedback page whose button copies a fixed feedback email address to the clipboard and
 * confirms with a toast. initViews sets the title and attaches a CopyEmailListener bound to this
 * activity, and the companion's public entry point forwards to the private helper that does the
 * copy.
 */
package com.baidu.chengpian.usercenter.setting.view.activity

import android.view.View
import com.baidu.chengpian.base.view.widget.WKTextView
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2
import com.baidu.chengpian.usercenter.R
import component.toolkit.utils.toast.WenkuToast
import settings.CopyEmailListener

class CpUserFOActivity : BaseActivity() {

    companion object {

        fun onCopyEmailClicked(activity: CpUserFOActivity, view: View) {
            copyFeedbackEmail(activity, view)
        }

        private fun copyFeedbackEmail(activity: CpUserFOActivity, view: View) {
            val cliptText = "feedback@mail.example"
            DeviceUtils2.copyToClipboard(activity, cliptText)
            WenkuToast.show("复制成功")
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_userfo_page
    }

    override fun hasBaseStatusBar(): Boolean {
        return true
    }

    override fun initViews() {
        super.initViews()
        val tx = findViewById(R.id.title) as WKTextView?
        tx!!.setText(R.string.uc_feedback)
        findViewById<View>(R.id.cp_copy_email_btn)?.setOnClickListener(CopyEmailListener(this))
    }
}
