/*
 * Keeps offer state in a private preferences file: the burned offer ids, held as one ';'-joined
 * string, and a flag for going back to favorites. Burned ids are read by splitting that string and
 * written by joining the whole list again, so adding an id reads, appends and rewrites everything.
 * Every write goes through apply().
 */
package com.pritalia.datas.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.pritalia.injection.ApplicationContext;
import com.pritalia.ui.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Offer state is kept in the "com.pritalia.polygoneriviera" preferences file, the same file name
 * UBSharedPreferencesHelper uses.
 */
public class OfferPreferencesHelper {

    private static final String PREF_FILE_NAME = "com.pritalia.polygoneriviera";

    private static final String OFFERS_BURNED = "burntOffers";
    private static final String OFFERS_BOOKMARKED = "myOffers";

    private static final String BACK_TO_FAVORITES = "backToFavorites";

    private final SharedPreferences mPref;

    @Inject
    public OfferPreferencesHelper(@ApplicationContext Context context) {
        mPref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    public boolean isOfferBurned(String offerId) {
        return getBurnedOffersIds().contains(offerId);
    }

    /**
     * With nothing stored, splitting "" gives a list holding one empty string, not an empty list.
     */
    public ArrayList<String> getBurnedOffersIds() {
        // ids are stored as a single ';'-separated string
        String ids = mPref.getString(OFFERS_BURNED, "");
        return new ArrayList<>(Arrays.asList(ids.split(";")));
    }

    /**
     * The id is appended without a duplicate check, so adding the same id twice stores it twice.
     */
    public void addBurnedOfferId(String id) {
        List<String> ids = getBurnedOffersIds();
        ids.add(id);
        updateBurnedOffersIds(ids);
    }

    /**
     * Replaces the stored string outright, so any id missing from offerIds is dropped.
     */
    public void updateBurnedOffersIds(List<String> offerIds) {
        mPref.edit().putString(OFFERS_BURNED, StringUtils.join(";", offerIds)).apply();
    }

    public void updateGoBackToFavorite(boolean goBackToFavorite) {
        mPref.edit().putBoolean(BACK_TO_FAVORITES, goBackToFavorite).apply();
    }

    public boolean shouldGoBackToFavorite() {
        return mPref.getBoolean(BACK_TO_FAVORITES, false);
    }

    public void removeShouldGoBackToFavorite(){
        remove(BACK_TO_FAVORITES);
    }

    /**
     * Removes every key in this preferences file, not only the offer keys declared here.
     */
    public void clear() {
        mPref.edit().clear().apply();
    }

    /**
     * Takes any key name, so it can delete keys this class does not declare.
     */
    public void remove(String key) {
        mPref.edit().remove(key).apply();
    }

}
