/*
 * Holds a file's directory, name and length. The constructor joins directory and name once with
 * the platform separator, so "out" and "a.lis" give "out/a.lis" on Unix.
 */
package com.garsaza.transformer;

import java.io.File;

class JobFactoryFileInfo {
	private String m_name;
	private String m_dir;
	private String m_absolute_name;
	private long   m_length;

	JobFactoryFileInfo( String dir, String name, long l ) {
		m_dir = dir;
		m_name = name;
		m_length = l;
		m_absolute_name =
			m_dir + File.separator + m_name;
	}

	String getDirectory(){return m_dir;}
	String getName(){return m_name;}
	String getAbsoluteName(){return m_absolute_name;}
	long   getLength(){return m_length;}

}
