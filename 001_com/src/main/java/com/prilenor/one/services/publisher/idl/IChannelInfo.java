/*
 * Holds the four fields of the IChannelInfo struct as public members, in the order
 * IChannelInfoHelper marshals them.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * IChannelInfo struct.
 */
public final class IChannelInfo implements org.omg.CORBA.portable.IDLEntity {
    
    public IBaseObjectInfo baseInfo;
    public IQueryDefinitionInfo queryDefinition;
    public boolean retrain;
    public boolean keepRetrainingHistory;
    
    /**
     * Default constructor for IDLEntity.
     *
     */
    public IChannelInfo() {
    }
    
    /**
     * Stores the given references as they are; the no-argument constructor instead leaves both
     * objects null and both flags false.
     */
    public IChannelInfo(
        IBaseObjectInfo baseInfo, IQueryDefinitionInfo queryDefinition, boolean retrain, boolean keepRetrainingHistory) {
            this.baseInfo = baseInfo;
            this.queryDefinition = queryDefinition;
            this.retrain = retrain;
            this.keepRetrainingHistory = keepRetrainingHistory;
    }
}
