/*
 * Extends a job output collection member with one flag marking it as the primary file, carried
 * through construction, the accessors, the TRCP stream and debug printing.
 */
package com.garsaza.transformer;

import java.io.File;

public class OutputCollectionMember extends JobOutputCollectionMember
{
    private boolean m_primary;

    OutputCollectionMember()
    {
	super();
    }

    public OutputCollectionMember( DataContainerInf cont, boolean primary, boolean isOnFS) throws BadParameterException
    {
	super( cont, isOnFS);
	m_primary = primary;
    }

    /**
     * Sets primary status
     * @param primary Primary status: true means primary, false otherwise.
     */
    public void setPrimaryFile( boolean primary)
    {
	m_primary = primary;
    }

    /**
     * Gets primary status
     * @return Primary status
     */
    public boolean getPrimaryFile()
    {
	return m_primary;
    }

    public void marshal( TRCP target) throws Exception
    {
	super.marshal( target);
	// The flag travels after all base-class fields, matching where unmarshal reads it.
	target.sendboolean( m_primary);
    }

    public void unmarshal( TRCP source, File dataDir) throws Exception
    {
	super.unmarshal( source, dataDir);
	m_primary = source.receiveboolean();
    }

    public void print(int indent)
    {
	super.print( indent);
	Transferable.printLine( indent, (new Boolean(m_primary)).toString(), "m_primary");
    }
      
}
