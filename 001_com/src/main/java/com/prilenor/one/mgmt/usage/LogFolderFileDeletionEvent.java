package com.prilenor.one.mgmt.usage;

import java.util.Date;

/**
 * A usage event describing one file removed from a log folder. It extends UsageEvent directly, not
 * UsageAccess like the Foundation events.
 */
public interface LogFolderFileDeletionEvent extends UsageEvent {
	
	/**
	 * Holds this interface's fully qualified name.
	 */
	public static final String FQN = LogFolderFileDeletionEvent.class.getName();
	
	/**
	 * Returns the name of the ancestor of the log folder.
	 */
	public String getAncestorName();
	
	/**
	 * Sets the name of the ancestor of the log folder.
	 */	
	public void setAncestorName(String ancName);
	
	/**
	 * Returns the name of the file that was deleted from the log folder.
	 */	
	public String getFileName();
	
	/**
	 * Sets the name of the file that was deleted from the log folder.
	 */		
	public void setFileName(String fileName);
	
	/**
	 * Returns the name of the owner of the log folder.
	 */		
	public String getUserName();
	
	/**
	 * Sets the name of the owner of the log folder.
	 */		
	public void setUserName(String userName);
	
	/**
	 * Returns the type of the file that was deleted from the log folder.
	 */	
	public String getFileType();
	
	/**
	 * Set the type of the file that was deleted from the log folder.
	 */		
	public void setFileType(String fileType);
	
	/**
	 * Returns the date (time) the log file expired.
	 */		
	public Date getExpiryDate();
	
	/**
	 * Sets the date (time) the log file expired.
	 */		
	public void setExpiryDate(Date expiryDate);
	
	/**
	 * Returns the date (time) the log file was deleted.
	 */		
	public Date getDeletionDate();
	
	/**
	 * Sets the date (time) the log file was deleted.
	 */		
	public void setDeletionDate(Date date);
}
