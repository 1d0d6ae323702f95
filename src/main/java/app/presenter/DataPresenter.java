/*
 * Creates an IconListHolder as its dispatcher; refresh and loadData both hand it a new
 * LoadCallback tied to this presenter.
 */
package app.presenter;

import listener.TabChangeListener;

import iconlist.Callback2;
import iconlist.IconListHolder;

public class DataPresenter {
    public Callback2 dispatcher;
    public TabChangeListener source;

    public DataPresenter(TabChangeListener source){
        this.source = source;
        dispatcher = new IconListHolder();
    }

    public void refresh(){
        loadData();
    }

    public final void loadData() {
        dispatcher.deliver(new LoadCallback(this));
    }
}
