/*
 * Plain data holder for the ISSOInfo IDL struct, with public fields and no behavior;
 * ISSOInfoHelper reads and writes the fields in declaration order.
 */
package com.prilenor.one.services.sessionmanager.idl;

import org.omg.CORBA.portable.IDLEntity;

public final class ISSOInfo implements IDLEntity
{
    public String loginUsername;
    /**
     * The two credential passwords are typed IEncryptedText rather than String.
     */
    public com.prilenor.one.common.idl.IEncryptedText loginPassword;
    public String specifiedUsername;
    public com.prilenor.one.common.idl.IEncryptedText specifiedPassword;
    public boolean useLoginCredential;
    public boolean useUserSpecCredential;
    public boolean allowUserSpecCredential;

    public ISSOInfo ()
    {
    }

    /**
     * Stores each argument as given, keeping references rather than copying them; the no-argument
     * constructor instead leaves references null and flags false.
     */
    public ISSOInfo (String loginUsername, com.prilenor.one.common.idl.IEncryptedText loginPassword, String specifiedUsername,
                     com.prilenor.one.common.idl.IEncryptedText specifiedPassword, boolean useLoginCredential, boolean useUserSpecCredential,
                     boolean allowUserSpecCredential)
    {
        this.loginUsername = loginUsername;
        this.loginPassword = loginPassword;
        this.specifiedUsername = specifiedUsername;
        this.specifiedPassword = specifiedPassword;
        this.useLoginCredential = useLoginCredential;
        this.useUserSpecCredential = useUserSpecCredential;
        this.allowUserSpecCredential = allowUserSpecCredential;
    }

}
