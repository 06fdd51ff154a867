package com.talrelio.app.models;

import java.io.Serializable;

/**
 * A channel, a video to play or an ad row in a station list. The name is also read as the title,
 * and the url as the link. Serializable so it can be passed inside Intent extras or Bundles.
 */
public class Station implements Serializable {

    private String id;

    private String name;

    private String url;

    /**
     * Empty rather than null when the constructor takes no logo, since lists call
     * getImage().trim().
     */
    private String logo = "";

    private String external;

    /**
     * True when url is a stream to play as is; false when it is a live link that the player must
     * resolve first.
     */
    private boolean media;

    private boolean ad;

    private boolean rec;

    /**
     * Posted to token_link when that is set; the reply is the stream address.
     */
    private String token;

    private String token_link;

    private String agent;

    private String content;

    /**
     * media and ad stay false. A null logo here replaces the empty default, and getImage().trim()
     * then throws.
     */
    public Station(String id, String name, String url, String logo, String external) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.logo = logo;
        this.external = external;
    }

    /**
     * An ad row: id holds the ad placement id; rec picks a rectangle (true) or a banner (false).
     */
    public Station(String id, String name, String url, boolean isAd, boolean isRec) {
        // Leaves logo empty and media false; token, token_link and content stay null.
        this.id = id;
        this.name = name;
        this.url = url;
        this.ad = isAd;
        this.rec = isRec;
    }

    /**
     * A station built for the player from a list item: only id, title and link.
     */
    public Station(String id, String title, String link) {
        // Leaves logo empty, media false until setMedia, and token, token_link and content null.
        this.id = id;
        this.name = title;
        this.url = link;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Same value as getName.
     */
    public String getTitle() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Same value as getUrl.
     */
    public String getLink() {
        return url;
    }

    /**
     * The logo address; empty for stations built without one.
     */
    public String getImage() {
        return logo;
    }

    public boolean isMedia() {
        return media;
    }

    /**
     * Set by whoever builds a Station for the player; TVPlayerActivity picks its path from it.
     */
    public void setMedia(boolean media) {
        this.media = media;
    }

    public boolean isAd() {
        return ad;
    }

    public boolean isRec() {
        return rec;
    }

    /**
     * Null unless setToken was called.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken_link() {
        return token_link;
    }

    public void setToken_link(String token_link) {
        this.token_link = token_link;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    /**
     * Null unless setContent was called.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
