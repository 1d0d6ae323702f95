/*
 * Callback interface that declares no methods, so implementing it requires nothing.
 */
package com.baidu.wkcircle.tools.presenter;

public interface ToolAggregationPresenter$OnFetchAIToolBoxSuccessListener {
}
