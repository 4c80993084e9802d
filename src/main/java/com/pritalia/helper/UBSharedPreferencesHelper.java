/*
 * Static accessors that store session, push token, language and configuration data in the
 * "com.pritalia.polygoneriviera" preferences file through the application instance. Objects are
 * kept as JSON strings and turned back into beans with Gson when read. An unreadable or missing
 * value comes back as null from most readers, while the default language falls back to the first
 * listed language and then to "en". Logging in writes the user and both Cognito tokens together,
 * and logging out removes them together.
 */
package com.pritalia.helper;

import android.content.Context;

import com.URApplication;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.pritalia.datas.bean.CenterInfo;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.User;
import com.pritalia.injection.ApplicationContext;
import com.urw.proxyclient.ProxyClient;
import com.urw.proxyclient.model.remote.CenterLexical;
import com.urw.proxyclient.model.remote.CenterLoyaltyConfig;
import com.urw.proxyclient.model.remote.ConfigurationData;
import com.urw.proxyclient.model.remote.Language;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * All static accessors read and write the "com.pritalia.polygoneriviera" file through the
 * application instance, so they work without the injected context.
 */
@Instrumented
public class UBSharedPreferencesHelper extends BaseSharedPreferencesHelper {

    private static final Logger LOGGER = Logger.getLogger(UBSharedPreferencesHelper.class);
    private static final String TAG = UBSharedPreferencesHelper.class.getSimpleName();

    /**
     * Preferences file name passed to every get, put and remove below.
     */
    private static final String APP_NAME = "com.pritalia.polygoneriviera";

    private static final String CONFIG_KEY = "config_5.83.1";
    private static final String CONFIG_LP = "config_lp";
    private static final String INFOS_KEY = "infos";
    private static final String LEXICAL_KEY = "lexical";
    private static final String LANGUAGES = "languages";

    private static final String COGNITO_ACCESS_TOKEN = "cognito_access_token";
    private static final String COGNITO_REFRESH_TOKEN = "cognito_refresh_token";
    private static final String LOCAL_FIREBASE_PUSH_TOKEN = "local_firebase_push_token";
    private static final String REMOTE_FIREBASE_PUSH_TOKEN = "remote_firebase_push_token";

    private static final String AUTH_REDIRECT_IN_APP_URL = "auth_redirect_in_app_url";
    private static final String SELECTED_LANGUAGE = "module_selected_language";

    /**
     * These four key names are public, so other classes can read and write them through the
     * generic accessors.
     */
    public static final String NEW_RESTAURANTS_IDS = "new_restaurants_ids";
    public static final String NEW_STORES_IDS = "new_stores_ids";
    public static final String NEW_RESTAURANTS_SEEN_FLAG = "new_restaurants_flag";
    public static final String NEW_STORES_SEEN_FLAG = "new_stores_flag";

    public static void setAuthRedirectInAppUrl(String authRedirectInAppUrl) {
        putString(AUTH_REDIRECT_IN_APP_URL, authRedirectInAppUrl);
    }

    public static String getAuthRedirectInAppUrl() {
        return getString(AUTH_REDIRECT_IN_APP_URL, null);
    }

    @ApplicationContext
    @Inject
    Context mContext;

    /**
     * Gateway token reads default to "" rather than null, unlike the Cognito tokens.
     */
    public static void setGatewayToken(String token) {
        putString("gatewayJWT", token);
    }

    public static String getGatewayToken() {
        return getString("gatewayJWT", "");
    }

    /**
     * Removes the stored user, both Cognito tokens and the remote push token; the local push token
     * and the gateway token are kept.
     */
    public static void disconnectUser(){
        remove("com.pritalia.fidelite.SHARED_PREF_USER");
        remove(COGNITO_ACCESS_TOKEN);
        remove(COGNITO_REFRESH_TOKEN);
        remove(REMOTE_FIREBASE_PUSH_TOKEN);
    }

