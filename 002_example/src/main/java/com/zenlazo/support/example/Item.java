package com.zenlazo.support.example;

import java.io.Serializable;

/**
 * One row of the example's item list: a name and a value.
 */
public class Item implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String value;

    public Item(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
