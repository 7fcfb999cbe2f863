/*
 * Callback receiving a title and visibility flags for the back and navigation buttons.
 */
package dk.jalnelia.ui.interfaces;

public interface HeaderListener {

    void onChange(String title, Boolean isBackButtonVisible, Boolean isNavigationButtonVisible);
}