    /**
     * A null authentication is ignored; otherwise the customer and both tokens are stored before
     * SDKUtils is given the same access token and customer.
     */
    public static void connectUser(CognitoAuthentication authentication, Context context){
        if(authentication!=null){
            setConnectedUser(authentication.getCustomer());
            setCognitoAccessToken(authentication.getTokens().getAccessToken());
            setCognitoRefreshToken(authentication.getTokens().getRefreshToken());
            SDKUtils.connectUser(authentication.getTokens().getAccessToken(), authentication.getCustomer(), context);
        }
    }

    /**
     * Returns null when no user JSON is stored or when parsing throws, because any exception is
     * caught and logged.
     */
    public static User getConnectedUser() {
        User user = null;
        try {
            String userGson = getString("com.pritalia.fidelite.SHARED_PREF_USER", null);
            if (userGson != null) {
                Gson gson = new Gson();
                user = gson.fromJson(userGson, User.class);
            }
        } catch (Exception ex) {
            LOGGER.e("Error converting stored json user to user object", ex);
        }
        return user;
    }

    /**
     * Gson writes a null user as the text "null", which getConnectedUser parses back to null.
     */
    public static void setConnectedUser(User user) {
        try {
            Gson gson = new Gson();
            putString("com.pritalia.fidelite.SHARED_PREF_USER", gson.toJson(user) );
        } catch (Exception ex) {
            LOGGER.e("Error converting user to json", ex);
        }
    }

    public static String getCognitoAccessToken() {
        return getString(COGNITO_ACCESS_TOKEN, null);
    }

    public static void setCognitoAccessToken(String cognitoAccessToken) {
        putString(COGNITO_ACCESS_TOKEN, cognitoAccessToken);
    }

    public static String getCognitoRefreshToken() {
        return getString(COGNITO_REFRESH_TOKEN, null);
    }

    public static void setCognitoRefreshToken(String cognitoRefreshToken) {
        putString(COGNITO_REFRESH_TOKEN, cognitoRefreshToken);
    }

    public static void setLocalFirebasePushToken(String localFirebasePushToken) {
        putString(LOCAL_FIREBASE_PUSH_TOKEN, localFirebasePushToken);
    }

    public static  String getLocalFirebasePushToken() {
        return getString(LOCAL_FIREBASE_PUSH_TOKEN, null);
    }

    public static void setRemoteFirebasePushToken(String remoteFirebasePushToken) {
        putString(REMOTE_FIREBASE_PUSH_TOKEN, remoteFirebasePushToken);
    }

    public static String getRemoteFirebasePushToken() {
        return getString(REMOTE_FIREBASE_PUSH_TOKEN, null);
    }

    public static String getLanguages() {
        return getString(LANGUAGES, null);
    }

    public static void setLanguages(String language) {
        putString(LANGUAGES, language);
    }

    private static String getSelectedLanguage() {
        return getString(SELECTED_LANGUAGE, null);
    }

    /**
     * Updates the SDKs, the stored value and the ProxyClient language in one call, so all three
     * carry the same code.
     */
    public static void setSelectedLanguage(String selectedLanguage) {
        SDKUtils.updateSdksLanguage(selectedLanguage);
        putString(SELECTED_LANGUAGE,selectedLanguage);
        ProxyClient.INSTANCE.setLang(selectedLanguage);
    }

    /**
     * Takes the first two characters, for example "fr_FR" gives "fr"; a code shorter than two
     * characters throws.
     */
    public static String getSelectedOrDefaultLanguageShort() {
        String selectedLanguage = getSelectedOrDefaultLanguage();
        return selectedLanguage.substring(0,2);
    }

    /**
     * Parses the stored languages JSON into a list: when nothing is stored Gson returns null and
     * the method falls back to "en". For [{code "fr"}, {code "it", default true}] it returns "it";
     * with no entry flagged default it returns "fr", the first code.
     */
    private static String getDefaultLanguage() {
        try {
            String languages = getLanguages();
            Type listType = new TypeToken<ArrayList<Language>>(){}.getType();
            Gson gson = new Gson();
            List<Language> langsList = gson.fromJson(languages, listType);
            if(langsList != null && !langsList.isEmpty()) {
                for(Language l : langsList) {
                    if(l.getDefaultLanguage()) {
                        return l.getCode();
                    }
                }
                return langsList.get(0).getCode();
            }
        } catch (JsonSyntaxException e) {
            LOGGER.e("No language found, or not in the good format", e);
        }
        return "en";
    }

