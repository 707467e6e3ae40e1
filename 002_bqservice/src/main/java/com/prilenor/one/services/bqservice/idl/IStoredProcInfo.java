/*
 * Holds one stored-procedure description as a plain IDL struct: a procedure name, a section name
 * and a parameter list, all public and null until set. IStoredProcInfoHelper marshals these fields
 * in declaration order.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IStoredProcInfo implements org.omg.CORBA.portable.IDLEntity
{
    public String StoredProcName = null;
    public String SectionName = null;
    public IStoredProcParam[] ParamList = null;

    public IStoredProcInfo()
    {
    }

    public IStoredProcInfo(String _StoredProcName, String _SectionName, IStoredProcParam[] _ParamList)
    {
        StoredProcName = _StoredProcName;
        SectionName = _SectionName;
        ParamList = _ParamList;
    }

}
