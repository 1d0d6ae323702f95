/*
 * Plain stand-in for the maker's Titan hot-fix runtime (com.baidu.titan.sdk.runtime).
 * No patch is ever installed here, so every $ic stays null and the original bodies run.
 */
package com.baidu.titan.sdk.runtime;

/** Type of the {@code $fh} field where a patch would keep fields it adds to an instance. */
public class FieldHolder {
}
