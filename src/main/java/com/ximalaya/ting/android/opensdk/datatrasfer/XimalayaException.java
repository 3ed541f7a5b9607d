/*
 * Exception used across the SDK. It can also carry the error fields a server sends in a JSON error
 * body, along with the HTTP status. statusCode stays -1 for exceptions that did not come from an
 * HTTP response.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import org.json.JSONException;
import org.json.JSONObject;

public class XimalayaException extends Exception {
	private int errorNo;
    private String errorCode;
    private String errorDesc;
    private String service;
    private int statusCode = -1;
	
	public XimalayaException(String msg){
		super(msg);
	}
	
	public XimalayaException(String msg, Exception e){
		super(msg, e);
	}
	
	/**
	 * Each field is read only if its key exists. Absent keys leave errorNo at 0 and the strings
	 * null. getInt or getString throw JSONException when a value can't be converted, and that
	 * propagates to the caller.
	 */
	public XimalayaException(String msg,JSONObject jsonObj,int statusCode) throws JSONException{
        super(msg);
        
        this.statusCode = statusCode;

        if (jsonObj.has("error_no")) {
            errorNo = jsonObj.getInt("error_no");
        }

        if (jsonObj.has("error_code")) {
            errorCode = jsonObj.getString("error_code");
        }

        if(jsonObj.has("error_desc")){
            errorDesc = jsonObj.getString("error_desc");
        }
        
        if(jsonObj.has("service")){
            service = jsonObj.getString("service");
        }
    }

	public int getErrorNo() {
		return errorNo;
	}

	public String getErrorDesc() {
		return errorDesc;
	}

}
