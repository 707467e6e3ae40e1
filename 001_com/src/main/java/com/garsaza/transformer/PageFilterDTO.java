/*
 * Carries a filter of search and order criteria together with pagination settings as one
 * Transferable. The constructor creates an empty filter and an empty pagination. The add methods
 * recreate the filter first if setFilter left it null, so criteria are never added to a missing
 * filter. marshal sends the filter and then the pagination, and unmarshal reads them in that
 * order.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.scheduling.AbstractSearchCriteria;
import com.garsaza.transformer.scheduling.OrderCriteria;

import java.io.File;

/**
 * Générique objet de transfert de donnée qui encapsule les éléments de filtre et repartion pour la pagination.
 *
 */
public class PageFilterDTO extends Transferable {

    protected FilterBean filter;
    protected PaginationBean pagination;

    public PageFilterDTO() {
        this.initFilter();
        this.pagination = new PaginationBean();
    }

    protected void initFilter() {
        if (filter == null) {
            filter = new FilterBean();
        }
    }

    public FilterBean getFilter() {
        return filter;
    }

    public void setFilter(FilterBean filter) {
        this.filter = filter;
    }

    public void addSearchCriteria(AbstractSearchCriteria criteria) {
        this.initFilter();
        filter.addSearchCriteria(criteria);
    }

    public void addOrderCriteria(OrderCriteria criteria) {
        this.initFilter();
        filter.addOrderCriteria(criteria);
    }

    /**
     * Returns null when no filter is set, and does not create one as the add methods do.
     */
    public AbstractSearchCriteria getSearchCriteria(String key) {
        if (filter != null) {
            return filter.getCriteria(key);
        }
        return null;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    @Override
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        trcp.sendTransferable(filter);
        trcp.sendTransferable(pagination);
    }

    @Override
    public void unmarshal(TRCP trcp, File dir) throws Exception {
        super.unmarshal(trcp, dir);
        // The received values, including null, replace the filter and pagination that the
        // constructor created.
        filter = (FilterBean) trcp.receiveTransferable(dir);
        pagination = (PaginationBean) trcp.receiveTransferable(dir);
    }
}
