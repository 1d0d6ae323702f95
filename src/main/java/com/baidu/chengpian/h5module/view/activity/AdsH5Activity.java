package com.baidu.chengpian.h5module.view.activity;

/**
 * Shows the page of an ad or operation link. Callers put the address under the "url" extra; the
 * page opens like any outside link.
 */
public class AdsH5Activity extends OutH5Activity {
}
