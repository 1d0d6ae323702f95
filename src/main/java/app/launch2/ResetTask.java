/*
 * Runs after the delay set by LaunchTracker.scheduleReset: it sends the merged launch parameters
 * as statistics event "7286", then clears the tracker's refer, router, launchArgs and logArgs so
 * the next launch starts empty. schemaArgs, docArgs, referer, source and referType are left as
 * they are.
 */
package app.launch2;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Map;

public class ResetTask implements Runnable {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The tracker whose state is reported and cleared; it is set once in the constructor.
     */
    public LaunchTracker tracker;

    public ResetTask(LaunchTracker tracker) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[1];
            initArgs[0] = tracker;
            context.initArgs = initArgs;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.tracker = tracker;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }

        try {
            // params is a new map built by getLaunchParams, so adding act_id does not change
            // tracker state.
            Map<String, Object> params = tracker.getLaunchParamsWithLogArgs();
            params.put("act_id", "7286");
            BdStatisticsService.getInstance().sendEvent("7286", params);
            LogUtils2.d("WKAppLaunchDataStatistics", "7286-log-params:" + params);

            // 清除
            LaunchTracker.setRefer(tracker, "");
            LaunchTracker.setRouter(tracker, "");

            LaunchTracker.getLaunchArgs(tracker).clear();
            if (LaunchTracker.getLogArgs(tracker) != null) {
                LaunchTracker.getLogArgs(tracker).clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
