/*
 * Fetches categories, albums, album searches and tracks from a remote audio catalogue over HTTP,
 * and maps each JSON reply into the app's channel model for the listener the caller passes in.
 * Each catalogue request sends the same client parameters plus a one-time password, and is signed
 * by sorting its parameters, Base64-encoding the joined pairs, taking HMAC-SHA1 with the app
 * secret, then MD5 and hex. The one-time password is requested asynchronously at construction and
 * requested again whenever it is still missing; its field is shared by all requests. Offsets
 * become 1-based page numbers, and a static picker chooses icons per category.
 */
package com.cyviren.carspirit.common.action.channel.online;

import android.content.Context;
import android.util.Base64;

import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.utils.CommonUtil;
import com.cyviren.utils.PhoneUtil;
import com.cyviren.utils.VLog;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * Credentials, package name and device id are fixed at construction and read again on every
 * request and every signature.
 */
public class ChannelInfoClientXimalayaRest extends ChannelInfoClient {
    private static final String TAG = "XimalayaRest";

    /**
     * Base endpoint for every adapter built below, including the one that asks for the one-time
     * password.
     */
    private static final String mUrl = "http://api.ximalaya.com";
    private String mPackageName = null;
    private String mAppKey = null;
    private String mAppSecret = null;
    private String mServerKey = null;
    /**
     * Written from the password reply callback and read by each catalogue request; it stays null
     * until a reply succeeds.
     */
    String mOtp = null;

    private Context mContext = null;
    private String mDeviceId = null;

    public ChannelInfoClientXimalayaRest(Context context, String packageName, String appkey, String secret, String serverKey){
        this.mContext = context;
        this.mPackageName = packageName;
        this.mAppKey = appkey;
        this.mAppSecret = secret;
        this.mServerKey = serverKey;
        // Read once here and reused both as a sent parameter and inside each signature, so the two
        // always agree.
        this.mDeviceId = PhoneUtil.getDeviceId(this.mContext);
        // Starts the password request at once; the call returns before the reply arrives, so later
        // requests can find the field set.
        generateOtp();
    }

