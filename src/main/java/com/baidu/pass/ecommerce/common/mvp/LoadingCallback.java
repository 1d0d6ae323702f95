/*
 * Callback interface with one method that receives an int action value.
 */
package com.baidu.pass.ecommerce.common.mvp;

public interface LoadingCallback {

    void onLoadingChanged(int action);

}
