/*
 * Keeps the home page's card list in the card table and rebuilds CardInfo objects from it. add
 * wipes the table and writes every non-null card inside one transaction, using the card's list
 * index as the position key and storing the nested depot_key list and depot object as Gson JSON
 * text. loadAll reads rows back by ascending position and parses that JSON with the same Gson
 * instance, so the two methods must agree on column names and JSON shapes.
 */
package com.alnelin.movie.db.help;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alnelin.movie.bean.depot.Depot;
import com.alnelin.movie.bean.depot.DpKey;
import com.alnelin.movie.db.bean.CardInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards (tabs) of the home data page as last received, in their order.
 */
public class CardHelp {

    public static final CardHelp HELP = new CardHelp();

    /**
     * One Gson instance both writes and parses the depot JSON, so stored text is always read back
     * with the same settings.
     */
    private final Gson gson = new Gson();

    private CardHelp() {
    }

    /**
     * Replaces the stored cards with these.
     */
    public void add(List<CardInfo> cards) {
        // A null list leaves the stored cards as they are, while an empty list still runs the
        // delete and so clears them.
        if (cards == null) {
            return;
        }
        SQLiteDatabase db = DBHelper.db();
        // The delete and the inserts share one transaction: if any insert throws, endTransaction
        // runs without setTransactionSuccessful and the earlier cards stay.
        db.beginTransaction();
        try {
            db.delete(DBHelper.T_CARD, null, null);
            for (int i = 0; i < cards.size(); i++) {
                CardInfo card = cards.get(i);
                if (card == null) {
                    continue;
                }
                ContentValues values = new ContentValues();
                // The position is the list index, not a count of stored rows, so a skipped null
                // leaves a gap: [A, null, B] stores positions 0 and 2, and loadAll still returns A
                // before B.
                values.put("position", i);
                values.put("cid", card.getCid());
                values.put("title", card.getTitle());
                values.put("type", card.getType());
                values.put("botton_title", card.getBotton_title());
                values.put("jump_url", card.getJump_url());
                values.put("depot_key", card.getDepot_key() == null ? null : gson.toJson(card.getDepot_key()));
                values.put("depot", card.getDepot() == null ? null : gson.toJson(card.getDepot()));
                db.insert(DBHelper.T_CARD, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The stored cards in their order; empty when none were stored yet.
     */
    public List<CardInfo> loadAll() {
        List<CardInfo> list = new ArrayList<>();
        Cursor c = DBHelper.db().query(DBHelper.T_CARD, null, null, null, null, null, "position ASC");
        try {
            while (c.moveToNext()) {
                CardInfo card = new CardInfo();
                card.setCid(c.getInt(c.getColumnIndexOrThrow("cid")));
                card.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                card.setType(c.getString(c.getColumnIndexOrThrow("type")));
                card.setBotton_title(c.getString(c.getColumnIndexOrThrow("botton_title")));
                card.setJump_url(c.getString(c.getColumnIndexOrThrow("jump_url")));
                String depotKey = c.getString(c.getColumnIndexOrThrow("depot_key"));
                if (depotKey != null) {
                    // The anonymous TypeToken subclass keeps the element type, so Gson builds a
                    // List of DpKey rather than a list of maps.
                    card.setDepot_key(gson.<List<DpKey>>fromJson(depotKey, new TypeToken<List<DpKey>>() {
                    }.getType()));
                }
                String depot = c.getString(c.getColumnIndexOrThrow("depot"));
                if (depot != null) {
                    card.setDepot(gson.fromJson(depot, Depot.class));
                }
                list.add(card);
            }
        } finally {
            c.close();
        }
        return list;
    }
}
