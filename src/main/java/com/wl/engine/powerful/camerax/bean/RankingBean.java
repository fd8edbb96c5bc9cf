/*
 * Pairs an app name with a percentage, both kept as strings; the constructor sets both, and the
 * setters can replace either later.
 */
package com.wl.engine.powerful.camerax.bean;

public class RankingBean {
    String appname;
    /**
     * percentage is text, so callers must parse it before comparing values numerically.
     */
    String percentage;

    public RankingBean(String appname, String percentage) {
        this.appname = appname;
        this.percentage = percentage;
    }

    public String getAppname() {
        return appname;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }
}
