/*
 * Contract for objects that supply their data as a multipart request builder.
 */
package dk.jalnelia.ui.interfaces;

import okhttp3.MultipartBody;

public interface DtoToRequestBody {

    MultipartBody.Builder getMultiPartRequestBody();
}
