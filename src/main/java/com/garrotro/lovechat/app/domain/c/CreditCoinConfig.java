package com.garrotro.lovechat.app.domain.c;

/**
 * One points-mall option: the points it costs (credit) and what it gives (price: yuan or coins).
 */
public class CreditCoinConfig {
    private String id;
    private int credit;
    private int price;

    public CreditCoinConfig() {
    }

    public CreditCoinConfig(String id, int credit, int price) {
        this.id = id;
        this.credit = credit;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
