/*
 * Shows one movie row. The constructor inflates the row layout into this frame and keeps its title
 * view, and bind writes the row's movie title there.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pritalia.R;
import com.pritalia.datas.bean.Movie;
import com.pritalia.ui.bean.MovieRowBean;

/**
 * A movie row of the list: shows the movie's title.
 */
public class MovieItemView extends FrameLayout {

    private final TextView mTitle;

    public MovieItemView(Context context) {
        super(context);
        inflate(context, R.layout.movie_item_view, this);
        mTitle = findViewById(R.id.titleTextView);
    }

    public void bind(MovieRowBean bean, int position, int index) {
        Movie movie = bean.getMovie();
        // A row without a movie gets null text, which shows as empty rather than failing.
        mTitle.setText(movie == null ? null : movie.getTitle());
    }
}
