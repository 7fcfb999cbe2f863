/*
 * Lets each list item report the layout id that GenericAdapter uses as its view type.
 */
package dk.jalnelia.ui.pagination;

public interface ViewModel {
    int layoutId();
}
