/*
 * Holds a notice with text content, a title, an int id and start and end time strings, and
 * implements Serializable so Java serialization can write and read it.
 */
package com.wl.engine.powerful.camerax.bean;

import java.io.Serializable;

public class NoticeBean implements Serializable {
    /**
     * The fields start with capitals, so each setter can assign without this. because its
     * parameter name differs only in case.
     */
    String Content;
    /**
     * Start and end times stay plain strings; nothing here parses or compares them.
     */
    String EndTime;
    int Id;
    String StartTime;
    String Title;

    public String getContent() {
        return Content;
    }

    public String getEndTime() {
        return EndTime;
    }

    public int getId() {
        return Id;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getTitle() {
        return Title;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
