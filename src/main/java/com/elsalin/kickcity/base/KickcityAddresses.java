package com.elsalin.kickcity.base;

/**
 * Builds absolute picture URLs from the ids the API returns.
 */
public class KickcityAddresses {
    public static String getPictureAddress(String pictureId) {
        // A null id gives a null URL rather than one ending in "null".
        if (pictureId == null) {
            return null;
        }
        return "https://api.pictures.example/pics/" + pictureId;
    }
}
