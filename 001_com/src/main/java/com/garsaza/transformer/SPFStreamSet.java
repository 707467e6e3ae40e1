package com.garsaza.transformer;

import java.io.File;
import java.util.Vector;

/**
 * This maintains a list of NamedResultInputStream objects which represent
 * several types of SPFs.
 *
 */
class SPFStreamSet extends Transferable 
{
	/**
	* The CSV SPF.
	*/
	private NamedResultInputStream m_csv_data;
	
	/**
	* The BQD SPF.
	*/
	private NamedResultInputStream m_bqd_data;
	
	/**
	* The PDF SPF.
	*/
	private NamedResultInputStream m_pdf_data;
	
	
	/**
	* The PostScript SPF.
	*/
	private NamedResultInputStream m_ps_data;
	
	/**
	* The HP SPF.
	*/
	private NamedResultInputStream m_hp_data;
	
	/**
	* The Line Printer SPF.
	*/
	private NamedResultInputStream m_lp_data;
	
	/**
	* The HTML Frame Page.
	*/
	private NamedResultInputStream m_html_frame;
	
	/**
	* The Security File for SPF
	*/
	private NamedResultInputStream m_spf_security_file;

	/** 
	* Contains the resources (GIF files, etc.) available for use in the HTML output,
	* stored in a zip file.
	*/
	private NamedResultInputStream m_html_zip_file;


	/**
	* The Office, XML and Smartview outputs.
	*/
	private NamedResultInputStream m_excel_data;
	private NamedResultInputStream m_word_data;
	private NamedResultInputStream m_ppt_data;
	private NamedResultInputStream m_xml_data;
	private NamedResultInputStream m_smartview_data;

	/**
	* The SPFLets of a secure run, in a zip file, and the security file that names who may see
	* each of them.
	*/
	private NamedResultInputStream m_spflet_zip_file;
	private NamedResultInputStream m_spflet_security_file;

	/**
	* The HTML Data array of HTMLStreamSet objects.
	*/
	private Vector m_html_data;
	/**
	* Vector of additional files.
	*/
	private Vector m_additionalFiles;
	
	/**
	* Empty constructor.
	*/
	SPFStreamSet()
	{
	}
	
	/**
	* Constructor which sets all of the NamedResultInputStream objects.
	*@param ps_data The PostScript SPF.
	*@param hp_data The HP SPF.
	*@param lp_data The Line Printer SPF.
	*@param html_frame The Frame for the HTML page.
	*@param csv_data The CSV data.
	*@param bqd_data The BQD SPF.
	*@param pdf_data The PDF data.
	*@param html_data Vector containing HTMLStreamSet objects.
	*@param spf_security The security file for SPF.
	*@param html_zip_file The zip file containing resource files to be used in the HTML output.
	*/
	SPFStreamSet(NamedResultInputStream ps_data,
					NamedResultInputStream hp_data,
					NamedResultInputStream lp_data,
					NamedResultInputStream html_frame,
					NamedResultInputStream csv_data,
					NamedResultInputStream bqd_data,
					NamedResultInputStream pdf_data,
					Vector html_data, 
					NamedResultInputStream spf_security,
					NamedResultInputStream html_zip_file)
	{
		m_ps_data = ps_data;
		m_hp_data = hp_data;
		m_lp_data = lp_data;
		m_html_frame = html_frame;
		// The vector is kept by reference, not copied, so addHTMLSet and removeAllHTMLSets also
		// change the caller's vector.
		m_html_data = html_data; 
		m_pdf_data = pdf_data;
		m_csv_data = csv_data;
		m_bqd_data = bqd_data;
		m_spf_security_file = spf_security;
		m_html_zip_file = html_zip_file;
		// Additional files are not a constructor argument; they stay null until setAdditionalFiles
		// or unmarshal assigns them.
		m_additionalFiles = null;
	}
	
	/**
	* Gets the additional files.
	*@return The additional files.
	*/
	Vector getAdditionalFiles() {
		return m_additionalFiles;
	}
	
