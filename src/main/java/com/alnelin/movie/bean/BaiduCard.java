package com.alnelin.movie.bean;

import com.alnelin.movie.bean.depot.Card;

import java.util.List;

/**
 * The tabs of the news page (code 1 = ok).
 */
public class BaiduCard {
    private int code;
    private List<Card> cards;

    public int getCode() {
        return code;
    }

    public List<Card> getCards() {
        return cards;
    }
}
