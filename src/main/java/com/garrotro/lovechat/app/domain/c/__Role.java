package com.garrotro.lovechat.app.domain.c;

/**
 * A user's role (get_role): 1 or 2.
 */
public class __Role {
    private int role;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
