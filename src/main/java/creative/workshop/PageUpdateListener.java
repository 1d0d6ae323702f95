package creative.workshop;

import com.baidu.cp.tab.creative.protocol.OnFetchDataListener;

/**
 * Wraps a listener so a successful load records its page number on the loader.
 */
public class PageUpdateListener
  implements OnFetchDataListener
{
  private final PagedLoader loader;
  private final OnFetchDataListener listener;
  private final int page;
  
  public PageUpdateListener(PagedLoader paramPagedLoader, int paramInt, OnFetchDataListener paramOnFetchDataListener)
  {
    this.loader = paramPagedLoader;
    this.page = paramInt;
    this.listener = paramOnFetchDataListener;
  }
  
  @Override
  public void onDataReceived(int paramInt, Object paramObject)
  {
    // Recorded before forwarding, so the wrapped listener already sees the new page.
    this.loader.page = this.page;
    this.listener.onDataReceived(paramInt, paramObject);
  }
  
  @Override
  public void onLoadingChanged(boolean paramBoolean)
  {
    this.listener.onLoadingChanged(paramBoolean);
  }
  
  @Override
  public void onFailure(int paramInt, String paramString)
  {
    this.listener.onFailure(paramInt, paramString);
  }
}
