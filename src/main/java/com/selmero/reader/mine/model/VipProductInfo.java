package com.selmero.reader.mine.model;

/**
 * One VIP product offered on the recharge screen; id is what the payment is made for.
 */
public class VipProductInfo {
    private String id;
    private String name;
    /**
     * The price is kept as received text, so nothing here parses it or does arithmetic with it.
     */
    private String price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
