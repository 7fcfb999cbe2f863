/*
 * Listener through which a ResponseHandler2 result, with its status code, is passed to the caller.
 */
package dk.jalnelia.ui.rest.responsemodel;

public interface onServerResponseCallBack2 {
    void onServerResponse(ResponseHandler2 response);
}
