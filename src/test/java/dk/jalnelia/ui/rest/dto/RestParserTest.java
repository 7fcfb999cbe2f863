/*
 * Checks RestParser's three handlers on Retrofit responses built in memory. For an HTTP error, the
 * result's message is the plain text of the error body. A success with a null body gives the fixed
 * invalid-response message and is not marked executed.
 */
package dk.jalnelia.ui.rest.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class RestParserTest {

    /**
     * The body is text/plain, so the handlers must take the message as raw text, not as JSON.
     */
    private static ResponseBody text(String text) {
        return ResponseBody.create(MediaType.parse("text/plain"), text);
    }

    @Test
    public void anHttpErrorGivesTheErrorBodysTextAndAnEmptySuccessTheInvalidResponseText() {
        assertEquals("Serveren er nede.", RestParser.handleResponse(Response.error(500, text("Serveren er nede."))).getMessage());
        assertEquals("Ukendt job.", RestParser.handleResponse2(Response.error(404, text("Ukendt job."))).getMessage());
        assertEquals("Mangler felter.", RestParser.handleResponse2Code(Response.error(400, text("Mangler felter."))).getMessage());
        assertEquals("Ugyldigt svar fra serveren.", RestParser.handleResponse2(Response.success(null)).getMessage());
        assertFalse(RestParser.handleResponse2(Response.success(null)).isExecuted());
    }
}
