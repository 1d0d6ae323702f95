/*
 * Click listener for a note rectangle button. The constructor records the root view, the button
 * and a two-dimensional int array. onClick first lets the static hook and then
 * MagiRain.interceptMethod claim the click. Only when neither does it pass the button's notation
 * tag, the root view's current state and the stored array to the note handler of the
 * ReaderController singleton.
 */
package com.baidu.chengpian.bdreader.ui;

import android.view.View;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import controller.ReaderController;

public class BDReaderRootView$NoteButtonClickListener implements View.OnClickListener {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public BDReaderRootView rootView;
  public BDReaderNoteRectButton button;
  public int[][] noteArray;

  public BDReaderRootView$NoteButtonClickListener(BDReaderRootView view, BDReaderNoteRectButton button, int[][] ints) {
    Interceptable interceptable = $ic;
    // With the static hook set and flag bit 0x1 returned, the hook runs the constructor body, and
    // none of the three fields are assigned here.
    if (interceptable != null) {
      InitContext initContext = TitanRuntime.newInitContext();
      initContext.initArgs = new Object[] { view, button, ints };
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
    this.button = button;
    // The array is kept by reference, so changes the caller makes later are seen when the click
    // arrives.
    noteArray = ints;
  }

  @Override
  public void onClick(View view)
  {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      if (interceptable.invokeL(1048576, this, view) != null) {
        return;
      }
    }
    String className = "com/baidu/chengpian/bdreader/ui/BDReaderRootView$9";
    String methodName = "onClick";
    String returnType = "V";
    String paramTypes = "Landroid/view/View;";
    Object target = this;
    Object args = new Object[] { view };

    // A true result runs the interceptor's else-branch body instead of notifying the note handler.
    if (MagiRain.interceptMethod(target, (Object[]) args, className, methodName, returnType, paramTypes)) {
      MagiRain.doElseIfBody();return;
    }ReaderController.getInstance().getNoteHandler().onNoteButtonClick(this.button.getNotationTag(), rootView.state, noteArray);
  }
}
