package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
 * This class is used to transport Database information from the server to the client.
 *
 */
public final class IDatabaseInfo implements IDLEntity {
    //instance variables
    public IBaseObjectMiniInfo miniInfo;

    /**
     * Leaves miniInfo null until it is assigned.
     */
    public IDatabaseInfo() { }

    /**
     * Used to initialize a newly constructed object with all of its IDL attributes
     * @param miniInfo_param  the basic information for a database
     */
    public IDatabaseInfo(IBaseObjectMiniInfo miniInfo_param) {
        // Stores the given reference without copying it.
        this.miniInfo = miniInfo_param;
    }

}
