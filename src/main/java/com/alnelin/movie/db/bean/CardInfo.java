package com.alnelin.movie.db.bean;

import com.alnelin.movie.bean.depot.Depot;
import com.alnelin.movie.bean.depot.DpKey;

import java.util.List;

/**
 * A card (tab) of the home data page, kept in the card table so the tabs show before the network
 * answers: its id, title, type, the bottom button's title and link, the depot shortcuts and the depot
 * filters.
 */
public class CardInfo {
    private int cid;
    private String title;
    private String type;
    private String botton_title;
    private String jump_url;
    private List<DpKey> depot_key;
    private Depot depot;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBotton_title() {
        return botton_title;
    }

    public void setBotton_title(String botton_title) {
        this.botton_title = botton_title;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public List<DpKey> getDepot_key() {
        return depot_key;
    }

    public void setDepot_key(List<DpKey> depot_key) {
        this.depot_key = depot_key;
    }

    public Depot getDepot() {
        return depot;
    }

    public void setDepot(Depot depot) {
        this.depot = depot;
    }
}
