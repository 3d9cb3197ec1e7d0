package com.telvebex.gallerysmsasung.editor.model;

import org.json.JSONArray;

public class Category {
    private String name;
    private String thumb;
    private String image;
    // transient: Gson skips it. Gson reads each thumbnail's JSON into this class and cannot
    // build an org.json.JSONArray by reflection; the rows' items are set with setItems instead.
    private transient JSONArray items;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getImage() {
        return image;
    }

    public JSONArray getItems() {
        return items;
    }

    public void setItems(JSONArray items) {
        this.items = items;
    }
}
