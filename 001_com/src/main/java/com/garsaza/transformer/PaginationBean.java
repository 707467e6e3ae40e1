/*
 * Starts with firstItem 0, 100 items per page and totalItems 0. Only firstItem has a setter, so
 * the other two change only through unmarshal. For example, setFirstItem(200) with the default
 * page size asks for the 100 items from index 200.
 */
package com.garsaza.transformer;

import java.io.File;

/**
 * The page of a paged list: the index of its first item, how many items a page holds, and the
 * total number of items when it is known (0 when not).
 */
public class PaginationBean extends Transferable {

    private int firstItem = 0;
    private int itemsPerPage = 100;
    private int totalItems = 0;

    public PaginationBean() {
    }

    public int getFirstItem() {
        return firstItem;
    }

    public void setFirstItem(int firstItem) {
        this.firstItem = firstItem;
    }

    public int getItemsPerPage() {
        return itemsPerPage;
    }

    public int getTotalItems() {
        return totalItems;
    }

    @Override
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        trcp.sendinteger(firstItem);
        trcp.sendinteger(itemsPerPage);
        trcp.sendinteger(totalItems);
    }

    @Override
    public void unmarshal(TRCP trcp, File dir) throws Exception {
        super.unmarshal(trcp, dir);
        // Reads the three ints in the same order marshal writes them, after the superclass part;
        // changing either order breaks the exchange.
        firstItem = trcp.receiveinteger();
        itemsPerPage = trcp.receiveinteger();
        totalItems = trcp.receiveinteger();
    }
}
