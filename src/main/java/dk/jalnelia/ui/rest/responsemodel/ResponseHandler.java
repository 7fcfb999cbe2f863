/*
 * Holds the outcome of a server request: whether it executed, a message for the user and an
 * untyped result value. The executed flag starts false and the message starts as the common error
 * string resource, so a response that no setter touches still carries that error text.
 */
package dk.jalnelia.ui.rest.responsemodel;

import android.content.Context;

import dk.jalnelia.R;
import dk.jalnelia.ui.ApplicationInit;

public class ResponseHandler {

    private boolean mExecuted;
    private String mMessage;
    private Object value;
    /**
     * Set before either constructor body runs, so even the String constructor needs the
     * ApplicationInit application instance to exist already.
     */
    private Context context = ApplicationInit.getMyApplicationInstance().getApplicationContext();

    public ResponseHandler() {
        mMessage = context.getString(R.string.error_common);
    }

    public ResponseHandler(String errorMessage) {
        mMessage = errorMessage;
    }

    public boolean isExecuted() {
        return mExecuted;
    }

    public void setExecuted(boolean executed) {
        mExecuted = executed;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    /**
     * Untyped, so callers must cast it to whatever type was stored with setValue.
     */
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "ResponseHandler{" +
                "mResponseCode='" + mExecuted + '\'' +
                ", mMessage='" + mMessage + '\'' +
                ", value=" + value +
                '}';
    }
}
