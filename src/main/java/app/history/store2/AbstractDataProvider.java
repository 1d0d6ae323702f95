/*
 * Serves as a base for data providers that keep a public list of OnDBChangedListener objects and
 * pass database-change events to them. notifyListeners logs each call, but it calls listeners only
 * when update is true, and each non-null listener receives the same type and data. The walk over
 * the list holds this provider's monitor.
 */
package app.history.store2;

import android.content.Context;

import com.baidu.chengpian.uniformcomponent.listener.OnDBChangedListener;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;

public class AbstractDataProvider {
    // Interceptor set by the Titan runtime; when present, calls may be redirected to it
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Created in the constructor unless the interceptor takes over construction; in that case it
     * is assigned here by nothing and keeps whatever value the interceptor sets.
     */
    public ArrayList<OnDBChangedListener> listeners;

    public AbstractDataProvider(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            initContext.initArgs = args;
            args[0] = context;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        listeners = new ArrayList<>();
    }

    public void notifyListeners(boolean update, int type, Object data) {
        Interceptable interceptable = $ic;
        // The body runs when no interceptor is installed, or when invokeCommon returns null for
        // the boxed update, type and data arguments.
        if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{update, type, data}) == null) {
            // Holding this provider's lock means a notification cannot interleave with other code
            // that changes listeners inside a block synchronized on the same provider.
            synchronized(this) {
                LogUtils2.d("AbstractDataProvider", "notifyListener");
                // With update false, only the log line is written and no listener is called.
                if (update) {
                    for (OnDBChangedListener listener : listeners) {
                        // Null entries in the list are skipped rather than called.
                        if (listener != null) {
                            listener.onDataChanged(type, data);
                        }
                    }
                }
            }
        }
    }
}
