package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

import java.util.Date;

/**
 * Unlike Job, this omits Archiveable, FavoriteItem and Executable. getInitialThinClientSection,
 * getRunDate and getHTMLVersion declare no BaseException, while the other getters do.
 */
public interface JobOutput extends Collection, BaseObject, Exceptionable, Keywordable, Rateable
{
    /**
     * Get job identifier associated with this object.
     * 
     * @return Identifier of Job.
     * @exception BaseException
     */
    public Uuid getJob() throws BaseException;
   
    /**
     * Get completion status.
     * 
     * @return int completion status.
     * @exception BaseException
     */
    public int getCompletionStatus() throws BaseException;

    /**
     * Get the filename for the initial thin client section.
     * @return String the filename of initial section
     */
    public String getInitialThinClientSection();
    
    /**
     * Get the job run date and time
     * @return Date the job run date and time
     */
    public Date getRunDate();
    
    /**
     * Get the html virsion of the document.
     *
     * @return String htmlVersion identifier
     */
    public String getHTMLVersion();

    /**
     * Returns an array of primary members associated with this job output.
     * 
     * @return PrimaryMember[] array of primary members.
     * @exception BaseException
     */
    public PrimaryMember[] getPrimaryMembers() throws BaseException;
}
