/*
 * Routes events from the event component to the download fragment by type number. Type 150 runs a
 * cache task whose callback reloads the list. Types 159, 160 and 161 carry a Bundle with a file
 * path and update that file's state, with type 159 adding a progress value. Type 184 starts a
 * convert action and type 185 loads the next page. Nothing runs once the hosting activity is
 * finishing.
 */
package com.baidu.datalib.detail.download.fragment;

import android.os.Bundle;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.account.ServiceRegistry;

public class MyDownloadTabFragment$FragmentEventHandler implements EventHandler {
    public static Interceptable $ic;
    public MyDownloadTabFragment fragment;
    public transient FieldHolder $fh;
    public MyDownloadTabFragment$FragmentEventHandler(MyDownloadTabFragment fragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[] {fragment};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // a patched constructor body replaces the original one
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.fragment = fragment;
    }

    @Override // com.baidu.chengpian.eventcomponent.EventHandler
    public void onEvent(Event event) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, event) == null) {
            // Events that arrive while the activity is finishing are dropped. getActivity() is
            // used without a null check, so the fragment must still be attached when an event
            // arrives.
            if (this.fragment.getActivity().isFinishing()) {
                return;
            }
            if (event.getType() == 150) {
                // A new callback is made for each event, each holding this handler so it can reach
                // the fragment when the task finishes.
                ServiceRegistry.getInstance().getCacheManager().execute(new MyDownloadTabFragment$FragmentEventHandler$DownloadRefreshCallback(this));
            } else if (event.getType() == 160) {
                // Events without a Bundle payload are ignored. For types 160 and 161 the progress
                // passed on is always 0.
                if (event.getData() instanceof Bundle) {
                    MyDownloadTabFragment.invokeUpdateFileState(this.fragment, 160, ((Bundle) event.getData()).getString("filePath"), 0);
                }
            } else if (event.getType() == 161) {
                if (event.getData() instanceof Bundle) {
                    MyDownloadTabFragment.invokeUpdateFileState(this.fragment, 161, ((Bundle) event.getData()).getString("filePath"), 0);
                }
            } else if (event.getType() == 159) {
                if (event.getData() instanceof Bundle) {
                    Bundle bundle = (Bundle) event.getData();
                    // Example: a Bundle with filePath "/a.pdf" and progress 40 gives
                    // invokeUpdateFileState(fragment, 159, "/a.pdf", 40). A Bundle with no
                    // progress key gives 0, which is Bundle.getInt's default.
                    MyDownloadTabFragment.invokeUpdateFileState(this.fragment, 159, bundle.getString("filePath"), bundle.getInt("progress"));
                }
            } else if (event.getType() == 184) {
                // A convert event arriving inside ClickUtils' fast-click window is dropped, so one
                // tap cannot start two conversions.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                MyDownloadTabFragment.invokeConvertAction(this.fragment);
            } else if (event.getType() == 185) {
                // Type 185 has neither a payload check nor a fast-click guard.
                MyDownloadTabFragment.invokeLoadNextPage(this.fragment);
            }
        }
    }
}
