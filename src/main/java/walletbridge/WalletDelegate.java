package walletbridge;

import com.baidu.wallet.api.ILoginBackListener;

/**
 * The host side of the wallet SDK: carries out the requests the SDK cannot serve itself.
 */
public interface WalletDelegate {
    /**
     * Signs the user in for the wallet and reports the outcome to callback.
     */
    void login(ILoginBackListener callback);
}
