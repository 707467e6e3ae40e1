/*
 * Holds one request action: a command code, a document identifier, a document version number and a
 * description, in public mutable fields with no validation. IRequestActionHelper reads and writes
 * these fields in this declared order.
 */
package com.brinera.changemgmt.harvester.service.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Generated from IDL struct "IRequestAction"
 */
public final class IRequestAction
    implements IDLEntity
{
    //--------------------------------------------------------------------
    // Public member data
    //--------------------------------------------------------------------

    public int command;

    public String documentUuid;

    public int documentVersionId;

    public String description;


    //--------------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------------

    public IRequestAction()
    {
    }


    /**
     * The no-argument form leaves both strings null and both ints zero, which is the state
     * IRequestActionHelper.read starts from before it fills every field.
     */
    public IRequestAction(int command,
                          String documentUuid,
                          int documentVersionId,
                          String description)
    {
        this.command = command;
        this.documentUuid = documentUuid;
        this.documentVersionId = documentVersionId;
        this.description = description;
    }


} // IRequestAction
