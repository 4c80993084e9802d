/*
 * Exercises the static preferences helper on Robolectric, where each test starts with a fresh
 * application and empty preferences. The tests cover typed values, signing a user in and out,
 * token files, language choice and cached center JSON. They also check how missing or broken JSON
 * falls back instead of throwing.
 */
package com.pritalia.helper;

import static com.pritalia.helper.UBSharedPreferencesHelper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.urw.proxyclient.ProxyClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UBSharedPreferencesHelperTest {

    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void keepsTypedValues() {
        putBoolean("flag", true);
        putInt("count", 3);
        putString("name", "value");
        assertTrue(getBoolean("flag", false));
        assertEquals(3, getInt("count", 0));
        assertEquals("value", getString("name", null));
        // An absent key gives back the default that was passed in.
        assertEquals(7, getInt("absent", 7));
        remove("name");
        assertNull(getString("name", null));
        assertEquals(3, getInt("count", 0));
    }

    @Test
    public void connectsAndDisconnectsUser() {
        setLocalFirebasePushToken("local");
        setRemoteFirebasePushToken("remote");
        setGatewayToken("gateway");
        setAuthRedirectInAppUrl("url");
        // A null sign-in answer stores no user.
        connectUser(null, mApp);
        assertNull(getConnectedUser());

        // The JSON carries an empty customer object, which is enough for a non-null user, plus
        // both tokens.
        connectUser(new Gson().fromJson("{\"customer\":{},\"tokens\":{\"accessToken\":\"at\",\"refreshToken\":\"rt\"}}",
                CognitoAuthentication.class), mApp);
        assertNotNull(getConnectedUser());
        assertEquals("at", getCognitoAccessToken());
        assertEquals("rt", getCognitoRefreshToken());
        // Signing in also hands the access token to the shared ProxyClient.
        assertEquals("at", ProxyClient.INSTANCE.getAccessToken());

        // Signing out clears the user, both sign-in tokens and the remote push token. It keeps the
        // local push token, the gateway token and the redirect URL.
        disconnectUser();
        assertNull(getConnectedUser());
        assertNull(getCognitoAccessToken());
        assertNull(getCognitoRefreshToken());
        assertNull(getRemoteFirebasePushToken());
        assertEquals("local", getLocalFirebasePushToken());
        assertEquals("gateway", getGatewayToken());
        assertEquals("url", getAuthRedirectInAppUrl());

        // Broken JSON under the user key reads as no user instead of throwing.
        putString("com.pritalia.fidelite.SHARED_PREF_USER", "{");
        assertNull(getConnectedUser());
    }

    @Test
    public void readsTokensFromTheirFiles() {
        // Missing tokens read as empty strings, not null.
        assertEquals("", getGatewayToken());
        assertEquals("", getAccessToken());
        // The access token is kept in its own preferences file; mode 0 is MODE_PRIVATE.
        mApp.getSharedPreferences("com.pritalia.fidelite.SHARED_PREF", 0).edit()
                .putString("com.pritalia.fidelite.SHARED_PREF_AUTHORIZATION", "auth").apply();
        assertEquals("auth", getAccessToken());
    }

    @Test
    public void choosesLanguage() {
        // With no languages stored, the fallback is "en". An empty list or broken JSON gives the
        // same.
        assertEquals("en", getSelectedOrDefaultLanguage());
        setLanguages("[]");
        assertEquals("en", getSelectedOrDefaultLanguage());
        setLanguages("{");
        assertEquals("en", getSelectedOrDefaultLanguage());
        // Without a default flag, the first language in the list wins.
        setLanguages("[{\"code\":\"de_DE\"},{\"code\":\"it_IT\"}]");
        assertEquals("de_DE", getSelectedOrDefaultLanguage());
        setLanguages("[{\"code\":\"de_DE\"},{\"code\":\"fr_FR\",\"defaultLanguage\":true}]");
        // A language flagged as default beats the first one, and the short form of "fr_FR" is
        // "fr".
        assertEquals("fr", getSelectedOrDefaultLanguageShort());

        // A language picked explicitly beats the list and is passed on to ProxyClient.
        setSelectedLanguage("es_ES");
        assertEquals("es_ES", getSelectedOrDefaultLanguage());
        assertEquals("es_ES", ProxyClient.INSTANCE.getLang());
    }

    @Test
    public void readsCachedCenterData() {
        assertTrue(getConfig() == null && getConfigLP() == null && getInfos() == null && getLexical() == null);
        // "{}" parses to an object, so each getter gives a non-null result.
        setConfig("{}");
        setConfigLP("{}");
        setInfos("{}");
        setLexical("{}");
        assertFalse(getConfig() == null || getConfigLP() == null || getInfos() == null || getLexical() == null);
        // An array where an object is expected reads as null, not as an error.
        setConfig("[]");
        setConfigLP("[]");
        setInfos("[]");
        setLexical("[]");
        assertTrue(getConfig() == null && getConfigLP() == null && getInfos() == null && getLexical() == null);
    }
}
