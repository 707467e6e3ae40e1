/*
 * Holds a file-name extension and the ordered list of metatypes associated with it, with the first
 * entry treated as the primary one. marshal and unmarshal write and then read the superclass data,
 * the extension string and the metatype list, in that order, so the two must change together.
 * get() builds an instance from database rows, setPrimary reorders the list in place, and
 * getExtensionFromFileName pulls an extension out of a file name.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.SQLStatements;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Run-time FileExtension.
 */
public class FileExtension extends Transferable 
{
  private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.getLog(
    new StringBuffer().append(SAConfig.REPOSITORY_SERVICE_PKG).append( 
      "FileExtension").toString());
	private String m_extension;
	private MetaTypeList m_mtlist;
	/**
	 * This fixed set of extensions is exposed only through getDependantFiles.
	 */
	private static final String [] m_dependantFiles = 
	  {"htm", "html", "gif", "jpg", "jpeg", "cab", "jar", "properties", 
       "romans", "css"};

	FileExtension()
	{
	}

	FileExtension(String ext, MetaTypeList mtl)
	{
		m_extension = ext;
		m_mtlist = mtl;
	}

	public static String [] getDependantFiles()
	{
		return m_dependantFiles;
	}

	public String getExtension()
	{
		return m_extension;
	}

	public MetaTypeList getMetaTypeList()
	{
		return m_mtlist;
	}

	/**
	 * The primary metatype is always at index 0; setPrimary keeps it there.
	 */
	public MetaType getPrimary()
	  throws BadParameterException
	{
		return m_mtlist.elementAt(0);
	}

	public void marshal(TRCP trcp)
	  throws Exception
	{
		super.marshal(trcp);
		trcp.sendString(m_extension);
		trcp.sendTransferable(m_mtlist);
	}

	public void print(int indent)
	{
		super.print(indent);
		printLine(indent, "Extension:", m_extension);
		printTransferable(indent + 1, m_mtlist, "m_mtlist");
	}

	/**
	 * Moves or inserts mt at the front. For example, [A,B,C] with setPrimary(C) becomes [A,B],
	 * then [C,A,B]; setPrimary(D) gives [D,A,B,C]. synchronized keeps the remove and insert
	 * together for calls made on the same instance.
	 */
	public synchronized void setPrimary(MetaType mt)
	  throws BadParameterException
	{
		int i = m_mtlist.indexOf(mt);
		if (i != -1) {
			m_mtlist.removeElementAt(i);
		}
		m_mtlist.insertElementAt(mt, 0);
	}

	public void unmarshal(TRCP trcp, File cacheFile)
	  throws Exception
	{
		// The fields are read in the same order marshal writes them.
		super.unmarshal(trcp, cacheFile);
		m_extension = trcp.receiveString();
		m_mtlist = (MetaTypeList) trcp.receiveTransferable(cacheFile);
	}

	/**
	 * Loads a file extension and its metatypes from the database.
	 *
	 * @param svr the common services
	 * @param db the database connection
	 * @param ext the extension to look up
	 * @return the FileExtension, or null if no metatype is associated
	 *  with the extension.
	 */
	public static FileExtension get(
	  CommonServices svr, DBConnection db, String ext)
	  throws TransformerException
	{
		DBPreparedStatement st = null;
		ResultSet rs = null;
		MetaTypeList mtl = null;

		try {
			// The extension is the only parameter; each result row's first column holds a metatype
			// identifier string.
			st = db.createPreparedStatement(SQLStatements.m_GET_METATYPEEXT);
			st.setStringParameter(1, ext);
			rs = st.execute();
			ArrayList list = new ArrayList();
			while (rs != null && rs.next()) {
				list.add(rs.getString(1));
			}
			// The result set is closed once all ids are collected and before the MetaType.get
			// lookups run on the same connection.
			DBPreparedStatement.close(rs);
			if (list.size() > 0) {
				mtl = new MetaTypeList();
				for (int i = 0; i < list.size(); i++) {
					mtl.addElement(MetaType.get(svr, db, 
                        Identifier.createIdentifier((String)list.get(i))));
				}
			} else {
				// No matching rows means there is no extension record; the finally block still
				// closes the statement.
				return null;
			}
		} catch (SQLException e) {
			Persistent.handleSQLError(db, e, "get", log);
		} finally {
			if (st != null) {
				try {
					st.close();
				} catch (SQLException sqe) {
					sqe.printStackTrace();
				}
			}
		}
		return new FileExtension(ext, mtl);
	}

	public static String getExtensionFromFileName(String fileName)
	{
	  // Returns the text after the last dot, e.g. "report.final.doc" gives "doc". With no dot,
	  // lastIndexOf gives -1, so substring(0) returns the whole name, e.g. "Makefile".
	  int indx = fileName.lastIndexOf('.');
		String ext = fileName.substring(indx + 1);
		return ext;
	}
}
