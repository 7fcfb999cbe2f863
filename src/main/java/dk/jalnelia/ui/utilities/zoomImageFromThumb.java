/*
 * Declares an empty class with no fields or methods.
 */
package dk.jalnelia.ui.utilities;

public class zoomImageFromThumb {
}
