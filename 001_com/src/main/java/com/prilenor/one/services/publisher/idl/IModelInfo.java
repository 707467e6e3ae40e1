/*
 * Plain CORBA struct value carrying three strings, a uuid, a class name and a description, in
 * public fields that IModelInfoHelper marshals in exactly this order.
 */
package com.prilenor.one.services.publisher.idl;

public final class IModelInfo implements org.omg.CORBA.portable.IDLEntity
{
    public java.lang.String uuid;
    public java.lang.String classname;
    public java.lang.String desc;

    public IModelInfo()
    {
    }

    public IModelInfo(java.lang.String _uuid, java.lang.String
        _classname, java.lang.String _desc)
    {
        uuid = _uuid;
        classname = _classname;
        desc = _desc;
    }
}
