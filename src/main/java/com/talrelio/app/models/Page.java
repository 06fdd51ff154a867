package com.talrelio.app.models;

import java.io.Serializable;

/**
 * A page whose videos are loaded by id. Serializable so it can be passed inside Intent extras or
 * Bundles.
 */
public class Page implements Serializable {

    private String id;

    private String name;

    private String logo;

    /**
     * All three values are stored as given; null is kept.
     */
    public Page(String id, String name, String logo) {
        this.id = id;
        this.name = name;
        this.logo = logo;
    }

    /**
     * The id the page's videos are loaded by.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
