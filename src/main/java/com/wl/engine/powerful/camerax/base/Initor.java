/*
 * Declares three startup stages: before policy agreement, on agreement, and startUp.
 */
package com.wl.engine.powerful.camerax.base;

public interface Initor {
  void initBeforeAgreePolicy();

  void initOnAgreePolicy();

  void startUp();
}
