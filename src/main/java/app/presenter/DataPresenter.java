package app.presenter;

import datasource.DataSource;

import iconlist.Callback2;
import iconlist.IconListHolder;

public class DataPresenter {
    public Callback2 dispatcher;
    public DataSource source;

    public DataPresenter(DataSource source){
        this.source = source;
        dispatcher = new IconListHolder();
    }

    public void refresh(){
        loadData();
    }

    /**
     * refresh goes through here; each call hands the dispatcher a new LoadCallback that holds this
     * presenter.
     */
    public final void loadData() {
        dispatcher.deliver(new LoadCallback(this));
    }
}
