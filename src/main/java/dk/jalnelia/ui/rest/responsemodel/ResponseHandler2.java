/*
 * Holds a server request's outcome like ResponseHandler, and adds an integer status code beside
 * the executed flag, message and untyped value. Until setters change them, the executed flag is
 * false and the message is the common error string resource.
 */
package dk.jalnelia.ui.rest.responsemodel;

import android.content.Context;

import dk.jalnelia.R;
import dk.jalnelia.ui.ApplicationInit;

public class ResponseHandler2 {

    private boolean mExecuted;
    private String mMessage;
    private Object value;
    /**
     * Stays 0 until setCodeStatus is called.
     */
    private int codeStatus;
    /**
     * Read from the application instance each time an object is created, including through the
     * String constructor.
     */
    private Context context = ApplicationInit.getMyApplicationInstance().getApplicationContext();

    public ResponseHandler2() {
        mMessage = context.getString(R.string.error_common);
    }

    public ResponseHandler2(String errorMessage) {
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

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }


    public int getCodeStatus() {
        return codeStatus;
    }

    public void setCodeStatus(int codeStatus) {
        this.codeStatus = codeStatus;
    }

    /**
     * The printed text leaves out codeStatus.
     */
    @Override
    public String toString() {
        return "ResponseHandler{" +
                "mResponseCode='" + mExecuted + '\'' +
                ", mMessage='" + mMessage + '\'' +
                ", value=" + value +
                '}';
    }
}
