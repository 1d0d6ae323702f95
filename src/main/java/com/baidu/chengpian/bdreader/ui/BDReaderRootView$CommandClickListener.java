/*
 * Click listener that hands a fixed command string to the reader's registered command listener.
 * The constructor stores the root view and the command. onClick first lets the static hook and
 * then MagiRain.interceptMethod claim the click; if neither does, it calls handleCommand on the
 * ReaderCallbackManager singleton's listener with the root view's context and that command.
 */
package com.baidu.chengpian.bdreader.ui;

import android.view.View;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import callback.ReaderCallbackManager;

public class BDReaderRootView$CommandClickListener implements View.OnClickListener {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public BDReaderRootView rootView;
  public String command;

  public BDReaderRootView$CommandClickListener(BDReaderRootView view, String string)
  {
    Interceptable interceptable = $ic;
    // When the static hook is set and returns flag bit 0x1, the hook runs the constructor body
    // itself, and the field assignments below are skipped.
    if (interceptable != null) {
      InitContext initContext = TitanRuntime.newInitContext();
      initContext.initArgs = new Object[] { view, string };
      interceptable.invokeUnInit(65536, initContext);
      int i = initContext.flag;
      if ((i & 0x1) != 0)
      {
        i = i & 0x2;
        initContext.thisArg = this;
        interceptable.invokeInitBody(65536, initContext);
        return;
      }
    }
    rootView = view;
    command = string;
  }

  @Override
  public void onClick(View view)
  {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // A non-null result means the hook handled the click, so nothing below runs.
      if (interceptable.invokeL(1048576, this, view) != null) {
        return;
      }
    }
    String className = "com/baidu/chengpian/bdreader/ui/BDReaderRootView$8";
    String methodName = "onClick";
    String returnType = "V";
    String paramTypes = "Landroid/view/View;";
    Object target = this;
    Object args = new Object[] { view };

    if (MagiRain.interceptMethod(target, (Object[]) args, className, methodName, returnType, paramTypes)) {
      MagiRain.doElseIfBody();return;
    }if (ReaderCallbackManager.getInstance().getCallbacks() != null
        && ReaderCallbackManager.getInstance().getCallbacks().commandListener != null) {
      // Reached only when both the callbacks object and its commandListener are non-null;
      // otherwise the click does nothing.
      ReaderCallbackManager.getInstance().getCallbacks().commandListener.handleCommand(rootView.context, command);
    }
  }
}
