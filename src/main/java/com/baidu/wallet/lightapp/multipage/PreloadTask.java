/*
 * Hands a list of pages to the shared preload center, but only while the owning cell is active.
 * The request carries the container's owner tag and stamp.
 */
package com.baidu.wallet.lightapp.multipage;

import java.util.ArrayList;

public class PreloadTask implements Runnable {

    public final LangbridgeCell owner;

    public final int type;

    public final ArrayList list;

    public PreloadTask(LangbridgeCell owner, int type, ArrayList list) {
        this.owner = owner;
        this.type = type;
        this.list = list;
    }

    @Override
    public void run() {
        if (owner.isActiveCell()) {
            // A type of -1 selects the preload overload that takes no type.
            if (type == -1) {
                LangbridgePreloadCellCenter.getInstance(owner.getContext()).preload(list,
                        owner.getCellContainer().getOwnerTag(), owner.getCellContainer().getLangbridgeStamp());
            } else {
                LangbridgePreloadCellCenter.getInstance(owner.getContext()).preload(list, type,
                        owner.getCellContainer().getOwnerTag(), owner.getCellContainer().getLangbridgeStamp());
            }
        }
    }
}
