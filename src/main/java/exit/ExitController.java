/*
 * Declares exit-flow operations: reading exit-page config, showing the exit dialog or a tip, and
 * clearing exit state.
 */
package exit;

import android.content.Context;

import com.baidu.chengpian.main.exit.model.entity.ExitConfEntity;

public interface ExitController {
    /**
     * 获取退出页面配置数据
     */
    ExitConfEntity getExitConfig();

    void showExitDialog();

    void clearExitState();

    void showExitTip(Context context,String tip);
}
