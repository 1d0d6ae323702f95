/*
 * Shows a fixed "document resource offline" screen that fades in and, while setting up its views,
 * finishes the reader activity if it is the top of the activity stack. Its back button closes this
 * screen with a fade-out, and the companion's start method launches it from any context.
 */
package com.baidu.chengpian.bdreader.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.baidu.bdlayout.ui.BDBookActivity
import com.baidu.chengpian.base.view.widget.WKTextView
import com.baidu.chengpian.readermodule.R
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity
import app.util5.ActivityStackManager

class NoContentActivity : BaseActivity(), View.OnClickListener {

    override fun getLayoutResourceId(): Int {
        return R.layout.doc_no_content_layout
    }

    override fun initViews() {
        // The new screen fades in while the screen beneath gets no exit animation.
        overridePendingTransition(R.anim.fade_in, R.anim.none)
        val backButton = findViewById<ImageView>(R.id.back)
        backButton?.setOnClickListener(this)

        findViewById<WKTextView>(R.id.centent_title)?.setText("文档资源已下线")
        popTopActivity()
    }

    // Closes the reader screen if it is the current top activity.
    private fun popTopActivity() {
        val activity: Activity? = ActivityStackManager.getInstance().topActivity
        if (activity is BDBookActivity) {
            activity.finish()
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.back) {
            // The transition is set right after finish, so this screen fades out.
            finish()
            overridePendingTransition(R.anim.none, R.anim.fade_out)
        }
    }

    companion object instance {
        fun start(context: Context) {
            // The intent carries no extras, since the screen shows only fixed content.
            context.startActivity(Intent(context, NoContentActivity::class.java))
        }
    }

}
