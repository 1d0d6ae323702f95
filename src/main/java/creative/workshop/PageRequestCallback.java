/*
 * Routes an HTTP status result into a PagedLoader's fetch listener. The loader parses the success
 * body, and every outcome ends by clearing the loader's loading flag.
 */
package creative.workshop;

import app.download.StatusCallback;

import com.baidu.cp.tab.creative.protocol.OnFetchDataListener;

public class PageRequestCallback
  extends StatusCallback
{
  private final PagedLoader loader;
  private final OnFetchDataListener listener;
  
  public PageRequestCallback(PagedLoader pagedLoader, OnFetchDataListener fetchListener)
  {
    this.loader = pagedLoader;
    this.listener = fetchListener;
  }
  
  @Override
  public void onFailure(int code, String response)
  {
    super.onFailure(code, response);
    this.listener.onFailure(code, response);
    this.loader.setLoading(false, this.listener);
  }
  
  @Override
  public void onSuccess(int code, String response)
  {
    // parseResponse returns null when the body cannot be used, and in WorkShopListLoader it also
    // sets hasMore.
    Object data = this.loader.parseResponse(response);
    if (data != null)
    {
      this.listener.onDataReceived(0, data);
      // Loading is cleared only after delivery, so the listener gets onDataReceived before
      // onLoadingChanged(false).
      this.loader.setLoading(false, this.listener);
      return;
    }
    this.listener.onFailure(-1, response);
    this.loader.setLoading(false, this.listener);
  }
}
