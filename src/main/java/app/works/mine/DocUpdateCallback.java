/*
 * Receives the DocUpdateEntity reply to TagWorksLoader.checkUpdate and ignores it, so that request
 * has no result a caller can observe.
 */
package app.works.mine;

import com.baidu.chengpian.netcomponent.response.format.FormatResponseCallback;
import com.baidu.chengpian.uniformcomponent.model.DocUpdateEntity;

public class DocUpdateCallback extends FormatResponseCallback<DocUpdateEntity> {

    public final TagWorksLoader owner;

    public DocUpdateCallback(TagWorksLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onDataReceived(DocUpdateEntity entity) {
        // 不做处理
    }
}
