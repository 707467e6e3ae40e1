/*
 * Data struct pairing an array of exception text strings with a boolean state flag; both are
 * public and default to null and false.
 */
package com.prilenor.one.services.publisher.idl;

public final class IExceptionableInfo implements org.omg.CORBA.portable.IDLEntity
{        
    public String[] exceptionText = null;
    public boolean exceptionState = false;

    public IExceptionableInfo ()
    {
    } // ctor

    public IExceptionableInfo (String[] _exceptionText, boolean _exceptionState)
    {
        exceptionText = _exceptionText;
        exceptionState = _exceptionState;
    } // ctor

} // class IExceptionableInfo
