/*
 * Subclasses inherit the filter field and its transfer over TRCP. marshal and unmarshal both place
 * the filter after the SchedulerCommand fields, so the two orders match.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.PageFilterDTO;
import com.garsaza.transformer.TRCP;

import java.io.File;

/**
 *common class for all the commands which require pagination info.
 * 
 */
public abstract class ListPageFIlterItemCommand extends SchedulerCommand {
    protected PageFilterDTO pageFilter;
    
    public PageFilterDTO getPageFilter() {
        return pageFilter;
    }
    
    public void setPageFilter(PageFilterDTO pageFilter) {
        this.pageFilter = pageFilter;
    }
    
    public void unmarshal(TRCP trcp, File jobLogsDir) throws Exception {
        super.unmarshal(trcp, jobLogsDir);
        // jobLogsDir is passed on to receiveTransferable for decoding the filter.
        pageFilter = (PageFilterDTO) trcp.receiveTransferable(jobLogsDir);
    }
    
    /**
     * Marshal the page filter to the given TRCP object.
     */
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        trcp.sendTransferable(pageFilter);
    }
    
}
