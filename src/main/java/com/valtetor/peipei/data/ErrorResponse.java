/*
 * Parses a Weibo error body into its three fields for display through toString.
 */
package com.valtetor.peipei.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An error a Weibo open API request answers with: {"error", "error_code", "request"}.
 */
public class ErrorResponse {

	public String error;
	public String errorCode;
	public String request;

	public static ErrorResponse parse(String json) {
		ErrorResponse response = new ErrorResponse();
		// The raw text stays here when parsing fails, so a body that is not JSON still reads out.
		response.error = json;
		try {
			JSONObject object = new JSONObject(json);
			response.error = object.optString("error");
			response.errorCode = object.optString("error_code");
			response.request = object.optString("request");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return response;
	}

	@Override
	public String toString() {
		// errorCode stays null only after a failed parse; a parsed body without error_code gives
		// an empty code, so the text ends in " ()".
		return errorCode == null ? String.valueOf(error) : error + " (" + errorCode + ")";
	}
}
