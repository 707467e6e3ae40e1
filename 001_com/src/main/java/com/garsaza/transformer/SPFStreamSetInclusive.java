package com.garsaza.transformer;

import java.io.File;

/**
 * This maintains a list of NamedResultInputStream objects which represent
 * several types of SPFs. This also includes the SPF zip file.
 *
 */
class SPFStreamSetInclusive extends SPFStreamSet 
{
	/**
	* The SPF (zip) file 
	*/
	private NamedResultInputStream m_spf_data;
	
	/**
	* Empty constructor.
	*/
	SPFStreamSetInclusive()
	{
		super();
	}
	
	/**
	* Constructor which sets all of the NamedResultInputStream objects.
	* Includes the original SPF zip file.
	*@param spf_data The SPF zip file.
	*@param exspfset An SPFStreamSet object.
	*/
	SPFStreamSetInclusive(NamedResultInputStream spf_data,
						SPFStreamSet exspfset) 
	{
		
		// Copies references, not streams, so this object and exspfset share the same streams and
		// HTML vector. closeAll on either closes streams that both hold.
		super(exspfset.getPS(), exspfset.getHP(), exspfset.getLP(), 
					exspfset.getHTMLFrame(),
					exspfset.getCSV(),
					exspfset.getBQD(),
					exspfset.getPDF(),
					exspfset.getHTMLVector(), exspfset.getSPFSecurityFile(),
					exspfset.getHTMLZipFile());
		
		// Additional files are not a constructor argument of the base class, so they are copied
		// separately.
		setAdditionalFiles(exspfset.getAdditionalFiles());
		setSPFLetZipFile(exspfset.getSPFLetZipFile());
		setSPFLetSecurityFile(exspfset.getSPFLetSecurityFile());
		setExcel(exspfset.getExcel());
		setWord(exspfset.getWord());
		setPPT(exspfset.getPPT());
		setXMLData(exspfset.getXMLData());
		m_spf_data = spf_data;
	}

	/**
	* Gets the SPF zip file.
	*@return The SPF zip file.
	*/
	NamedResultInputStream getSPF()
	{
		return m_spf_data;
	}
	
	/**
	* Sets the new file for the spf zip data.
	*@param data The new spf zip data.
	*/
	void setSPF(NamedResultInputStream data)
	{
		m_spf_data = data;
	}

	/**
	* Closes all of the NamedResultInputStream objects.
	*/
	void closeAll() 
		throws TransformerException
	{
		NamedResultInputStream data = null;
		
		// The SPF zip is closed before the inherited streams. If it throws, none of those are
		// closed.
		data = getSPF();
		if (data != null)
		{
			String name = data.getName();
			data.close();
		}
		
		super.closeAll();
	}
	
	/**
	* Marshal class members out to TRCP
	*/
	public void marshal (TRCP tcp) throws Exception
	{
		// The SPF zip goes after every base-class field, so unmarshal must read it last.
		super.marshal(tcp);
		
		tcp.sendTransferable(m_spf_data);
		
	}

	/**
	* Unmarshal class members from TRCP
	*/
	public void unmarshal(TRCP tcp, File tmpdir) throws Exception
	{
		super.unmarshal(tcp, tmpdir);
		
		m_spf_data = (NamedResultInputStream)tcp.receiveTransferable(tmpdir);
	}
	
	/** 
	 * For debugging only.
	 */
   public void print(int tabs) 
   {
		super.print(tabs);

		printTransferable(tabs+1, m_spf_data, "m_spf_data");
   }
}
