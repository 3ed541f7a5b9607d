package com.cyviren.carspirit.common;

import org.json.JSONObject;

public interface JsonResultCallback
{
	/**
	 * 返回请求的状态码和 JSONObject 结果
	 * @param status
	 * @param results
	 */
	public void onResult(int status, JSONObject results);
}
