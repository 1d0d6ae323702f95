/*
 * Implements ICtj by forwarding action records to the BdStatisticsService singleton. A bare key
 * goes to trackAction, argument lists go to sendEvent (with an empty key when none is given), and
 * refreshUidForCtj pushes the current passport uid as an update.
 */
package com.baidu.chengpian.service;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import java.util.HashMap;

import service.interfaces.ICtj;
import service.passport.utils.PassportManager;

public class CtjImpl implements ICtj {
    @Override
    public void addAct(String key) {
        BdStatisticsService.getInstance().trackAction(key);
    }

    @Override
    public void addAct(Object... args) {
        BdStatisticsService.getInstance().sendEvent("", args);
    }

    @Override
    public void addAct(String key, Object... args) {
        BdStatisticsService.getInstance().sendEvent(key, args);
    }

    @Override
    public HashMap<String, String> getActParams(String i) {
        return null;
    }

    @Override
    public void refreshUidForCtj() {
        String uid = PassportManager.getInstance().getUid();
        // The update is sent as a flat name-value array, here holding a single uid pair.
        BdStatisticsService.getInstance().sendUpdate(new Object[]{"uid", uid});
    }
}
