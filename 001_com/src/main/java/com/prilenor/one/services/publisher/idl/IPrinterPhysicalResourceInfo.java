package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

// information about a printer physical resource
public final class IPrinterPhysicalResourceInfo implements IDLEntity
{        
    /**
     * This goes on the wire before printerName. Both fields stay null unless the two-argument
     * constructor or an assignment sets them.
     */
    public IPhysicalResourceInfo physicalResourceInfo = null;
        
    // name of printer
    public String printerName = null;

    public IPrinterPhysicalResourceInfo ()
    {
    } // ctor

    public IPrinterPhysicalResourceInfo (IPhysicalResourceInfo _physicalResourceInfo, String _printerName)
    {
        physicalResourceInfo = _physicalResourceInfo;
        printerName = _printerName;
    } // ctor

} // class IPrinterPhysicalResourceInfo
