/*
 * Declares a Retrofit form-encoded POST that sends a city and a keyword and delivers the reply to
 * a callback as an untyped Object.
 */
package com.cyviren.carspirit.common.action.channel.traffic;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public class TrafficInfoClient {

    interface TrafficInfoProvider {

        @POST("/web_weixinlukuang/index.php?c=keyword&m=search")
        @FormUrlEncoded
        public void getTrafficInfo(@Field("city") String city, @Field("keyword") String keyword,
                Callback<Object> response);
    }
}
