/*
 * Passes session and language data to outside SDKs. The access token goes to the shared
 * ProxyClient instance, and the language becomes a New Relic session attribute.
 */
package com.pritalia.helper;

import android.content.Context;

import com.newrelic.agent.android.NewRelic;
import com.pritalia.datas.bean.User;
import com.urw.proxyclient.ProxyClient;

/**
 * Hands the session and the language to the SDKs the app uses.
 */
public class SDKUtils {

    /**
     * Connects the backend client with the user's access token.
     */
    public static void connectUser(String accessToken, User customer, Context context) {
        ProxyClient.INSTANCE.setAccessToken(accessToken);
    }

    public static void updateSdksLanguage(String language) {
        NewRelic.setAttribute("language", language);
    }
}
