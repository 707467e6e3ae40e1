/*
 * Carries one Date over TRCP. marshal sends it after the base Transferable data, and unmarshal
 * reads it back in that same order.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

public class EffectiveDate extends Transferable
{
    private Date m_date;

    EffectiveDate()
    {
    }

    EffectiveDate (Date date)
    {
	m_date = date;
    }

    public Date getDate()
    {
	return (m_date);
    }
    
    public void marshal (TRCP trcp) throws Exception
    {
	super.marshal (trcp);
	trcp.sendDate (m_date);
    }

    public void unmarshal (TRCP trcp, File dest) throws Exception
    {
	// Base fields are read first, mirroring marshal, so the date is taken from the right place in
	// the stream.
	super.unmarshal (trcp, dest);
	m_date = trcp.receiveDate();
    }

    public void print (int level)
    {
	super.print(level);
	printLine (level, "Date:", m_date.toString());
    }
}
