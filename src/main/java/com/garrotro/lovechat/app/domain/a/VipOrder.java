package com.garrotro.lovechat.app.domain.a;

/**
 * Order made by make_vip_order and the other make_*_order calls.
 */
public class VipOrder {
    private String order_sn;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }
}
