/*
 * Persists the presenter's current audio entity, clicked audio ID and course ID to preferences,
 * off the calling thread.
 */
package audio.playpage;

import component.toolkit.utils.App;

import app.util5.PrefsStore;

public class SaveLocalStateTask implements Runnable {

    public final AudioPlayPresenter presenter;

    public SaveLocalStateTask(AudioPlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {

        // The values are read at run time, so changes made after scheduling, such as the entity
        // replaced by updateEntity, may be the ones saved.
        PrefsStore.getInstance(App.getInstance().app).saveObject("audio_key_save_local", presenter.audioEntity);
        PrefsStore.getInstance(App.getInstance().app).commitString("audio_key_save_local_audio_id", presenter.clickAudioId);
        PrefsStore.getInstance(App.getInstance().app).commitString("audio_key_save_local_colid", presenter.courseId);
    }
}
