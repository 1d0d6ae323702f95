package creative.workshop;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.cp.tab.creative.protocol.OnFetchDataListener;

import java.util.Map;

import app.httpclient.HttpClientManager2;
import app.otaku.request.BaseRequest;

/**
 * Page-numbered loader. It allows one request at a time, and page only moves forward after data
 * arrives.
 */
public abstract class PagedLoader
{
  public boolean loading;
  public boolean hasMore;
  public int page = 1;
  public int pageSize = 10;
  
  public void fetchPage(final int paramInt1, int paramInt2, @NonNull OnFetchDataListener paramOnFetchDataListener)
  {
    // only one request at a time
    if (this.loading) {
      paramOnFetchDataListener.onFailure(-1, "正在请求中。");
      return;
    }
    // Set before the request goes out, so any call made while it is in flight is refused above.
    setLoading(true, paramOnFetchDataListener);
    BaseRequest localBaseRequest = createRequest();
    Map localMap = localBaseRequest.getParams();
    // page number and page size
    localMap.put("pn", String.valueOf(paramInt1));
    localMap.put("rn", String.valueOf(paramInt2));
    HttpClientManager2.getInstance().getWithParams(localBaseRequest.getUrl(), localMap, new PageRequestCallback(this, paramOnFetchDataListener));
  }
  
  @NonNull
  public abstract BaseRequest createRequest();
  
  @Nullable
  public abstract Object parseResponse(String paramString);
  
  public final void setLoading(boolean paramBoolean, @Nullable OnFetchDataListener paramOnFetchDataListener)
  {
    this.loading = paramBoolean;
    if (paramOnFetchDataListener != null) {
      paramOnFetchDataListener.onLoadingChanged(paramBoolean);
    }
  }
  
  public boolean getHasMore()
  {
    return this.hasMore;
  }
  
  public void loadMore(@NonNull OnFetchDataListener paramOnFetchDataListener)
  {
    // hasMore starts false and is set only by parseResponse, so this does nothing until a page has
    // loaded. The listener is not called in that case.
    if (this.hasMore) {
      loadPage(false, paramOnFetchDataListener);
    }
  }
  
  public void loadPage(boolean paramBoolean, @NonNull OnFetchDataListener paramOnFetchDataListener)
  {
    int i = 1;
    // A refresh always asks for page 1. Loading more asks for the page after the last one
    // received, e.g. page 3 gives 4.
    if (!paramBoolean) {
      i = 1 + this.page;
    }
    // After a failure, page is unchanged, so the next loadMore asks for the same page again.
    paramOnFetchDataListener = new PageUpdateListener(this, i, paramOnFetchDataListener);
    fetchPage(i, this.pageSize, paramOnFetchDataListener);
  }
  
  public void refresh(@NonNull OnFetchDataListener paramOnFetchDataListener)
  {
    loadPage(true, paramOnFetchDataListener);
  }
}
