/*
 * Checks whether one intercepted call, identified by class name, method name, return type and
 * parameter types, has a replacement rule, and if so runs the replacement from a dynamically
 * loaded class. isIntercept looks up the rule through MethodRuleManager and stores it in
 * methodEntity, which both private helpers then read for the class path to load. When the rule
 * asks for interception, the replacement's return value is kept in returnObj and the task returns
 * itself so the caller can read that value through getInterceptResult. Otherwise the replacement
 * runs only for its side effects and null is returned, so isIntercept must run before
 * getInterceptResult.
 */
package com.baidu.magirain.point.task;

import com.baidu.magirain.base.config.MagiRainConfig;
import com.baidu.magirain.base.dynamic.RainDynamic;
import com.baidu.magirain.base.manager.MethodRuleManager;
import com.baidu.magirain.base.manager.RainManager;
import com.baidu.magirain.base.utils.task.BaseTask;
import com.baidu.magirain.point.mode.PointEntity;

public class BuryPointTask extends BaseTask {
    public static final String TAG = "BuryPointTask";
    /**
     * Arguments of the intercepted call, handed unchanged to updateMethod or updateMethodReturn.
     */
    public Object[] paramValues;
    /**
     * Result of updateMethodReturn from the last intercepting isIntercept; null when no rule
     * intercepted, nothing was returned or loading failed.
     */
    public Object returnObj;
    /**
     * Receiver of the intercepted call, passed to the replacement as its first argument.
     */
    public Object targetObj;
    /**
     * Matching rule found by isIntercept; null before that call or when no rule matches.
     */
    public PointEntity.PackageMethodlistEntity methodEntity;
    /**
     * className, method, returnType and paramsType together form the lookup key passed to
     * isIllegalMethod.
     */
    public String className;
    public String method;
    public String returnType;
    public String paramsType;

    public BuryPointTask(Object targetObj, Object[] paramValues, String className, String method,
                         String returnType, String paramsType){
        this.targetObj = targetObj;
        this.paramValues = paramValues;
        this.className = className;
        this.method = method;
        this.returnType = returnType;
        this.paramsType = paramsType;
    }

    /**
     * Returns this task only when the rule intercepts and the replacement produced a non-null
     * value; returns null when no rule matches, when the replacement fails, and for rules that do
     * not intercept.
     */
    @Override
    public BaseTask isIntercept(){
        //先找到函数
        PointEntity.PackageMethodlistEntity packageMethodlistEntity = MethodRuleManager.getInstance().isIllegalMethod(this.className, this.method, this.returnType, this.paramsType);
        // Stored before the null check so both helpers below can read the rule's fix class path.
        this.methodEntity = packageMethodlistEntity;
        if(packageMethodlistEntity == null){
            return null;
        }
        if(MagiRainConfig.IS_DEBUG){
            StringBuilder sb = new StringBuilder();
            sb.append("找到需要替换的方法名 :");
            sb.append(methodEntity.toCompareStr());
            sb.append("————————");
            sb.append(methodEntity.mFixClassPath);
        }
        //如果需要拦截，则需要判断，是否有返回值
        if(methodEntity.mIntercept){
            // A null result, whether returned by the replacement or caused by a load failure,
            // counts as a failed interception and falls through to the null return below.
            returnObj = doReturnAction();
            if(returnObj == null){
                if(MagiRainConfig.IS_DEBUG){
                    StringBuilder sb = new StringBuilder();
                    sb.append("需要拦截：拦截失败___返回值方法执行失败:");
                    sb.append(methodEntity.toCompareStr());
                    sb.append("————————");
                    sb.append(methodEntity.mFixClassPath);
                    sb.append(":thread:");
                    sb.append(Thread.currentThread().getName());
                }
                return null;
            }
            if(MagiRainConfig.IS_DEBUG){
                StringBuilder sb = new StringBuilder();
                sb.append("需要拦截：拦截成功____等待获取返回值:");
                sb.append(Thread.currentThread().getName());
            }
            // Returning this lets the caller fetch returnObj through getInterceptResult.
            return this;
        }

        //不拦截则，直接调用方法体，再此处调用
        doNoReturnAction();
        if(MagiRainConfig.IS_DEBUG){
            StringBuilder sb = new StringBuilder();
            sb.append("不需要拦截：执行方法体:");
            sb.append(Thread.currentThread().getName());
        }
        return null;
    }

    /**
     * Loads the rule's fix class with the current rain class loader, creates it with its
     * no-argument constructor and calls updateMethod only if the instance is a RainDynamic. Any
     * Throwable, including class-loading or instantiation errors, is caught and printed, so it
     * never reaches isIntercept.
     */
    private void doNoReturnAction(){
        if(MagiRainConfig.IS_DEBUG){
            StringBuilder sb = new StringBuilder();
            sb.append("doNoReturnAction ....:");
            sb.append(Thread.currentThread());
        }

        try {
            ClassLoader cl = RainManager.getInstance().refreshRainClassLoader(false);
            // Without a loader no replacement can be loaded, so the call ends silently.
            if(cl == null){
                return ;
            }
            Class<?> aClass = cl.loadClass(methodEntity.mFixClassPath);
            Object instance = aClass.newInstance();
            if (instance != null && instance instanceof RainDynamic){
                if(MagiRainConfig.IS_DEBUG){
                    StringBuilder sb = new StringBuilder();
                    sb.append("run :开始方法fix：");
                    sb.append(methodEntity.mFixClassPath);
                }
                ((RainDynamic) instance).updateMethod(targetObj,paramValues);
            }
        }catch (Throwable e){
            if(MagiRainConfig.IS_DEBUG){
                StringBuilder sb = new StringBuilder();
                sb.append("run :");
                sb.append(e.getMessage());
            }

            e.printStackTrace();
        }
    }

    /**
     * Follows the same loading path as doNoReturnAction but returns updateMethodReturn's result.
     * Returns null when the loader is missing, the instance is not a RainDynamic, or anything
     * throws.
     */
    private Object doReturnAction(){
        try {
            ClassLoader cl = RainManager.getInstance().refreshRainClassLoader(false);
            if(cl == null){
                return null;
            }
            Class<?> aClass = cl.loadClass(methodEntity.mFixClassPath);
            Object instance = aClass.newInstance();
            if (instance != null && instance instanceof RainDynamic){
                if(MagiRainConfig.IS_DEBUG){
                    StringBuilder sb = new StringBuilder();
                    sb.append("run :开始方法fix：");
                    sb.append(methodEntity.mFixClassPath);
                }
                return ((RainDynamic) instance).updateMethodReturn(targetObj,paramValues);
            }
        }catch (Throwable e){
            if(MagiRainConfig.IS_DEBUG){
                StringBuilder sb = new StringBuilder();
                sb.append("run :");
                sb.append(e.getMessage());
            }

            e.printStackTrace();
        }
        return null;
    }

    /**
     * Valid only after isIntercept has returned this; otherwise it gives whatever the last
     * isIntercept stored, possibly null.
     */
    @Override
    public Object getInterceptResult(){
        return this.returnObj;
    }

}
