package dk.jalnelia.ui.interfaces;

/**
 * Callback for a click on a child item, given with its group and child position.
 */
public interface OnItemClickExpandableListener {
    void OnItemClick(Object entry, int groupPosition, int childPostion);
}
