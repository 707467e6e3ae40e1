/*
 * Data carrier for one command token: its name, a description and a hidden flag. The fields are
 * public and appear in the order ICommandTokenHelper marshals them.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * ICommandToken struct.
 */
public final class ICommandToken implements org.omg.CORBA.portable.IDLEntity {
    public String tokenName;
    public String tokenDescription;
    public boolean isHidden;
    
    /**
     * Default constructor for IDLEntity.
     *
     */
    public ICommandToken() {
    }
    
    public ICommandToken(
        String tokenName, String tokenDescription, boolean isHidden) {
            this.tokenName = tokenName;
            this.tokenDescription = tokenDescription;
            this.isHidden = isHidden;
    }
}
