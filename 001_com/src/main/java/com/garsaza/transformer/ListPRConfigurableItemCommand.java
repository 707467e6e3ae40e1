package com.garsaza.transformer;

import java.io.File;

/**
 * Command for retrieving server-configurable ProcessRequest items from the server
 */
public abstract class ListPRConfigurableItemCommand extends NameServerCommand
{
    // used to constrain or paginate results
    protected PageFilterDTO pageFilter;

    public PageFilterDTO getPageFilter()
    {
        return pageFilter;
    }

    public void setPageFilter(PageFilterDTO pageFilter)
    {
        this.pageFilter = pageFilter;
    }


    /**
     * Fields must be read in the same order marshal writes them: the superclass fields first, then
     * the page filter.
     */
    public void unmarshal(TRCP in, File tempLoc) throws Exception    {
        super.unmarshal(in, tempLoc);
        pageFilter = (PageFilterDTO) in.receiveTransferable(tempLoc);
    }

    public void marshal(TRCP out) throws Exception {
        super.marshal( out );
        out.sendTransferable( pageFilter );
    }
}
