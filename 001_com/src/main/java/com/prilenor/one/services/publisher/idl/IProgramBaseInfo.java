package com.prilenor.one.services.publisher.idl;

import com.prilenor.one.common.idl.IEncryptedText;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Public data carrier. Reference fields start null, booleans start false and numbers start zero
 * until set.
 */
public final class IProgramBaseInfo implements IDLEntity
{        
    
    // used for connecting to the DB
    public String dbConnect = null;
    
    // used for connecting to the DB
    public IEncryptedText dbPassword = null;
    
    // used for connecting to the DB
    public String dbUser = null;

    // command line flags
    public String flags = null;

    // HTML layout
    public String[] htmlLayout = null;

    // parameters
    public IParameter[] parms = null;

    // security: group permissions
    public boolean uid;

    // the Security: Show parameters on the CGI reports
    public boolean showparms;

    // the Security: Show parameters and their defaults on the start report
    public boolean showdefaults;

    // the Security: rerun capability
    public boolean rerun;

    // the Security: when output is deleted the DB row is deleted
    public boolean outputautodel;

    // prompt for DB Info UI for this Program
    public boolean promptDBInfo;
        
    // how long output is kept around after being created
    public long outputlifespan;
    
    // unix style permission (the three least significant octal digits)
    public int outputumask;

    // job cycle information
    public IJobCycleInfo[] jobCycles = null;

	// HTML forms for custom program
	public String[] customForms = null;
	
	// Create table of contents for HTML report
	public boolean htmlToc;
	
    // general security roles.  these are the roles of the descendant objects
    // of a software set (jobs, reports, etc.).
	public String[] outputRoles = null;

    public IProgramBaseInfo ()
    {
    } // ctor

    /**
     * Stores each argument as given. The arrays are shared with the caller, not copied, so later
     * changes made through either reference are seen by both.
     */
    public IProgramBaseInfo (String _dbConnect, IEncryptedText _dbPassword, String _dbUser, String _flags, String[] _htmlLayout, IParameter[] _parms, boolean _uid, boolean _showparms, boolean _showdefaults, boolean _rerun, boolean _outputautodel, boolean _promptDBInfo, long _outputlifespan, int _outputumask, IJobCycleInfo[] _jobCycles, String[] _customForms, boolean _htmlToc, String[] _outputRoles)
    {
        dbConnect = _dbConnect;
        dbPassword = _dbPassword;
        dbUser = _dbUser;
        flags = _flags;
        htmlLayout = _htmlLayout;
        parms = _parms;
        uid = _uid;
        showparms = _showparms;
        showdefaults = _showdefaults;
        rerun = _rerun;
        outputautodel = _outputautodel;
        promptDBInfo = _promptDBInfo;
        outputlifespan = _outputlifespan;
        // For example, octal 0750, decimal 488, gives rwxr-x---. Only the low nine bits are
        // meaningful.
        outputumask = _outputumask;
        jobCycles = _jobCycles;
        customForms = _customForms;
        htmlToc = _htmlToc;
        outputRoles = _outputRoles;
    } // ctor

} // class IProgramBaseInfo
