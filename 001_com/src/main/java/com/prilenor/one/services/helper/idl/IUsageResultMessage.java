/*
 * Struct holding a row count, a login success flag and a string. The no-arg constructor leaves
 * them 0, false and null until IUsageResultMessageHelper.read fills them.
 */
package com.prilenor.one.services.helper.idl;

final public class IUsageResultMessage implements org.omg.CORBA.portable.IDLEntity
{        
    public IUsageResultMessage ()
    {
    } // ctor
    
    public IUsageResultMessage (int rowCount, boolean successfulLogin, String mddQueryString)
    {
        this.rowCount = rowCount;
        this.successfulLogin = successfulLogin;
        this.mddQueryString = mddQueryString;
    } // ctor

    public int rowCount;
    public boolean successfulLogin;
    public String mddQueryString;
}
