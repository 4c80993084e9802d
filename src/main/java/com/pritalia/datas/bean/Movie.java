/*
 * Holds a movie's title. Being Serializable lets it travel in a fragment's argument Bundle.
 */
package com.pritalia.datas.bean;

import java.io.Serializable;

/**
 * A movie shown by a cinema.
 */
public class Movie implements Serializable {

    private final String mTitle;

    public Movie(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }
}
