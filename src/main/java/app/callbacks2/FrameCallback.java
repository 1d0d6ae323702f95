/*
 * Callback contract with three hooks: attach a non-null DatabaseWrapper, start, and stop.
 */
package app.callbacks2;

import androidx.annotation.NonNull;

import db.sqlite.DatabaseWrapper;

public interface FrameCallback {

    void onAttach(@NonNull final DatabaseWrapper databaseWrapper);

    void onStart();

    void onStop();

}
