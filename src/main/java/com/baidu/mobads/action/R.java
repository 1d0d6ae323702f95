package com.baidu.mobads.action;

public final class R {
    private R() {
    }
}
