/*
 * Pairs a row type with its movie for the list. Type 0 marks a header, and the movie may be null.
 */
package com.pritalia.ui.bean;

import com.pritalia.datas.bean.Movie;

/**
 * One row of the movie list: type 0 marks a header row.
 */
public class MovieRowBean {

    private final int mType;
    private final Movie mMovie;

    public MovieRowBean(int type, Movie movie) {
        mType = type;
        mMovie = movie;
    }

    public int getType() {
        return mType;
    }

    public Movie getMovie() {
        return mMovie;
    }
}
