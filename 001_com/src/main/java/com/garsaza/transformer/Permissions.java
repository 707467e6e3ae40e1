/*
 * Holds read, write and execute flags for owner, group and world, and moves them between three
 * forms: single getters and setters, a packed short, and a stream through the Transferable marshal
 * and unmarshal methods. The short keeps each class in its own four-bit group. The stream sends
 * the nine flags as booleans after the superclass data, in a fixed order that both sides must
 * share. print writes each flag as a labeled line.
 */
package com.garsaza.transformer;

import java.io.File;

/*
 * Note: used to store file system permissions.
 */
public class Permissions extends Transferable implements Cloneable {

    /**
     * Nine independent flags; nothing ties them together, so for example write without read can be
     * set.
     */
    private boolean m_owner_read;
    private boolean m_owner_write;
    private boolean m_owner_execute;

    private boolean m_group_read;
    private boolean m_group_write;
    private boolean m_group_execute;

    private boolean m_world_read;
    private boolean m_world_write;
    private boolean m_world_execute;

    /**
     * Leaves every flag false, the Java default for boolean fields.
     */
    Permissions() {
    }

    /**
     * Decodes a value in the layout produced by toShort.
     */
    Permissions(short value) {
	super();
	fromShort(value);
    }

    /**
     * Argument order is owner, group, world, each as read, write, execute; clone depends on that
     * order.
     */
    public Permissions(boolean owner_read, boolean owner_write, boolean 
		 owner_execute, boolean group_read, boolean group_write, 
		 boolean group_execute, boolean world_read, boolean 
		 world_write, boolean world_execute) {
	m_owner_read = owner_read;
	m_owner_write = owner_write;
	m_owner_execute = owner_execute;
	m_world_execute = world_execute;
	m_group_write = group_write;
	m_group_execute = group_execute;
	m_world_read = world_read;
	m_world_write = world_write;
	m_group_read = group_read;
    }

    public Object clone() {
	// Copies the nine flags through the public constructor instead of calling super.clone().
	return new Permissions(m_owner_read, m_owner_write, m_owner_execute,
			       m_group_read, m_group_write, m_group_execute,
			       m_world_read, m_world_write, m_world_execute);
    }

    /**
     * This takes a Permissions parameter, so it is an overload; callers holding the argument as
     * Object reach equals(Object) instead of this method. Every one of the nine flags must match.
     */
    boolean equals(Permissions perms) {
	if (perms == null) {
	    return false;
	}
	
	if (m_owner_read != perms.hasOwnerReadPermission()) {
	    return false;
	}
	if (m_owner_write != perms.hasOwnerWritePermission()) {
	    return false;
	}
	if (m_owner_execute != perms.hasOwnerExecutePermission()) {
	    return false;
	}
	if (m_group_read != perms.hasGroupReadPermission()) {
	    return false;
	}
	if (m_group_write != perms.hasGroupWritePermission()) {
	    return false;
	}
	if (m_group_execute != perms.hasGroupExecutePermission()) {
	    return false;
	}
	if (m_world_read != perms.hasWorldReadPermission()) {
	    return false;
	}
	if (m_world_write != perms.hasWorldWritePermission()) {
	    return false;
	}
	if (m_world_execute != perms.hasWorldExecutePermission()) {
	    return false;
	}

	return true;
    }

    public boolean hasOwnerReadPermission() {
	return m_owner_read;
    }

    public boolean hasOwnerWritePermission() {
	return m_owner_write;
    }

    public boolean hasOwnerExecutePermission() {
	return m_owner_execute;
    }

    public boolean hasGroupReadPermission() {
	return m_group_read;
    }

    public boolean hasGroupWritePermission() {
	return m_group_write;
    }

    public boolean hasGroupExecutePermission() {
	return m_group_execute;
    }

    public boolean hasWorldReadPermission() {
	return m_world_read;
    }

    public boolean hasWorldWritePermission() {
	return m_world_write;
    }

    public boolean hasWorldExecutePermission() {
	return m_world_execute;
    }


    void setOwnerReadPermission(boolean perm) {
	m_owner_read = perm;
    }

    void setOwnerWritePermission(boolean perm) {
	m_owner_write = perm;
    }

