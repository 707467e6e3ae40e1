package com.garsaza.transformer;

import java.util.LinkedList;
import java.util.List;

/**
 * This bean holds the results of a command that has a pagefilter.
 */

public class PageFilterListBean {
    
    // List of items in the page
    protected List items;
    
    // Description of the page and the match
    protected PageFilterDTO pageFilter;
    
    public PageFilterListBean() {
    }
    
    public PageFilterDTO getPageFilter() {
        return pageFilter;
    }
    
    public void setPageFilter(PageFilterDTO filter) {
        pageFilter = filter;
    }
    
    public List getItems() {
        return items;
    }
    
    public void setItems(List list) {
        items = list;
    }
    
    /**
     * Copies the vector's elements, in order, into a new LinkedList, so later additions or
     * removals on the vector do not show in items. A null vector leaves items null.
     */
    public void setItems(ResultVector list) {
        if (list == null) {
            items = null;
        }
        else {
            items = new LinkedList();
            int count = list.size();
            for (int i=0; i<count; ++i) {
                items.add(list.elementAt(i));
            }
        }
    }
}
