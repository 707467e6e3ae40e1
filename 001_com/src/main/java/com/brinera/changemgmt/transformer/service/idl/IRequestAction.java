package com.brinera.changemgmt.transformer.service.idl;

/**
 * Structure definition : IRequestAction
 */
final public class IRequestAction implements org.omg.CORBA.portable.IDLEntity 
{
    /**
     * Structure member scriptUuid
     */
    public String scriptUuid;

    /**
     * Structure member scriptVersionId
     */
    public int scriptVersionId;

    /**
     * Structure member parameterList
     */
    public IParameter[] parameterList;

    /**
     * Structure member description
     */
    public String description;

    /**
     * Constructor
     */
    public IRequestAction() { }

    /**
     * Full constructor
     */
    public IRequestAction(String scriptUuid,int scriptVersionId,IParameter[] parameterList,String description)
    {
        // References are stored as given and parameterList is not copied; the no-arg constructor
        // leaves the references null and scriptVersionId 0.
        this.scriptUuid = scriptUuid;
        this.scriptVersionId = scriptVersionId;
        this.parameterList = parameterList;
        this.description = description;
    }
} // class IRequestAction
