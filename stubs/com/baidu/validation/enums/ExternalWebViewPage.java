// Stands in for the page kinds of the maker's captcha SDK (validation), which no registry serves.
package com.baidu.validation.enums;

public enum ExternalWebViewPage {
    FEEDBACK(1);

    private final int id;

    ExternalWebViewPage(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
