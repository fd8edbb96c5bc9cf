package com.wl.engine.powerful.camerax.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The custom rows a user added to one watermark (AppPrefs.addCustomItem / getCustomItem), stored
 * as JSON per watermark id. A new instance has an empty, never null, list.
 */
public class CustomItem {
    private List<Data> list = new ArrayList<>();

    public List<Data> getList() {
        return list;
    }

    public void setList(List<Data> list) {
        this.list = list;
    }

    /**
     * One custom row: its id (a hash made when it is added), whether it is shown, its title and
     * its text.
     */
    public static class Data {
        private String id;
        private boolean open;
        private String title;
        private String content;

        public String getId() {
            return id;
        }

        public Data setId(String id) {
            this.id = id;
            return this;
        }

        public boolean isOpen() {
            return open;
        }

        public Data setOpen(boolean open) {
            this.open = open;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public Data setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getContent() {
            return content;
        }

        public Data setContent(String content) {
            this.content = content;
            return this;
        }
    }
}
