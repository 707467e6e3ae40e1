/*
 * Single-field struct that carries a string list in staticList for CORBA transfer.
 */
package com.prilenor.one.services.publisher.idl;

public final class IStaticValidation implements org.omg.CORBA.portable.IDLEntity
{
    public String[] staticList;
    
    public IStaticValidation()
    {
    }
    
    public IStaticValidation(String[] staticList)
    {
        this.staticList = staticList;
    }
}
