package com.wl.engine.powerful.camerax.bean.local;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved row order of one watermark's editor: the row keys (EditItem eid, or a custom item id)
 * in display order. Rows missing from the list are hidden (WaterMarkItemFactory.getEditItems).
 */
public class SortEditItem {
    private List<String> ids = new ArrayList<>();

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
