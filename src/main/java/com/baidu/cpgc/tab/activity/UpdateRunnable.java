package com.baidu.cpgc.tab.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Shows the soft keyboard on the publish screen when run. run() only forwards its stored activity
 * to PublishActivity.showKeyboardFor, so the code that posts or calls this Runnable decides when
 * the keyboard appears.
 */
public class UpdateRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fixed at construction and read on every run, so the Runnable acts on the same activity
     * however late it runs.
     */
    public PublishActivity activity;

    public UpdateRunnable(PublishActivity publishActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {publishActivity};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i2 = newInitContext.flag;
            if ((i2 & 1) != 0) {
                int i3 = i2 & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.activity = publishActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            PublishActivity.showKeyboardFor(this.activity);
        }
    }
}
