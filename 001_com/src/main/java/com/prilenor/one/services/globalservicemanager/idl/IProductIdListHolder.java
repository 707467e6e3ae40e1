/*
 * Streamable wrapper holding a String array of product ids in value. _read replaces it with the
 * array decoded by IProductIdListHelper, and _write sends the current array through the same
 * helper.
 */
package com.prilenor.one.services.globalservicemanager.idl;

/**
 * Holder class for : IProductIdList
 */
public final class IProductIdListHolder implements org.omg.CORBA.portable.Streamable{
	/**
	 * The held value.
	 */
	public String[] value;
	
	public IProductIdListHolder() { }

	public IProductIdListHolder(String[] __arg){
		value = __arg;
	}

	
    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = IProductIdListHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        IProductIdListHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IProductIdListHelper.type();
    }
}
