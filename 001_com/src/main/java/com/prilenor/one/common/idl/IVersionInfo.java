/*
 * Plain data record carrying a version number and its description, both null until set;
 * IVersionInfoHelper marshals it.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.portable.IDLEntity;

public final class IVersionInfo implements IDLEntity {

    public String versionNumber = null;
    public String description = null;

    public IVersionInfo () {
    }

    public IVersionInfo (String _versionNumber, String _description) {
    	super();
        versionNumber = _versionNumber;
        description = _description;
    }
}
