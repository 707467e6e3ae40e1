package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

/**
 * A read-only copy of a container used for listing and sorting. store and delete always throw, so
 * it never writes to the database.
 */
public class MiniContainer extends ControlledContainer
{
    private static String className = "MiniContainer"; 

    MiniContainer()
    {
        super();
    }

    /**
     * Copies the fields of an existing container.
     */
    MiniContainer(ControlledContainer current)
        throws InvalidNameException
    {
        // The constructor takes the core fields. The flags below are not constructor arguments, so
        // they are copied separately afterwards.
        super(current.getIdentifier(),
              current.getName(),
              current.getDescription(),
              current.getGroup(),
              current.getDateCreated(),
              current.getLastModifiedDate(),
              current.getExpiration(),
              current.getOwner(),
              current.getMetaType(),
              current.getParentFolder(),
              current.isBrowsable(),
              current.getAutoDelete(),
              current.getCascadeDelete(),
              current.getContainerType());

        setDeleted(current.isDeleted());
        setInlined(current.getInlined());
        setUserAttribute(current.getUserAttribute());
        setAccessControlId(current.getAccessControlId());
        setPushed(current.isPushed());
        setDashboard(current.isDashboard());
    }

    /**
     * The default is no program; subclasses may override.
     */
    public Identifier getSQRProgramID()
    {
        return null;
    }

    String getSortName()
    {
        //really should not need this, is just stubbed out by MiniContainer 
        return getName();
    }

    int getSortRating()
    {
        //really should not need this, is just stubbed out by MiniContainer 
        return 0;
    }
    
    /**
     * Delegates to getSortRating, so a subclass override of that method also changes this value.
     */
    public int getDerivedRating()
    {
        return getSortRating();
    }

    Date getSortModificationDate()
    {
        //really should not need this, is just stubbed out by MiniContainer 
        return getLastModifiedDate();
    }

    Date getSortCreationDate()
    {
        //really should not need this, is just stubbed out by MiniContainer 
        return getDateCreated();
    }

    /**
     * Output collections sort by their run date; all other containers sort by creation date.
     */
    Date getSortRunDate()
    {
        //really should not need this, is just stubbed out by MiniContainer 
        if (this instanceof MiniOutputCollection)
            return ((MiniOutputCollection)this).getRunDate();
        else
            return getDateCreated();
    }

    /**
     * Populate this mini-container from an Object query result.
     */
    void populate(CommonServices cs, DBConnection dbc, 
                  ContainerQueryResult row)
        throws TransformerException
    {

        // The meta type is resolved through cs and dbc from the row's id. The group is built from
        // the name alone.
        super.populate(row,
                       MetaType.get(cs, dbc, row.getMetaTypeID()),
                       new Group(row.getGroupName()),
                       row.getUserID());
    }

/**
 *==================================================
 *
 * Marshalling routines
 *
 *==================================================
 */

    /**
     * Transferable implementation members
     */

    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
    }

    public void unmarshal(TRCP trcp, File tempdir) throws Exception
    {
        super.unmarshal(trcp, tempdir);
    }


    void store(CommonServices cs, DBConnection cc, MetaType mt)
        throws TransformerException
    {
        // Always throws, because mini containers must never be stored.
        throw new TransformerException("ErrorMessages", 
                                       ErrorMessages.m_NO_MINICONTAINER_UPDATE,
                                       new Object[] { className, "store" });
    }

    void delete(CommonServices cs, DBConnection cc)
        throws TransformerException
    {
        // Always throws, because mini containers must never be deleted.
        throw new TransformerException("ErrorMessages", 
                                       ErrorMessages.m_NO_MINICONTAINER_UPDATE,
                                       new Object[] { className, "delete" });
    }

    /**
     * -------------------------------------------------------------
     *
     *  Routine that allows printing of internal transferable 
     *  members dynamically so we can inspect all internals
     *
     * -------------------------------------------------------------
     */
    public void print(int indent)
    {
        super.print(indent);
    }

}
