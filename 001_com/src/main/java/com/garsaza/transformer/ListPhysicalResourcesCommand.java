package com.garsaza.transformer;

import com.garsaza.transformer.utils.ConversionRoutines;

import java.io.File;
import java.sql.SQLException;
import java.util.Vector;

/**
 * ListPhysicalResourcesCommand  <br>
 * 
 * 
 *
  */
public class ListPhysicalResourcesCommand extends RepositoryCommand
{

	//---------------------------------------------------------
	/**
	 * Attributes
	 *
	 */
	private int m_type;


	//---------------------------------------------------------
	/**
	 * Constructor
	 *
	 */
	public ListPhysicalResourcesCommand()
	{
		// -1 lists all physical resources
		m_type = -1;
	}

	//---------------------------------------------------------
	/**
	 * Constructor
	 * 
	 * @param type	
	 * @exception BadParameterException
	 */
	public ListPhysicalResourcesCommand(int type) throws BadParameterException
	{
		// The type is stored without checking. -1 keeps its meaning of listing every physical
		// resource.
		m_type = type;
	}
	
	//---------------------------------------------------------
	/**
	 * execute
	 *  
	 * @return Transferable
	 * @exception TransformerException
	 */
	public Transferable execute() throws TransformerException 
	{
		return null;
	}
	
	//---------------------------------------------------------
	/**
	 * execute
	 *  
	 * @param services
	 * @return Transferable
	 * @exception TransformerException
	 */
	public Transferable execute(CommonServices services) throws TransformerException 
	{
		try {
			Vector plrList = null;
			PhysicalResourceStorage stor = new PhysicalResourceStorage((DBConfig)services.getConfig());
			
			// -1 selects the unfiltered fetch. Any other value is passed to storage as a type
			// filter.
			if(m_type == -1)
				plrList = stor.fetchPhysicalResources();
			else
				plrList = stor.fetchPhysicalResources(m_type);
								
			ResultVector output = new ResultVector (plrList);
			
			// populate the Vals for each PhysicalResource
			PhysicalResourceValuesStorage valstor = new PhysicalResourceValuesStorage((DBConfig)services.getConfig());
			
			int len = output.size();
			// Values are loaded into each resource in place before the read filter runs, so
			// resources the user cannot read are populated too.
			for (int i=0; i<len; i++)
				valstor.getPhysicalResourceVals((PhysicalResource)output.elementAt(i), services);
						

            // filter the PLRs by read permissions
			return ConversionRoutines.filterByRead (output, services.getUser());				
		}
		
		catch(SQLException ex)
		{
			// Only SQLException is wrapped here. Other exceptions propagate unchanged.
			throw new TransformerException (ex);			
		}
		
	}
  	
	//---------------------------------------------------------
	/**
	 * marshal
	 *  
	 * @param trcp
	 * @return void
	 * @exception Exception
	 */
	public void marshal(TRCP trcp) throws Exception 
	{
		super.marshal(trcp);
		// m_type is the only field after the superclass data. unmarshal reads it back in the same
		// position.
		trcp.sendinteger(m_type);		
	}

	//---------------------------------------------------------
	/**
	 * print
	 *  
	 * @param level
	 * @return void
	 */
	public void print(int level)
	{
		super.print(level);
	}

	//---------------------------------------------------------
	/**
	 * unmarshal
	 *  
	 * @param trcp
	 * @param tmpdir
	 * @return void
	 * @exception Exception
	 */
	public void unmarshal(TRCP trcp,File tmpdir) throws Exception 
	{
		super.unmarshal(trcp,tmpdir);
		m_type = trcp.receiveinteger();
	}

	

}
