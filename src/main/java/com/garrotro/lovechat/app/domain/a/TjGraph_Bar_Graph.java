/*
 * Data holder pairing a bar's label with its int value. An unset value stays 0 and an unset name
 * stays null.
 */
package com.garrotro.lovechat.app.domain.a;

/**
 * One bar of TjGraph.bar_graph.
 */
public class TjGraph_Bar_Graph {
    private String name;
    private int value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
