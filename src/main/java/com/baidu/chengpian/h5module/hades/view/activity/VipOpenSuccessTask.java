/*
 * Reacts to a successful VIP purchase on a CommonHadesH5Activity. fromType 137 is checked first
 * and refreshes privileges. Otherwise, when a PaymentHost is present, it sets result code 0,
 * refreshes, shows a toast and JS callback, then chooses a follow-up event and whether to close
 * the page, checking currency strings before fromType values. With no host and any other fromType,
 * the activity is finished.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.text.TextUtils;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.account.ServiceRegistry;
import app.util5.PrefsStore;
import payment.PaymentHost;

public class VipOpenSuccessTask implements Runnable {
    public static Interceptable $ic;
    public CommonHadesH5Activity activity;
    public PaymentHost host;
    public transient FieldHolder $fh;

    /**
     * If the interceptable takes over construction, activity and host stay unassigned.
     */
    public VipOpenSuccessTask(CommonHadesH5Activity activity, PaymentHost host) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            initContext.initArgs = initArgs;
            initArgs[0] = activity;
            initArgs[1] = host;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.activity = activity;
        this.host = host;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // This test comes before the host null check, so it runs even with a null host and
            // never sets a result code.
            if (this.activity.getFromType() == 137) {
                LogUtils2.log("---------------------------fromType=137---来自亦心开通会员--成功");
                EventDispatcher.getInstance().sendEvent(new Event(339, "yixin"));
                this.activity.refreshPrivilege();
            } else if (this.host != null) {
                // This case returns early and sets only the result code and
                // openVipSuccessWhenFinish, skipping the shelf refresh, toast, preference write
                // and events below.
                if (this.activity.isWenkuFileConvertTicketOpenVipSuccessFromFinish(this.host)) {
                    this.host.setResultCode(0);
                    this.activity.openVipSuccessWhenFinish(this.host);
                    return;
                }
                // These steps, through the preference write, run for every remaining host case
                // before the branch chain picks a follow-up.
                ServiceRegistry.getInstance().getShelfManager().refreshAfterVipOpened();
                this.host.setResultCode(0);
                this.activity.showSucessToastAndJsCallBack(this.host.getPriceText(), this.host.getPayTokenValue(), this.host);
                // The reader is notified only when the host carries a non-empty user id.
                if (!TextUtils.isEmpty(this.host.getUserId())) {
                    ServiceRegistry.getInstance().getReaderManager().notifyVipOpened(this.host.getUserId());
                }
                // Stores WKConfig's current wordText under key_open_vip_success.
                PrefsStore.getInstance().saveString("key_open_vip_success", WKConfig.getInstance().wordText);
                // The first match wins, and every branch except the final else closes the page
                // with finishPage. Because currency checks come first, a host with currency
                // vip_search_ad and fromType 118 sends event 133, not 135.
                if ("reader_export_long_pic".equals(this.host.getCurrency())) {
                    EventDispatcher.getInstance().sendEvent(new Event(132, this.activity.getStringOrBlank()));
                    this.activity.finishPage();
                } else if ("vip_remainderdays_toast_search".equals(this.host.getCurrency())) {
                    EventDispatcher.getInstance().sendEvent(new Event(318, ""));
                    this.activity.finishPage();
                } else if ("vip_search_ad".equals(this.host.getCurrency())) {
                    EventDispatcher.getInstance().sendEvent(new Event(133, ""));
                    this.activity.finishPage();
                } else if ("search_middle_vipcard".equals(this.host.getCurrency())) {
                    EventDispatcher.getInstance().sendEvent(new Event(134, ""));
                    this.activity.finishPage();
                } else if ("search_middle_folder_vipcard".equals(this.host.getCurrency())) {
                    EventDispatcher.getInstance().sendEvent(new Event(172, ""));
                    this.activity.finishPage();
                } else if ("search_zlktab_folder_vipcard".equals(this.host.getCurrency())) {
                    EventDispatcher.getInstance().sendEvent(new Event(174, ""));
                    this.activity.finishPage();
                } else if (this.activity.getFromType() == 118) {
                    EventDispatcher.getInstance().sendEvent(new Event(135, ""));
                    this.activity.finishPage();
                } else if (this.activity.getFromType() == 120) {
                    EventDispatcher.getInstance().sendEvent(new Event(135, ""));
                    this.activity.finishPage();
                } else if (this.activity.getFromType() == 121) {
                    EventDispatcher.getInstance().sendEvent(new Event(153, ""));
                    this.activity.finishPage();
                } else if (this.activity.getFromType() == 119) {
                    EventDispatcher.getInstance().sendEvent(new Event(136, ""));
                    this.activity.finishPage();
                } else if (this.activity.getFromType() == 113) {
                    EventDispatcher.getInstance().sendEvent(new Event(86, ""));
                    this.activity.finishPage();
                } else if (this.activity.getFromType() == 114) {
                    // fromType 114 and 115 both send event 86 but with different string payloads.
                    LogUtils2.log("---------------------------fromType=114---来自阅读页购买成功--发送到阅读页下载");
                    EventDispatcher.getInstance().sendEvent(new Event(86, "download_bdreader"));
                    this.activity.finishPage();
                } else if (this.activity.getFromType() == 115) {
                    LogUtils2.log("---------------------------fromType=115---来自阅读页购买成功--发送到阅读页下载");
                    EventDispatcher.getInstance().sendEvent(new Event(86, "refrush_bdreader"));
                    this.activity.finishPage();
                } else if ("wenku_file_convert".equals(this.host.getCurrency())) {
                    this.activity.finishPage();
                } else {
                    // In this fallback the page stays open. priceText must equal "38" or "56"
                    // exactly, and the event carries the integer 1. The two checks are
                    // independent, so priceText "38" with currency zlk_d_view sends both event 83
                    // and event 150.
                    if ("38".equals(this.host.getPriceText()) || "56".equals(this.host.getPriceText())) {
                        EventDispatcher.getInstance().sendEvent(new Event(83, 1));
                    }
                    if ("zlk_d_view".equals(this.host.getCurrency()) || "zlk_d_collect".equals(this.host.getCurrency()) || "zlk_d_download".equals(this.host.getCurrency())) {
                        EventDispatcher.getInstance().sendEvent(new Event(150, ""));
                    }
                }
            } else {
                // With no host and fromType other than 137, the activity closes through finish
                // rather than finishPage.
                this.activity.finish();
            }
        }
    }
}
