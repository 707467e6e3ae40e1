/*
 * Records the metadata of one stored version of a container: size, names, version number, dates,
 * rating, client file name, an exception flag with its ExceptionInfo list, and attribute entries.
 * Creation and expiration dates are truncated to whole seconds when set, while the last-modified
 * date keeps its milliseconds. DataContainerVersion extends this class and draws its keys after
 * these.
 */
package com.brinera.datamodel.hpsu;

import com.brinera.datamodel.CommonObject;

import java.util.Date;
import java.util.List;

public class ContainerVersion extends CommonObject {

	/* Identifies type of CommonObject */
	public static final Integer TYPE              = new Integer(propertyIndex++);
	/**
	 * These keys take successive values of the inherited propertyIndex counter at class
	 * initialization. Their numbers therefore depend on the order in which classes are initialized
	 * and must be used by name.
	 */
	public static final Integer FILE_SIZE  		  = new Integer(propertyIndex++);
	public static final Integer USER_NAME         = new Integer(propertyIndex++);
    public static final Integer VERSION_NAME      = new Integer(propertyIndex++);
    public static final Integer VERSION_NUMBER    = new Integer(propertyIndex++);
    public static final Integer CREATION_DATE     = new Integer(propertyIndex++);
    public static final Integer EXPIRATION_DATE   = new Integer(propertyIndex++);
    public static final Integer LAST_MODIFIED_DATE= new Integer(propertyIndex++);
    public static final Integer PUBLISHER_RATING  = new Integer(propertyIndex++);
    public static final Integer CLIENT_FILE_NAME  = new Integer(propertyIndex++);
    public static final Integer HAS_EXCEPTION     = new Integer(propertyIndex++);
    public static final Integer MODIFIED_BY       = new Integer(propertyIndex++);
    

    /**
	 * @return the file size, or -1 if not set
	 */
	public long getFileSize() {
        // An unset size comes back as null and is reported as -1, so a caller cannot tell an unset
        // size from one explicitly set to -1.
        Long l = (Long) getProperty(FILE_SIZE) ;
        if (l != null)
		return l.longValue() ;
        else
        return -1L ;
	}
    public void setFileSize(long fileSize) {
	    // The size is stored boxed as a Long, which getFileSize relies on when it casts; a
	    // different type stored under FILE_SIZE makes that cast throw.
	    setProperty(FILE_SIZE, new Long(fileSize));
    }

	public String getUserName() {
		return (String) getProperty(USER_NAME);
	}

    public void setUserName(String userName) {
        setProperty(USER_NAME, userName);
    }

	public String getVersionName() {
		return (String) getProperty(VERSION_NAME);
	}
    
	public void setVersionName(String versionName) {
		setProperty(VERSION_NAME, versionName);
	}
    
    /**
     * Version numbers are plain ints with no range or ordering check here.
     */
    public int getVersionNumber() {
        return getIntProperty(VERSION_NUMBER);
    }
    
    public void setVersionNumber(int versionNumber) {
        setIntProperty(VERSION_NUMBER, versionNumber);
    }
    
    
    public Date getCreationDate() {
        return (Date) getProperty(CREATION_DATE);
    }

    /**
     * @param creationDate The date to set.
     */
    public void setCreationDate(Date creationDate) {
        // Set the millisecond parts to 0.
        if (creationDate != null) {     
            // Mutates the caller's Date: 5000999 ms loses 999 and is stored as 5000000, and the
            // caller's object now holds 5000000 too.
            creationDate.setTime(creationDate.getTime() - (creationDate.getTime() % 1000));
        }
        setProperty(CREATION_DATE, creationDate);
    }    

    public Date getExpirationDate() {
        return (Date) getProperty(EXPIRATION_DATE);
    }

    /**
     * @param expirationDate The date to set.
     */
    public void setExpirationDate(Date expirationDate) {
        // Set the millisecond parts to 0.
        if (expirationDate != null) {       
            // Applies the same whole-second truncation as the creation date, done on the passed
            // object itself.
            expirationDate.setTime(expirationDate.getTime() - (expirationDate.getTime() % 1000));
        }
        setProperty(EXPIRATION_DATE, expirationDate);
    }  
    
    
    public Date getLastModifiedDate() {
        return (Date) getProperty(LAST_MODIFIED_DATE);
    }

    /**
     * @param lastModifiedDate The date to set.
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        // No truncation happens here, so this date keeps its milliseconds, unlike the creation and
        // expiration dates.
        setProperty(LAST_MODIFIED_DATE, lastModifiedDate);
    }
    
    public int getPublisherRating() {
        return getIntProperty(PUBLISHER_RATING);
    }
    
    public void setPublisherRating(int publisherRating) {
        setIntProperty(PUBLISHER_RATING, publisherRating);
    }
    
    public String getClientFileName() {
        return (String) getProperty(CLIENT_FILE_NAME);
    }
    
    public void setClientFileName(String clientFileName) {
        setProperty(CLIENT_FILE_NAME, clientFileName);
    }  
    
    /**
     * The exception flag is stored apart from the exception list, and setting one does not update
     * the other.
     */
    public boolean getHasException() {
        return getBooleanProperty(HAS_EXCEPTION);
    }

    public void setHasException(boolean hasExceptionFlag) {
        setBooleanProperty(HAS_EXCEPTION, hasExceptionFlag);
    }
    
    public String getModifiedBy() {
        return (String) getProperty(MODIFIED_BY);
    }

    public void setModifiedBy(String modifiedBy) {
        setProperty(MODIFIED_BY, modifiedBy);
    }
    
	public List getExceptionList() {
		// Stored under ExceptionInfo.TYPE, so the key comes from that class. The raw List accepts
		// any element type.
		return (List) getProperty(ExceptionInfo.TYPE);
	}

	/**
	 * @param exceptionList The list to set.
	 */
	public void setExceptionList(List exceptionList) {
		setProperty(ExceptionInfo.TYPE, exceptionList);
	}
	
	public List getVersionAttributes() {
		// Keyed by VersionAttribute.TYPE, the same pattern as the exception list, and likewise an
		// unchecked raw List.
		return (List) getProperty(VersionAttribute.TYPE);
	}
    
    public void setVersionAttributes(List list) {
    	setProperty(VersionAttribute.TYPE, list);
    }
}
