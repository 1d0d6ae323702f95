/*
 * Contract for classes that can hand out a TxtWakeUpActivity.ImportHandler through getHandler.
 */
package importbook;

import com.baidu.chengpian.importmodule.localwenku.importbook.sdimport.view.activity.TxtWakeUpActivity;

/**
 * 约定实现该接口的activity有获取ImportHandler的能力
 */
public interface TxtWakeUpHandlerHolder {
    TxtWakeUpActivity.ImportHandler getHandler();
}