	/**
	* Sets the additional files.
	*@param f The new additional files.
	*/
	void setAdditionalFiles(Vector f) {
		m_additionalFiles = f;
	}
	
	/**
	 * Returns the SPF security file, or null if none was set.
	 */
	NamedResultInputStream getSPFSecurityFile()
	{
		return m_spf_security_file;
	}
	
	NamedResultInputStream getExcel()
	{
		return m_excel_data;
	}

	void setExcel(NamedResultInputStream data)
	{
		m_excel_data = data;
	}

	NamedResultInputStream getWord()
	{
		return m_word_data;
	}

	void setWord(NamedResultInputStream data)
	{
		m_word_data = data;
	}

	NamedResultInputStream getPPT()
	{
		return m_ppt_data;
	}

	void setPPT(NamedResultInputStream data)
	{
		m_ppt_data = data;
	}

	NamedResultInputStream getXMLData()
	{
		return m_xml_data;
	}

	void setXMLData(NamedResultInputStream data)
	{
		m_xml_data = data;
	}

	NamedResultInputStream getSmartview()
	{
		return m_smartview_data;
	}

	NamedResultInputStream getSPFLetZipFile()
	{
		return m_spflet_zip_file;
	}

	void setSPFLetZipFile(NamedResultInputStream data)
	{
		m_spflet_zip_file = data;
	}

	NamedResultInputStream getSPFLetSecurityFile()
	{
		return m_spflet_security_file;
	}

	void setSPFLetSecurityFile(NamedResultInputStream data)
	{
		m_spflet_security_file = data;
	}

	/**
	* Sets the HTML zip file.
	*@param data The new HTML zip file.
	*/
	void setHTMLZipFile(NamedResultInputStream data)
	{
		m_html_zip_file = data;
	}
	
	/**
	* Gets the HTML zip file.
	*@return the HTML zip file.
	*/
	NamedResultInputStream getHTMLZipFile()
	{
		return m_html_zip_file;
	}
	
	/**
	* Gets the CSV data.
	*@return The CSV data.
	*/
	NamedResultInputStream getCSV()
	{
		return m_csv_data;
	}
	
	/**
	* Sets the new file for the CSV data.
	*@param data The new CSV data.
	*/
	void setCSV(NamedResultInputStream data)
	{
		m_csv_data = data;
	}
	
	
	/**
	* Gets the BQD data.
	*@return The BQD data.
	*/
	NamedResultInputStream getBQD()
	{
		return m_bqd_data;
	}
	
	/**
	* Sets the new file for the BQD data.
	*@param data The new BQD data.
	*/
	void setBQD(NamedResultInputStream data)
	{
		m_bqd_data = data;
	}
	
	/**
	* Gets the PDF data.
	*@return The PDF data.
	*/
	NamedResultInputStream getPDF()
	{
		return m_pdf_data;
	}
	
	/**
	* Sets the new file for the PDF data.
	*@param data The new PDF data.
	*/
	void setPDF(NamedResultInputStream data)
	{
		m_pdf_data = data;
	}
	
	/**
	* Gets the PS data.
	*@return The PS data.
	*/
	NamedResultInputStream getPS()
	{
		return m_ps_data;
	}
	
	/**
	* Sets the new file for the PS data.
	*@param data The new PS data.
	*/
	void setPS(NamedResultInputStream data)
	{
		m_ps_data = data;
	}
	
	/**
	* Gets the HP data.
	*@return The HP data.
	*/
	NamedResultInputStream getHP()
	{
		return m_hp_data;
	}

	/**
	* Sets the new file for the HP data.
	*@param data The new HP data.
	*/
	void setHP(NamedResultInputStream data)
	{
		m_hp_data = data;
	}

	/**
	* Gets the LP data.
	*@return The LP data.
	*/
	NamedResultInputStream getLP()
	{
		return m_lp_data;
	}

	/**
	* Sets the new file for the LP data.
	*@param data The new LP data.
	*/
	void setLP(NamedResultInputStream data)
	{
		m_lp_data = data;
	}
		
