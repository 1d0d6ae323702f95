/*
 * Plain mutable holder of five public data fields with no logic of its own. Its constructor only
 * consults the static $ic hook, so the fields start at 0, false and null.
 */
package app.folderdetail;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class FolderDetailState {
    /**
     * $ic starts as null, so the constructor skips the hook branch until something assigns it.
     */
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    public int count;
    public boolean selected;
    public String title;
    public int total;
    public int position;

    public FolderDetailState() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
