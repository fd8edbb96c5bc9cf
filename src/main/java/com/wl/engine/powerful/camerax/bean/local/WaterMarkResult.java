/*
 * Groups a list of string ids with a list of WaterMarkDetailResult entries. The getters hand back
 * the stored lists themselves, so a caller that changes them changes this object.
 */
package com.wl.engine.powerful.camerax.bean.local;

import java.util.ArrayList;
import java.util.List;

public class WaterMarkResult {
    private ArrayList<WaterMarkDetailResult> details;
    private List<String> ids;

    public ArrayList<WaterMarkDetailResult> getDetails() {
        return this.details;
    }

    public List<String> getIds() {
        return this.ids;
    }

    public void setDetails(ArrayList<WaterMarkDetailResult> details) {
        this.details = details;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
