/*
 * Base for the SQR version types: a name, a numeric version and an options count. These are sent
 * and received in a fixed order and compared by version number.
 */
package com.garsaza.transformer;

import java.io.File;

public abstract class SQRVersion extends Transferable
{
    private double m_version;
    private String m_name;
    private int    m_num_options;

    SQRVersion()
    {
        
    }

    SQRVersion(String i_name,
               double i_version)
    {
        m_name = i_name;
        m_version = i_version;
    }
    
    public double getVersionNumber()
    {
        return m_version;
    }
    
    public String getName()
    {
        return m_name;
    }

    void setName(String name)
    {
        m_name = name;
    }

    /**
     * Compares only the numbers; for example, 4.1 is equal to or less than 4.2, and the names are
     * ignored.
     */
    boolean equalOrLessThan(SQRVersion sqr_version)
    {
        return (m_version <= sqr_version.m_version);
    }
    
    /**
     * Field order is name, options count, version; unmarshal reads the same order.
     */
    public void marshal(TRCP trcp)
        throws Exception
    {
        super.marshal(trcp);
        trcp.sendString(m_name);
        trcp.sendinteger(m_num_options);
        trcp.senddouble(m_version);
    }
	
    public void unmarshal(TRCP trcp,
                          File temp_files_repository)
	  throws Exception
    {
        super.unmarshal(trcp,temp_files_repository);
        m_name = trcp.receiveString();
        m_num_options = trcp.receiveinteger();
        m_version = trcp.receivedouble();
    }
    
    public void print(int indent)
    {
        super.print(indent);

        Transferable.printLine(indent,"SQR Version name:",m_name);
    
        printObject(indent,"Num options:",new Integer(m_num_options));
    }
} // class SQRVersion
