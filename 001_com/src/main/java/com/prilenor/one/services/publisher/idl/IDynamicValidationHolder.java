/*
 * Streamable holder that lets an IDynamicValidation act as an out or inout argument in the Java
 * IDL mapping; each method forwards to IDynamicValidationHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IDynamicValidationHolder implements org.omg.CORBA.portable.Streamable
{
    /** internal storage for value **/
    public IDynamicValidation value;

    /** default constructor */
    public IDynamicValidationHolder() { }

    /** constructor */
    public IDynamicValidationHolder(IDynamicValidation value)
    {
        this.value = value;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        value = IDynamicValidationHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        // A null value makes the helper throw NullPointerException when it reads tableName.
        IDynamicValidationHelper.write(ostream, value);
    }

    /**
     * @return IDynamicValidation TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return IDynamicValidationHelper.type();
    }

}
