/*
 * Provides a screen with one toggle for recommendations, stored as a boolean under the
 * na_recommend_setting preference key. initViews wires the switch and back button to listener
 * objects and sets the switch from isRecommendEnabled. initViewAfter then asks
 * RecommendSettingPresenter to load the setting. Toggling goes through the companion to the
 * presenter's saveSetting. saveRecommendSetting and updateSwitchStatus are the public methods for
 * persisting the value and reflecting it in the switch.
 */
package com.baidu.chengpian.usercenter.setting.view.activity

import android.view.View
import android.widget.CompoundButton
import android.widget.ToggleButton
import app.usercenter.settings.RecommendSettingPresenter
import com.baidu.chengpian.base.view.widget.WKTextView
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity
import com.baidu.chengpian.usercenter.R
import app.util5.PrefsStore
import settings.RecommendBackListener
import settings.RecommendSwitchListener
import stats2.ProtocolManager

/**
 * 推荐设置页面
 */
class RecommendSettingActivity : BaseActivity() {

    private var mSwitch: ToggleButton? = null
    /**
     * Created together with the activity, before any views exist. The companion reaches it
     * directly through the activity instance.
     */
    private val mRecommendSettingPresenter = RecommendSettingPresenter(this)

    companion object {

        // Reads the preference through the app context supplied by ProtocolManager, so no activity
        // is needed. It defaults to true when the key is absent and also returns true on any
        // exception, so the feature counts as on unless false was stored.
        val isRecommendEnabled: Boolean
            get() {
                try {
                    val defaultValue = true
                    val key = "na_recommend_setting"
                    val prefsStore = PrefsStore.getInstance(ProtocolManager.getInstance().hostProvider.appContext)
                    val b = prefsStore.getBoolean(key, defaultValue)
                    return b
                } catch (e: Exception) {
                    e.printStackTrace()
                    return true
                }

            }

        fun onRecommendCheckedChanged(activity: RecommendSettingActivity, buttonView: CompoundButton, isChecked: Boolean) {
            applyRecommendSetting(activity, buttonView, isChecked)
        }

        private fun applyRecommendSetting(activity: RecommendSettingActivity, buttonView: CompoundButton, isChecked: Boolean) {
            // Persisting is delegated to the presenter instead of being written here.
            activity.mRecommendSettingPresenter.saveSetting(isChecked)
        }

        fun onBackClicked(activity: RecommendSettingActivity, view: View) {
            navigateBack(activity, view)
        }

        fun navigateBack(activity: RecommendSettingActivity, v: View) {
            activity.onBackPressed()
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_recommend_setting
    }

    override fun hasBaseStatusBar(): Boolean {
        return true
    }

    override fun initViewAfter() {
        super.initViewAfter()
        mRecommendSettingPresenter.loadSetting()
    }

    override fun initViews() {
        super.initViews()
        mSwitch = findViewById(R.id.check_in_switch) as ToggleButton?
        if (mSwitch != null) {
            // The listener is attached before isChecked is assigned below. If the stored value
            // differs from the switch's initial state, that assignment fires the listener and
            // saves the same value again.
            mSwitch!!.setOnCheckedChangeListener(RecommendSwitchListener(this))
        }
        val tx = findViewById(R.id.title) as WKTextView?
        tx!!.setText(R.string.recommend_setting)
        findViewById<View>(R.id.backbutton)?.setOnClickListener(RecommendBackListener(this))
        if (mSwitch != null) {
            mSwitch!!.isChecked = isRecommendEnabled
        }
    }

    /**
     * 保存开关选项
     */
    fun saveRecommendSetting(recommend: Boolean) {
        try {
            // The statistics event encodes the new state as "1" for on and "0" for off.
            val type = if (recommend) "1" else "0"
            val store = PrefsStore.getInstance(this)
            // Writes under the same key that isRecommendEnabled reads, so the next screen opening
            // shows this value.
            store.commitBoolean(
                    "na_recommend_setting",
                    recommend
            )
            BdStatisticsService.getInstance().sendEvent(
                    "6901", "act_id", "6901", "type", type)
        } catch (e: Exception) {
            // Storage or reporting failures are only printed; the caller gets no signal and the
            // switch keeps its current state.
            e.printStackTrace()
        }

    }

    /**
     * 更改控件状态.
     */
    fun updateSwitchStatus(isOn: Boolean) {
        // Does nothing if the switch was not found. Setting isChecked still fires the change
        // listener whenever the state actually changes.
        if (mSwitch != null) {
            mSwitch!!.isChecked = isOn
        }
    }
}
