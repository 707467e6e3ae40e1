/*
 * Typed view of a sieve entry keyed by its SieveColName text property. _keyForAssociativeArray,
 * get_SieveColName and getColumnName all read that property, so set_SieveColName also changes the
 * lookup key.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class SrcSieve_MySieve extends BqyNode {
	public SrcSieve_MySieve(String name, BaseNode[] children, BaseProperty[] props) {
		super(name, children, props);
	}

	public BqyNode newInstance(String name, BaseNode[] children, BaseProperty[] props) {
		return new SrcSieve_MySieve(name, children, props);
	}

    /**
     * Uses the sieve column name as the key for associative lookup.
     *
     * @return the value of the SieveColName property
     */
    public String _keyForAssociativeArray() {
        return getStringPropertyValue("SieveColName");
    }

	public String get_SieveColName() {
		return getStringPropertyValue("SieveColName");
	}

	public void set_SieveColName(String newValue) {
		setStringProperty("SieveColName", newValue);
	}

    /**
     * Looks up the pattern "Sieve.Sieve" and casts the result, so a match of another node type
     * throws ClassCastException.
     */
    public Sieve_Sieve getSieve() throws DomException {
        return (Sieve_Sieve) findNodeByPattern("Sieve.Sieve", true);
    }

    public String getColumnName() {
        return getStringPropertyValue("SieveColName");
    }
}
