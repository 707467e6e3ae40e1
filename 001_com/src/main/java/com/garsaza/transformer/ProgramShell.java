/*
 * Immutable holder for one program shell's id, version number, file URL and extended flag, built
 * from a query row by ProgramShellStorage.construct.
 */
package com.garsaza.transformer;

/**
 * File shell for a RM_20 program.
 *
 */
class ProgramShell
{
	/**
	 * True when the fourth result column holds any nonzero value.
	 */
	boolean m_extended;
	int m_ver_num;
	String m_id;
	String m_file_url;

	ProgramShell(String id, int ver_num, String file_url, boolean extended)
	{
		m_id = id;
		m_ver_num = ver_num;
		m_file_url = file_url;
		m_extended = extended;
	}

	String getId()
	{
		return m_id;
	}

	int getVersionNumber()
	{
		return m_ver_num;
	}

	String getFileURL()
	{
		return m_file_url;
	}

	boolean isFileURLExtended()
	{
		return m_extended;
	}
}
