/*
 * Wraps a fetch listener so that a successful delivery records the requested page number on the
 * loader. Loading changes and failures pass straight through and leave the page unchanged.
 */
package creative.workshop;

import com.baidu.cp.tab.creative.protocol.OnFetchDataListener;

public class PageUpdateListener
  implements OnFetchDataListener
{
  private final PagedLoader loader;
  private final OnFetchDataListener listener;
  private final int page;
  
  public PageUpdateListener(PagedLoader pagedLoader, int pageNo, OnFetchDataListener wrapped)
  {
    this.loader = pagedLoader;
    this.page = pageNo;
    this.listener = wrapped;
  }
  
  @Override
  public void onDataReceived(int requestAction, Object data)
  {
    // Because the page is stored only on success, a failed loadMore asks for the same next page
    // again.
    this.loader.page = this.page;
    this.listener.onDataReceived(requestAction, data);
  }
  
  @Override
  public void onLoadingChanged(boolean isLoading)
  {
    this.listener.onLoadingChanged(isLoading);
  }
  
  @Override
  public void onFailure(int requestAction, String msg)
  {
    this.listener.onFailure(requestAction, msg);
  }
}
