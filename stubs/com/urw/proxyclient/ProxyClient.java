package com.urw.proxyclient;

/**
 * Stand-in for the proxy client library, which can't be had here: keeps the language and the
 * access token that the client's calls use.
 */
public class ProxyClient {

    public static final ProxyClient INSTANCE = new ProxyClient();

    private String mLang;
    private String mAccessToken;

    public String getLang() {
        return mLang;
    }

    public void setLang(String lang) {
        mLang = lang;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }
}
