/*
 * Describes a database by name, with owners keyed by name in a map created on the first add.
 * Owners are found or created through retrieveOrAddOwner, and equality and hashing rest on the
 * name alone. storeFirstPass finds or inserts the database row when no id is held. It then stores
 * only the owners that report columns, under the database id.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.io.PrintStream;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ImRdbmsDatabase {
    /**
     * Holds -1 until storeFirstPass or setId assigns an id. Any negative value makes
     * storeFirstPass look up or insert the database row.
     */
    private long id;
    private String name;
    private Map owners;

    public ImRdbmsDatabase(String name) {
        this.id = -1L;
        this.name = name;
        this.owners = null;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The first owner added under a name is kept, and later owners with the same name are silently
     * ignored.
     */
    public void addOwner(ImRdbmsOwner owner) {
        if (this.owners == null) {
            this.owners = new HashMap();
        }
        if (!this.owners.containsKey(owner.getName())) {
            this.owners.put(owner.getName(), owner);
        }
    }

    public Collection getOwners() {
        if (this.owners == null) {
            return Collections.EMPTY_LIST;
        }
        return this.owners.values();
    }

    public ImRdbmsOwner getOwner(String name) {
        if (this.owners == null) {
            return null;
        }
        return (ImRdbmsOwner)this.owners.get(name);
    }

    /**
     * A new owner is created with this database as its parent and then added. Repeated calls with
     * one name therefore return the same object.
     */
    public ImRdbmsOwner retrieveOrAddOwner(String name) {
        ImRdbmsOwner owner = this.getOwner(name);
        if (owner == null) {
            owner = new ImRdbmsOwner(name, this);
            this.addOwner(owner);
        }
        return owner;
    }

    /**
     * Returns true as soon as any owner has columns, and false when there are no owners.
     */
    public boolean hasColumns() {
        Collection colls = this.getOwners();
        Iterator iter = colls.iterator();
        while (iter.hasNext()) {
            ImRdbmsOwner owner = (ImRdbmsOwner)iter.next();
            if (!owner.hasColumns()) continue;
            return true;
        }
        return false;
    }

    /**
     * The key is the name, which matches equals and hashCode.
     */
    public String getKey() {
        return this.name;
    }

    public void dump(PrintStream ps, String indent) {
        ps.println(indent + "Database");
        ps.println(indent + "  name: " + this.name);
        ps.println();
        ps.println(indent + "  owners");
        if (this.owners != null) {
            Iterator iter = this.owners.values().iterator();
            while (iter.hasNext()) {
                ImRdbmsOwner owner = (ImRdbmsOwner)iter.next();
                owner.dump(ps, indent + "  ");
                ps.println();
            }
        }
    }

    /**
     * Owners without columns are skipped and get no rows. For example, of owners A (with columns)
     * and B (without), only A is stored.
     */
    public void storeFirstPass(Database db) throws SQLException {
        if (this.id < 0L) {
            this.id = db.findOrInsertImDatabase(this.name);
        }
        if (this.owners != null) {
            Iterator iter = this.owners.values().iterator();
            while (iter.hasNext()) {
                ImRdbmsOwner owner = (ImRdbmsOwner)iter.next();
                if (!owner.hasColumns()) continue;
                owner.storeFirstPass(this.id, db);
            }
        }
    }

    /**
     * Two databases are equal when they are the same class and share a name. A null name makes
     * equals and hashCode throw NullPointerException.
     */
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }
        if (!this.getClass().equals(other.getClass())) {
            return false;
        }
        ImRdbmsDatabase castOther = (ImRdbmsDatabase)other;
        return this.name.equals(castOther.name);
    }

    public int hashCode() {
        return this.name.hashCode();
    }
}
