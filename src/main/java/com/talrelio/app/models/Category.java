package com.talrelio.app.models;

import java.io.Serializable;

/**
 * A movie's category; it carries no data yet. Serializable because a Movie holds one.
 */
public class Category implements Serializable {
}
