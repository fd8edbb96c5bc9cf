/*
 * Describes one media file by its absolute path, URI string, name, size, timestamp, duration in
 * milliseconds, a picture-or-video flag and a selection flag. It is a mutable bean with one getter
 * and one setter per field. It is Serializable, so the whole entry can be passed or stored as one
 * object.
 */
package com.wl.engine.powerful.camerax.bean.local;

import java.io.Serializable;

public class PictureFileItem implements Serializable {
    private String absolutePath;
    private long durationMs;
    private long fileSize;
    /**
     * A single boolean tells the two media kinds apart; which value means picture is decided by
     * the code that sets it.
     */
    private boolean isPictureOrVideo;
    private boolean isSelect;
    private String name;
    private long time;
    private String uriPath;

    public String getAbsolutePath() {
        return this.absolutePath;
    }

    public long getDurationMs() {
        return this.durationMs;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public String getName() {
        return this.name;
    }

    public long getTime() {
        return this.time;
    }

    public String getUriPath() {
        return this.uriPath;
    }

    public boolean isPictureOrVideo() {
        return this.isPictureOrVideo;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPictureOrVideo(boolean isPictureOrVideo) {
        this.isPictureOrVideo = isPictureOrVideo;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUriPath(String uriPath) {
        this.uriPath = uriPath;
    }
}
