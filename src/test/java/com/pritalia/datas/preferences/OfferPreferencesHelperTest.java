/*
 * Checks the offer preferences helper against real preference storage under Robolectric. Burned
 * offer ids are added, queried, listed and replaced, and a go-back-to-favorite flag is set and
 * removed. Clear wipes the ids, and the static preferences helper reads the same burned ids.
 */
package com.pritalia.datas.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pritalia.helper.UBSharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class OfferPreferencesHelperTest {

    private final OfferPreferencesHelper mHelper = new OfferPreferencesHelper(RuntimeEnvironment.getApplication());

    @Test
    public void keepsOfferState() {
        mHelper.addBurnedOfferId("a");
        mHelper.addBurnedOfferId("b");
        assertTrue(mHelper.isOfferBurned("a") && mHelper.isOfferBurned("b"));
        assertFalse(mHelper.isOfferBurned("c"));
        // The list starts with the empty string read from the empty file.
        assertEquals(Arrays.asList("", "a", "b"), mHelper.getBurnedOffersIds());
        // Updating replaces the whole list, so "a", "b" and the leading empty string are all gone.
        mHelper.updateBurnedOffersIds(Collections.singletonList("c"));
        assertEquals(Collections.singletonList("c"), mHelper.getBurnedOffersIds());

        mHelper.updateGoBackToFavorite(true);
        assertTrue(mHelper.shouldGoBackToFavorite());
        mHelper.removeShouldGoBackToFavorite();
        assertFalse(mHelper.shouldGoBackToFavorite());

        // After clear, even the id just written reports as not burned.
        mHelper.clear();
        assertFalse(mHelper.isOfferBurned("c"));
    }

    @Test
    public void staticHelperSeesBurnedOffers() {
        mHelper.addBurnedOfferId("a");
        // The static helper reads the ids written through the instance without a Context, so both
        // helpers share one store.
        assertTrue(UBSharedPreferencesHelper.isOfferBurned("a"));
        assertFalse(UBSharedPreferencesHelper.isOfferBurned("b"));
    }
}
