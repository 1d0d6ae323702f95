/*
 * Completion task that writes "1" into a library item's docItem.myFolder and then takes the
 * activity out of edit mode, in that order. The Titan interceptable $ic can replace the
 * constructor and call, as in the other listeners here.
 */
package com.baidu.datalib.detail;

import com.baidu.datalib.list.entity.DataLibItemEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.Task2;

public class MarkFolderCallback implements Task2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WkDataLibFolderDetailActivity activity;
    public DataLibItemEntity item;

    public MarkFolderCallback(WkDataLibFolderDetailActivity activity, DataLibItemEntity item) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{activity, item};
            interceptable.invokeUnInit(65536, initContext);
            if ((initContext.flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void call() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The field is a String and the value written is "1", not a boolean. The change
            // touches only this in-memory entity, and nothing in this method persists it.
            this.item.docItem.myFolder = "1";
            WkDataLibFolderDetailActivity.exitEditMode(this.activity);
        }
    }
}
