/*
 * Callback receiving a clicked entry together with its position in the list.
 */
package dk.jalnelia.ui.interfaces;

public interface OnItemClickListener {
    void OnItemClick(Object entry, int position);
}
