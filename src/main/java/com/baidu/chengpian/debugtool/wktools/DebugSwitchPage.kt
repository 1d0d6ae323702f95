/*
 * Binds a debug page's switches, spinner and pass radio group to global configuration values.
 * onCreate inflates the layout, then each *Config helper looks up its view, seeds it from the
 * current WKConfig or WkConfigStore value, and attaches a listener. Every switch listener forwards
 * to a static companion handler. That handler writes the flag back and, for some switches, also
 * commits it to PrefsStore or notifies another manager. The spinner and the radio group handle
 * their changes inline, and the offline handler takes the page so it can rewrite the page's
 * subtitle.
 */
package com.baidu.chengpian.debugtool.wktools

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import app.account.ServiceRegistry
import app.config3.WkConfigStore
import com.baidu.chengpian.base.config.WKConfig
import com.baidu.chengpian.debugtool.R
import component.toolkit.utils.toast.WenkuToast
import app.util5.PrefsStore
import app.presenter.UiSwitchManager

/**
 * The view fields are nullable because they are only assigned by the helpers that onCreate calls.
 */
class DebugSwitchPage(context: Context) : DebugBasePage(context) {

    /**
     * These fields stay null until onCreate runs. Every access uses a safe call, so a view id
     * missing from the layout leaves that control unwired instead of throwing.
     */
    var switchOffline: Switch? = null
    var switchWebViewCache: Switch? = null
    var switchUi: Switch? = null
    var switchPay: Switch? = null
    var switchKmpSetting: Switch? = null
    var switchReadPage: Switch? = null
    var switchCommunity: Switch? = null
    var switchNewMyWorks: Switch? = null
    var switchDisableHttpsToHttp: Switch? = null
    var switchH5Preload: Switch? = null
    var spinnerMiniProgramType: Spinner? = null
    var passRadioOnline: RadioButton? = null
    var passRadioOffline: RadioButton? = null
    var passRadioGroup: RadioGroup? = null
    /**
     * Also read by onOfflineChecked through its page argument, which is why this field is not
     * private.
     */
    var offlineSubtitle: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must come before the helpers, because each helper finds its views in this
        // layout.
        setContentView(R.layout.layout_debug_switch)

