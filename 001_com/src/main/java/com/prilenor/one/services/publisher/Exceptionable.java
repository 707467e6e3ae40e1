package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;

/**
 * The Exceptionable interface handles the rules and exception reporting for a corresponding 
 * exception report section in a BQY job
 */
public interface Exceptionable 
{
    /**
     * The enabled flag and the exception flag below are separate properties. Setting one leaves
     * the other as it was.
     */
    public void setExceptionsEnabled( boolean exceptionsEnabled) throws BaseException;
    public boolean getExceptionsEnabled() throws BaseException;
    public void setExceptionText( String[] exceptionText) throws BaseException;
    public String[] getExceptionText() throws BaseException;
    public void setException( boolean exception) throws BaseException;
    public boolean getException() throws BaseException;
}
