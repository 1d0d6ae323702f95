/*
 * Gives the shared KMP layer host-app data and actions through the ConfigProvider interface.
 * fetchParams runs on the IO dispatcher. Only for hosts equal to or under baidu.com or
 * baidu-int.com, it collects login, common-parameter, signing, referer and verification-cookie
 * values into a map keyed by header or cookie name. The other members read singletons or the
 * main_sug_switch preference on each access, so nothing is cached here.
 */
package com.baidu.chengpian.shared.services

import app.tab2.StateListener
import com.baidu.chengpian.base.config.WKConfig
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2
import component.toolkit.utils.toast.WenkuToast
import app.util5.PrefsStore
import app.util5.TaskExecutor2
import app.config3.ApiConfig
import app.config3.PageTracker
import app.httpclient.HttpClientManager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.net.check.NetVerifyManager
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import platform.ConfigProvider
import stats2.ProtocolManager
import reader.prefs.ReaderCache
import app.account.ServiceRegistry

/**
 * CommonPlatformService 实现：供 KMP 侧调用宿主能力。
 */
class CommonPlatformServiceImpl : ConfigProvider {
    override suspend fun fetchParams(url: String): Map<String, String> {
        return withContext(Dispatchers.IO) {
            // A string that OkHttp cannot parse as an http or https URL gives an empty map, so
            // nothing is attached.
            val httpUrl = url.toHttpUrlOrNull() ?: return@withContext emptyMap()
            val host = httpUrl.host
            val result = mutableMapOf<String, String>()
            
            // 仅对百度相关域名注入
            if (isDomainOrSubdomain(host, "baidu.com") || isDomainOrSubdomain(host, "baidu-int.com")) {
                // 1. Bduss
                val bduss = HttpClientManager2.getInstance().bduss
                if (!bduss.isNullOrEmpty()) {
                    result["BDUSS"] = bduss
                }

                // 2. Common Params
                try {
                    // Each ProtocolManager lookup has its own try block, so a failure drops only
                    // that key and the other values are still collected.
                    val commonParams = ProtocolManager.getInstance().hostProvider.getCommonParamsString(false)
                    if (!commonParams.isNullOrEmpty()) {
                        result["wk_na_common_params"] = commonParams
                    }
                } catch (e: Exception) {
                    // ignore
                }

                // 3. CUID
                try {
                    // The map is read as untyped, and cuid is kept only if it is a String; any
                    // other type becomes null and the key is skipped.
                    val cuid = (ProtocolManager.getInstance().hostProvider.commonParamsMap as Map<*, *>)["cuid"] as? String
                    if (!cuid.isNullOrEmpty()) {
                        result["wk_na_cuid"] = cuid
                    }
                } catch (e: Exception) {
                    // ignore
                }

                // 4. Sign Timestamp
                val signTs = HttpClientManager2.getInstance().signTimestamp
                if (!signTs.isNullOrEmpty()) {
                    result["signtimestamp"] = signTs
                }

                // 5. X-Sid
                try {
                    // X-Sid-Type is set to 1 with the referer in X-Sid, or to 0 without a referer;
                    // if reading the referer throws, neither key is added.
                    val referer = PageTracker.referer
                    if (!referer.isNullOrEmpty()) {
                        result["X-Sid"] = referer
                        result["X-Sid-Type"] = "1"
                    } else {
                        result["X-Sid-Type"] = "0"
                    }
                } catch (e: Exception) {
                    // ignore
                }

                // 6. __ymg_scsc cookie
                try {
                    val scsc = NetVerifyManager.getInstance().getCookieYmgScsc(httpUrl)
                    if (!scsc.isNullOrEmpty()) {
                        result["__ymg_scsc"] = scsc
                    }
                } catch (e: Exception) {
                    // ignore
                }
            }
            // Only the key names are printed, never the token values.
            println("CommonPlatformServiceImpl platform cookies = ${result.keys}")
            result
        }
    }

    override val baseUrl: String
        get() = ApiConfig.ApiEndpoints.baseUrl
    
    override val appId: String get() = WKConfig.getInstance().csrfToken

    override fun isSettleAgreementVisible(): Boolean = ReaderCache.getInstance().ready

    override fun isEnabled(): Boolean = isDebugMode
    override fun setEnabled(value: Boolean) {
        // This writes the main_sug_switch preference that isEnabled reads back, with a default
        // of true.
        PrefsStore.getInstance(ProtocolManager.getInstance().hostProvider.context)
            .saveBoolean("main_sug_switch", value)
    }

    /**
     * With no saved value the default is true, so isEnabled also reports true until setEnabled
     * stores false.
     */
    override val isDebugMode: Boolean
        get() {
            return PrefsStore.getInstance(ProtocolManager.getInstance().hostProvider.context)
                .getBoolean("main_sug_switch", true)
        }

    override fun showMessage(text: String) {
        TaskExecutor2.post { WenkuToast.showCenterToast(text, false, true) }
    }

    override val isReady: Boolean
        get() {
             // A null instance, provider or context falls through to true below.
             val hostProvider = ProtocolManager.getInstance()?.hostProvider
             val context = hostProvider?.context
             // 检查网络是否可用，无法获取 context 时视为可用
             return if (context != null) NetworkUtils2.isNetworkAvailable(context) else true
        }

    /**
     * The provider map is cast to String-to-String without a check, so entry types are not
     * verified here.
     */
    override fun getExtraParams(): Map<String, String> =
        ProtocolManager.getInstance().hostProvider.commonParamsMap as Map<String, String>

    override fun checkPermission(onResult: (Boolean) -> Unit) {
        // onResult receives each state the payment manager reports, without any thread change of
        // its own.
        ServiceRegistry.getInstance().getPaymentManager().checkWhiteListUser(
            object : StateListener {
                override fun onStateChanged(state: Boolean) {
                    onResult.invoke(state)
                }
            }
        )
    }

    /**
     * Matches the exact domain or a dot-separated subdomain, ignoring case and a trailing dot:
     * "Wenku.Baidu.com." becomes "wenku.baidu.com" and matches, while "notbaidu.com" fails because
     * the suffix must start with a dot.
     */
    private fun isDomainOrSubdomain(host: String, domain: String): Boolean {
        val normalized = host.lowercase().trimEnd('.')
        return normalized == domain || normalized.endsWith(".$domain")
    }

}
