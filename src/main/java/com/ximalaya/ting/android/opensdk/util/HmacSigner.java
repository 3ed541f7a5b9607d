package com.ximalaya.ting.android.opensdk.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSigner {

	
    /**
     * Computes RFC 2104-compliant HMAC signature for an  array of bytes.
     * 
     * @param data
     *            The data to be signed.
     * @param key
     *            The signing key.
     * @return The raw HMAC-SHA1 signature, or null if data or key is null.
     * @throws InvalidKeyException
     *             When the key is not usable
     * @throws NoSuchAlgorithmException
     *             When HmacSHA1 is not available
     */
    public static byte[] hmacSha1(byte[] data, byte[] key)
            throws InvalidKeyException, NoSuchAlgorithmException {
    	
    	if(data==null||key==null){
    		return null;
    	}
    	
        SecretKeySpec signingKey = new SecretKeySpec(key, "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signingKey);
 
        return mac.doFinal(data);
        
    }

    /**
     * Computes RFC 2104-compliant HMAC signature for an  array of bytes.
     * 
     * @param data
     *            The data to be signed.
     * @param key
     *            The signing key.
     * @return The encoded HMAC signature.
     * @throws InvalidKeyException
     *             When the key is not usable
     * @throws NoSuchAlgorithmException
     *             When HmacSHA1 is not available
     */
    public static String hmacSha1Base64(byte[] data, byte[] key)
            throws InvalidKeyException, NoSuchAlgorithmException {
    	return org.apache.commons.codec.binary.Base64.encodeBase64String(hmacSha1(data, key));
    }
    
    /**
     * Computes RFC 2104-compliant HMAC signature for a string.
     * 
     * @param data
     *            The data to be signed.
     * @param key
     *            The signing key.
     * @return The encoded HMAC signature, or null if data or key is null.
     * @throws InvalidKeyException
     *             When the key is not usable
     * @throws NoSuchAlgorithmException
     *             When HmacSHA1 is not available
     */
    public static String hmacSha1Base64String(String data, String key)
            throws InvalidKeyException, NoSuchAlgorithmException {
    	 if (data != null && key != null) {
             return hmacSha1Base64(data.getBytes(), key.getBytes());
         } else {
             return null;
         }
    }

}
