package com.baidu.chengpian.base.config;

import java.io.Serializable;

/**
 * 阅读页底部 AIGC 按钮的配置
 */
public class AigcBottomIcon implements Serializable {
}
