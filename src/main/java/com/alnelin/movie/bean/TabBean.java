package com.alnelin.movie.bean;

import com.alnelin.movie.db.bean.CardInfo;

import java.util.List;

/**
 * The tabs (cards) of the home data page.
 */
public class TabBean {
    private List<CardInfo> cards;

    public List<CardInfo> getCards() {
        return cards;
    }
}
