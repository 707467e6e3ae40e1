/*
 * Carries a thumbnail between processes through marshal and unmarshal, which must read back
 * exactly what was written: the superclass part, the two strings, then the image. getData returns
 * the held array itself.
 */
package com.garsaza.transformer;

import java.io.File;

/**
 * A container's thumbnail image: the meta type name of its file type, the file name extension
 * and the image bytes.
 */
public class Thumbnail extends Transferable
{
    private String m_metaTypeName;
    private String m_extension;
    private byte[] m_data;

    public Thumbnail()
    {
    }

    public Thumbnail(String metaTypeName, String extension, byte[] data)
    {
        m_metaTypeName = metaTypeName;
        m_extension = extension;
        m_data = data;
    }

    public String getMetaTypeName()
    {
        return m_metaTypeName;
    }

    public String getExtension()
    {
        return m_extension;
    }

    public byte[] getData()
    {
        return m_data;
    }

    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
        trcp.sendString(m_metaTypeName);
        trcp.sendString(m_extension);
        // The length (-1 for none) goes first, then the bytes.
        if (m_data == null)
            trcp.sendinteger(-1);
        else
        {
            trcp.sendinteger(m_data.length);
            trcp.sendBytes(m_data, m_data.length);
        }
    }

    public void unmarshal(TRCP trcp, File dir) throws Exception
    {
        super.unmarshal(trcp, dir);
        m_metaTypeName = trcp.receiveString();
        m_extension = trcp.receiveString();
        int size = trcp.receiveinteger();
        // Clearing first keeps a reused object from holding earlier bytes. A length of -1 comes
        // back as null and 0 as an empty array, so null and empty stay distinct; any negative
        // length also gives null.
        m_data = null;
        if (size >= 0)
        {
            m_data = new byte[size];
            trcp.receiveBytes(m_data, size);
        }
    }
}
