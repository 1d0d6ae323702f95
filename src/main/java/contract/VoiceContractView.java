package contract;

/**
 * The view side of the voice search page: it is handed the presenter that drives it.
 */
public interface VoiceContractView {
    /** The presenter side of the voice search page. */
    interface Presenter {
    }

    void setPresenter(Presenter presenter);
}
