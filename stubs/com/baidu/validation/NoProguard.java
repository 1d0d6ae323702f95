// Stands in for the keep-marker interface of the maker's captcha SDK (validation), which no registry serves.
package com.baidu.validation;

public interface NoProguard {
}
