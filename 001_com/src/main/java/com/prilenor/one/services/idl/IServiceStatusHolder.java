package com.prilenor.one.services.idl;

import org.omg.CORBA.TypeCode;

/**
 * Status of the service.
 */
public final class IServiceStatusHolder
    implements org.omg.CORBA.portable.Streamable {

    /**
     * Create a new instance with value set to null.
     */
    public IServiceStatusHolder() {
    }


    /**
     * Helper to set the value.
     */
    public IServiceStatusHolder(IServiceStatus value) {
	// Stores the reference given; null is accepted.
	this.value = value;
    }

    /**
     * Extract the value from an input stream.
     */
    public void _read(org.omg.CORBA.portable.InputStream input) {
        // Codes other than 0 and 1 arrive as IServiceStatus.IT_ENUM_MAX.
        this.value = IServiceStatusHelper.read(input);
    }

    /**
     * Write the value to an output stream.
     */
    public void _write(org.omg.CORBA.portable.OutputStream output) {
        IServiceStatusHelper.write(output,this.value);
    }

    /**
     * Get the TypeCode associated with this IServiceStatus instance.
     */
    public TypeCode _type() {
        return IServiceStatusHelper.type();
    }

    /**
     * Null until set; _write with a null value fails, because the helper calls value() on it.
     */
    public IServiceStatus value;
}
