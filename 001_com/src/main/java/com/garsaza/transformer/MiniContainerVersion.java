/*
 * Base for the read-only container versions. It adds a link back to the owning versionable object
 * and a query match flag. It blocks update, create and delete by throwing a TransformerException
 * that names this class and the operation. Sort rating and sort modification date default to the
 * publisher rating and last modified date, and subclasses such as the document version override
 * them. Only the query match flag is added to the marshalled form.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

public abstract class MiniContainerVersion extends ContainerVersion
{
    private static String className = "MiniContainerVersion"; 

    /**
     * Not marshalled by this class; MiniContainerVersionVector sends the versionable alongside
     * each version and uses it to get the version back on receipt.
     */
    private Versionable  m_versionable;
    /**
     * Defaults to false until setQueryMatch or unmarshal sets it.
     */
    private boolean      m_queryMatch;


    MiniContainerVersion()
    {
        super();
    }


    MiniContainerVersion(Version version, Date dateCreated, 
                         Date dateLastModified, Date expiration,
                         int publisherRating)
        throws BadParameterException
    {
        super(version, dateCreated, dateLastModified, expiration,
              publisherRating);
    }

    public Versionable getVersionable()
    {
        return m_versionable;
    }


    public void setVersionable(Versionable versionable)
    {
        m_versionable = versionable;
    }


    /**
     * We do NOT want the Mini-containers to ever make any db 
     * changes, so all of these update related methods are
     * blocked.
     */
    protected ContainerVersion update(CommonServices cs)
        throws TransformerException
    {
        // Each blocked method throws the same message key, with the class name and operation name
        // as arguments, so callers can tell which call was refused.
        throw new TransformerException("ErrorMessages", 
                                       ErrorMessages.m_NO_MINICONTAINER_UPDATE,
                                       new Object[] { className, "update" });
    }

    protected ContainerVersion create(CommonServices cs)
        throws TransformerException
    {
        throw new TransformerException("ErrorMessages", 
                                       ErrorMessages.m_NO_MINICONTAINER_UPDATE,
                                       new Object[] { className, "create" });
    }

    protected void delete(CommonServices cs)
        throws TransformerException
    {
        throw new TransformerException("ErrorMessages", 
                                       ErrorMessages.m_NO_MINICONTAINER_UPDATE,
                                       new Object[] { className, "delete" });
    }

    int getSortRating()
    {
        return getPublisherRating();
    }


    Date getSortModificationDate()
    {
        return getDateLastModified();
    }


    public void setQueryMatch(boolean queryMatch)
    {
        m_queryMatch = queryMatch;
    }


    public boolean getQueryMatch()
    {
        return m_queryMatch;
    }



/**
 *==================================================
 *
 * Marshalling routines
 *
 *==================================================
 */

    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
        // Written after the superclass fields; unmarshal reads it from the same position.
        trcp.sendboolean(m_queryMatch);
    }
    

    public void unmarshal(TRCP trcp, File tempdir) throws Exception
    {
        super.unmarshal(trcp, tempdir);
        m_queryMatch = trcp.receiveboolean();
    }

    public void print(int indent)
    {
        super.print(indent);
        // only the versionable's name is printed
        if (m_versionable != null)
		    printObject(indent+1, "Versionable Name: ", ((MiniContainer)m_versionable).getName());
        else
		    printObject(indent+1, "Versionable is ", "null");
        printObject(indent+1, "m_queryMatch", new Boolean(m_queryMatch));
    }



}
