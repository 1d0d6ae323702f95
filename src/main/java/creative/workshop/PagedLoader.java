/*
 * Base for page-numbered list loading. Subclasses supply the request and the parser, while this
 * class sends pn/rn parameters, blocks overlapping requests with a loading flag and tracks the
 * last loaded page. refresh requests page 1, loadMore requests page plus one, and
 * PageUpdateListener stores the page once data arrives.
 */
package creative.workshop;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.cp.tab.creative.protocol.OnFetchDataListener;

import java.util.Map;

import app.httpclient.HttpClientManager2;
import app.otaku.request.BaseRequest;

public abstract class PagedLoader
{
  /**
   * Set true by fetchPage and set back to false by PageRequestCallback on success and on failure.
   */
  public boolean loading;
  public boolean hasMore;
  /**
   * Last page delivered through loadPage, starting at 1.
   */
  public int page = 1;
  public int pageSize = 10;
  
  public void fetchPage(final int pageNo, int count, @NonNull OnFetchDataListener listener)
  {
    // only one request at a time
    if (this.loading) {
      // A call made while loading fails at once with code -1 and leaves the loading flag as it is.
      listener.onFailure(-1, "正在请求中。");
      return;
    }
    setLoading(true, listener);
    BaseRequest request = createRequest();
    Map params = request.getParams();
    // page number and page size
    params.put("pn", String.valueOf(pageNo));
    params.put("rn", String.valueOf(count));
    HttpClientManager2.getInstance().getWithParams(request.getUrl(), params, new PageRequestCallback(this, listener));
  }
  
  @NonNull
  public abstract BaseRequest createRequest();
  
  @Nullable
  public abstract Object parseResponse(String paramString);
  
  public final void setLoading(boolean isLoading, @Nullable OnFetchDataListener listener)
  {
    this.loading = isLoading;
    if (listener != null) {
      listener.onLoadingChanged(isLoading);
    }
  }
  
  public boolean getHasMore()
  {
    return this.hasMore;
  }
  
  public void loadMore(@NonNull OnFetchDataListener listener)
  {
    if (this.hasMore) {
      loadPage(false, listener);
    }
  }
  
  public void loadPage(boolean fromStart, @NonNull OnFetchDataListener listener)
  {
    int pageNo = 1;
    if (!fromStart) {
      // For example, with page at 3, loadMore requests page 4.
      pageNo = 1 + this.page;
    }
    listener = new PageUpdateListener(this, pageNo, listener);
    fetchPage(pageNo, this.pageSize, listener);
  }
  
  public void refresh(@NonNull OnFetchDataListener listener)
  {
    loadPage(true, listener);
  }
}
