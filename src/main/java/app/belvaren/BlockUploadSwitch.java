/*
 * Supplies the sample id for block reporting. It asks UBC for the upload type of event 3256: "1"
 * stores true and "0" stores false under the active-upload key. It returns "3256" when
 * BlockEventReporter's static flag is on, and an empty string otherwise.
 */
package app.belvaren;

import android.text.TextUtils;

import com.baidu.pyramid.annotation.Service;
import com.baidu.ubc.UBCManager;

import gq.ServiceLocator;

import hq.SampleConfig.SampleIdSupplier;

import app.config6.AppQuickConfig;
import app.config6.SwitchConfig;

/**
 * 用于判断导致卡顿的堆栈信息是否上传
 */
@Service
public class BlockUploadSwitch implements SampleIdSupplier {

    public BlockUploadSwitch() { }


    @Override
    public String getSampleId() {
        String sampleId = "";
        UBCManager ubcManager = (UBCManager) ServiceLocator.getService(UBCManager.SERVICE_REFERENCE);
        if (ubcManager != null) {
            String uploadType = ubcManager.getUploadType("3256");
            if (SwitchConfig.isTraceEnabled()) {
                "getSampleFlag uploadType ".concat(String.valueOf(uploadType));
            }
            // A write happens only when the static flag differs from the new value; any other
            // upload type, null included, leaves the config alone.
            if (TextUtils.equals("1", uploadType)) {
                if (!BlockEventReporter.activeUploadEnabled) {
                    AppQuickConfig.getInstance().putBoolean("key_block_catch_active_upload", true);
                }
            } else if (TextUtils.equals("0", uploadType)) {
                if (BlockEventReporter.activeUploadEnabled) {
                    AppQuickConfig.getInstance().putBoolean("key_block_catch_active_upload", false);
                }
            }
        }
        // Decided from the static flag, which the writes above do not assign.
        if (BlockEventReporter.activeUploadEnabled) {
            sampleId = "3256";
        }
        return sampleId;
    }
}
