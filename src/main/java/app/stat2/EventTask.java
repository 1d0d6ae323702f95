/*
 * Runnable that holds an event id and a string resource id. When run, it reports a StatService
 * event using the host context and the resolved resource string. StatisticsApi.logEventId creates
 * one and passes it to TaskExecutor2 after checking that the host context exists.
 */
package app.stat2;

import com.baidu.mobstat.StatService;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ProtocolManager;

public class EventTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String eventId;
    public int resId;

    public EventTask(String id, int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{id, Integer.valueOf(i)};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Flag bit 1 means the interceptor runs the constructor body itself, so eventId and
            // resId are not assigned here.
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.eventId = id;
        this.resId = i;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The host context is looked up twice through ProtocolManager. getString throws if
            // resId is not a valid string resource.
            StatService.onEvent(ProtocolManager.getInstance().getHostProvider().getContext(), this.eventId, ProtocolManager.getInstance().getHostProvider().getContext().getString(this.resId));
        }
    }
}
