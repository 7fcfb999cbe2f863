/*
 * Carries three search parameters, job_id, tl_id and q, as Gson fields, and hands itself to
 * RestParser to become either a field map or a multipart form builder.
 */
package dk.jalnelia.ui.rest.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import dk.jalnelia.ui.interfaces.DtoToHashMap;
import dk.jalnelia.ui.interfaces.DtoToRequestBody;

import java.io.Serializable;
import java.util.HashMap;

import okhttp3.MultipartBody;

public class SearchApplicantDto implements Serializable, DtoToHashMap, DtoToRequestBody {

    @Expose(serialize = true, deserialize = true)
    @SerializedName("job_id")
    String mJobId;

    @Expose(serialize = true, deserialize = true)
    @SerializedName("tl_id")
    String mTL_Id;

    @Expose(serialize = true, deserialize = true)
    @SerializedName("q")
    String mQ;

    public SearchApplicantDto() {
        super();
    }

    /**
     * Any argument may be null.
     */
    public SearchApplicantDto(String jobId, String TL_Id, String q) {
        mJobId = jobId;
        mTL_Id = TL_Id;
        mQ = q;
    }

    @Override
    public HashMap<String, Object> getFieldsMap() {
        return RestParser.createFieldsMap(this);
    }

    @Override
    public MultipartBody.Builder getMultiPartRequestBody() {
        // Encoding follows RestParser's rules: if FieldMapHelper keeps a null field in the map, it
        // is sent as an empty part.
        return RestParser.getMultiPartRequestBody(this);
    }
}
