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
        return server("pics/", "https://api.pictures.example/pics/") + pictureId;
    }

    /**
     * The one setting that points the app at another server: the system property kickcity.server
     * (for example http://127.0.0.1:8080/) then serves the API under api/ and the pictures under pics/.
     */
    public static String server(String path, String defaultAddress) {
        String server = System.getProperty("kickcity.server");
        return server == null ? defaultAddress : server + path;
    }
}
