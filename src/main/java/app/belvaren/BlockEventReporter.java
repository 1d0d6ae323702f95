/*
 * Builds a JSON block report from a BlockInfo plus device, memory, storage, network and launch
 * details, and sends it to UBC as event 3256 under an "ext" key. Reporting is gated by
 * activeUploadEnabled, which is read from AppQuickConfig when the class is initialized;
 * BlockUploadSwitch writes the same config key from UBC's upload type for that event. The page
 * trace is copied newest first and capped at 20 entries. A JSONException is caught and printed, so
 * a failed build sends nothing.
 */
package app.belvaren;

import android.content.Context;

import com.baidu.pyramid.annotation.Service;
import com.baidu.searchbox.aperf.param.CommonUtils;
import com.baidu.ubc.UBCManager;

import au.LaunchMetrics;

import bu.PageNameResolver;

import eu.CarouselScroller;

import gq.ServiceLocator;

import java.util.LinkedList;

import mr.BlockInfo;

import nr.LooperCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import yq.AppIdentity;

import app.config6.AppQuickConfig;
import app.config6.SwitchConfig;

/**
 * 负责Block消息的格式化工作，并将捕获的信息通过UBC上报
 */
@Service
public class BlockEventReporter implements LooperCallback {
    /**
     * Read once at class initialization and false when the key is absent; nothing in this document
     * reassigns it.
     */
    public static boolean activeUploadEnabled =
            AppQuickConfig.getInstance().getBoolean("key_block_catch_active_upload", false);
    /**
     * Placed twice between the "Block" header and the stack trace, which leaves one blank line
     * between them.
     */
    public String lineSeparator = "\r\n";

    @Override
    public boolean isEnabled() {
        return activeUploadEnabled;
    }

    @Override
    public void reportBlock(Context context, BlockInfo blockInfo) {
        // Returns before any data is gathered when active upload is off.
        if (!isEnabled()) {
            return;
        }
        SwitchConfig.isTraceEnabled();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("type", blockInfo.getType());
            jSONObject.put("logid", blockInfo.getLogId());
            jSONObject.put("launchid", AppIdentity.getLaunchId());
            String osVersion = CommonUtils.getOsVersion();
            // Optional fields are added only when non-null, so a missing value leaves its key out
            // of the payload.
            if (osVersion != null) {
                jSONObject.put("osversion", osVersion);
            }
            String appVersion = CommonUtils.getAppVersion();
            if (appVersion != null) {
                jSONObject.put("appversion", appVersion);
            }
            jSONObject.put("cpu", CommonUtils.getCpuInfo());
            jSONObject.put("root", CommonUtils.getRootState());
            jSONObject.put("emulator", CommonUtils.getEmulatorState());
            jSONObject.put("inStorage", CommonUtils.getInternalStorageInfo());
            jSONObject.put("exStorage", CommonUtils.getExternalStorageInfo());
            jSONObject.put("heap", CommonUtils.getHeapInfo());
            jSONObject.put("sysMem", CommonUtils.getSysMemInfo());
            jSONObject.put("isLowMemory", CommonUtils.getLowMemoryState());
            jSONObject.put("VSSRSS", CommonUtils.getVssRss());
            jSONObject.put("PSS", CommonUtils.getPss());
            jSONObject.put("procBit", CommonUtils.getProcBit());
            jSONObject.put("ROM", CommonUtils.getRomInfo());
            // Memory is stored as a string, unlike the metrics put directly above.
            jSONObject.put("memory", String.valueOf(CommonUtils.getMemory()));
            // A negative line mapping is left out; zero and above are sent.
            if (LaunchMetrics.getLineMapping() >= 0) {
                jSONObject.put("linemapping", LaunchMetrics.getLineMapping());
            }
            String string = CommonUtils.getConfigVersion("ruka_config");
            if (string != null) {
                jSONObject.put("sdkversion", string);
            }
            String networkType = CommonUtils.getNetworkType();
            if (networkType != null) {
                jSONObject.put("network", networkType);
            }
            String packageName = CommonUtils.getPackageName();
            if (packageName != null) {
                jSONObject.put("packagename", packageName);
            }
            jSONObject.put("page", blockInfo.getPage());
            jSONObject.put("blockTimeStamp", blockInfo.getBlockTimeStamp());
            jSONObject.put("launchTime", String.valueOf(LaunchMetrics.getLaunchTime()));
            String stackTrace = blockInfo.getStackTrace();
            if (SwitchConfig.isTraceEnabled()) {
                "stack format before: ".concat(String.valueOf(stackTrace));
            }
            // For a trace "at a.b()" this gives "Block\r\n\r\nat a.b()"; a null trace becomes the
            // text "null" after the header, through string concatenation.
            String str = "Block" + this.lineSeparator + this.lineSeparator + stackTrace;
            jSONObject.put("stacktrace", str);
            if (SwitchConfig.isTraceEnabled()) {
                "stack format after: ".concat(String.valueOf(str));
            }
            LinkedList<CarouselScroller> pageTrace = blockInfo.getPageTrace();
            // A null or empty trace leaves the pageTrace key out.
            if (pageTrace != null && pageTrace.size() > 0) {
                JSONArray jSONArray = new JSONArray();
                int i = 1;
                // newest entries first, at most 20
                for (int size = pageTrace.size() - 1; i <= 20 && size >= 0; size--) {
                    CarouselScroller PageInfo = pageTrace.get(size);
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("time", PageInfo.getTime());
                    jSONObject2.put("page", PageNameResolver.getPageName(PageInfo));
                    jSONObject2.put("event", PageInfo.getEvent());
                    jSONArray.put(jSONObject2);
                    i++;
                }
                jSONObject.put("pageTrace", jSONArray);
            }
            JSONObject jSONObject3 = new JSONObject();
            // The collected fields are nested under "ext" in the event body.
            jSONObject3.put("ext", jSONObject);
            if (SwitchConfig.isTraceEnabled()) {
                jSONObject3.toString();
            }
            UBCManager ubcManager = (UBCManager) ServiceLocator.getService(UBCManager.SERVICE_REFERENCE);
            // When no UBC service is found, the report is dropped without notice.
            if (ubcManager != null) {
                ubcManager.onEvent("3256", jSONObject3);
            }
        } catch (JSONException e) {
            // The failure is only printed, and nothing is sent for this block.
            e.printStackTrace();
        }
    }

}
