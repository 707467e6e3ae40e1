package com.prilenor.one.services.publisher.idl;

import com.prilenor.one.common.idl.IEncryptedText;

/**
 * This IDL structure describes a single output file: its path, alias
 * and FTP target.
 */
public final class IBQYOutputFileInfo
    implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Empty constructor
     */
    public IBQYOutputFileInfo() {}

    /**
     * Full constructor
     */
    public IBQYOutputFileInfo(
        String path,
        String alias,
        String ftpaddr,
        String ftpuser,
        IEncryptedText ftppwd
    )
    {
        // Arguments are stored by reference and nothing is copied.
        this.path = path;
        this.alias = alias;
        this.ftpaddr = ftpaddr;
        this.ftpuser = ftpuser;
        this.ftppwd = ftppwd;
    }

    public String path;
    public String alias;
    public String ftpaddr;
    public String ftpuser;
    /**
     * The password is held as IEncryptedText rather than a String and passes through its own
     * helper on the wire.
     */
    public IEncryptedText ftppwd;
}
