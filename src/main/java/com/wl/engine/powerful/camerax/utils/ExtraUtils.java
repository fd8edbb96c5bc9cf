/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.wl.engine.powerful.camerax.utils;

public abstract class ExtraUtils {}
