package app.valvirex.callback;

import com.baidu.chengpian.paywizardservicecomponent.strict.model.ValviRexInfo;

import java.util.List;

/**
 * Receives add-on purchase data as a list of items, plus separate title and description refreshes.
 */
public interface ValviRexCallback {
    /**
     * 获取加购数据失败
     */
    void getValviRexFail();

    /**
     * 获取加购数据成功
     */
    void getValviRexSuccess(List<ValviRexInfo.ValviRexItem> data);

    /**
     * 刷新标题和描述
     * @param title 标题
     * @param desc 描述
     */
    void refreshTitle(String title, String desc);
}
