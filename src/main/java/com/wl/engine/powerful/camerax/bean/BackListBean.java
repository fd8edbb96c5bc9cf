/*
 * Holds one list entry: a text content string plus an int level code.
 */
package com.wl.engine.powerful.camerax.bean;

//双向回弹列表
public class BackListBean {

    public String getContent() {
        return Content;
    }

    public int getLevel() {
        return level;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    String Content;

    /**
     * If setLevel is never called, level stays 0, which none of the listed codes name.
     */
    int level;//3为数据 1为数据正常 2为数据异常
}
