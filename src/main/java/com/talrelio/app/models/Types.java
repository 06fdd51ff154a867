package com.talrelio.app.models;

import java.io.Serializable;

/**
 * One tab of the home screen: id "1" is the live list, "2" CCTV, any other a TV group page.
 * Serializable so it can be passed inside Intent extras or Bundles.
 */
public class Types implements Serializable {

    private String id;

    private String name;

    private String logo;

    /**
     * id stays a String, so tabs are told apart by "1" and "2", not by numbers.
     */
    public Types(String id, String name, String logo) {
        this.id = id;
        this.name = name;
        this.logo = logo;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
