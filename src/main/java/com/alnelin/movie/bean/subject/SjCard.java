package com.alnelin.movie.bean.subject;

import com.alnelin.movie.bean.depot.Card;

import java.util.List;

/**
 * The tabs of the subject screen (status 0 = ok).
 */
public class SjCard {
    private int status;
    private List<Card> cards;

    public int getStatus() {
        return status;
    }

    public List<Card> getCards() {
        return cards;
    }
}
