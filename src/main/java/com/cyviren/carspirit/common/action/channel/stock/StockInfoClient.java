/*
 * Fetches stock quotes and stock-name suggestions over HTTP with Retrofit, then hands the parsed
 * lists to registered listeners. Each public request builds its own RestAdapter with a custom
 * Converter. The converter reads the GBK text reply through fromStream, cuts the quoted payload
 * into fields, rewrites those fields as a JSON-like array and lets Gson turn it into the list type
 * the callback expects. Results arrive later on the Retrofit callback, and the listener fields are
 * read only then, so a listener set after a request is issued still gets its result. Empty lists
 * and failed requests reach no listener.
 */
package com.cyviren.carspirit.common.action.channel.stock;

import com.google.gson.Gson;
import com.cyviren.utils.VLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public class StockInfoClient {

    private static final String API_URL = "http://hq.sinajs.cn";

    private static final String SUGGEST_API_URL = "http://suggest3.sinajs.cn/suggest";

    /**
     * Both requests use the root path, so the endpoint given to each RestAdapter decides which
     * service answers.
     */
    interface StockInfoProvider {

        /**
         * encodeValue = false puts the code list into the query as given, without URL-encoding
         * separators such as commas.
         */
        @GET("/")
        public void getStockInfo(@Query(value = "list", encodeValue = false) String stockCodes,
                Callback<List<StockInfo>> response);

        @GET("/")
        public void searchStock(@Query(value = "key") String name, Callback<List<StockSuggestionInfo>> response);
    }

    public static interface StockInfoUpdatedListener {

        public void onStockInfoUpdated(List<StockInfo> result);
    }

    /**
     * Returns at once; the parsed quotes reach mStockInfoUpdatedListener later, and only when the
     * list is non-empty.
     */
    public void getStockInfo(String stockCodes) {
        RestAdapter restAdapter = new RestAdapter.Builder().setConverter(new StockInfoConverter())
                .setEndpoint(API_URL).build();

        StockInfoProvider provider = restAdapter.create(StockInfoProvider.class);

        // The Callback object is essentially a listener for asynchronous
        // events.
        Callback<List<StockInfo>> listener = new Callback<List<StockInfo>>() {

            @Override
            public void success(List<StockInfo> results, Response response) {
                // An empty list, for example when every quote was skipped by the converter, is
                // dropped, as is any result when no listener is set.
                if (results.isEmpty() == false && mStockInfoUpdatedListener != null) {
                    mStockInfoUpdatedListener.onStockInfoUpdated(results);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Callback listener for success / failure events for
                // requests called from a provider.
            }
        };

        provider.getStockInfo(stockCodes, listener);
    }

    /**
     * Unlike getStockInfo, this logs the full request and response through VLog under the STOCK
     * tag.
     */
    public void searchStock(String key) {
        RestAdapter restAdapter = new RestAdapter.Builder().setConverter(new StockConverter())
                .setEndpoint(SUGGEST_API_URL).setLogLevel(RestAdapter.LogLevel.FULL).setLog(new RestAdapter.Log() {
                    @Override
                    public void log(String msg) {
                        VLog.debug("STOCK", msg);
                    }
                }).build();

        StockInfoProvider provider = restAdapter.create(StockInfoProvider.class);

        // The Callback object is essentially a listener for asynchronous
        // events.
        Callback<List<StockSuggestionInfo>> listener = new Callback<List<StockSuggestionInfo>>() {

            @Override
            public void success(List<StockSuggestionInfo> result, Response response) {
                if (result.isEmpty() == false && mStockSuggestionListener != null) {
                    mStockSuggestionListener.onStockSuggestionResult(result);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Callback listener for success / failure events for
                // requests called from a provider.
            }
        };

        provider.searchStock(key, listener);
    }

    public void setStockInfoUpdatedListener(StockInfoUpdatedListener listener) {
        mStockInfoUpdatedListener = listener;
    }

    public void setStockSuggestionListener(StockSuggestionListener listener) {
        mStockSuggestionListener = listener;
    }

    /**
     * Read at response time by the callbacks in getStockInfo and searchStock; while null, results
     * are discarded.
     */
    StockInfoUpdatedListener mStockInfoUpdatedListener = null;

    StockSuggestionListener mStockSuggestionListener = null;

    static class StockInfo {

        String name;

        String code;

        double price;

        double change;

        double percentage;
    }

    static class StockSuggestionInfo {

        String name;

        String displayCode;

        String code;

        int type;
    }

    /**
     * Parses a suggestion reply in which the text between the first and last double quote holds
     * ';'-separated entries of ','-separated fields.
     */
    static class StockConverter implements Converter {

        @Override
        public Object fromBody(TypedInput body, Type type) throws ConversionException {
            try {
                InputStream is = body.in();
                String response = StockInfoClient.fromStream(is);
                is.close();

                String startString = "\"";
                String endString = "\"";
                String suggestionText = response.substring(response.indexOf(startString) + 1,
                        response.lastIndexOf(endString));
                List<StockSuggestionInfo> list = new ArrayList<StockSuggestionInfo>();
                String[] array = suggestionText.split(";");
                for (int i = 0; i < array.length; i++) {
                    String data = array[i];
                    // Each kept entry needs at least five fields and a numeric second field;
                    // otherwise the exception is wrapped below and the whole reply fails, not just
                    // that entry.
                    String[] components = data.split(",");
                    // Only entries whose second field is 11 are kept; any other entry is skipped
                    // without error.
                    if (Integer.valueOf(components[1]) != 11) {
                        continue;
                    }
                    StockSuggestionInfo one = new StockSuggestionInfo();
                    // Field mapping: 0 to displayCode, 1 to type, 3 to code, 4 to name.
                    one.name = components[4]; 
                    one.displayCode = components[0]; 
                    one.code = components[3];
                    one.type = Integer.valueOf(components[1]);
                    list.add(one);
                }

                // The kept entries are rebuilt as a bracketed list of objects whose keys are
                // written without quotes and whose text values are written as quoted JSON strings.
                String jsonString = "[";
                for (int i = 0; i < list.size(); i++) {
                    StockSuggestionInfo info = list.get(i);

                    jsonString += "{";
                    jsonString += "name: " + new Gson().toJson(info.name) + ",";
                    jsonString += "displayCode: " + new Gson().toJson(info.displayCode) + ",";
                    jsonString += "code: " + new Gson().toJson(info.code) + ",";
                    jsonString += "type: " + info.type;
                    jsonString += "}";

                    if (i < list.size() - 1) {
                        jsonString += ",";
                    }
                }
                jsonString += "]";

                VLog.debug("TEST", "result: " + jsonString);
                // With no kept entries the string is [], which gives an empty list, so success
                // notifies nobody.
                return new Gson().fromJson(jsonString, type);
            } catch (Exception e) {
                // Read and parse errors alike become a ConversionException, which Retrofit reports
                // through the callback's failure method.
                throw new ConversionException(e);
            }
        }

        @Override
        public TypedOutput toBody(Object object) {
            return null;
        }
    }

    /**
     * Parses a quote reply made of ';'-separated statements, each assigning a quoted,
     * ','-separated field list to a variable whose name carries the stock code.
     */
    static class StockInfoConverter implements Converter {

        @Override
        public Object fromBody(TypedInput body, Type type) throws ConversionException {
            try {
                InputStream is = body.in();
                String response = StockInfoClient.fromStream(is);
                is.close();

                String[] quotes = response.split(";");
                String jsonString = "[";

                for (int i = 0; i < quotes.length; i++) {
                    String quote = quotes[i];
                    String code = "";
                    // The code is the part of the variable name before '='; if the pattern does
                    // not match, code stays empty.
                    Pattern pattern = Pattern.compile("var hq_str_([[A-z][0-9]]+)=");
                    Matcher matcher = pattern.matcher(quote);
                    if (matcher.find()) {
                        code = matcher.group(1);
                    }

                    String startString = "\"";
                    String endString = "\"";
                    String quoteText = quote.substring(quote.indexOf(startString) + 1, quote.lastIndexOf(endString));
                    String[] info = quoteText.split(",");
                    // A skipped quote can leave the separator already written after the previous
                    // entry; the endsWith check below strips that trailing comma.
                    if (info.length < 4) {
                        continue;
                    }
                    
                    // Field 3 is the current price and field 2 the previous close.
                    double currentPrice = Double.valueOf(info[3]);
                    double previousClose = Double.valueOf(info[2]);
                    // Change and percentage are both rounded to two decimals. For example, current
                    // 10.5 and close 10.0 give change 0.5, and percentage
                    // round(0.5*100/10.0*100)/100.0 = 5.0.
                    double pri = Math.round((currentPrice - previousClose) * 100) / 100.0;
                    double per = Math.round(pri * 100 / previousClose * 100) / 100.0;

                    jsonString += "{";
                    jsonString += "name: " + new Gson().toJson(info[0]) + ","; // 名称
                    jsonString += "code: " + new Gson().toJson(code) + ",";
                    // Price is copied as the raw field text rather than the parsed value, so that
                    // text must itself be a valid number for Gson.
                    jsonString += "price: " + info[3] + ",";
                    jsonString += "change: " + String.valueOf(pri) + ",";
                    jsonString += "percentage: " + String.valueOf(per);
                    jsonString += "}";

                    if (i < quotes.length - 1) {
                        jsonString += ",";
                    }
                }
                if (jsonString.endsWith(",")) {
                    jsonString = jsonString.substring(0, jsonString.length() - 1);
                }
                jsonString += "]";

                VLog.debug("TEST", "result: " + jsonString);
                return new Gson().fromJson(jsonString, type);
            } catch (Exception e) {
                throw new ConversionException(e);
            }
        }

        @Override
        public TypedOutput toBody(Object object) {
            return null;
        }
    }

    /**
     * Reads the whole stream as GBK and joins lines without separators, so no line breaks reach
     * the converters' split and substring steps. The caller closes the stream.
     */
    static String fromStream(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "GBK"));
        StringBuilder out = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            out.append(line);
        }
        return out.toString();
    }

    /**
     * Receives the non-empty suggestion list from searchStock.
     */
    public static interface StockSuggestionListener {

        public void onStockSuggestionResult(List<StockSuggestionInfo> result);
    }
}
