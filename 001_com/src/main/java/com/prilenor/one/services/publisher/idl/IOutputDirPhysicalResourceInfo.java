/*
 * Plain data record describing an output directory resource, local or reached over FTP, that
 * IOutputDirPhysicalResourceInfoHelper streams in declaration order. ftpPort is a Java int sent as
 * a 32-bit CORBA long, and password is held as an IEncryptedText value rather than a String. The
 * full constructor stores each argument directly without copying.
 */
package com.prilenor.one.services.publisher.idl;

import com.prilenor.one.common.idl.IEncryptedText;

import org.omg.CORBA.portable.IDLEntity;

//  Class for : IOutputDirPhysicalResourceInfo
public final class IOutputDirPhysicalResourceInfo
  implements IDLEntity
{
    public IPhysicalResourceInfo physicalResourceInfo;
    public String outputDir;
    public boolean isFTP;
    public String ftpHostName;
    public int ftpPort;
    public String userName;
    public IEncryptedText password;
    public IOutputDirPhysicalResourceInfo() { }

    public IOutputDirPhysicalResourceInfo(IPhysicalResourceInfo physicalResourceInfo, String outputDir, boolean isFTP, String ftpHostName, int ftpPort, String userName, IEncryptedText password)
    {
        this.physicalResourceInfo = physicalResourceInfo;
        this.outputDir = outputDir;
        this.isFTP = isFTP;
        this.ftpHostName = ftpHostName;
        this.ftpPort = ftpPort;
        this.userName = userName;
        this.password = password;
    }
} // class IOutputDirPhysicalResourceInfo
