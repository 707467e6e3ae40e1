/*
 * Holds one stored-procedure parameter as a plain IDL struct: name, data type, position, value and
 * prompt text. Object fields start null and Position starts at 0; IStoredProcParamHelper marshals
 * the fields in declaration order.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IStoredProcParam implements org.omg.CORBA.portable.IDLEntity
{
    public String Name = null;
    public IDataTypeEnum DataType = null;
    public int Position = (int)0;
    public String Value = null;
    public String Prompt = null;

    public IStoredProcParam()
    {
    }

    public IStoredProcParam(String _Name, IDataTypeEnum _DataType, int _Position, String _Value, String _Prompt)
    {
        Name = _Name;
        DataType = _DataType;
        Position = _Position;
        Value = _Value;
        Prompt = _Prompt;
    }

}
