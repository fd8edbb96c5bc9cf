package com.wl.engine.powerful.camerax.utils;

/**
 * 纯占位类
 */
public abstract class PlaceholderUtils {}
