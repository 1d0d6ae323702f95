/*
 * Holds one tracked action: a type string, an optional JSON parameter object and a timestamp. Both
 * constructors end in initFields, and the two-argument one stamps the current time in seconds
 * first. Each method first asks the Titan interceptor in $ic. When it returns a result, or sets
 * the init flag, that replaces the normal body. Otherwise the plain field logic runs.
 */
package com.baidu.mobads.action;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public class ActionRecord {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public JSONObject actionParam;
    public String actionType;
    public long actionTime;

    /**
     * The record is stamped with the current time in seconds; see initWithCurrentTime.
     */
    public ActionRecord(String actionType, JSONObject actionParam) {
        initWithCurrentTime(actionType, actionParam);
    }

    /**
     * actionTime is stored as given, with no unit conversion. The other constructor stores
     * seconds, so callers mixing the two should pass seconds as well.
     */
    public ActionRecord(String actionType, JSONObject actionParam, long actionTime) {
        initFields(actionType, actionParam, actionTime);
    }

    public JSONObject getActionParam() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null interceptor result replaces the field value. A null result falls through
            // to the stored field, and the same pattern holds for the other two getters.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (JSONObject) result.objValue;
            }
        }
        return this.actionParam;
    }

    public String getActionType() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return this.actionType;
    }

    public long getActionTime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.longValue;
            }
        }
        return this.actionTime;
    }

    // action time defaults to the current time in seconds
    private void initWithCurrentTime(String actionType, JSONObject actionParam) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = actionType;
            args[1] = actionParam;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                Object[] callArgs = context.callArgs;
                // When the interceptor takes over construction, the fields come from the arguments
                // it supplies in callArgs, including its own time value, not from the caller's
                // arguments.
                initFields((String) callArgs[0], (JSONObject) callArgs[1], ((Long) callArgs[2]).longValue());
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Integer division truncates the milliseconds, so 1700000123456 ms becomes 1700000123.
        initFields(actionType, actionParam, System.currentTimeMillis() / 1000);
    }

    private void initFields(String actionType, JSONObject actionParam, long actionTime) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = actionType;
            args[1] = actionParam;
            args[2] = actionTime;
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        // These are plain reference assignments, so actionParam is the caller's own JSONObject.
        // Later edits to it, such as actionToJson removing outer_action_id, show through this
        // record.
        this.actionType = actionType;
        this.actionParam = actionParam;
        this.actionTime = actionTime;
    }
}
