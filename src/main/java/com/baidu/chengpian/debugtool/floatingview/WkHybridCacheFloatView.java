/*
 * A debug floating panel that inflates its layout into itself and shows hybrid cache details for
 * one module: the module id, the global auto-save switch, the version, a shortened signature and
 * whether the cache is available. setData fills every line and then hands the availability line to
 * updateCacheAvailable, which can also be called alone later to refresh just that line. The
 * constructor binds all five TextViews, so both setters rely on the layout holding every one of
 * these ids.
 */
package com.baidu.chengpian.debugtool.floatingview;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.debugtool.R;

public class WkHybridCacheFloatView extends FloatingMagnetView {

    public TextView mModuleId;
    public TextView mSwitch;
    public TextView mVersion;
    public TextView mSign;
    public TextView mCacheAvailable;

    public WkHybridCacheFloatView(Context context) {
        this(context, R.layout.layout_debug_hybrid_cache_floating);
    }

    public WkHybridCacheFloatView(@NonNull Context context, @LayoutRes int resource) {
        super(context, null);
        // The layout is attached to this view itself, so the findViewById calls below can resolve
        // its children.
        inflate(context, resource, this);

        mModuleId = findViewById(R.id.tv_module_id);
        mSwitch = findViewById(R.id.tv_switch);
        mVersion = findViewById(R.id.tv_version);
        mSign = findViewById(R.id.tv_sign);
        mCacheAvailable = findViewById(R.id.tv_cache_available);
    }

    /**
     * 设置页面数据
     *
     * @param moduleId 模块id
     * @param version  版本
     * @param sign     签名
     * @param isL      缓存是否可用，"1" 为可用
     */
    public void setData(String moduleId, String version, String sign, String isL) {
        mModuleId.setText(getContext().getResources().getString(R.string.debug_hybrid_cache_module_id_text, moduleId));

        WKConfig.getInstance();
        // The switch line reflects the static WKConfig flag, read right after getInstance(), and
        // shows "开" or "关".
        String status = WKConfig.autoSaveEnabled ? "开" : "关";
        mSwitch.setText(getContext().getResources().getString(R.string.debug_hybrid_cache_switch_text, status));

        if (version == null || version.isEmpty()) {
            version = getContext().getResources().getString(R.string.debug_hybrid_cache_version_empty_text);
        }
        if (sign == null || sign.isEmpty()) {
            // An empty or null sign reuses the version's empty-value text.
            sign = getContext().getResources().getString(R.string.debug_hybrid_cache_version_empty_text);
        } else {
            try {
                // A sign shorter than six characters makes substring throw, so "abc" stays as it
                // is, while "abcdef123" becomes "abcdef...".
                sign = sign.substring(0, 6) + "...";
            } catch (Exception e) {
                //ignore
            }
        }
        mVersion.setText(getContext().getResources().getString(R.string.debug_hybrid_cache_version_text, version));
        mSign.setText(getContext().getResources().getString(R.string.debug_hybrid_cache_sign_text, sign));

        updateCacheAvailable(isL);
    }

    /**
     * 更新缓存状态数据
     */
    public void updateCacheAvailable(String isL) {
        String yes = getResources().getString(R.string.debug_hybrid_cache_available_active_text);
        String no = getResources().getString(R.string.debug_hybrid_cache_available_deactive_text);
        // Only the exact string "1" counts as available, so null, "0" and " 1" all show the
        // inactive text.
        isL = "1".equals(isL) ? yes : no;

        mCacheAvailable.setText(getContext().getResources().getString(R.string.debug_hybrid_cache_available_text, isL));
    }
}
