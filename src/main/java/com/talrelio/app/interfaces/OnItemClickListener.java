/*
 * Callback reporting a clicked item and its position, both passed as plain objects.
 */
package com.talrelio.app.interfaces;

public interface OnItemClickListener {
    void OnItemClicked(Object item, Object pos);
}
