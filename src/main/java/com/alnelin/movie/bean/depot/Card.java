package com.alnelin.movie.bean.depot;

/**
 * A tab of a card pager; id is the number of the card as text.
 */
public class Card {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
