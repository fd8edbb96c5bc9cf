package com.wl.engine.powerful.camerax.view.crop;

/**
 * 图片裁剪的基础类
 */

public abstract class CropBase {
}
