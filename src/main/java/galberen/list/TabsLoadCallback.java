/*
 * Holds the TabsPresenter that asked for tabs and is passed to the loader as its
 * ResultCallback.Marker.
 */
package galberen.list;

import util.callback.ResultCallback;

public class TabsLoadCallback implements ResultCallback.Marker<Object>{

    private final TabsPresenter presenter;

    public TabsLoadCallback(TabsPresenter presenter) {
        this.presenter = presenter;
    }

}
