/*
 * Holds the DataPresenter that created it and declares no methods of its own.
 */
package app.presenter;

import iconlist.Callback2;

public class LoadCallback implements Callback2.Placeholder2<Object> {
    public final DataPresenter presenter;
    public LoadCallback(DataPresenter presenter1) {
        this.presenter = presenter1;
    }
}
