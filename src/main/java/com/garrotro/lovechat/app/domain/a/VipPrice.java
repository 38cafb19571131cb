/*
 * Data holder for one price option, with only getters and setters. The prices are kept as strings,
 * so any arithmetic needs parsing first. month is an int and stays 0 if absent.
 */
package com.garrotro.lovechat.app.domain.a;

/**
 * One VIP or chat-card price option. price and old_price are decimal strings, month the length.
 */
public class VipPrice {
    private String id;
    private String price;
    private String old_price;
    private int month;
    /**
     * Unlike the snake_case fields, this one is camelCase, so under Gson's default field naming it
     * binds only to a key spelled productId.
     */
    private String productId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOld_price() {
        return old_price;
    }

    public void setOld_price(String old_price) {
        this.old_price = old_price;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
