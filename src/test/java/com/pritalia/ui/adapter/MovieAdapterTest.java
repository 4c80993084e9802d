/*
 * Drives MovieAdapter through a real RecyclerView inside ContainerActivity. A five-row list of
 * headers and movies is laid out, and the tests check which view each row gets. They also check
 * that clicking a movie row opens MovieDetailFragment and how the header binds a store.
 */
package com.pritalia.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.R;
import com.pritalia.datas.bean.Movie;
import com.pritalia.datas.bean.Store;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.bean.MovieRowBean;
import com.pritalia.ui.component.MovieItemView;
import com.pritalia.ui.fragment.cinemas.MovieDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MovieAdapterTest {

    private final ContainerActivity mActivity = Robolectric.buildActivity(ContainerActivity.class).setup().get();

    /** Shows [header, A, type-0 row, B, row without movie] in the activity's container. */
    private RecyclerView showList() {
        RecyclerView list = new RecyclerView(mActivity);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        MovieAdapter adapter = new MovieAdapter(mActivity);
        adapter.setData(new Store("Level 1"), Arrays.asList(new MovieRowBean(0, null),
                new MovieRowBean(1, new Movie("A")), new MovieRowBean(0, null),
                new MovieRowBean(1, new Movie("B")), new MovieRowBean(1, null)));
        list.setAdapter(adapter);
        ((ViewGroup) mActivity.findViewById(R.id.container)).addView(list);
        // A RecyclerView creates no children until it is measured and laid out. The exact 480 by
        // 800 size gives room for all five rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.titleTextView)).getText().toString();
    }

    @Test
    public void showsHeadersAndMovies() {
        RecyclerView list = showList();
        // One child per data row shows that no row was dropped, including the row without a movie.
        assertEquals(5, list.getChildCount());
        // Positions 0 and 2 are the type-0 rows, so they get header views.
        for (int position : new int[] {0, 2}) {
            assertTrue(list.getChildAt(position).findViewById(com.pritalia.polygoneriviera.R.id.zoneTextView) != null);
        }
        View movie = list.getChildAt(1);
        assertTrue(movie instanceof MovieItemView);
        // The movie row's background must be a plain ColorDrawable for this cast to work.
        assertEquals(mActivity.getColor(R.color.LIGHT_GREY), ((ColorDrawable) movie.getBackground()).getColor());
        assertEquals("A", title(movie));
        assertEquals("B", title(list.getChildAt(3)));
    }

    @Test
    public void opensMovieDetail() {
        RecyclerView list = showList();
        // Position 4 is a movie row with no movie. Clicking it must open nothing, so the container
        // stays empty.
        list.getChildAt(4).performClick();
        mActivity.getFragmentManager().executePendingTransactions();
        assertNull(mActivity.getFragmentManager().findFragmentById(R.id.container));

        // Position 3 holds movie B.
        list.getChildAt(3).performClick();
        mActivity.getFragmentManager().executePendingTransactions();
        MovieDetailFragment detail = (MovieDetailFragment) mActivity.getFragmentManager().findFragmentById(R.id.container);
        // The fragment's root view is the title TextView itself, and findViewById also matches the
        // view it is called on, so title works on it directly.
        assertEquals("B", title(detail.getView()));
        // Opening the detail adds one back-stack entry.
        assertEquals(1, mActivity.getFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void headerShowsAreaLevel() {
        MovieAdapter adapter = new MovieAdapter(mActivity);
        // HeaderViewHolder is an inner class, so it needs an adapter instance to be built.
        MovieAdapter.HeaderViewHolder header = adapter.new HeaderViewHolder(
                LayoutInflater.from(mActivity).inflate(R.layout.film_header, null));
        header.bind(new Store("Level 2"));
        assertEquals("Level 2", header.cinemaLocation.getText().toString());
        // An empty area level hides only the location text, while the header itself stays shown.
        header.bind(new Store(""));
        assertEquals(View.GONE, header.cinemaLocation.getVisibility());
        assertEquals(View.VISIBLE, header.itemView.getVisibility());
        // A null store hides the whole header row.
        header.bind(null);
        assertEquals(View.GONE, header.itemView.getVisibility());
    }
}
