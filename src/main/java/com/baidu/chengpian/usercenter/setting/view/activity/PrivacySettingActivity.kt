/*
 * Builds the privacy settings screen: a restyled title bar with a back button, plus two entries
 * that open the service agreement page and the personal-information rules page. initViews styles
 * the bar and attaches listener objects that hold this activity. The companion's public handlers
 * forward to helpers. Each helper builds an operation-page deep link and passes it to
 * PrivacyControlHelper.openPage.
 */
package com.baidu.chengpian.usercenter.setting.view.activity

import android.view.View
import android.widget.ImageView
import app.config3.ApiConfig
import app.privacy.PrivacyControlHelper
import com.baidu.chengpian.base.view.widget.WKTextView
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2
import com.baidu.chengpian.usercenter.R
import com.baidu.chengpian.uniformcomponent.R as UniformR
import settings.BackButtonListener
import settings.PrivacyPolicyListener
import settings.ServiceAgreementListener

class PrivacySettingActivity : BaseActivity() {

    companion object {

        fun onPrivacyPolicyClicked(activity: PrivacySettingActivity, view: View) {
            openPrivacyPolicy(activity, view)
        }

        fun onBackClicked(activity: PrivacySettingActivity, view: View) {
            goBack(activity, view)
        }

        fun onServiceAgreementClicked(activity: PrivacySettingActivity, view: View) {
            openServicePolicy(activity, view)
        }

        fun openServicePolicy(activity: PrivacySettingActivity, view: View) {
            val operationPageRequest = ("bdchengpian://chengpian/operation?"
                    + "url=" + ApiConfig.ApiEndpoints.appcpHost
                    + "naflowerv3/browse/servicepolicy"
                    + "&title=服务协议"
                    + "&type=2")
            PrivacyControlHelper.openPage(activity, operationPageRequest)
        }

        fun openPrivacyPolicy(activity: PrivacySettingActivity, view: View) {
            // Same link shape as openServicePolicy, differing only in the path segment and the
            // title parameter.
            val operationPageRequest = ("bdchengpian://chengpian/operation?"
                    + "url=" + ApiConfig.ApiEndpoints.appcpHost
                    + "naflowerv3/browse/privacypolicy"
                    + "&title=个人信息保护规则"
                    + "&type=2")
            PrivacyControlHelper.openPage(activity, operationPageRequest)
        }

        fun goBack(activity: PrivacySettingActivity, view: View) {
            // Routes through the activity's normal back handling, so this behaves the same as
            // pressing the system back key.
            activity.onBackPressed()
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_privacy_setting
    }

    override fun hasBaseStatusBar(): Boolean {
        return true
    }

    override fun initViews() {
        super.initViews()
        // The cast on the next line is not null-safe, so the layout must provide a WKTextView with
        // id title.
        val button: View? = findViewById(R.id.title) as WKTextView?
        (button as WKTextView).setText(R.string.privacy_setting)

        // 添加服务协议和隐私政策点击事件
        findViewById<View>(R.id.service_agreement)?.setOnClickListener(ServiceAgreementListener(this))

        findViewById<View>(R.id.privacy_policy)?.setOnClickListener(PrivacyPolicyListener(this))

        // The back button may be absent from the layout, so every use below goes through a null
        // check or a safe call.
        val mBackbutton = findViewById(R.id.backbutton) as ImageView?
        if (mBackbutton != null) {
            mBackbutton.setImageResource(UniformR.drawable.btn_back_2)
        }

        // Padding of 13dp horizontally and 10dp vertically is converted to pixels with the global
        // density helper.
        mBackbutton?.setPadding(DeviceUtils2.dpToPxGlobal(13f), DeviceUtils2.dpToPxGlobal(10f), DeviceUtils2.dpToPxGlobal(13f), DeviceUtils2.dpToPxGlobal(10f))

        mBackbutton?.setOnClickListener(BackButtonListener(this))

        val titleBar = findViewById<View>(R.id.title_bar)
        // Only the height field of the existing layout params is changed, with no setLayoutParams
        // call. The new 38dp height therefore takes effect only if this runs before the bar is
        // first laid out.
        val layoutParams = titleBar?.layoutParams
        if (layoutParams != null) {
            layoutParams.height = DeviceUtils2.dpToPxGlobal(38f)
        }

        // Hides the divider line that comes from the shared uniform component layout.
        findViewById<View>(UniformR.id.title_split)?.visibility = View.GONE
    }


}
