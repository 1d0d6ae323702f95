/*
 * Callback that receives the list of AI page config entities used to set up data.
 */
package pageconfig;

import com.baidu.chengpian.aicollectmodule.model.entity.AiPageConfigEntity;

import java.util.List;

public interface PageConfigInitCallback {
    void initData(List<AiPageConfigEntity> list);
}
