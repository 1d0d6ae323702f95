/*
 * Defines callbacks for user actions on TorteTroFunction items, such as clicks, deletion,
 * toggling, replacement, selection and reset. Every method has an empty or constant default body.
 * An implementer therefore overrides only the events it needs, and the rest are silently ignored.
 * The default text lookup falls back to an empty string.
 */
package app.tortetro.listener;

import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAigc8220Bean;

/**
 * AI编辑回调接口
 */
public interface TorteTroListener {
    
    /**
     * 默认实现 - 空方法
     */
    default void onItemClick(int position, WkSulaAigc8220Bean.TorteTroFunction item) {}
    
    /**
     * 默认实现 - 空方法
     */
    default void onItemLongClick(int position, WkSulaAigc8220Bean.TorteTroFunction item) {}
    
    /**
     * 默认实现 - 空方法
     */
    default void onItemDeleted(int position, WkSulaAigc8220Bean.TorteTroFunction item) {}
    
    /**
     * 默认实现 - 空方法
     */
    default void onFunctionToggled(boolean enabled, WkSulaAigc8220Bean.TorteTroFunction item) {}
    
    /**
     * 默认实现 - 空方法
     */
    default void onFunctionChanged(int position, WkSulaAigc8220Bean.TorteTroFunction oldItem, WkSulaAigc8220Bean.TorteTroFunction newItem) {}
    
    /**
     * 默认实现 - 空方法
     */
    default void onFunctionSelected(WkSulaAigc8220Bean.TorteTroFunction function) {}
    
    /**
     * 默认实现 - 空方法
     */
    default void onReset() {}
    
    
    /**
     * Implementers that don't override this return an empty string, never null. Callers can use
     * the result directly, but they can't tell "no text" from "not overridden".
     */
    default String getDefaultText() {
        // 默认返回空字符串
        return "";
    }
}
