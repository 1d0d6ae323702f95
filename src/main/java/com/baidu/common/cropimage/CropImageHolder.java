/*
 * Final class with no members, holding no state or behaviour.
 */
package com.baidu.common.cropimage;

public final class CropImageHolder {
}
