package com.baidu.datalib.docedit.listener;

/**
 * Finish, back, more, title click, fullscreen and visibility callbacks are required. All the
 * others default to doing nothing.
 */
public interface OnTopBarClickListener {
    void onFinish();

    void onBack();

    void onTopBarMore();

    default void onTopBarTitleChanged(String title) {

    }

    void onTopBarTitleClick();

    void onTopBarFullscreenChanged(boolean isFullscreen);

    void onTopBarVisibilityChanged(boolean isShow);

    default void onTopBarRefresh() {
    }

    default void onTopBarHelp() {
    }

    default void onTopBarSearch() {
    }

    default void onTopBarShare() {
    }

    default void onTopBarMenu() {
    }

    default void onTopBarToggle(boolean isEditMode) {
    }

    /**
     * A version picked in the edit history is to be restored.
     */
    default void onRestoreVersion(String version) {
    }

    /** The save button; canSave tells whether there is anything to save. No listener acts on it yet. */
    default void onSave(boolean canSave) {
    }

    default void onCreatePpt() {
    }

    default void onCollect() {
    }

    /** The edit counter next to the title. */
    default void onCounterClick() {
    }
}