        // Each helper wires only its own controls and reads no field set by another, so their
        // relative order does not matter.
        passConfig()
        offlineConfig()
        h5PreloadConfig()
        payConfig()
        uiConfig()
        communityConfig()
        webViewCacheConfig()
        httpsToHttpConfig()
        kmpSettingConfig()
        myWorksConfig()
        miniProgramTypeConfig()
    }

    private fun miniProgramTypeConfig() {
        spinnerMiniProgramType = findViewById(R.id.spinner_mini_program_type)
        // The adapter lists MINI_PROGRAM_OPTIONS, so list positions 0, 1 and 2 line up with the
        // release, test and preview constants.
        val adapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_item,
            MINI_PROGRAM_OPTIONS
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerMiniProgramType?.adapter = adapter
        val currentType = WKConfig.getInstance().reservedCode
        // 下拉框位置与 MINIPROGRAM_TYPE_* 取值一致，其他取值按开发版处理
        val initialPosition = when (currentType) {
            // Worked example: a stored reservedCode of 2 selects position 2, while an unknown code
            // such as 7 falls to position 1.
            MINIPROGRAM_TYPE_RELEASE -> 0
            MINIPROGRAM_TYPE_PREVIEW -> 2
            else -> 1
        }
        spinnerMiniProgramType?.setSelection(initialPosition)
        spinnerMiniProgramType?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // This is the inverse of the mapping above: position 0 gives RELEASE, 2 gives
                // PREVIEW, and any other position gives TEST.
                val targetType = when (position) {
                    0 -> MINIPROGRAM_TYPE_RELEASE
                    2 -> MINIPROGRAM_TYPE_PREVIEW
                    else -> MINIPROGRAM_TYPE_TEST
                }
                // The type is only written, and the toast only shown, when the pick differs from
                // the stored value. A selection callback that matches the current type therefore
                // does nothing.
                if (WKConfig.getInstance().reservedCode != targetType) {
                    WKConfig.getInstance().setMiniProgramType(targetType)
                    WenkuToast.show("小程序类型已设定，下次分享即生效")
                }
            }

            // An empty selection leaves the stored type unchanged.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun myWorksConfig() {
        switchNewMyWorks = findViewById(R.id.switch_my_works)
        // The switch starts from cacheFlag, the same value onMyWorksChecked writes.
        switchNewMyWorks?.isChecked = WKConfig.getInstance().cacheFlag
        switchNewMyWorks?.setOnCheckedChangeListener { buttonView, isChecked -> onMyWorksChecked(buttonView, isChecked) }
    }

    private fun kmpSettingConfig() {
        switchKmpSetting = findViewById(R.id.switch_kmp_setting)
        // The switch starts from dismissFlag, the only value onKmpSettingChecked changes.
        switchKmpSetting?.isChecked = WKConfig.getInstance().dismissFlag
        switchKmpSetting?.setOnCheckedChangeListener { buttonView, isChecked -> onKmpSettingChecked(buttonView, isChecked) }
    }

    private fun httpsToHttpConfig() {
        switchDisableHttpsToHttp = findViewById(R.id.switch_disable_https_to_http)
        // The switch starts from blockFlag, which onHttpsToHttpChecked overwrites on every toggle.
        switchDisableHttpsToHttp?.isChecked = WKConfig.getInstance().blockFlag
        switchDisableHttpsToHttp?.setOnCheckedChangeListener { buttonView, isChecked -> onHttpsToHttpChecked(buttonView, isChecked) }
    }

    private fun webViewCacheConfig() {
        switchWebViewCache = findViewById(R.id.switch_webview_cache)
        // The switch starts from autoRefresh, the value onWebViewCacheChecked sets.
        switchWebViewCache?.isChecked = WKConfig.getInstance().autoRefresh
        switchWebViewCache?.setOnCheckedChangeListener { buttonView, isChecked -> onWebViewCacheChecked(buttonView, isChecked) }
    }

    private fun communityConfig() {
        switchCommunity = findViewById(R.id.switch_community)
        // 读取社区开关
        switchCommunity?.isChecked = WKConfig.getInstance().zEnabled
        switchCommunity?.setOnCheckedChangeListener { buttonView, isChecked -> onCommunityChecked(buttonView, isChecked) }
    }

    private fun uiConfig() {
        switchUi = findViewById(R.id.switch_ui)
        // This helper reads a property on WKConfig itself rather than on getInstance(), as do the
        // pay, H5 preload and offline helpers.
        switchUi?.isChecked = WKConfig.smartSearchEnabled
        switchUi?.setOnCheckedChangeListener { buttonView, isChecked -> onUiChecked(buttonView, isChecked) }
    }

    private fun payConfig() {
        switchPay = findViewById(R.id.switch_wallet_pay)
        switchPay?.isChecked = WKConfig.debugMode
        switchPay?.setOnCheckedChangeListener { buttonView, isChecked -> onPayChecked(buttonView, isChecked) }
    }

    private fun h5PreloadConfig() {
        switchH5Preload = findViewById(R.id.switch_h5_preload)
        switchH5Preload?.isChecked = WKConfig.syncEnabled
        switchH5Preload?.setOnCheckedChangeListener { buttonView, isChecked -> onH5PreloadChecked(buttonView, isChecked) }
    }

    private fun offlineConfig() {
        switchOffline = findViewById(R.id.switch_offline)
        offlineSubtitle = findViewById(R.id.offline_subtitle)
        switchOffline?.isChecked = WKConfig.autoSaveEnabled
        // The subtitle is chosen from the same flag as the switch, so both start consistent.
        // onOfflineChecked keeps them in step afterwards.
        if (WKConfig.autoSaveEnabled) {
            offlineSubtitle?.setText("此刻状态开启中：走离线")
        } else {
            offlineSubtitle?.setText("此刻状态关闭中：不走离线")
        }
        // Inside this lambda, this is the page, which the handler needs for the subtitle and the
        // context.
        switchOffline?.setOnCheckedChangeListener { buttonView, isChecked -> onOfflineChecked(this, buttonView, isChecked) }
    }

    private fun passConfig() {
        passRadioOnline = findViewById(R.id.pass_radio_online)
        passRadioOffline = findViewById(R.id.pass_radio_offline)
        // A value of "1", which is also the default when nothing is stored, checks the online
        // button. Any other value, for example "2", checks the offline button.
        if ("1" == WkConfigStore.getInstance()
                .getConfigValue("wenku_sapi_config", "1")
        ) {
            passRadioOnline?.isChecked = true
        } else {
            passRadioOffline?.isChecked = true
        }
        // Both hosts are read once here and captured by the group listener, which reapplies them
        // unchanged on each change. Only the sapi value varies between calls.
        val mCurrentWkUrl = WkConfigStore.getInstance()
            .getConfigValue("wenku_server_host", "http://app-host.example")
        val h5UrlKey = "wk_h5_host"
        val defaultH5Url = "https://app-host.example"
        val mCurrentH5Url = WkConfigStore.getInstance().getConfigValue(
            h5UrlKey,
            defaultH5Url
        )
        passRadioGroup = findViewById(R.id.pass_radio_group)
        // The listener ignores its arguments and reads the online button directly: checked gives
        // "1", otherwise "2". The H5 host gets a trailing slash appended before the call.
        passRadioGroup?.setOnCheckedChangeListener { _, _ ->
            val sapiConfig = if (passRadioOnline?.isChecked == true) "1" else "2"
            WkConfigStore.getInstance().applyHostConfig(mCurrentWkUrl, "$mCurrentH5Url/", sapiConfig, false)
        }
    }

    companion object {
        /**
         * These values double as spinner positions, which is why both when-mappings above are
         * plain position-to-constant tables.
         */
        const val MINIPROGRAM_TYPE_RELEASE = 0
        const val MINIPROGRAM_TYPE_TEST = 1
        const val MINIPROGRAM_TYPE_PREVIEW = 2

        @JvmField
        val MINI_PROGRAM_OPTIONS = arrayOf("正式版-Release", "开发版-Test", "体验版-Preview")

        @JvmStatic
        fun onMyWorksChecked(buttonView: CompoundButton?, isChecked: Boolean) {
            // The in-memory flag is updated first, then the same value is committed under
            // key_qa_my_works_switch.
            WKConfig.getInstance().cacheFlag = isChecked
            PrefsStore.getInstance().commitBoolean("key_qa_my_works_switch", isChecked)
        }

        @JvmStatic
        fun onKmpSettingChecked(buttonView: CompoundButton?, isChecked: Boolean) {
            // Unlike the my-works and community handlers, this one writes nothing to PrefsStore,
            // and the same goes for the next two handlers.
            WKConfig.getInstance().dismissFlag = isChecked
        }

        @JvmStatic
        fun onHttpsToHttpChecked(buttonView: CompoundButton?, isChecked: Boolean) {
            WKConfig.getInstance().blockFlag = isChecked
        }

        @JvmStatic
        fun onWebViewCacheChecked(buttonView: CompoundButton?, isChecked: Boolean) {
            WKConfig.getInstance().autoRefresh = isChecked
        }

        @JvmStatic
        fun onCommunityChecked(buttonView: CompoundButton?, isChecked: Boolean) {
            // This mirrors onMyWorksChecked: it updates the in-memory flag, then commits the value
            // under key_qa_community_switch.
            WKConfig.getInstance().zEnabled = isChecked
            PrefsStore.getInstance().commitBoolean("key_qa_community_switch", isChecked)
        }

        @JvmStatic
        fun onUiChecked(buttonView: CompoundButton?, isChecked: Boolean) {
            WKConfig.smartSearchEnabled = isChecked
            // UiSwitchManager is set to the same state so it agrees with
            // WKConfig.smartSearchEnabled.
            UiSwitchManager.getInstance().setEnabled(isChecked)
        }

        @JvmStatic
        fun onPayChecked(buttonView: CompoundButton?, isChecked: Boolean) {
            // Turning the switch on only sets debugMode. Turning it off also clears the cache
            // manager and resets hideStatusHint to false.
            if (isChecked) {
                WKConfig.debugMode = true
            } else {
                WKConfig.debugMode = false
                ServiceRegistry.getInstance().getCacheManager().clear()
                WKConfig.getInstance().hideStatusHint = false
            }
        }

        @JvmStatic
        fun onH5PreloadChecked(buttonView: CompoundButton?, isChecked: Boolean) {
            WKConfig.syncEnabled = isChecked
        }

        @JvmStatic
        fun onOfflineChecked(page: DebugSwitchPage, buttonView: CompoundButton?, isChecked: Boolean) {
            // The flag is assigned first, so both the subtitle choice and the committed preference
            // below see the new value.
            WKConfig.autoSaveEnabled = isChecked
            if (isChecked) {
                page.offlineSubtitle?.setText("此刻状态开启中：走离线")
            } else {
                page.offlineSubtitle?.setText("此刻状态关闭中：不走离线")
            }
            // The value is committed through the page's context under qa_offline_switch_key, and
            // it is read back from WKConfig rather than from isChecked.
            PrefsStore.getInstance(page.context).commitBoolean("qa_offline_switch_key", WKConfig.autoSaveEnabled)
        }

        /** Applies the hosts held by the refs with the sapi config of the checked pass button. */
        @JvmStatic
        fun onPassRadioChecked(page: DebugSwitchPage, wkUrlRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
                               h5UrlRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>, group: RadioGroup?, checkedId: Int) {
            // This applies the same "1"/"2" rule as the inline group listener in passConfig. The
            // hosts come from the refs' elements, and the wk host is cast to String?, so any other
            // non-null type would throw ClassCastException.
            val sapiConfig = if (page.passRadioOnline?.isChecked == true) "1" else "2"
            WkConfigStore.getInstance().applyHostConfig(wkUrlRef.element as String?, "${h5UrlRef.element}/", sapiConfig, false)
        }
    }
}
