/*
 * A container version that holds a list of member versions. addMember creates the list on first
 * use and skips a member the list already contains. The whole list is sent and received as one
 * transferable after the base version fields.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

public class MiniCollectionVersion extends MiniContainerVersion
{
    private static String className = "MiniCollectionVersion"; 

    /**
     * Null until the first addMember call or until unmarshal fills it, so getMembers may return
     * null.
     */
    private MiniContainerVersionVector m_members;

    MiniCollectionVersion()
    {
        super();
    }


    MiniCollectionVersion(Version version, Date dateCreated, 
                          Date dateLastModified, Date expiration,
                          int publisherRating, long fileSize,
                          String clientFileName)
        throws BadParameterException
    {
        super(version, dateCreated, dateLastModified, expiration,
              publisherRating);

    }


    public MiniContainerVersionVector getMembers()
    {
        return m_members;
    }

    void addMember(MiniContainerVersion member)
    {
        if (m_members == null)
            m_members = new MiniContainerVersionVector();

        // contains compares with equals, so adding an equal member a second time leaves a single
        // entry.
        if (!m_members.contains(member))
            m_members.addElement(member);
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
        
        trcp.sendTransferable(m_members);
    }

    public void unmarshal(TRCP trcp, File tempdir) throws Exception
    {
        super.unmarshal(trcp, tempdir);

        // Reads the list from the same slot that marshal wrote it to, directly after the base
        // fields, and replaces any list already held.
        m_members = (MiniContainerVersionVector)
                                       trcp.receiveTransferable(tempdir);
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

        printTransferable(indent+1, m_members, "m_members");
    }

}
