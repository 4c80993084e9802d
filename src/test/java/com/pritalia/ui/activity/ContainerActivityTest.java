/*
 * Starts ContainerActivity under Robolectric and checks that the app runs as URApplication with
 * its instance published. It also checks that changeMainFragment shows the given fragment and adds
 * a back-stack entry only when asked.
 */
package com.pritalia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.FragmentManager;

import com.URApplication;
import com.pritalia.R;
import com.pritalia.ui.fragment.common.URContainerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContainerActivityTest {

    @Test
    public void startsAndShowsFragments() {
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        assertEquals(URApplication.class, activity.getApplication().getClass());
        // The application's onCreate ran before the activity, so the static instance is the same
        // object.
        assertSame(activity.getApplication(), URApplication.Companion.getInstance());

        FragmentManager manager = activity.getFragmentManager();
        URContainerFragment first = new URContainerFragment();
        activity.changeMainFragment(first, false, false);
        // Commit is asynchronous, so this runs the pending transaction before the container is
        // queried.
        manager.executePendingTransactions();
        assertSame(first, manager.findFragmentById(R.id.container));
        assertEquals(0, manager.getBackStackEntryCount());

        URContainerFragment second = new URContainerFragment();
        activity.changeMainFragment(second, true, true);
        manager.executePendingTransactions();
        assertSame(second, manager.findFragmentById(R.id.container));
        // Only the second change asked for the back stack, so there is exactly one entry.
        assertEquals(1, manager.getBackStackEntryCount());
    }
}
