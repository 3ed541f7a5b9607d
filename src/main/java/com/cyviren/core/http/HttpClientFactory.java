package com.cyviren.core.http;

/**
 * HTTP factory structure.
 * 
 */
public interface HttpClientFactory {
	/**
	 * Generates a HTTP request object.
	 * @param url request url.
	 * @param method request type.
	 * @return a http request object. (POST/GET)
	 */
	HttpRequest create(String url, String method);
}
