/*
 * Applies an H5 command to the title bar's right button. It stores the command's needButton flag
 * and callback on the activity, then either shows the right text in color_399ffe and records the
 * command type, or clears the text.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/** 根据 H5 命令更新标题栏右侧按钮 */
public class CommonHadesH5Activity$TitleUpdater implements Runnable {

  public static Interceptable $ic;

  public transient FieldHolder $fh;

  public CommonHadesH5Activity activity;
  public H5RequestCommand command;

  public CommonHadesH5Activity$TitleUpdater(CommonHadesH5Activity activity, H5RequestCommand command) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext newInitContext = TitanRuntime.newInitContext();
      newInitContext.initArgs = new Object[] {activity, command};
      interceptable.invokeUnInit(65536, newInitContext);
      int i = newInitContext.flag;
      if ((i & 1) != 0) {
        int i2 = i & 2;
        newInitContext.thisArg = this;
        interceptable.invokeInitBody(65536, newInitContext);
        return;
      }
    }
    this.activity = activity;
    this.command = command;
  }

  @Override // java.lang.Runnable
  public void run() {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
      return;
    }
    // The flag and callback are stored before the check. So even when the button is hidden, this
    // command's callback replaces the previous one.
    CommonHadesH5Activity.setNeedButton(this.activity, this.command.needButton);
    CommonHadesH5Activity.setRightTitleCallback(this.activity, this.command.callback);
    // The flag is read back through the activity, so the branch follows the value just stored from
    // this command.
    if (CommonHadesH5Activity.isNeedButton(this.activity)) {
      this.activity.onlineH5TitleRoot.setRightTitleText(this.command.rightStr, R.color.color_399ffe);
      CommonHadesH5Activity.setRightTitleType(this.activity, this.command.type);
      return;
    }
    // Clearing the text is the only change when the button is hidden, and any type stored by an
    // earlier command is left as it was.
    this.activity.onlineH5TitleRoot.setRightTitleText("");
  }
}
