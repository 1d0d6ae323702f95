package app.tortetro.listener;

import com.baidu.chengpian.importmodule.ai.convert.model.entity.SourceDocInfoEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.AiDocEditAiConfigEntity;

/**
 * 文档编辑回调接口
 */
public interface DocEditCallback {

    /**
     * 创建文档结果
     */
    void onDocCreateResultServer(boolean isSuccess, String fileId, String message, String docPage, String title, String content);

    /**
     * docedit AI配置
     */
    void getAiDocEditConfig(AiDocEditAiConfigEntity.DataBean dataBean);

    /**
     * 源文档信息
     */
    void onSourceDocInfo(SourceDocInfoEntity sourceDocInfoEntity, boolean isDirect, String docId);
}
