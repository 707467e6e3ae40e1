package com.garsaza.transformer.distribution;

import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;

/**
 * DistributionType
 */
public class DistributionType extends Transferable
{

  	//Other possible distributions
  	public static final String EMAIL_DIST_TYPE = "smtp";
  	/**
  	 * Type names are compared by getDistributionType ignoring case.
  	 */
  	public static final String ASYNC_LOG_DIST_TYPE = "asyncjoblog";
  	public static final String SCHEDULE_LOG_DIST_TYPE = "schedulelog";
	public static final String FTP_DIST_TYPE = "ftp";
	
	  //DistributionTypes
  	public static final String OUTPUT_DIR_DIST_TYPE = "outDirDistType";
  	
  	//DistributionMetaData name for the output location
  	public static final String OUTPUT_LOC_TYPE = "outputLocation";
  	



	private String m_sDescription = null;
	private String m_sName = null;
	private DistributionParameter m_dpaParameters[] = null;




	/**
	 * DistributionType constructor
	 */
	public DistributionType()
	{
		super();
	}




	/**
	 * DistributionType constructor
	 */
	public DistributionType(String sDescription, String sName)
	{
		this(sDescription, sName, null);
	}




	/**
	 * DistributionType constructor
	 */
	public DistributionType(String sDescription, String sName, DistributionParameter dpaParameters[])
	{
		super();
		m_sDescription = sDescription;
		m_sName = sName;
		m_dpaParameters = dpaParameters;
	}



	/**
	 * @return java.lang.String
	 */
	public String getDescription()
	{
		return m_sDescription;
	}



	/**
	 * Returns a copy of the parameter array.
	 * @return com.garsaza.transformer.distribution.DistributionParameter[]
	 */
	public DistributionParameter[] getDistributionParameters()
	{
		// A type built with the two-argument constructor, or unmarshalled with no array, holds
		// null here and gets an empty array.
		if (m_dpaParameters == null)
		{
			return new DistributionParameter[0];
		}
		DistributionParameter dpa[] = new DistributionParameter[m_dpaParameters.length];
		System.arraycopy(m_dpaParameters, 0, dpa, 0, m_dpaParameters.length);

		return dpa;
	}



	/**
	 * @return java.lang.String
	 */
	public String getName()
	{
		return m_sName;
	}



	/**
	 * @param trcp com.garsaza.transformer.TRCP
	 */
	public void marshal(TRCP trcp) throws Exception
	{
		// Field order must match unmarshal: superclass state, description, name, then parameter
		// array.
		super.marshal(trcp);
		trcp.sendString(m_sDescription);
		trcp.sendString(m_sName);
		trcp.sendTransferableArray(m_dpaParameters);
	}



	/**
	 * print
	 * Display this over the stream.
	 */
	public void print(int iIndentLevel)
	{
		printLine(iIndentLevel, "Name:", m_sName);
		printLine(iIndentLevel, "Description:", m_sDescription);

		// This needs a non-null parameter array.
		for (int din = 0; din < m_dpaParameters.length; din++)
		{
			printTransferable(iIndentLevel + 1, m_dpaParameters[din], "m_dpaParameters");
		}
	}



	/**
	 * @param trcp com.garsaza.transformer.TRCP
	 */
	public void unmarshal(TRCP trcp, File aFileSpace) throws Exception
	{
		super.unmarshal(trcp, aFileSpace);
		m_sDescription = trcp.receiveString();
		m_sName = trcp.receiveString();
		Transferable t[] = trcp.receiveTransferableArray(aFileSpace);

			//Set to null, so it's null if there are no elements to put in here.
		m_dpaParameters = null;

			//Check that the array is non-null
		if(t != null)
		{
			// Copying into a DistributionParameter[] checks each element's type, so any other
			// Transferable in the received array raises ArrayStoreException.
			m_dpaParameters = new DistributionParameter[t.length];
			System.arraycopy(t, 0, m_dpaParameters, 0, t.length);
		}
	}
}
