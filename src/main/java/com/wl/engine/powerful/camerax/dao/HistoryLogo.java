package com.wl.engine.powerful.camerax.dao;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A logo image the user made or cropped (table HistoryLogo): its file path, when it was made,
 * whether it was drawn from text (shown whole) and whether it is a watermark picture
 * (cover) rather than a brand logo.
 */
@Entity
public class HistoryLogo {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String path;
    private long createTs;
    private boolean isTextImg;
    private boolean isCovertType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getCreateTs() {
        return createTs;
    }

    public void setCreateTs(long createTs) {
        this.createTs = createTs;
    }

    public boolean isTextImg() {
        return isTextImg;
    }

    public void setTextImg(boolean isTextImg) {
        this.isTextImg = isTextImg;
    }

    public boolean isCovertType() {
        return isCovertType;
    }

    public void setCovertType(boolean isCovertType) {
        this.isCovertType = isCovertType;
    }
}
