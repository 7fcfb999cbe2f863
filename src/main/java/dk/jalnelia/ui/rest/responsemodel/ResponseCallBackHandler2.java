/*
 * Callback that hands a request's ResponseHandler2 result back to its caller.
 */
package dk.jalnelia.ui.rest.responsemodel;

public interface ResponseCallBackHandler2 {
    void returnResponse(ResponseHandler2 response);
}
