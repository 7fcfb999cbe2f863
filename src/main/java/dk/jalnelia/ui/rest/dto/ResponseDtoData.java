package dk.jalnelia.ui.rest.dto;

/**
 * The envelope of the admin API's calls; the same shape as ResponseDto.
 */
public class ResponseDtoData extends ResponseDto {
}
