package com.wl.engine.powerful.camerax.bean;

/**
 * One entry of DrawUserBean's list. Nothing reads its content yet.
 */
public class DrawMessageBean {
}
