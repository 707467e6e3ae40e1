package com.prilenor.one.services.publisher.impl;

import com.brinera.changemgmt.bqy.dom.DocumentFactory;
import com.brinera.changemgmt.bqy.dom.node.Rpt_DocComp;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Get the section names and types from a BQY file
 */
public class BQYSectionReader
{

	/**
	 * Gets the names of all the sections in a BQY document
	 * 
	 * @param bqyFileName The local BQY file name
	 * @param documentName The documentName
	 * @return ArrayList of the section names and types
	 */
	public static ArrayList getSectionNames(String bqyFileName, String documentName) throws Exception
	{
		File bqyFile = new File(bqyFileName);
		DocumentFactory docFactory = new DocumentFactory(bqyFile);
		// The factory is closed in the finally block, so the BQY file is released whether loading
		// succeeds or throws.
		try
		{
			List sections = docFactory.loadBqyDocument(documentName, false).get_Root_MyDocument().getSections();

			ArrayList result = new ArrayList();
			for (Iterator iter = sections.iterator(); iter.hasNext();)
			{
				Rpt_DocComp comp = (Rpt_DocComp) iter.next();
				String name = comp.getAnnotName();
				String type = Integer.toString(comp.getSectionTypeEnum().value());
				// Each entry is a two-element array: the section name first, then the section
				// type's enum value as a decimal string.
				result.add(new String[] { name, type });
			}
			return result;
		}
		finally
		{
			docFactory.close();
		}
	}

}
