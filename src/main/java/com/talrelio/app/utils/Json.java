/*
 * On construction, draws a random number from 0 to 899 and makes an MD5 hex digest of it behind a
 * fixed prefix, exposing both as strings; a static helper Base64-encodes a string.
 */
package com.talrelio.app.utils;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class Json {

    private static final SecureRandom RANDOM = new SecureRandom();

    private String data;
    private String hash;

    public Json() {
        // Stored as text, so 42 becomes "42", which is the exact text that gets hashed.
        data = "" + getData();
        // The hash is computed from data, so data must be assigned first.
        hash = hash("YOUR_HASH_SALT" + data);
    }

    private int getData(){
        // nextInt(900) returns a value from 0 to 899 inclusive.
        return RANDOM.nextInt(900);
    }

    private String hash(String input) {
        String result = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(input.getBytes());
            byte bytes[] = digest.digest();
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // Each byte becomes two lowercase hex digits, so MD5's 16 bytes make a
                // 32-character string; result stays null if MD5 is unavailable.
                builder.append(String.format("%02x", b));
            }
            result = builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String toBase64(String url){
        // Uses the default charset and Base64.DEFAULT, which breaks long output into lines and
        // ends it with a newline.
        byte[] b = Base64.encode(url.getBytes(), Base64.DEFAULT);
        return new String(b);
    }

    public String getHash() {
        return hash;
    }

    public String getDataString() {
        return data;
    }
}
