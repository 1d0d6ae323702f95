/*
 * Runnable whose run does nothing, for places that require a task.
 */
package com.baidu.chengpian.h5module.hades.bridge;

class NoopTask implements Runnable {

    NoopTask() {
    }

    @Override
    public void run() {
    }
}
