/*
 * Gives each incoming named file a generated name inside one directory and records, per section,
 * which generated name stands for which original name. addFile creates the file under its new name
 * and records it under its section. writeMapFile then writes that record to a map file,
 * getMappedName and containsNew look names up, and unMapSection moves a section's files back to
 * their original names. The name counter and the section map are shared, unsynchronized instance
 * state.
 */
package com.garsaza.jobfactory;

import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.NamedResultInputStream;
import com.garsaza.transformer.TransformerException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class FileMapper
{
	protected final String  REMAPPED_PREF = "fnd";

	protected String 		dir;
	/**
	 * Shared by all sections, so generated names are unique across the whole mapper, not per
	 * section.
	 */
	protected int			count 	= 0;
	/**
	 * Maps each section name to an ArrayList of FileElem entries in the order they were added.
	 */
	protected HashMap 		files 	= new HashMap();
	protected boolean       isUnMapped = false;
	
	public static final String SECTION_NAME_IMAGE = "IMAGE";
	public static final String SECTION_NAME_FILE_IO = "FILE-IO";
	public static final String SECTION_NAME_INCLUDE = "INCLUDE";
	
	public FileMapper(String dir) {
		this.dir = dir;
	}
	
	public File addFile(NamedResultInputStream namedFileIS, String sectionName)
	throws TransformerException {
		// Post-increment, so the first file becomes fnd0, the next fnd1, and so on.
		String newName = REMAPPED_PREF + count++;
		String originalFileName = namedFileIS.getName();
		File file = namedFileIS.getNamedFile(dir, newName);
		FileElem elem = new FileElem(originalFileName, newName, sectionName);
		ArrayList list = (ArrayList)files.get(sectionName);
		if (list == null) {
			list = new ArrayList();
			files.put(sectionName, list);
		}
		list.add(elem);
		return file;
	}
	
	public void writeMapFile(String mapFileName)
	throws TransformerException {
		File mapFile = new File(dir, mapFileName);
		FileOutputStream fos = null;
		PrintWriter pw = null;
		try {
			fos = new FileOutputStream(mapFile);
			pw = new PrintWriter(
				new BufferedWriter(
					new OutputStreamWriter(fos, "UTF-8")));
			// The BOM goes straight to fos before anything is printed through the buffered writer,
			// so it lands at the start of the file.
			SimpleUtility.writeBOM(fos, "UTF-8", true);
			// Sections come out in HashMap iteration order, not the order they were added; each is
			// written as a bracketed section header followed by lines such as fnd0='report.xml'.
			Set keys = files.keySet();
			Iterator it = keys.iterator();
			while (it.hasNext()) {
				String sectionName = (String)it.next();
				pw.println("[" + sectionName + "]");
				List fileList = (List)files.get(sectionName);
				for (int i = 0; i < fileList.size(); i++) {
					FileElem elem = (FileElem)fileList.get(i);
					pw.println(elem.getNewFileName() + 
						"=" + "'" + elem.getOldFileName() + "'" );
				}
			}
			pw.close();
			// PrintWriter swallows IOExceptions, so checkError after close is how a write failure
			// surfaces here.
			if (pw.checkError())
				throw new IOException("Error writing map file " + mapFile);
		}
		catch (IOException e) {
			throw new TransformerException(e);
		}
		finally {
			// Closing pw also closes fos; fos is closed on its own only when building the writer
			// chain failed.
			if (pw != null)
				SimpleUtility.close(pw);
			else if (fos != null)
				SimpleUtility.close(fos);
		}		
	}
	
	public boolean containsNew(String sectionName, String newFileName) {
		List fileList = (List)files.get(sectionName);
		if (fileList == null)
			return false;
		for (int i = 0; i < fileList.size(); i++) {
			FileElem elem = (FileElem)fileList.get(i);
			if (elem.getNewFileName().equals(newFileName))
				return true;
		}		
		return false;
	}
	
	public String getMappedName(String sectionName, String oldFileName) {
		List fileList = (List)files.get(sectionName);
		if (fileList == null)
			return null;
		// Returns the first entry whose original name matches; null when the section or name is
		// unknown.
		for (int i = 0; i < fileList.size(); i++) {
			FileElem elem = (FileElem)fileList.get(i);
			if (elem.getOldFileName().equals(oldFileName))
				return elem.getNewFileName();
		}
		return null;
	}


    public void unMapSection(String sectionName)
    {
        List fileList = (List)files.get(sectionName);
        // A section that was never added returns here without setting isUnMapped.
        if (fileList == null)
            return;

        for (int i = 0; i < fileList.size(); i++) {
            FileElem elem = (FileElem)fileList.get(i);
            // Entries whose original name would resolve outside dir keep their generated name.
            if (!isInsideDir(elem.getOldFileName()))
                continue;
            File mappedFile = new File(dir, elem.getNewFileName());
            SimpleUtility.moveFile(mappedFile, dir + File.separator
                    + elem.getOldFileName());
        }
        isUnMapped = true;
    }

    private boolean isInsideDir(String name) {
        if (name == null)
            return false;
        try {
            File base = new File(dir + File.separator).getCanonicalFile();
            File target = new File(dir + File.separator + name).getCanonicalFile();
            String basePath = base.getPath();
            // The trailing separator stops a sibling such as /work2/x from counting as inside
            // /work.
            if (!basePath.endsWith(File.separator))
                basePath += File.separator;
            // With dir /work, the name ../etc/x resolves to /etc/x, which lacks the /work/ prefix,
            // so it is rejected.
            return target.getPath().startsWith(basePath);
        }
        catch (IOException e) {
            return false;
        }
    }
	
	public boolean isUnMapped() {
		return isUnMapped;
	}
	
	public String getDir() {
		return dir;
	}
	
	protected class FileElem {
		protected String oldFileName;
		protected String newFileName;
		protected String sectionName;
		
		public FileElem(
				String oldFileName, 
				String newFileName,
				String sectionName) {
			this.oldFileName = oldFileName;
			this.newFileName = newFileName;
			this.sectionName = sectionName;
		}
		
		public String getOldFileName() {
			return oldFileName;
		}
		
		public String getNewFileName() {
			return newFileName;
		}
		
		public String getSectionName() {
			return sectionName;
		}
		
	}

}
