/*
 * OkHttp interceptor that adds an HTTP Basic Authorization header, built from a user:password
 * string, to every outgoing request.
 */
package dk.jalnelia.ui.rest;

import android.util.Base64;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AddHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        String userpasswordcredentials = "YOUR_API_USER:"+"YOUR_API_PASSWORD";

        // NO_WRAP keeps the Base64 output on one line, since header values cannot contain line
        // breaks.
        String basicAuth = "Basic " + Base64.encodeToString(userpasswordcredentials.getBytes(), Base64.NO_WRAP);

        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder().addHeader("Authorization", basicAuth);

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
