package com.talrelio.app.models;

import java.io.Serializable;
import java.util.List;

/**
 * A movie or video. type "drive" means url is a Google Drive file id. Serializable so it can be
 * passed inside Intent extras or Bundles; the actor list must then be a serializable List.
 */
public class Movie implements Serializable {

    /**
     * Returned by getId as given.
     */
    private String id;

    private String url;

    private String type;

    private Category category;

    private String image;

    private String title;

    private List<Actor> actors;

    /**
     * Every argument is stored as given; the actor list is kept, not copied, so later changes by
     * the caller show here.
     */
    public Movie(String id, String url, String type, Category category, String image,
                 String title, List<Actor> actors) {
        this.id = id;
        this.url = url;
        this.type = type;
        this.category = category;
        this.image = image;
        this.title = title;
        this.actors = actors;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    /**
     * The image address, as given.
     */
    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
