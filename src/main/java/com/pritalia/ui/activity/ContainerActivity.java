/*
 * Hosts one fragment container and swaps URContainerFragment screens into it, with each swap made
 * as a single transaction.
 */
package com.pritalia.ui.activity;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.pritalia.R;
import com.pritalia.ui.fragment.common.URContainerFragment;

/**
 * The launcher activity: shows one URContainerFragment at a time in its container.
 */
public class ContainerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
    }

    /**
     * Replaces the fragment in the container, on the back stack when asked.
     */
    public void changeMainFragment(URContainerFragment fragment, boolean addToBackStack, boolean animate) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (animate) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        transaction.replace(R.id.container, fragment);
        if (addToBackStack) {
            // With a back-stack entry, pressing Back reverses this replace and brings the previous
            // fragment back.
            transaction.addToBackStack(null);
        }
        // Commit only schedules the transaction. The new fragment is in place only after the main
        // thread runs it, or after executePendingTransactions.
        transaction.commit();
    }
}
