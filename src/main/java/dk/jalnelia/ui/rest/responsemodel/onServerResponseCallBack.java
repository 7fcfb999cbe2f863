/*
 * Listener through which a ResponseHandler result is passed to the caller.
 */
package dk.jalnelia.ui.rest.responsemodel;

public interface onServerResponseCallBack {
    void onServerResponse(ResponseHandler response);
}
