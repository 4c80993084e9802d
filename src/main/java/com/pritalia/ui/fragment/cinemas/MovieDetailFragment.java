/*
 * Shows a movie's title in a view whose root is the TextView itself.
 */
package com.pritalia.ui.fragment.cinemas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalia.R;
import com.pritalia.datas.bean.Movie;
import com.pritalia.ui.fragment.common.URContainerFragment;

/**
 * Shows the movie given under "MOVIE_KEY".
 */
public class MovieDetailFragment extends URContainerFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        TextView title = (TextView) inflater.inflate(R.layout.fragment_movie_detail, container, false);
        // Arguments must be set and must hold a Movie under this key before the view is made;
        // otherwise this line throws.
        title.setText(((Movie) getArguments().getSerializable("MOVIE_KEY")).getTitle());
        return title;
    }
}
