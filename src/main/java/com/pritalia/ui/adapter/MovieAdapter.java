/*
 * RecyclerView adapter for a cinema listing in which header rows and movie rows are mixed in one
 * list. Position 0 and every MovieRowBean typed as a header get a film_header view that is left
 * unbound, while other rows are MovieRowBeans drawn by a MovieItemView. Tapping a movie row with a
 * Movie opens MovieDetailFragment with that Movie in its arguments. setData only swaps the list
 * and cinema and makes no notify call.
 */
package com.pritalia.ui.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.R;
import com.pritalia.datas.bean.Movie;
import com.pritalia.datas.bean.Store;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.bean.MovieRowBean;
import com.pritalia.ui.component.MovieItemView;
import com.pritalia.ui.fragment.cinemas.MovieDetailFragment;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every element except the one at position 0 must be a MovieRowBean, because getItemViewType
     * and onBindViewHolder cast them.
     */
    private List<Object> mData = new ArrayList<Object>();
    private ContainerActivity mActivity;

    private final static int ITEM_HEADER = 0;
    private final static int ITEM_MOVIE = 1;
    private final static int ITEM_MOVIE_HEADER = 2;

    /**
     * Stored by setData but not read by the shown binding code.
     */
    Store selectedCinema;

    public MovieAdapter(ContainerActivity activity) {
        mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ITEM_MOVIE_HEADER)  {

            // With a null root the inflated view loses its XML layout params, so full width and
            // wrap height are set by hand.
            View split = LayoutInflater.from(parent.getContext()).inflate(R.layout.film_header, null);
            split.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            return new MyMovieViewHolder(split);
        }

        // Every non-header view type gets a MovieItemView built in code.
        MovieItemView myView = new MovieItemView(parent.getContext());
        myView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyMovieViewHolder(myView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);

        // Header rows get no data here; they show film_header as inflated.
        if (viewType == ITEM_MOVIE_HEADER) {


        } else {
            if (viewType == ITEM_MOVIE) {
                final MyMovieViewHolder myViewHolder = (MyMovieViewHolder) holder;
                MovieRowBean bean = (MovieRowBean) mData.get(position);
                myViewHolder.bind(bean, position);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Position 0 is always a header and is checked first, so element 0 is never cast. Any
        // later row whose type is ITEM_HEADER is a header too.
        if (position == 0 || ((MovieRowBean)mData.get(position)).getType() == ITEM_HEADER) {
            return ITEM_MOVIE_HEADER;
        } else {
            return ITEM_MOVIE;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Keeps the caller's list by reference, so later changes to it reach the adapter.
     */
    public void setData(Store cinema, List<Object> data) {
        mData = data;
        selectedCinema = cinema;
    }

    public class MyMovieViewHolder extends RecyclerView.ViewHolder {

        MovieItemView mView;

        /**
         * Only a MovieItemView gets the light grey background and mView; header rows leave mView
         * null, which is fine because bind runs only for movie rows.
         */
        private MyMovieViewHolder(View view) {
            super(view);
            if (view instanceof MovieItemView) {
                mView = (MovieItemView) view;
                if (mActivity != null && mActivity.getResources() != null) {
                    int color = mActivity.getResources().getColor(R.color.LIGHT_GREY);
                    mView.setBackgroundColor(color);
                }
            }
        }

        /**
         * The position is passed as both position arguments of MovieItemView.bind.
         */
        public void bind(MovieRowBean b, int position) {
            mView.bind(b, position,position);
            // The listener captures this bean, so a recycled holder gets a new listener on every
            // bind; rows without a Movie ignore taps.
            mView.setOnClickListener(v -> {
                Movie m = b.getMovie();
                if (m != null) {
                    URContainerFragment fragment = new MovieDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MOVIE_KEY", m);
                    fragment.setArguments(bundle);
                    mActivity.changeMainFragment(fragment, true, true);
                }
            });
        }

    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView cinemaLocation;
        View myView;

        public HeaderViewHolder(View view) {
            super(view);
            this.myView = view;
            this.cinemaLocation = view.findViewById(com.pritalia.polygoneriviera.R.id.zoneTextView);
        }

        /**
         * A null store hides the whole row; a store with an empty area level hides only the
         * location text.
         */
        public void bind(Store store) {

            if (store == null) {
                myView.setVisibility(View.GONE);
            } else {
                if (StringUtils.isNotEmpty(store.getAreaLevel()))
                    cinemaLocation.setText(store.getAreaLevel());
                else {
                    cinemaLocation.setVisibility(View.GONE);
                }
            }
        }

    }
}
