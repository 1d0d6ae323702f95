/*
 * An empty interface for clear-cache callbacks; it declares no members.
 */
package com.baidu.searchbox.download.center.clearcache

interface ClearCacheCallback
