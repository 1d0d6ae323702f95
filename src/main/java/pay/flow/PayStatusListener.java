/*
 * Receives payment status entities, and error codes through a separate callback.
 */
package pay.flow;

import com.baidu.chengpian.paywizardservicecomponent.strict.model.PayStatusEntity;

public interface PayStatusListener {
    void onPayStatus(PayStatusEntity payStatusEntity);
    void onErrorCode(int errorCode);
}
