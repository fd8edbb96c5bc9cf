package com.wl.engine.powerful.camerax.dao;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;

/**
 * A watermark template the user saved under a name of their own (table LocalWaterMark): the
 * template (column waterMarkDetail, stored as text by LocalWaterMarkDaoImpl) and when it was saved
 * (column savedTs).
 */
@Entity
public class LocalWaterMark {
    @PrimaryKey(autoGenerate = true)
    private long id;
    @ColumnInfo(name = "waterMarkDetail")
    private WaterMarkDetail detail;
    @ColumnInfo(name = "savedTs")
    private long time;
    private String name;
    private String tag;
    private String abcTimes;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public WaterMarkDetail getDetail() {
        return detail;
    }

    public void setDetail(WaterMarkDetail detail) {
        this.detail = detail;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAbcTimes() {
        return abcTimes;
    }

    public void setAbcTimes(String abcTimes) {
        this.abcTimes = abcTimes;
    }
}
