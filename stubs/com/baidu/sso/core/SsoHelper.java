// Stands in for the shared helper object of the maker's carrier sign-in SDK (com.baidu.sso), which no registry serves.
package com.baidu.sso.core;

public final class SsoHelper {
}
