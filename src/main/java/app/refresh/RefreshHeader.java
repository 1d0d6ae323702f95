package app.refresh;

/**
 * RefreshLayout的Header接口，头部需实现的接口
 */
public interface RefreshHeader extends RefreshComponent {
}
