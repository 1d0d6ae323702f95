/*
 * Shows a loading screen while MultiDex is installed on a background thread, then ends the whole
 * process. onCreate sets the layout, keeps the loading view and starts LoadDexTask. doInBackground
 * installs MultiDex into the application and publishes progress, which hides the loading view on
 * the main thread, then calls WKApplication.installFinish. onPostExecute finishes the activity
 * without an exit animation and calls System.exit. Each overridden method first offers its call to
 * a Titan interceptor and then to MagiRain, and runs its own body only when neither takes it.
 */
package com.baidu.chengpian.splash.view.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.multidex.MultiDex;

import com.baidu.chengpian.R;
import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 说明:占位Activity,用于占坑加载资源包
 */

public class LoadResActivity extends Activity {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Found in onCreate and hidden by LoadDexTask.onProgressUpdate; it may be null if the layout
     * lacks R.id.loading, which onProgressUpdate checks.
     */
    public View loadingView;

    public LoadResActivity() {
        super();
        // Titan hotfix hook: a patch may take over the constructor body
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, savedInstanceState) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{savedInstanceState}, "com/baidu/chengpian/splash/view/activity/LoadResActivity", "onCreate", "V", "Landroid/os/Bundle;")) {
                MagiRain.doElseIfBody();
                return;
            }
            super.onCreate(savedInstanceState);
            setContentView(R.layout.layout_loading_page);
            loadingView = findViewById(R.id.loading);
            // The task holds a reference to this activity, and its callbacks use it for the
            // loading view and for finish().
            new LoadDexTask().execute();
            Logger.print("hello:in");
        }
    }

    @Override
    public void onBackPressed() {
        Interceptable interceptable = $ic;
        // Super is never called, so the default back action of finishing the activity does not
        // happen and back presses do nothing.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/splash/view/activity/LoadResActivity", "onBackPressed", "V", "")) {
                MagiRain.doElseIfBody();
            }
        }
    }

    /**
     * Inner, non-static task: it reads loadingView and calls finish() on the enclosing activity.
     */
    private final class LoadDexTask extends AsyncTask<Object,Integer, Object> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private LoadDexTask() {
            super();
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                context.initArgs = new Object[]{LoadResActivity.this};
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                }
            }
        }

        @Override
        public Object doInBackground(Object... params) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                // A non-null intercept result supplies the return value directly and the install
                // below is skipped.
                InterceptResult result = interceptable.invokeL(1048576, this, params);
                if (result != null) {
                    return result.objValue;
                }
            }
            if (MagiRain.interceptMethod(this, new Object[]{params}, "com/baidu/chengpian/splash/view/activity/LoadResActivity$LoadDexTask", "doInBackground", "Ljava/lang/Object;", "[Ljava/lang/Object;")) {
                return MagiRain.doReturnElseIfBody();
            }
            try {
                // Runs off the main thread; if it throws, progress is never published, the loading
                // view stays visible, and the catch only logs before onPostExecute still runs.
                MultiDex.install(getApplication());
                Logger.d("loadDex", "--------------install finish");
                // The value 100 is not read; any progress update only hides the loading view.
                publishProgress(100);
                //完成以后另外处理
                WKApplication.installFinish(getApplication());
            } catch (Exception e) {
                Logger.error("loadDex", e.getLocalizedMessage());
            }
            // The result is always null on this path, and onPostExecute does not use it.
            return null;
        }

        @Override
        public void onPostExecute(final Object result) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048577, this, result) == null) {
                if (MagiRain.interceptMethod(this, new Object[]{result}, "com/baidu/chengpian/splash/view/activity/LoadResActivity$LoadDexTask", "onPostExecute", "V", "Ljava/lang/Object;")) {
                    MagiRain.doElseIfBody();
                    return;
                }
                Logger.d("loadDex", "-------------------------finsish");
                finish();
                // Zero for both animations drops the transition for the finishing activity.
                LoadResActivity.this.overridePendingTransition(0, 0);
                // Ends the whole process, not just this activity, whether or not the install above
                // succeeded.
                System.exit(0);
            }
        }

        @Override
        public void onProgressUpdate(Integer... progresses) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048578, this, progresses) == null) {
                if (MagiRain.interceptMethod(this, new Object[]{progresses}, "com/baidu/chengpian/splash/view/activity/LoadResActivity$LoadDexTask", "onProgressUpdate", "V", "[Ljava/lang/Object;")) {
                    MagiRain.doElseIfBody();
                    return;
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
