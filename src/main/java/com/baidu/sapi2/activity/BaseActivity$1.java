/*
 * Adapts web view title changes to the activity's title bar. The constructor keeps the owning
 * BaseActivity, and onTitleChange rewrites the incoming title with two substitution rules before
 * passing it to setTitleText. Both methods first offer the call to the static $ic hook, and the
 * body is skipped when a patch takes it over.
 */
package com.baidu.sapi2.activity;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.SapiWebView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BaseActivity$1
  implements SapiWebView.WebViewTitleCallback
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public BaseActivity activity;

  public BaseActivity$1(BaseActivity paramBaseActivity)
  {
    Interceptable localInterceptable = $ic;
    if (localInterceptable != null)
    {
      // Titan hot-fix hook: a patch may take over the constructor body
      InitContext localInitContext = TitanRuntime.newInitContext();
      localInitContext.initArgs = new Object[] { paramBaseActivity };
      localInterceptable.invokeUnInit(65536, localInitContext);
      int i = localInitContext.flag;
      if ((i & 1) != 0)
      {
        localInitContext.thisArg = this;
        localInterceptable.invokeInitBody(65536, localInitContext);
        return;
      }
    }
    this.activity = paramBaseActivity;
  }
  
  public void onTitleChange(String title)
  {
    Interceptable localInterceptable = $ic;
    // A non-null result from invokeL means an installed patch has already handled the title, so
    // the rules below are skipped.
    if ((localInterceptable != null) && (localInterceptable.invokeL(1048576, this, title) != null)) {
      return;
    }
    String onlineServiceTitle = this.activity.getString(R.string.sapi_sdk_account_center_webview_title_online_service);
    String commonProblemTitle = this.activity.getString(R.string.sapi_sdk_account_center_webview_title_common_problem);
    String loadingTitle = this.activity.getString(R.string.sapi_sdk_account_center_webview_title_loading);
    String feedbackTitle = this.activity.getString(R.string.sapi_sdk_account_center_webview_title_suggestionFeedback);
    // A title exactly equal to the online-service string is shown as the common-problem string
    // instead.
    if (onlineServiceTitle.equals(title)) {
      title = commonProblemTitle;
    }
    // This runs after the first rule, so a substituted title is tested too. Any title containing
    // the loading string, even inside longer text such as the loading text followed by dots,
    // becomes the feedback string. The title must not be null, since contains is called on it.
    if (title.contains(loadingTitle)) {
      title = feedbackTitle;
    }
    this.activity.setTitleText(title);
  }
}