    /**
     * A stored selection always wins; the default language is worked out only when none has been
     * stored.
     */
    public static String getSelectedOrDefaultLanguage() {
        String selectedLanguage = getSelectedLanguage();
        return selectedLanguage == null ? getDefaultLanguage() : selectedLanguage;
    }

    /**
     * Returns null both when no config is stored (Gson gives null for null input) and when the
     * JSON cannot be parsed.
     */
    public static ConfigurationData getConfig() {
        try {
            Gson gson = new Gson();
            return gson.fromJson(getString(CONFIG_KEY, null), ConfigurationData.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Stores the raw JSON string unchecked; bad JSON only shows up later as a null from getConfig.
     */
    public static void setConfig(String config) {
        putString(CONFIG_KEY, config);
    }

    public static CenterLoyaltyConfig getConfigLP() {
        try {
            Gson gson = new Gson();
            return gson.fromJson(getString(CONFIG_LP, null), CenterLoyaltyConfig.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;

    }

    public static void setConfigLP(String config) {
        putString(CONFIG_LP, config);
    }

    public static CenterInfo getInfos() {
        try {
            Gson gson = new Gson();
            return gson.fromJson(getString(INFOS_KEY, null), CenterInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void setInfos(String infos) {
        putString(INFOS_KEY, infos);
    }

    /**
     * Reads a separate preferences file, "com.pritalia.fidelite.SHARED_PREF", not APP_NAME. It
     * returns "" when no token is stored but null when the lookup throws.
     */
    public static String getAccessToken() {
        try {
            return URApplication.Companion.getInstance().getSharedPreferences("com.pritalia.fidelite.SHARED_PREF", Context.MODE_PRIVATE).getString("com.pritalia.fidelite.SHARED_PREF_AUTHORIZATION", "");
        } catch (Exception e) {
            LOGGER.e("CATCH - Error getting access token");
            return null;
        }
    }

    public static CenterLexical getLexical() {
        try {
            Gson gson = new Gson();
            return gson.fromJson(getString(LEXICAL_KEY, null), CenterLexical.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;

    }

    public static void setLexical(String lexical) {
        putString(LEXICAL_KEY, lexical);
    }

    /**
     * The generic accessors below bind the application instance and APP_NAME, so callers need no
     * Context.
     */
    public static Boolean getBoolean(String key, Boolean defaultValue) {
        return getBoolean(URApplication.Companion.getInstance(), APP_NAME, key, defaultValue);
    }

    public static void putBoolean(String key, Boolean value) {
        putBoolean(URApplication.Companion.getInstance(), APP_NAME, key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return getInt(URApplication.Companion.getInstance(), APP_NAME, key, defaultValue);
    }

    public static void putInt(String key, int value) {
        putInt(URApplication.Companion.getInstance(), APP_NAME, key, value);
    }

    public static String getString(String key, String defaultValue) {
        return getString(URApplication.Companion.getInstance(), APP_NAME, key, defaultValue);
    }

    public static void putString(String key, String value) {
        putString(URApplication.Companion.getInstance(), APP_NAME, key, value);
    }

    public static void remove(String key) {
        remove(URApplication.Companion.getInstance(), APP_NAME, key);
    }

    /**
     * Reads the same "burntOffers" key and ';' format as OfferPreferencesHelper; with nothing
     * stored the split list holds one empty string.
     */
    public static boolean isOfferBurned(String offerId) {
        // burnt offer ids are stored as a single ';'-separated string
        String ids = getString("burntOffers", "");
        return new ArrayList<>(Arrays.asList(ids.split(";"))).contains(offerId);
    }

}
