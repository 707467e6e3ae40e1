package com.garsaza.transformer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Builds file system path names for folders, data containers and SQR
 * programs below the repository directory, based on the container id
 * and the parent folder's full path name.
 */
class FileSystemURL
{
	private static int m_folder = 0;
	private static int m_dataContainer = 1;
	private static int m_sqrProgram = 2;
	/**
	 * One lock shared by all instances serializes the directory probing and creation, so two
	 * threads cannot claim the same new directory.
	 */
	private static Integer m_synch = new Integer(0);

	private String m_fileURL;
	private Identifier m_containerID;
	private Identifier m_parentFolderID;

	FileSystemURL(Identifier containerID, Identifier parentFolderID)
	{
		m_containerID = containerID;
		m_parentFolderID = parentFolderID;
		m_fileURL = null;
	}

	String getProgramFullPathName(CommonServices svr)
	  throws TransformerException
	{
		return getContainerName(svr, m_sqrProgram);
	}

	String getDataContainerFullPathName(CommonServices svr)
	  throws TransformerException
	{
		return getContainerName(svr, m_dataContainer);
	}

	String createFolderFullPathName(CommonServices svr)
	  throws TransformerException
	{
		return getContainerName(svr, m_folder);
	}

	private String getContainerName(CommonServices svr, int containerType)
	  throws TransformerException
	{
		// The first computed path is cached and returned on every later call, whatever
		// containerType is passed.
		if (m_fileURL != null) {
			return m_fileURL;
		}
		RepositoryConfig repConfig = (RepositoryConfig)svr.getConfig();
		String parentPathName = GetParentFullPathName(svr);
		String rootWebDir = repConfig.getDirectory().getAbsolutePath();
		boolean invalid = false;

		//if the path cannot be created under the parent, retry once
		//under a special parent directory
		try {
			m_fileURL =
			  getContainerFullPathName(containerType, rootWebDir, parentPathName);
			if (m_fileURL == null) {
				throw new TransformerException("ErrorMessages",
				  ErrorMessages.m_FAILED_FOLDER_URL);
			}
		} catch (InvalidNameException ine) {
			m_fileURL = getContainerFullPathName(containerType, 
			  rootWebDir, generateSpecialParentDirectory(rootWebDir));
			if (m_fileURL == null) {
				throw new TransformerException("ErrorMessages", 
				  ErrorMessages.m_FAILED_CONTAINER_URL);
			}
		}

		return m_fileURL;
	}

	private String getContainerFullPathName(int containerType, String rootDir,
 	  String parentDirName)
  	  throws TransformerException
	{
		synchronized(m_synch) {
			boolean invalid = false;
			StringBuffer sb = new StringBuffer(rootDir);
			// A parent path equal to the separator means the root directory itself.
			if (parentDirName.equals(File.separator)) {
				//use the root directory (parentFullPathName is '\' as the
				//base directory.
			} else {
				sb.append(parentDirName);
			}

			//the parent directory must already exist
			File f = new File(sb.toString());
			if (!f.isDirectory()) {
				throw new TransformerException("ErrorMessages",
				  ErrorMessages.m_PARENT_FS_ROOT_CORRUPT);
			} else {
				sb.append(File.separator);
			}
			boolean unique = false;
			StringBuffer fileURL = new StringBuffer(File.separator);

			String cid = m_containerID.toString();
			// No separator is added between characters, so the name grows by one character per
			// try. For id "a1b2" it tries "a", then "a1", and so on, and stops at the first prefix
			// that is not yet a directory. If every prefix exists, unique stays false and the
			// unique-name error is thrown.
			if (containerType == m_folder) {
				//each character of the id adds a path level until a
				//directory that did not exist yet is created
				for (int i = 0; !unique && (i < cid.length()); i++) {
					sb.append(cid.charAt(i));
					fileURL.append(cid.charAt(i));
					f = new File(sb.toString());
					if (!f.isDirectory()) {
						if (f.mkdir() == false) {
							throw new InvalidNameException("ErrorMessages",
   	  						  ErrorMessages.m_FAILED_FS_CREATE,
							  new String[] {f.getAbsolutePath()});
						} else {
							unique = true;
						}
					}
				}
			} else if (containerType == m_dataContainer) {
				//creating and deleting a probe file checks that the
				//path can be written
				fileURL.append(cid);
				unique = true;
				sb.append(cid);
				// A probe file with the suffix "XXX" is created and deleted. An IOException
				// becomes InvalidNameException, which sends the caller to the special parent.
				f = new File(sb.toString() + "XXX");
				try {
					FileOutputStream fos = new FileOutputStream(f);
					fos.close();
					f.delete();
				} catch (IOException ioe) {
  					throw new InvalidNameException("ErrorMessages",
					  ErrorMessages.m_FAILED_FS_CREATE,
					  new String[] {sb.toString()});
				}
			} else if (containerType == m_sqrProgram) {
				fileURL.append(cid);
				unique = true;
				sb.append(cid);
			}
			if (unique == false) {
				throw new TransformerException("ErrorMessages", 
				  ErrorMessages.m_FAILED_FS_CREATE_UNIQUE);
			} else {
				// The returned path is relative to the repository directory: the parent path
				// followed by the separator and the new name.
				if (parentDirName.equals(File.separator)) {
					return new String(fileURL.toString());
				} else {
					return new String(parentDirName + fileURL.toString());
				}
			}
		} //synchronized
	}

	String generateSpecialParentDirectory(String rootWebDir)
      throws TransformerException
	{
		int ref = 0;
		int count = 0;
		// The special parent has a fixed name. It is created if missing and reused if it exists,
		// and is then passed as the parent path for the retry.
		String root = File.separator + "root1";

		File f = new File(new StringBuffer().append(rootWebDir).append(
		  File.separator).append(root).toString());

		if (!f.isDirectory() && (f.mkdir() == false)) {
			throw new TransformerException("ErrorMessages",
			  ErrorMessages.m_FAILED_FS_CREATE_OVERFLOW);
		}

		return root;
	}

	/**
	 * The parent path comes from the folder held by the common services.
	 */
	String GetParentFullPathName(CommonServices svr)
 	  throws TransformerException
	{
		return svr.getFolder().getFullPathName();
	}
}
