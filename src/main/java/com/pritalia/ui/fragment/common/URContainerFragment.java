package com.pritalia.ui.fragment.common;

import android.app.Fragment;

/**
 * Base class of the fragments that ContainerActivity shows.
 */
public class URContainerFragment extends Fragment {
}
