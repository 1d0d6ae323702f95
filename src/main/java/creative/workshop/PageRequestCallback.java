package creative.workshop;

import app.download.StatusCallback;

import com.baidu.cp.tab.creative.protocol.OnFetchDataListener;

public class PageRequestCallback
  extends StatusCallback
{
  private final PagedLoader loader;
  private final OnFetchDataListener listener;
  
  public PageRequestCallback(PagedLoader paramPagedLoader, OnFetchDataListener paramOnFetchDataListener)
  {
    this.loader = paramPagedLoader;
    this.listener = paramOnFetchDataListener;
  }
  
  @Override
  public void onFailure(int paramInt, String paramString)
  {
    // The listener hears of the failure while loading is still true.
    super.onFailure(paramInt, paramString);
    this.listener.onFailure(paramInt, paramString);
    this.loader.setLoading(false, this.listener);
  }
  
  @Override
  public void onSuccess(int paramInt, String paramString)
  {
    // A null parse result counts as a failure. It is reported with code -1 and the raw response as
    // the message.
    Object localObject = this.loader.parseResponse(paramString);
    if (localObject != null)
    {
      this.listener.onDataReceived(0, localObject);
      // loading is cleared only after onDataReceived returns, so a fetch started from inside that
      // callback is refused.
      this.loader.setLoading(false, this.listener);
      return;
    }
    this.listener.onFailure(-1, paramString);
    this.loader.setLoading(false, this.listener);
  }
}
