/*
 * Serializable record holding an actor's id, name and image string.
 */
package com.talrelio.app.models;

import java.io.Serializable;

public class Actor implements Serializable {

    private int id;

    private String name;

    private String image;
}
