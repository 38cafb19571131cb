package com.garrotro.lovechat.app.domain.c;

/**
 * One coin top-up option: coins got, price and old price in yuan, and the store product id.
 */
public class CoinConfig {
    private int coin;
    private double price;
    private double old_price;
    private String store_id;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOld_price() {
        return old_price;
    }

    public void setOld_price(double old_price) {
        this.old_price = old_price;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }
}
