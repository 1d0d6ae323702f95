package draftpage;

/**
 * A page holding a draft: its text, and the prompt that offers to save it.
 */
public interface DraftPage {
    String getDraftInfo();

    void showSaveDialog();
}
