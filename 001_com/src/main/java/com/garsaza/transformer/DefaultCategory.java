/*
 * Carries a user name and the identifier of that user's root folder between processes. marshal
 * writes the superclass fields, then the name, then the folder identifier. unmarshal reads them
 * back in that same order.
 */
package com.garsaza.transformer;

import java.io.File;

  class DefaultCategory extends Transferable
{
    private String m_username;    // name of user
    private String m_folder_uuid; // uuid of user's root folder

    DefaultCategory()
    {
        super();
    }


    DefaultCategory(  String username, String folder_uuid )
    {
          // This constructor implicitly calls the superclass's no-argument constructor before
          // setting the fields.
          m_username = username;
          m_folder_uuid = folder_uuid;
    }

    String getUserName()
    {
        return m_username;
    }


    String getFolderID()
    {
        return m_folder_uuid;
    }


    /* Marshal the object for transmission across the network.
     * @param  trcp The object to marshal the data onto.
     */
    public void marshal(TRCP trcp)
    throws Exception
    {
        super.marshal(trcp);

        //------------

        trcp.sendString(m_username);
        // Sent even when null, since a user may have no root folder and the receiver accepts null.
        trcp.sendString(m_folder_uuid);

    }

    /* Unmarshal the object from the data stream.
     * This method unmarshal data from the
     * stream to build a duplicate copy of the object at the 'other' end ofthe wire.
     * @param  trcp The object to marshal the data into.
     */
    public void unmarshal(TRCP trcp, File file)
    throws Exception
    {
        super.unmarshal(trcp, file);

        m_username    = trcp.receiveString();
        m_folder_uuid = trcp.receiveString();  // can be null as no root folder may exist for the user

    }

        /**
     * print the value of a DefaultCategory object.
     * @param indentLvl The level to indent the output.
     */
    public void print(int indentLvl)
    {
        super.print(indentLvl);

        // The field names themselves serve as the printed labels.
        printLine(indentLvl, "m_username",     m_username);
        printLine(indentLvl, "m_folder_uuid",  m_folder_uuid);

       }
}
