package com.brinera.changemgmt.transformer.service.idl;

/**
 * Structure definition : IResultPage
 */
final public class IResultPage implements org.omg.CORBA.portable.IDLEntity 
{
    /**
     * Structure member hasPreviousPage
     */
    public boolean hasPreviousPage;

    /**
     * Structure member hasNextPage
     */
    public boolean hasNextPage;

    /**
     * Structure member minTransformerActionId
     */
    public long minTransformerActionId;

    /**
     * Structure member maxTransformerActionId
     */
    public long maxTransformerActionId;

    /**
     * Structure member trRequestViews
     */
    public ITrRequestView[] trRequestViews;

    /**
     * Constructor
     */
    public IResultPage() { }

    /**
     * Full constructor
     */
    public IResultPage(boolean hasPreviousPage,boolean hasNextPage,long minTransformerActionId,long maxTransformerActionId,ITrRequestView[] trRequestViews)
    {
        // Both ids are 64-bit and travel as IDL long long; trRequestViews keeps the given array
        // reference without copying.
        this.hasPreviousPage = hasPreviousPage;
        this.hasNextPage = hasNextPage;
        this.minTransformerActionId = minTransformerActionId;
        this.maxTransformerActionId = maxTransformerActionId;
        this.trRequestViews = trRequestViews;
    }
} // class IResultPage
