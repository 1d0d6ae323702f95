package giftcontract;

/**
 * The new user's gift dialog as its presenter sees it.
 */
public interface GiftReceiveView {

    /** The gift data changed; the host may show the gift again. */
    void onRefreshGift();

    /** The claim was refused, with the server's code and message. */
    void receiveFailed(int errorCode, String errorMsg);

    void receiveSuccess();
}
