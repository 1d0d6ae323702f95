/*
 * Callback contract that delivers a loaded list of job selection entities in one call.
 */
package com.baidu.chengpian.usercenter.userjobselect.model.listener;

import com.baidu.chengpian.usercenter.userjobselect.model.data.JobSelectEntity;

import java.util.List;

public interface JobSelectDataListener {
    void onJobSelectDataLoaded(List<JobSelectEntity> data);
}