    @Override
    public void getChannelCategoryInfo(final CategoryUpdateListener listener){
        // The signed map must list exactly the query parameters sent below under the same names,
        // so a parameter added to or dropped from either side must change the other too.
        HashMap<String, String> map = commonParamMap();
        map.put("otp", currentOtp());
        final String sig = generateHash(map);

        // A null signature means the HMAC or MD5 setup threw; the method then returns without ever
        // calling the listener.
        if (sig == null){
            return;
        }

        // A fresh adapter and interface proxy are built per request; nothing is cached between
        // calls.
        RestAdapter restAdapter = new RestAdapter.Builder()
        .setEndpoint(mUrl)
        .build();

        RestInterfaceXimalaya restInterface = restAdapter.create(RestInterfaceXimalaya.class);

        // The client type is sent as the int 2, matching the string "2" that commonParamMap put
        // into the signed map.
        restInterface.getCategories(mAppKey, mDeviceId, mPackageName, 2, mOtp, sig, new Callback<List<ChannelCategoryXimalaya>>() {

            @Override
            public void success(List<ChannelCategoryXimalaya> results, Response response) {
                if (listener != null){
                    // A missing or empty list is reported as null, the same value the failure
                    // branch sends.
                    if (results == null || results.isEmpty()){
                        listener.onChannelCategoryInfoUpdated(null);
                   }else{
                        // Copies the reply's own field names into the base-class fields the rest
                        // of the app reads.
                        for (ChannelCategoryXimalaya info : results) {
                            info.categoryId = info.id;
                            info.name = info.category_name;
                        }
                        listener.onChannelCategoryInfoUpdated(results);
                   }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Network and parse errors also give null, so the listener cannot tell an error
                // from an empty reply.
                if (listener != null){
                    listener.onChannelCategoryInfoUpdated(null);
                }
            }
        });
    }

    @Override
    public void getChannelAlbumInfo(int categoryId, int offset, int page, final AlbumUpdateListener listener){
        // Turns an item offset into a 1-based page, e.g. offset 40 with 20 per page gives 40/20+1
        // = 3; offset 45 also gives 3. A page size of zero makes this division throw
        // ArithmeticException.
        int cPage = offset/page + 1;

        HashMap<String, String> map = commonParamMap();
        map.put("category_id", Integer.toString(categoryId));
        map.put("page", Integer.toString(cPage));
        map.put("count", Integer.toString(page));
        map.put("otp", currentOtp());
        final String sig = generateHash(map);

        if (sig == null){
            return;
        }

        RestAdapter restAdapter = new RestAdapter.Builder()
        .setEndpoint(mUrl)
        .build();

        RestInterfaceXimalaya restInterface = restAdapter.create(RestInterfaceXimalaya.class);

        restInterface.getAlbums(mAppKey, mDeviceId, mPackageName, 2, mOtp, sig, categoryId, cPage, page, new Callback<AlbumsResultAll>() {

            @Override
            public void success(AlbumsResultAll results, Response response) {
                if (listener != null){
                    // An empty result is reported as null whether the server gave a zero total or
                    // an empty album list.
                    if (results.total_count == 0 || results.albums.isEmpty()){
                        listener.onChannelAlbumInfoUpdated(null);
                    }else{
                        for (ChannelAlbumXimalaya info : results.albums) {
                            info.albumId = info.id;
                            info.name = info.album_title;
                            // Albums carry no category of their own in the reply, so the
                            // reply-level category_id is copied onto each one; getCategoryId
                            // returns it.
                            info.categoryId = results.category_id;
                        }
                        // Copied into a new list typed as the base class, as the listener expects.
                        listener.onChannelAlbumInfoUpdated(new ArrayList<ChannelAlbumInfo>(results.albums));
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (listener != null){
                    listener.onChannelAlbumInfoUpdated(null);
                }
            }
        });
    }

    @Override
    public void searchChannelAlbumInfo(String keyword, int offset, int page, final AlbumUpdateListener listener){
        // Same offset-to-page rule as the album listing: offset 0 with 10 per page asks for page
        // 1.
        int cPage = offset / page + 1;

        HashMap<String, String> map = commonParamMap();
        // The keyword is signed as raw text; Retrofit URL-encodes the query value when sending, so
        // the signature covers the unencoded form.
        map.put("q", keyword);
        map.put("page", Integer.toString(cPage));
        map.put("count", Integer.toString(page));
        map.put("otp", currentOtp());
        final String sig = generateHash(map);

        if (sig == null){
            return;
        }
        RestAdapter restAdapter = new RestAdapter.Builder()
        .setEndpoint(mUrl)
        .build();

        RestInterfaceXimalaya restInterface = restAdapter.create(RestInterfaceXimalaya.class);

        restInterface.searchAlbums(mAppKey, mDeviceId, mPackageName, 2, mOtp, sig, keyword, cPage, page, new Callback<AlbumsResultAll>() {

            @Override
            public void success(AlbumsResultAll results, Response response) {
                if (listener != null){
                    if (results.total_count == 0 || results.albums.isEmpty()){
                        listener.onChannelAlbumInfoUpdated(null);
                    }else{
                        for (ChannelAlbumXimalaya info : results.albums) {
                            info.albumId = info.id;
                            info.name = info.album_title;
                            // Every album in a search reply gets the one category_id of the reply
                            // as a whole.
                            info.categoryId = results.category_id;
                        }
                        listener.onChannelAlbumInfoUpdated(new ArrayList<ChannelAlbumInfo>(results.albums));
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (listener != null){
                    listener.onChannelAlbumInfoUpdated(null);
                }
            }
        });
    }

    @Override
    public void getChannelTrackInfo(int albumId, int offset, int page, final TrackUpdateListener listener){
        // Final because the callback below compares it with the reply's total_page.
        final int cPage = offset/page + 1;

        HashMap<String, String> map = commonParamMap();
        map.put("album_id", Integer.toString(albumId));
        // The sort order is both signed here and passed as "asc" below; the two must stay equal.
        map.put("sort", "asc");
        map.put("page", Integer.toString(cPage));
        map.put("count", Integer.toString(page));
        map.put("otp", currentOtp());
        final String sig = generateHash(map);

        if (sig == null){
            return;
        }

        RestAdapter restAdapter = new RestAdapter.Builder()
        .setEndpoint(mUrl)
        .build();

        RestInterfaceXimalaya restInterface = restAdapter.create(RestInterfaceXimalaya.class);

        restInterface.getTracks(mAppKey, mDeviceId, mPackageName, 2, mOtp, sig, albumId, "asc", cPage, page, new Callback<TracksResult>() {

            @Override
            public void success(TracksResult results, Response response) {
                if (listener != null){
                    if (results.total_count == 0 || results.tracks.isEmpty()){
                        listener.onChannelTrackInfoUpdated(null, false);
                    }else{
                        for (ChannelTrackXimalaya info : results.tracks) {
                            info.musicId = info.id;
                            info.name = info.track_title;
                            // The play URL in the play_url_32 field is the one handed on as the
                            // track's MP3 address.
                            info.mp3Url = info.play_url_32;
                        }
                        // The flag tells the listener whether more pages exist, e.g. page 2 of 5
                        // gives true and page 5 of 5 gives false.
                        listener.onChannelTrackInfoUpdated(new ArrayList<ChannelTrackInfo>(results.tracks), cPage < results.total_page);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (listener != null){
                    listener.onChannelTrackInfoUpdated(null, false);
                }
            }
        });
    }

    // A missing one-time password (still on its way, or its request failed) is asked for again.
    private String currentOtp(){
        // generateOtp only starts the request, so when the field is null on entry it is still null
        // on return; the new password is picked up by a later request.
        if (mOtp == null){
            generateOtp();
        }
        return mOtp;
    }

    /**
     * Requests a new one-time password; the reply lands in mOtp later through the callback.
     */
    private void generateOtp(){
        // Signed over the common parameters only, since no password exists to include yet.
        HashMap<String, String> map = commonParamMap();
        final String sig = generateHash(map);

        if (sig == null){
            return;
        }

        RestAdapter restAdapter = new RestAdapter.Builder()
        .setEndpoint(mUrl)
        .build();

        RestInterfaceXimalaya restInterface = restAdapter.create(RestInterfaceXimalaya.class);

        // The device id taken from the map is the same value as mDeviceId.
        restInterface.getOtp(mAppKey, map.get("device_id"), mPackageName, 2, sig, new Callback<OtpResult>() {

            @Override
            public void success(OtpResult results, Response response) {
                // Publishes the password to every later request through the shared field.
                mOtp = results.otp;
            }

            @Override
            public void failure(RetrofitError error) {
                // Only logged; mOtp keeps its previous value, and if that is null the next
                // currentOtp call starts another request.
                VLog.warn(TAG, "generate Otp failed:" + error.getMessage());
            }
        });
    }

    /**
     * Builds the request signature. For the category call the string signed is
     * app_key=...&client_os_type=2&device_id=...&otp=...&pack_id=..., which is then
     * Base64-encoded, HMAC-SHA1'd with the app secret, MD5'd and hex-encoded; returns null if
     * either algorithm setup throws.
     */
    private String generateHash(HashMap<String, String> map){
        //sort key and get key=value pairs
        Object[] keys = map.keySet().toArray();
        // Copies the keys into a String array so they can be sorted with a String comparator.
        String[] keysStr = new String[keys.length];
        for (int i = 0; i < keys.length; i++){
            keysStr[i] = (String)keys[i];
        }

        // Case-insensitive order; with the lowercase keys used here it equals plain order, e.g.
        // album_id, app_key, client_os_type, count, device_id, otp, pack_id, page, sort for the
        // track call.
        Arrays.sort(keysStr, String.CASE_INSENSITIVE_ORDER);
        String keyvalues = "";
        for (int i = 0; i < keysStr.length; i++){
            String key = keysStr[i];
            String value = map.get(key);
            // Pairs are joined unencoded, so a value holding "&" or "=" enters the signed text as
            // is.
            keyvalues += key + "=" + value;
            // The separator is left off after the last pair, so no trailing "&" is signed.
            if (i != keysStr.length - 1){
                keyvalues += "&";
            }
        }

        //first, get the base64 of keyvalues
        keyvalues = Base64.encodeToString(keyvalues.getBytes(), Base64.NO_WRAP);
        // Stays null unless every step in the try block completes.
        String hash = null;

        try {
            //second, use hmac_sha1(key=AppSecret, value=base-64)
            Mac mac = Mac.getInstance("HmacSHA1");
            // The app secret's bytes are the HMAC key, so every signature depends on the secret
            // given to the constructor.
            byte[] secretKey = mAppSecret.getBytes();
            SecretKeySpec sks = new SecretKeySpec(secretKey, "HmacSHA1");
            mac.init(sks);
            // The MAC is taken over the Base64 text, not over the raw joined pairs, and yields 20
            // bytes.
            byte[] result = mac.doFinal(keyvalues.getBytes());

            //third, use md5(value from mac)
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // MD5 of the 20-byte MAC gives the 16-byte digest that is hex-encoded below.
            md5.update(result);
            byte[] digest = md5.digest();

            //last return hex of digest
            hash = CommonUtil.bytesToHex(digest);
        } catch (NoSuchAlgorithmException e) {
            // Either exception leaves hash null, which each caller takes as the signal to stop
            // without a request.
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }

        return hash;
    }

    /**
     * Returns a fresh map on each call, so callers can add their own keys without affecting other
     * requests.
     */
    private HashMap<String, String> commonParamMap(){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("app_key", mAppKey);
        map.put("device_id", mDeviceId);
        map.put("pack_id", mPackageName);
        // Stored as the string "2" to match the int 2 the interface sends; the signature uses this
        // text form.
        map.put("client_os_type", "2");

        return map;
    }

    /**
     * Retrofit interface; each void method with a Callback parameter runs asynchronously and
     * reports through that callback.
     */
    interface RestInterfaceXimalaya
    {
        @GET("/openapi-gateway-app/categories/list")
        void getCategories(
                @Query("app_key") String appkey,
            @Query("device_id")  String deviceId,
            @Query("pack_id")  String packageId,
                    @Query("client_os_type")  int clientType,
            @Query("otp")  String otp,
            @Query("sig")  String sig,
            Callback<List<ChannelCategoryXimalaya>> callback);

        @GET("/openapi-gateway-app/albums/hot")
        void getAlbums(
                @Query("app_key") String appkey,
            @Query("device_id")  String deviceId,
            @Query("pack_id")  String packageId,
                    @Query("client_os_type")  int clientType,
            @Query("otp")  String otp,
            @Query("sig")  String sig,
                @Query("category_id") int categoryId,
                @Query("page") int page,
                @Query("count") int count,
                    Callback<AlbumsResultAll> callback);

        @GET("/openapi-gateway-app/search/albums")
        void searchAlbums(
            @Query("app_key") String appkey,
            @Query("device_id")  String deviceId,
            @Query("pack_id")  String packageId,
            @Query("client_os_type")  int clientType,
            @Query("otp")  String otp,
            @Query("sig")  String sig,
            @Query("q") String keyword,
            @Query("page") int page,
            @Query("count") int count,
                Callback<AlbumsResultAll> callback);

        @GET("/openapi-gateway-app/albums/browse")
        void getTracks(
            @Query("app_key") String appkey,
            @Query("device_id")  String deviceId,
            @Query("pack_id")  String packageId,
            @Query("client_os_type")  int clientType,
            @Query("otp")  String otp,
            @Query("sig")  String sig,
            @Query("album_id") int albumId,
            @Query("sort") String sort,
            @Query("page") int page,
            @Query("count") int count,
                Callback<TracksResult>  callback);

        /**
         * The password is requested by a form-encoded POST, unlike the catalogue calls, which use
         * GET query parameters.
         */
        @FormUrlEncoded
        @POST("/openapi-platformcoorp-authenticate-app/platformcoorp/generate_otp")
        void getOtp(
                @Field("app_key") String appkey,
                @Field("device_id") String deviceId,
                @Field("pack_id") String packageId,
                @Field("client_os_type") int clientType,
                @Field("sig") String sig,
                Callback<OtpResult> callback);
    }

    /**
     * Reply shape for the password call; the field names match the JSON keys they are filled from.
     */
    private static class OtpResult{
       String otp;
       String expire_in;
    }

    /**
     * Track entry as returned in a track page; its getters read the raw reply fields directly.
     */
    public class ChannelTrackXimalaya extends ChannelTrackInfo{
        public int id;
        public long created_at;
        public int download_size;
        public String track_title;
        public String play_url_32;

        @Override
        public int getId(){
            return id;
        }

        @Override
        public String getTitle(){
            return track_title;
        }

        @Override
        public String getUrl(){
            return play_url_32;
        }
    }

    /**
     * total_page is what decides the listener's "more pages" flag.
     */
    private static class TracksResult{
        int total_count;
        int total_page;
        List<ChannelTrackXimalaya> tracks;
    }

    /**
     * Album entry from the hot-albums and search replies; only id and title come from the album
     * itself.
     */
    private class ChannelAlbumXimalaya extends ChannelAlbumInfo{
        public int id;
        public String album_title;

        @Override
        public int getId(){
            return id;
        }

        @Override
        public String getTitle(){
            return album_title;
        }

        @Override
        public int getCategoryId(){
            // Returns the inherited field that the reply handlers fill from the reply-level
            // category_id.
            return categoryId;
        }
    }

    /**
     * Shared by the hot-albums listing and the album search, which return the same shape.
     */
    private static class AlbumsResultAll{
        int total_count;
        int category_id;
        List<ChannelAlbumXimalaya> albums;
    }

    /**
     * Category entry from the category list reply.
     */
    private class ChannelCategoryXimalaya extends ChannelCategoryInfo{
        public int id;
        public String category_name;

        @Override
        public int getId(){
            return id;
        }

        @Override
        public String getTitle(){
            return category_name;
        }

        @Override
        public int getIcon(int seed){
            // The category's own id picks the icon set and its name feeds the hash.
            return ChannelInfoClientXimalayaRest.getIcon(id, category_name, seed);
        }
    }

    @Override
    public int getAlbumIcon(int categoryId, String albumTitle, int seed){
        // Albums reuse the category picker, so an album shares its category's icon set.
        return getIcon(categoryId, albumTitle, seed);
    }

    // picks an icon from the category's icon set by the title hash and seed
    public static int getIcon(int categoryId, String title, int seed){
        // Every case below overwrites this starting value; unlisted ids fall to the misc set.
        int[] iconIds = new int[]{DrawableResources.icon_empty};

        switch (categoryId){
            case 1:
                iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_NEWS_RESOURCE_ID;
                break;
            case 2:
                iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_MUSIC_RESOURCE_ID;
                break;
            case  3:
                iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_BOOK_RESOURCE_ID;
                break;
            case  4:
                iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_ENTER_RESOURCE_ID;
                break;
            case  5:
                iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_ENGLISH_RESOURCE_ID;
                break;
             case  6:
                iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_CHILD_RESOURCE_ID;
                break;
            case  7:
                iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_HEALTH_RESOURCE_ID;
                break;
            case  8:
                iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_MUSIC_RESOURCE_ID;
                break;
            case  9:
                iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_HISTROY_RESOURCE_ID;
                break;
            case  10:
                iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_LIFE_RESOURCE_ID;
                break;
            case  12:
                iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_CROSSTALK_RESOURCE_ID;
                break;
            case  13:
                iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_TRAIN_RESOURCE_ID;
                break;
            case  14:
                iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_BAIJIA_RESOURCE_ID;
                break;
            case  15:
                iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_TV_RESOURCE_ID;
                break;
            case  16:
                iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_OPERA_RESOURCE_ID;
                break;
            case  17:
                iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_RADIO_RESOURCE_ID;
                break;
            case  18:
                iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_IT_RESOURCE_ID;
                break;
            case  20:
                iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_SCHOOL_RESOURCE_ID;
                break;
            case  21:
                iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_CAR_RESOURCE_ID;
                break;
            case  22:
                iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_TRAVEL_RESOURCE_ID;
                break;
            case  23:
                iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_MOVIE_RESOURCE_ID;
                break;
            case  24:
                iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_GAME_RESOURCE_ID;
                break;
            default:
                iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_MISC_RESOURCE_ID;
                break;
        }

        // Index is |hash(title) + seed| modulo the set size, e.g. a sum of 10 over 4 icons picks
        // index 2; the same title and seed always give the same icon.
        return iconIds[Math.abs(title.hashCode() + seed) % iconIds.length];
    }

}
