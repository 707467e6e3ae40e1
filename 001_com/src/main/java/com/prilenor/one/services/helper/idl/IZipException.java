/*
 * CORBA user exception carrying an IZipErrorCode and a message. Every constructor passes the
 * repository id from IZipExceptionHelper to the superclass, and the three-argument one appends a
 * reason after a space.
 */
package com.prilenor.one.services.helper.idl;

final public class IZipException extends org.omg.CORBA.UserException
{
    
    public IZipException()
    {
        super(IZipExceptionHelper.id());
    } // ctor
    
    public IZipException(IZipErrorCode _ErrCode, String _ErrMsg)
    {
        super(IZipExceptionHelper.id());
        ErrCode = _ErrCode;
        ErrMsg = _ErrMsg;
    } // ctor
    
    public IZipException(String reason, IZipErrorCode _ErrCode, String _ErrMsg)
    {
        super(IZipExceptionHelper.id() + " " + reason);
        ErrCode = _ErrCode;
        ErrMsg = _ErrMsg;
    } // ctor

    public IZipErrorCode ErrCode;
    public String ErrMsg;
}
