package com.garrotro.lovechat.app.domain.a;

import java.util.List;

/**
 * One page of a list reply: {"list":[...],"is_next":true}. is_next says whether a later page
 * exists.
 */
public class PageList<T> {
    private List<T> list;
    private boolean is_next;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public boolean isIs_next() {
        return is_next;
    }

    public void setIs_next(boolean is_next) {
        this.is_next = is_next;
    }
}
