/*
 * Callback that hands a request's ResponseHandler result back to its caller.
 */
package dk.jalnelia.ui.rest.responsemodel;

public interface ResponseCallBackHandler {
    void returnResponse(ResponseHandler response);
}
