package com.wl.engine.powerful.camerax.constant;

/**
 * Kind of watermark template; it decides which rows the editor lists for a template
 * (WaterMarkItemFactory.getEditItems). VISTOR is the visitor template. DIVIDER marks the
 * separator row of the edit list, NONE_FUNNY the three special overlays (security code,
 * real-time shot mark, picture).
 */
public enum EditWaterMarkType {
    SIMPLE,
    SIMPLE_1,
    SIMPLE_LOGO,
    INSPECTION,
    PROPERTY_INSPECTION,
    VISTOR,
    CLEAN,
    CONSTRUCTION,
    CONSTRUCTION2,
    CONSTRUCTION_PROBLEM,
    MAP,
    LALG,
    MATERIAL_COUNTER,
    NONE_FUNNY,
    DIVIDER
}
