/*
 * Holds a store's area level, the text the movie list header shows.
 */
package com.pritalia.datas.bean;

/**
 * A store of the center, such as a cinema.
 */
public class Store {

    private final String mAreaLevel;

    public Store(String areaLevel) {
        mAreaLevel = areaLevel;
    }

    public String getAreaLevel() {
        return mAreaLevel;
    }
}
