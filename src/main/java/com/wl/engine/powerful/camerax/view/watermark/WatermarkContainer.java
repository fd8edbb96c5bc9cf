/*
 * Empty marker interface that adds no methods, only a type tag.
 */
package com.wl.engine.powerful.camerax.view.watermark;

public interface WatermarkContainer {
}
