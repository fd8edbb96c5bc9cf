/*
 * Carries selection limits and two int type codes and extends BaseJson. The setters chain, and the
 * getters clamp the counts into usable ranges.
 */
package com.wl.engine.powerful.camerax.bean.local;

import com.wl.engine.powerful.camerax.base.net.BaseJson;

public class PictureSelectorConfig extends BaseJson {
    private int chooseType;
    private int launchType;
    private int maxSelectCount;
    private int minSelectCount;

    public PictureSelectorConfig(int launchType) {
        this.launchType = launchType;
    }

    public int getChooseType() {
        return this.chooseType;
    }

    public int getLaunchType() {
        return this.launchType;
    }

    /**
     * Raises any value of 1 or less to 1 and writes it back, so after the first call the field
     * itself holds at least 1; e.g. an unset 0 returns 1, and toString then prints 1.
     */
    public int getMaxSelectCount() {
        if (this.maxSelectCount <= 1) {
            this.maxSelectCount = 1;
        }
        return this.maxSelectCount;
    }

    /**
     * A zero or negative value gives 0 without changing the field, e.g. -3 returns 0 while
     * toString still shows -3.
     */
    public int getMinSelectCount() {
        int minSelectCount = this.minSelectCount;
        if (minSelectCount <= 0) {
            return 0;
        }
        return minSelectCount;
    }

    public PictureSelectorConfig setChooseType(int chooseType) {
        this.chooseType = chooseType;
        return this;
    }

    public PictureSelectorConfig setLaunchType(int launchType) {
        this.launchType = launchType;
        return this;
    }

    public PictureSelectorConfig setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
        return this;
    }

    public PictureSelectorConfig setMinSelectCount(int minSelectCount) {
        this.minSelectCount = minSelectCount;
        return this;
    }

    public String toString() {
        return "PictureSelectorConfig{maxSelectCount=" + this.maxSelectCount + ", minSelectCount=" + this.minSelectCount + ", launchType=" + this.launchType + ", chooseType=" + this.chooseType + '}';
    }
}
