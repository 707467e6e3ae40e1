package com.prilenor.one.services.idl;

import org.omg.CORBA.TypeCode;

/**
 * A collection of resource type versions.
 */
public
final class IResourceTypeVersionListHolder 
    implements org.omg.CORBA.portable.Streamable {

    /**
     * Create a new instance with value set to null.
     */
    public IResourceTypeVersionListHolder() {
    }


    /**
     * Helper to set the value.
     */
    public IResourceTypeVersionListHolder(IResourceTypeVersion[] value) {
	// The array is stored by reference, so later changes the caller makes to it are sent by
	// _write.
	this.value = value;
    }

    /**
     * Extract the value from an input stream.
     */
    public void _read(org.omg.CORBA.portable.InputStream input) {
        // Replaces the whole array rather than filling the existing one.
        this.value = IResourceTypeVersionListHelper.read(input);
    }

    /**
     * Write the value to an output stream.
     */
    public void _write(org.omg.CORBA.portable.OutputStream output) {
        IResourceTypeVersionListHelper.write(output,this.value);
    }

    /**
     * Get the TypeCode associated with this IResourceTypeVersionList instance.
     */
    public TypeCode _type() {
        return IResourceTypeVersionListHelper.type();
    }

    /**
     * Public so an out or inout parameter can be swapped by _read; null until a constructor
     * argument or a read sets it.
     */
    public IResourceTypeVersion[] value;
}
