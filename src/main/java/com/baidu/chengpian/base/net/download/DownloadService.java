/*
 * Android service that owns a DownloadTaskManager and drives it from start commands. onCreate
 * creates the manager and onDestroy releases it, and onStartCommand acts only while the manager is
 * non-null. Callers start the service with an intent whose action equals the service's class name
 * and whose int extra "type" picks the job: 1 adds a DocContentReqAction task with a file size, 4
 * cancels a task by index and 11 resumes tasks. Bound clients receive MyBinder, whose getService
 * hands back this service instance. Methods other than constructors first let $ic and then
 * MagiRain supply the result.
 */
package com.baidu.chengpian.base.net.download;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DownloadService extends Service {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Created in onCreate and released in onDestroy; it is null before onCreate runs its body.
     */
    public DownloadTaskManager taskManager;
    /**
     * One binder per service instance, returned by every onBind call.
     */
    public MyBinder binder = new MyBinder();

    /**
     * An inner (non-static) class, so each binder holds its service; its constructor passes
     * DownloadService.this to the interceptor as the init argument.
     */
    public class MyBinder extends Binder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public MyBinder() {
            super();
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                context.initArgs = new Object[]{DownloadService.this};
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                }
            }
        }

        /**
         * Gives a bound client direct access to the running service, and through it to
         * taskManager.
         */
        public DownloadService getService() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/base/net/download/DownloadService$MyBinder", "getService", "Lcom/baidu/chengpian/base/net/download/DownloadService;", "") ? (DownloadService) MagiRain.doReturnElseIfBody() : DownloadService.this : (DownloadService) invokeV.objValue;
        }
    }

    public DownloadService() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, intent)) == null) ? MagiRain.interceptMethod(this, new Object[]{intent}, "com/baidu/chengpian/base/net/download/DownloadService", "onBind", "Landroid/os/IBinder;", "Landroid/content/Intent;") ? (IBinder) MagiRain.doReturnElseIfBody() : this.binder : (IBinder) invokeL.objValue;
    }

    @Override // android.app.Service
    public void onCreate() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/base/net/download/DownloadService", "onCreate", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // super.onCreate runs before the manager is created; if MagiRain handles the call,
            // neither runs and taskManager stays null.
            super.onCreate();
            this.taskManager = new DownloadTaskManager();
        }
    }

    @Override // android.app.Service
    public void onDestroy() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/base/net/download/DownloadService", "onDestroy", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            super.onDestroy();
            // The null check covers a service whose onCreate was taken over by an interceptor and
            // never created the manager.
            DownloadTaskManager downloadTaskManager = this.taskManager;
            if (downloadTaskManager != null) {
                downloadTaskManager.release();
            }
        }
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        InterceptResult invokeLII;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLII = interceptable.invokeLII(1048579, this, intent, flags, startId)) != null) {
            return invokeLII.intValue;
        }
        if (MagiRain.interceptMethod(this, new Object[]{intent, flags, startId}, "com/baidu/chengpian/base/net/download/DownloadService", "onStartCommand", "I", "Landroid/content/Intent;II")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        super.onStartCommand(intent, flags, startId);
        // Work needs a non-null intent and action, a created taskManager and this exact action
        // string; anything else goes straight to the return.
        if (intent != null && intent.getAction() != null && this.taskManager != null && intent.getAction().equals("com.baidu.chengpian.base.net.download.DownloadService")) {
            int type = intent.getIntExtra("type", -1);
            switch (type) {
                case 1:
                    // The serialized action must be a DocContentReqAction because it is cast
                    // before addTask; file_size defaults to 0 when absent.
                    RequestActionBase action = (RequestActionBase) intent.getSerializableExtra("action");
                    int fileSize = intent.getIntExtra("file_size", 0);
                    if (action != null) {
                        this.taskManager.addTask((DocContentReqAction) action, fileSize);
                        break;
                    }
                    break;
                case 4:
                    // -1 is both the default and the no-task marker, so an intent without an index
                    // cancels nothing.
                    long index = intent.getLongExtra("index", -1);
                    if (index != -1) {
                        this.taskManager.cancelTask(index);
                        break;
                    }
                    break;
                case 11:
                    // Passes false to resumeTasks; any other type value, including the -1 default,
                    // does nothing.
                    this.taskManager.resumeTasks(false);
                    break;
            }
        }
        // 2 is Service.START_NOT_STICKY: if the process is killed, the service is not recreated
        // unless new start commands arrive.
        return 2;
    }

    @Override // android.app.Service
    public boolean onUnbind(Intent intent) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Defers to Service.onUnbind unless an interceptor supplies the answer.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048580, this, intent)) == null) ? MagiRain.interceptMethod(this, new Object[]{intent}, "com/baidu/chengpian/base/net/download/DownloadService", "onUnbind", "Z", "Landroid/content/Intent;") ? (Boolean) MagiRain.doReturnElseIfBody() : super.onUnbind(intent) : invokeL.booleanValue;
    }
}