	/**
	* Gets the HTML frame.
	*@return The HTML frame.
	*/
	NamedResultInputStream getHTMLFrame()
	{
		return m_html_frame;
	}
	
	/**
	* Sets the new HTML frame.
	*@param data The new HTML frame.
	*/
	void setHTMLFrame(NamedResultInputStream data)
	{
		m_html_frame = data;
	}
	
	/**
	* Gets the HTML data.
	*@return The HTML data.
	*/
	Vector getHTMLVector()
	{
		return m_html_data;
	}
	
	
	/**
	* Adds an HTMLStreamSet object.
	*@param value The HTMLStreamSet object to add.
	*/
	void addHTMLSet(HTMLStreamSet value) 
	{
		// The empty constructor leaves the vector null, so it is created on the first add.
		if (m_html_data == null)
		{
			m_html_data = new Vector();
		}
		m_html_data.addElement(value);
	}

	/**
	* Returns a particular HTMLStreamSet object.
	*@param index The index of the actual HTMLStreamSet object.
	*/
	HTMLStreamSet getHTMLSet(int index) 
	{
		// The index must be below numHTMLSets(), and at least one set must have been added or
		// received, because the vector is not null-checked here.
		return (HTMLStreamSet)m_html_data.elementAt(index);	
	}
	
	/**
	 * Returns 0 while no vector exists, so callers can loop without a null check.
	 */
	int numHTMLSets()
	{
		int num = 0;
		
		if (m_html_data != null)
		{
			num = m_html_data.size();
		}

		return num;
	}
	
	
	/**
	* Removes all of the HTMLStreamSet objects from the Vector.
	*/
	void removeAllHTMLSets()
	{
		// The vector itself is kept and only emptied; a vector shared with the constructor's
		// caller is emptied there too.
		if (m_html_data != null)
		{
			m_html_data.removeAllElements();
		}
	}
	
	/**
	* Closes all of the NamedResultInputStream objects.
	*/
	void closeAll() 
		throws TransformerException
	{
		// Each stream is closed only if set. A TransformerException from any close ends the
		// method, so the streams after it stay open.
		NamedResultInputStream data = null;
		
		data = getPS();
		if (data != null)
		{
			data.close();
		}
		
		data = getHP();
		if (data != null)
		{
			data.close();
		}
		
		data = getLP();
		if (data != null)
		{
			data.close();
		}

		data = getCSV();
		if (data != null)
		{
			data.close();
		}
		
		data = getBQD();
		if (data != null)
		{
			data.close();
		}
		
		data = getPDF();
		if (data != null)
		{
			data.close();
		}

		data = getSPFSecurityFile();
		if (data != null)
		{
			data.close();
		}

		data = getHTMLZipFile();
		if (data != null)
		{
			data.close();
		}
	
		data = getHTMLFrame();
		if (data != null)
		{
			data.close();
		}

		data = getExcel();
		if (data != null)
		{
			data.close();
		}

		data = getWord();
		if (data != null)
		{
			data.close();
		}

		data = getPPT();
		if (data != null)
		{
			data.close();
		}

		data = getXMLData();
		if (data != null)
		{
			data.close();
		}

		data = getSmartview();
		if (data != null)
		{
			data.close();
		}

		data = getSPFLetZipFile();
		if (data != null)
		{
			data.close();
		}

		data = getSPFLetSecurityFile();
		if (data != null)
		{
			data.close();
		}

		int num_html = numHTMLSets();
		for (int i=0; i < num_html; ++i)
		{
			data = null;
			HTMLStreamSet hsdata = getHTMLSet(i);
			if (hsdata != null)
			{
				hsdata.closeAll();
			}
		}
		
		
	}
	
