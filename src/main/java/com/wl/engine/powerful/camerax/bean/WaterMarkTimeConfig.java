/*
 * Holds a list of TimeConfig entries, each pairing a tag string with a long time and a boolean
 * current-mode flag.
 */
package com.wl.engine.powerful.camerax.bean;

import java.util.List;

public class WaterMarkTimeConfig {

    private List<TimeConfig> config;

    public List<TimeConfig> getConfig() {
        return config;
    }

    public void setConfig(List<TimeConfig> config) {
        this.config = config;
    }

    /**
     * As a static nested class, TimeConfig entries can be created without an outer
     * WaterMarkTimeConfig instance.
     */
    public static class TimeConfig{

        private String tag;
        private long time;
        /**
         * Starts false; setCurMode changes only this entry, so keeping exactly one current entry
         * across the list is left to callers.
         */
        private boolean isCurMode;

        public String getTag() {
            return tag;
        }

        public long getTime() {
            return time;
        }

        public boolean isCurMode() {
            return isCurMode;
        }

        public void setCurMode(boolean curMode) {
            isCurMode = curMode;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
