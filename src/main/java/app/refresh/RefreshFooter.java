/*
 * Footer component that can be told no more data remains.
 */
package app.refresh;

/**
 * RefreshLayout的Footer接口，尾部需实现的接口
 */
public interface RefreshFooter extends RefreshComponent {
    boolean setNoMoreData(boolean noMoreData);
}