	/**
	* Marshal class members out to TRCP
	*/
	public void marshal (TRCP tcp) throws Exception
	{
		// Wire order is pdf, csv, bqd, ps, hp, lp, frame, HTML sets, additional files, security
		// file, zip file, the Office/XML/Smartview outputs, the SPFLet zip and security files. It
		// differs from the constructor order and must match unmarshal exactly.
		super.marshal(tcp);
		
		tcp.sendTransferable(m_pdf_data);
		tcp.sendTransferable(m_csv_data);
		tcp.sendTransferable(m_bqd_data);
		tcp.sendTransferable(m_ps_data);
		tcp.sendTransferable(m_hp_data);
		tcp.sendTransferable(m_lp_data);
		tcp.sendTransferable(m_html_frame);
		
		tcp.sendVector(m_html_data);
		tcp.sendVector(m_additionalFiles);
		tcp.sendTransferable(m_spf_security_file);
		tcp.sendTransferable(m_html_zip_file);
		tcp.sendTransferable(m_excel_data);
		tcp.sendTransferable(m_word_data);
		tcp.sendTransferable(m_ppt_data);
		tcp.sendTransferable(m_xml_data);
		tcp.sendTransferable(m_smartview_data);
		tcp.sendTransferable(m_spflet_zip_file);
		tcp.sendTransferable(m_spflet_security_file);
	}

	/**
	* Unmarshal class members from TRCP
	*/
	public void unmarshal(TRCP tcp, File tmpdir) throws Exception
	{
		// Reads the fields in the same order that marshal writes them. Each received object must
		// be a NamedResultInputStream or the cast throws.
		super.unmarshal(tcp, tmpdir);
		
		m_pdf_data = (NamedResultInputStream)tcp.receiveTransferable(tmpdir);
		m_csv_data = (NamedResultInputStream)tcp.receiveTransferable(tmpdir);
		m_bqd_data = (NamedResultInputStream)tcp.receiveTransferable(tmpdir);
		m_ps_data = (NamedResultInputStream)tcp.receiveTransferable(tmpdir);
		m_hp_data = (NamedResultInputStream)tcp.receiveTransferable(tmpdir);
		m_lp_data = (NamedResultInputStream)tcp.receiveTransferable(tmpdir);
		m_html_frame = (NamedResultInputStream)tcp.receiveTransferable(tmpdir);
	
		// Both vectors are replaced by whatever was received, which may be null.
		m_html_data = tcp.receiveVector(tmpdir);
		m_additionalFiles = tcp.receiveVector(tmpdir);
		m_spf_security_file = (NamedResultInputStream)tcp.receiveTransferable(tmpdir);
		m_html_zip_file = (NamedResultInputStream)tcp.receiveTransferable(tmpdir);
		m_excel_data = (NamedResultInputStream)tcp.receiveTransferable(tmpdir);
		m_word_data = (NamedResultInputStream)tcp.receiveTransferable(tmpdir);
		m_ppt_data = (NamedResultInputStream)tcp.receiveTransferable(tmpdir);
		m_xml_data = (NamedResultInputStream)tcp.receiveTransferable(tmpdir);
		m_smartview_data = (NamedResultInputStream)tcp.receiveTransferable(tmpdir);
		m_spflet_zip_file = (NamedResultInputStream)tcp.receiveTransferable(tmpdir);
		m_spflet_security_file = (NamedResultInputStream)tcp.receiveTransferable(tmpdir);
	}
	
	/** 
	 * For debugging only.
	 */
   public void print(int tabs) 
   {
		// The print order differs from the wire order; only marshal and unmarshal must agree.
		super.print(tabs);
		
		printTransferable(tabs+1, m_csv_data, "m_csv_data");
		printTransferable(tabs+1, m_bqd_data, "m_bqd_data");
		printTransferable(tabs+1, m_pdf_data, "m_pdf_data");
		printTransferable(tabs+1, m_ps_data, "m_ps_data");
		printTransferable(tabs+1, m_hp_data, "m_hp_data");
		printTransferable(tabs+1, m_lp_data, "m_lp_data");
		printTransferable(tabs+1, m_spf_security_file, 
		"m_spf_security_file");
		printTransferable(tabs+1, m_html_zip_file, "m_html_zip_file");
		printTransferable(tabs+1, m_html_frame, "m_html_frame");
         
		printVector(tabs+1, m_html_data, "m_html_data");
		printVector(tabs+1, m_additionalFiles, "m_additionalFiles");
	}
}
