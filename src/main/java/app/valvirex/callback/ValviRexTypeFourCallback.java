/*
 * Reports the result of loading type-four add-on purchase data: one method for failure and one
 * that receives the loaded data.
 */
package app.valvirex.callback;

import com.baidu.chengpian.paywizardservicecomponent.strict.model.ValviRexTypeFourInfo;

public interface ValviRexTypeFourCallback {
    /**
     * 获取加购数据失败
     */
    void getValviRexTypeFourFail();

    /**
     * 获取加购数据成功
     */
    void getValviRexTypeFourSuccess(ValviRexTypeFourInfo.DataBean data);
}
