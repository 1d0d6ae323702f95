/*
 * Handles the server reply to the tab-config request that loadTabConfig sends after showing any
 * cached copy. The cached string and bean captured at request time decide the outcome. With no
 * cached bean, every failure, bad status, missing data or parse error delivers null to the
 * fragment. With a cached bean, those cases stay silent and the cached config on screen is left as
 * is. A successful config replaces the cache only when its serialized text differs from the cached
 * text.
 */
package feed.paging;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpmilletcircle.entity.MelviRelIndexEntryEntity;
import com.baidu.cpmilletcircle.entity.MelviRelIndexEntryEntity.DataBean;

public class IndexEntryCallback extends StatusCallback {
    private final String cachedConfigString;
    private final DataBean cachedBean;
    private final MelviRelPresenter presenter;

    public IndexEntryCallback(MelviRelPresenter presenter,
                       String cachedConfigString, DataBean cachedBean) {
        this.presenter = presenter;
        this.cachedConfigString = cachedConfigString;
        this.cachedBean = cachedBean;
    }

    @Override
    public void onFailure(int statusCode, String error) {
        super.onFailure(statusCode, error);
        // Only reports null when nothing cached was shown, so a cached config is not overwritten
        // by a failure.
        if(cachedBean == null) MelviRelPresenter.deliverConfig(presenter, null);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            MelviRelIndexEntryEntity indexEntryEntity = JSON.parseObject(content, MelviRelIndexEntryEntity.class);
            if (indexEntryEntity == null ||
                    indexEntryEntity.status == null ||
                    indexEntryEntity.status.code != 0) {
                if (cachedBean == null){
                    MelviRelPresenter.deliverConfig(presenter, null);
                }
                return;
            }
            if (indexEntryEntity.data != null) {
                // With no usable cache, the fresh data is shown and then saved; persistConfig
                // serializes the bean itself.
                if(TextUtils.isEmpty(cachedConfigString) || cachedBean == null) {
                    MelviRelPresenter.deliverConfig(presenter, indexEntryEntity.data);
                    MelviRelPresenter.persistConfig(presenter, indexEntryEntity.data);
                } else {
                    // Only refresh and store the config when it differs from the cached one.
                    String newConfigString = JSON.toJSONString(indexEntryEntity.data);
                    // The cached text is the file read back with its lines joined, and it is
                    // compared character for character with the newly serialized data. Equal
                    // strings mean neither a redraw nor a file write.
                    if(!cachedConfigString.equals(newConfigString)) {
                        MelviRelPresenter.deliverConfig(presenter, indexEntryEntity.data);
                        // Writes the string already built for the comparison instead of
                        // serializing the bean a second time.
                        MelviRelPresenter.writeConfigString(presenter, newConfigString);
                    }
                }
            } else if(cachedBean == null){
                MelviRelPresenter.deliverConfig(presenter, null);
            }
        } catch (Exception e) {
            // A parse error falls back the same way as a bad status.
            LogUtils2.d("MelviRelPresenter", "requestData e:" + e.getMessage());
            if (cachedBean == null) MelviRelPresenter.deliverConfig(presenter, null);
        }
    }
}