    void setOwnerExecutePermission(boolean perm) {
	m_owner_execute = perm;
    }

    void setGroupReadPermission(boolean perm) {
	m_group_read = perm;
    }

    void setGroupWritePermission(boolean perm) {
	m_group_write = perm;
    }

    void setGroupExecutePermission(boolean perm) {
	m_group_execute = perm;
    }

    void setWorldReadPermission(boolean perm) {
	m_world_read = perm;
    }

    void setWorldWritePermission(boolean perm) {
	m_world_write = perm;
    }

    void setWorldExecutePermission(boolean perm) {
	m_world_execute = perm;
    }


    short toShort() {
	// Owner flags use bits 0 to 2, group bits 4 to 6 and world bits 8 to 10, leaving bits 3 and 7
	// clear; owner read and write plus world read give 1 + 2 + 256 = 259. The largest value, 1911,
	// fits in a short.
	short perms = 0;

	if (m_owner_read) { perms += 1; }
	if (m_owner_write) { perms += 2; }
	if (m_owner_execute) { perms += 4; }
	if (m_group_read) { perms += 16; }
	if (m_group_write) { perms += 32; }
	if (m_group_execute) { perms += 64; }
	if (m_world_read) { perms += 256; }
	if (m_world_write) { perms += 512; }
	if (m_world_execute) { perms += 1024; }

	return perms;
    }

    void fromShort(short perms) {
	// Inverse of toShort: 259 (0x103) sets owner read, owner write and world read only; any bit
	// outside the nine masks is ignored.
	m_owner_read = ((perms & 0x01) != 0);
	m_owner_write = ((perms & 0x02) != 0);
	m_owner_execute = ((perms & 0x04) != 0);
	m_group_read = ((perms & 0x10) != 0);
	m_group_write = ((perms & 0x20) != 0);
	m_group_execute = ((perms & 0x40) != 0);
	m_world_read = ((perms & 0x100) != 0);
	m_world_write = ((perms & 0x200) != 0);
	m_world_execute = ((perms & 0x400) != 0);
    }


    public void marshal(TRCP stream) throws Exception {
	// Superclass fields go first, then the flags in owner, group, world order; unmarshal must read
	// them in the same order or every flag shifts.
	super.marshal(stream);

	stream.sendboolean(m_owner_read);
	stream.sendboolean(m_owner_write);
	stream.sendboolean(m_owner_execute);
	stream.sendboolean(m_group_read);
	stream.sendboolean(m_group_write);
	stream.sendboolean(m_group_execute);
	stream.sendboolean(m_world_read);
	stream.sendboolean(m_world_write);
	stream.sendboolean(m_world_execute);
    }

    public void unmarshal(TRCP stream, File tmpdir) throws Exception {
	// Mirrors marshal exactly; tmpdir is only passed on to the superclass here.
	super.unmarshal(stream, tmpdir);

	m_owner_read = stream.receiveboolean();
	m_owner_write = stream.receiveboolean();
	m_owner_execute = stream.receiveboolean();
	m_group_read = stream.receiveboolean();
	m_group_write = stream.receiveboolean();
	m_group_execute = stream.receiveboolean();
	m_world_read = stream.receiveboolean();
	m_world_write = stream.receiveboolean();
	m_world_execute = stream.receiveboolean();
    }


    public void print(int indent) {
	// Prints the superclass fields first, then one line per flag labeled with the field name and
	// showing "true" or "false".
	super.print(indent);

	printLine(indent, "m_owner_read:", new Boolean(m_owner_read).toString());
	printLine(indent, "m_owner_write:", new Boolean(m_owner_write).toString());
	printLine(indent, "m_owner_execute:", new Boolean(m_owner_execute).toString());
	printLine(indent, "m_group_read:", new Boolean(m_group_read).toString());
	printLine(indent, "m_group_write:", new Boolean(m_group_write).toString());
	printLine(indent, "m_group_execute:", new Boolean(m_group_execute).toString());
	printLine(indent, "m_world_read:", new Boolean(m_world_read).toString());
	printLine(indent, "m_world_write:", new Boolean(m_world_write).toString());
	printLine(indent, "m_world_execute:", new Boolean(m_world_execute).toString());
    }

}
