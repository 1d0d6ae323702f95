/*
 * Shows a captcha web page in a WebView sized to the screen and passes the token the page returns
 * to a caller-supplied callback. The constructor builds the page address from ak, ext and a
 * timestamp, then installs the clients and settings, but nothing loads until load() is called.
 * CaptchaWebClient catches navigation to the seccaptcha scheme, reads svcp_stk, forwards a
 * non-empty token and then releases the view. Load errors on the captcha page call
 * handleOnLoadPageReceivedError, and each finished page, including about:blank, calls
 * handleOnFinished.
 */
package com.baidu.antibot.ymgbehaviorverify

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

class YMGCaptchaWebView(context: Context, handleCaptchaToken: (String) -> Unit, ak: String, ext: String = "") : WebView(context) {

    private val baseUrl: String = "https://seccaptcha.baidu.com/v1/webapi/verint/android_svcp.html"
    private val captchaUrl: String
    /**
     * Seconds since the epoch, fixed when the view is built and sent as the ts parameter.
     */
    private val startTime = System.currentTimeMillis() / 1000
    private val chromeClient: WebChromeClient
    private val webClient: CaptchaWebClient
    /**
     * Both callbacks default to no-ops, so set them before load() or early events are lost.
     */
    var handleOnFinished: () -> Unit = {}
    var handleOnLoadPageReceivedError: () -> Unit = {}

    class CaptchaWebClient(private val handleCaptchaToken: (String) -> Unit, private val webView: YMGCaptchaWebView) : WebViewClient() {
        /**
         * Only failures whose URL contains baseUrl count as a captcha load error; every other
         * error just goes to super.
         */
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {

            if (failingUrl != null && failingUrl.contains(webView.baseUrl)) {
                handleLoadError(view)
            }
            super.onReceivedError(view, errorCode, description, failingUrl)

        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val uri = Uri.parse(url)
            if (uri.scheme == "seccaptcha") {
                // A missing parameter becomes an empty string and is not forwarded, but the view
                // is still released and the navigation is consumed.
                val token = uri.getQueryParameter("svcp_stk") ?: ""
                if (token.length > 0) {
                    handleCaptchaToken.invoke(token)
                }
                webView.releaseView()
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // The captcha page reports its result through the seccaptcha:// callback scheme
            if (request?.url?.scheme == "seccaptcha") {
                val token = request.url.getQueryParameter("svcp_stk") ?: ""
                if (token.length > 0) {
                    handleCaptchaToken.invoke(token)
                }
                webView.releaseView()
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)

        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {

            // A null request yields the string "null", which never contains baseUrl, so it is
            // ignored.
            if (request?.url.toString().contains(webView.baseUrl)) {
                handleLoadError(view)
            }

            super.onReceivedError(view, request, error)

        }

        /**
         * Stops and clears the view but does not destroy it; the owner decides what happens next.
         */
        fun handleLoadError(view: WebView?) {
            view?.stopLoading()
            view?.removeAllViews()
            webView.handleOnLoadPageReceivedError.invoke()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            webView.handleOnFinished.invoke()
        }
    }

    init {
        // The backurl value is already percent-encoded, while appendQueryParameter encodes ak and
        // ext itself; an empty ext is still sent as "ext=".
        val uriComponent = Uri.parse(baseUrl + "?backurl=seccaptcha%3A%2F%2Fcallback").buildUpon()
        uriComponent.appendQueryParameter("ak", ak)
        uriComponent.appendQueryParameter("ext", ext)
        uriComponent.appendQueryParameter("ts", startTime.toString())
        captchaUrl = uriComponent.toString()

        chromeClient = WebChromeClient()
        webClient = CaptchaWebClient(handleCaptchaToken, this)
        setWebViewClient(webClient)
        setWebChromeClient(chromeClient)

        val webSetting: WebSettings = settings
        webSetting.javaScriptEnabled = true
        webSetting.useWideViewPort = true
        webSetting.loadWithOverviewMode = true
        webSetting.setSupportZoom(false)

        setBackgroundColor(0); // transparent
        val widthDp = getWidthPixels()
        setLayoutParams(ViewGroup.LayoutParams(widthDp, ViewGroup.LayoutParams.WRAP_CONTENT))
        setInitialScale(100)
    }

    // The smaller of 360dp and 70% of the screen width
    private fun getWidthPixels(): Int {
        // For example, with density 3 and 1080 pixels wide: 360dp is 1080 and 70% is 756, so the
        // result is 756.
        val dp360 = resources.displayMetrics.density * 360
        var widthPercent = resources.displayMetrics.widthPixels * 0.7F
        var widthDp = dp360
        if (dp360 > widthPercent) {
            widthDp = widthPercent
        }
        return widthDp.toInt()
    }

    /**
     * Switching to a blank page first halts the captcha content before destroy(); the view cannot
     * be loaded again afterwards.
     */
    fun releaseView() {
        this.loadUrl("about:blank")
        this.stopLoading()
        this.removeAllViews()
        this.destroy()
    }

    fun load() {
        this.loadUrl(captchaUrl)
    }

}
