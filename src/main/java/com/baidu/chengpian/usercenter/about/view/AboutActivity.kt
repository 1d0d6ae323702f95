/*
 * Shows the About screen: a title, the app version, links to the policy pages and an id text that
 * copies to the clipboard on long press. `initViews` finds the views, routes their taps to
 * `onClick` and fills in the version. `onClick` opens pages through `PrivacyControlHelper` using
 * deep links built on `ApiConfig` hosts. The back button and the hardware back key both leave
 * through `popActivity`, which plays a slide-out animation that mirrors the slide-in played on
 * entry.
 */
package com.baidu.chengpian.usercenter.about.view

import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import app.config3.ApiConfig
import app.privacy.PrivacyControlHelper
import com.baidu.chengpian.base.view.widget.WKTextView
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2
import com.baidu.chengpian.usercenter.R
import component.toolkit.utils.toast.WenkuToast
import app.util5.ActivityStackManager

class AboutActivity : BaseActivity(), View.OnClickListener {
    var mTitle: WKTextView? = null
    var mBackBtn: View? = null
    var mVersionView: WKTextView? = null
    var mAboutUserPolicy: View? = null

    val COUNTS = 4 //点击次数
    val DURATION = 1000L //规定有效时间
    /**
     * Property initializers run in declaration order, so `COUNTS` is already 4 here and the array
     * gets four zeroed slots.
     */
    var mHits = LongArray(COUNTS)

    var mAboutPrivacyPolicy: View? = null
    var mIcon: View? = null
    var mUserPolicy2: View? = null
    var mIdText: WKTextView? = null

    override fun hasBaseStatusBar(): Boolean {
        return true
    }


    override fun getLayoutResourceId(): Int {
        return R.layout.activity_about
    }


    override fun initViews() {
        // Called during setup so the screen slides in from the right while the previous one holds
        // still.
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.slide_in_right, com.baidu.chengpian.uniformcomponent.R.anim.none_short)
        mTitle = findViewById(R.id.title)
        mBackBtn = findViewById(R.id.backbutton)
        mVersionView = findViewById(R.id.version_view)

        mAboutUserPolicy = findViewById(R.id.about_user_policy)

        mAboutPrivacyPolicy = findViewById(R.id.about_privacy_policy)
        mIcon = findViewById(R.id.icon)
        mUserPolicy2 = findViewById(R.id.user_policy2)
        mIdText = findViewById(R.id.idtext)
        mTitle?.setOnClickListener(this)
        mBackBtn?.setOnClickListener(this)
        mVersionView?.setOnClickListener(this)
        mAboutUserPolicy?.setOnClickListener(this)
        mAboutPrivacyPolicy?.setOnClickListener(this)
        mIcon?.setOnClickListener(this)
        mUserPolicy2?.setOnClickListener(this)
        // Long press on the id text copies it to the clipboard
        mIdText?.setOnLongClickListener { view -> handleIdLongClick(this, view) }
        mTitle?.setText(R.string.uc_about_wenku)
        // The version name comes from `DeviceUtils2` and is formatted into the
        // `about_wenku_version` string resource, so its placement is set by that resource.
        val version = DeviceUtils2.getVersionName(this)
        mVersionView?.text = getString(R.string.about_wenku_version, version)

        setTitleBarColor(com.baidu.chengpian.uniformcomponent.R.color.color_FFF0E4)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.title -> {
            }
            // The on-screen back button and the back key share `popActivity`, so both give the
            // same exit animation and stack cleanup.
            R.id.backbutton -> popActivity()
            R.id.about_user_policy -> {
                // The page URL is built from the configured `appcpHost` plus a fixed path, so
                // changing the host in `ApiConfig` moves every policy link at once.
                PrivacyControlHelper.openPage(this,"bdchengpian://chengpian/operation?url=${ApiConfig.ApiEndpoints.appcpHost}naflowerv3/browse/servicepolicy&title=用户协议&type=2")
            }
            R.id.about_privacy_policy -> {
                PrivacyControlHelper.openPage(this,"bdchengpian://chengpian/operation?url=${ApiConfig.ApiEndpoints.appcpHost}naflowerv3/browse/privacypolicy&title=个人信息保护规则&type=2")
            }
            R.id.icon -> {
            }
            R.id.user_policy2 -> {
                // Unlike the two policy links, this one uses a fixed absolute URL and `type=1`,
                // not a host from `ApiConfig`.
                PrivacyControlHelper.openPage(this,"bdchengpian://chengpian/operation?url=https://beian.miit.gov.cn&type=1")
            }
        }
    }

    /**
     * Every key returns false without calling `super.onKeyDown`, so no key is reported as handled.
     * Back is handled only by the `popActivity` call.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                popActivity()
            }
        }
        return false
    }

    /**
     * The activity is finished directly and also through `ActivityStackManager`, so the stack kept
     * by that manager drops it too. `overridePendingTransition` comes after `finish` so that it
     * sets the exit animation.
     */
    private fun popActivity() {
        super.finish()
        ActivityStackManager.getInstance().finishActivity(this)
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none, com.baidu.chengpian.uniformcomponent.R.anim.slide_out_right)
    }

    companion object {
        /** Copies the id text to the clipboard. */
        @JvmStatic
        fun handleIdLongClick(activity: AboutActivity, view: View?): Boolean {
            val text = activity.mIdText?.text
            // `TextUtils.isEmpty` treats both null and "" as empty, so nothing is copied and no
            // toast shows until the id text has content.
            if (!TextUtils.isEmpty(text)) {
                try {
                    val cmb = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Only the trimmed text is copied; for example " 12 " becomes "12".
                    cmb.setText(text?.trim())
                    WenkuToast.showShort(activity, "已复制到剪切板")
                } catch (e: Exception) {
                }
            }
            // Returning false leaves the long click unconsumed, whether or not the copy succeeded.
            return false
        }
    }
}
