package webview.cache;

/**
 * 静态资源处理接口
 */
public interface ResourceHandler {

	/**
	 * 是否符合
	 *
	 * @param path css， js
	 */
	boolean intercept(String path);

	/**
	 * 存储
	 */
	void save(String path, byte[] content);
}
