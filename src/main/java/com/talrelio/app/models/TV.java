package com.talrelio.app.models;

import java.io.Serializable;
import java.util.List;

/**
 * A named group of channels. Serializable so it can be passed inside Intent extras or Bundles;
 * the station list must then be a serializable List (such as ArrayList).
 */
public class TV implements Serializable {

    private String id;

    private String name;

    private List<Station> stationList;

    /**
     * The list is kept, not copied, so later changes by the caller show here.
     */
    public TV(String id, String name, List<Station> stationList) {
        this.id = id;
        this.name = name;
        this.stationList = stationList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so changes made through it change this TV.
     */
    public List<Station> getStationList() {
        return stationList;
    }
}
