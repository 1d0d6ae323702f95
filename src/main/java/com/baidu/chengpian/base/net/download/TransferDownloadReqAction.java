/*
 * Builds the query for a document download transfer, choosing one of three URL paths and a
 * matching parameter set. The online flag takes precedence over the channel, and an empty channel
 * selects the signature-only form. Each value is passed through FileNameUtils.encode before being
 * formatted into the parameter string.
 */
package com.baidu.chengpian.base.net.download;

import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.utils.FileNameUtils;
import com.baidu.chengpian.uniformcomponent.utils.HashUtils;
import com.baidu.chengpian.uniformcomponent.utils.NumberFormatUtils;

import account.AccountManager;
import constants.UrlConstants;

public class TransferDownloadReqAction extends RequestActionBase {

    public static final long serialVersionUID = -2217520318834076655L;

    public String mChannel;
    public String mDocId;
    public String mSignature;
    /**
     * Starts at -1 until setDownloadIndex assigns it.
     */
    public long mIndex = -1;
    public boolean mFromOnlineWk = false;

    public TransferDownloadReqAction(String channel, String docId,
                                     String signature, boolean isOnlineWk) {
        super("transfer_download");
        mChannel = channel;
        mDocId = docId;
        mSignature = signature;
        mFromOnlineWk = isOnlineWk;
    }

    @Override
    public String getUrlPath() {
        if (mFromOnlineWk) {
            return UrlConstants.ONLINE_WK_TRANSFER_PATH;
        }
        // TextUtils.isEmpty treats both null and "" as no channel.
        return TextUtils.isEmpty(mChannel) ? UrlConstants.TRANSFER_PATH : UrlConstants.CHANNEL_TRANSFER_PATH;
    }

    public String getChannel() {
        return mChannel;
    }

    public String getDocId() {
        return mDocId;
    }

    public void setDownloadIndex(long index) {
        mIndex = index;
    }

    @Override
    public String buildRequestParams() {
        // This branching mirrors getUrlPath, so the parameter set always matches the chosen path.
        if (mFromOnlineWk) {
            // Online requests carry a signature computed from the doc id and a fixed salt
            String t = HashUtils.digest(NumberFormatUtils.formatNumber(mDocId) + "rwdk70aqPu");
            String params = String.format(UrlConstants.ONLINE_WK_PARAMS_FORMAT, FileNameUtils.encode(mDocId),
                    FileNameUtils.encode(t));
            // The common account parameters are appended directly, with no separator added here.
            return params + AccountManager.getInstance().getProvider().getCommonParams(false);
        }
        // With channel "a", the format receives channel, docId and signature; with a null or empty
        // channel, it receives only docId and signature.
        return TextUtils.isEmpty(mChannel) ? String.format(UrlConstants.SIGNATURE_PARAMS_FORMAT,
                FileNameUtils.encode(mDocId), FileNameUtils.encode(mSignature)) : String.format(
                UrlConstants.CHANNEL_PARAMS_FORMAT, FileNameUtils.encode(mChannel), FileNameUtils.encode(mDocId),
                FileNameUtils.encode(mSignature));
    }
}
