/*
 * Plain IDL struct for one page of task status results: flags for a previous and a next page,
 * minimum and maximum action ids for the transformer and harvester sides, and the array of
 * ITaskStatusView entries. ITaskStatusResultViewHelper encodes the fields in declaration order.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class ITaskStatusResultView implements org.omg.CORBA.portable.IDLEntity {
    public boolean hasPreviousPage;
    public boolean hasNextPage;
    /**
     * The four id fields are IDL long long values, 64 bits each on the wire.
     */
    public long minTransformerActionId;
    public long maxTransformerActionId;
    public long minHarvesterActionId;
    public long maxHarvesterActionId;
    /**
     * Encoded through ITaskStatusViewListHelper. The constructor stores the array reference it
     * receives, so the caller and the struct share the array.
     */
    public com.brinera.changemgmt.transformer.service.idl.ITaskStatusView taskStatusViews[];

    public ITaskStatusResultView() {
    }

    public ITaskStatusResultView(boolean hasPreviousPage,
                                 boolean hasNextPage,
                                 long    minTransformerActionId,
                                 long    maxTransformerActionId,
                                 long    minHarvesterActionId,
                                 long    maxHarvesterActionId,
                                 com.brinera.changemgmt.transformer.service.idl.ITaskStatusView[] taskStatusViews) {
        this.hasPreviousPage = hasPreviousPage;
        this.hasNextPage = hasNextPage;
        this.minTransformerActionId = minTransformerActionId;
        this.maxTransformerActionId = maxTransformerActionId;
        this.minHarvesterActionId   = minHarvesterActionId;
        this.maxHarvesterActionId   = maxHarvesterActionId;
        this.taskStatusViews = taskStatusViews;
    }
}
