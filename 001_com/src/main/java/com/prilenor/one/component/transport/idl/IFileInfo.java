/*
 * Represents a two-armed union keyed by a short discriminator: 0 selects an ILocalFileInfo and
 * every other value selects an IRemoteFileInfo, with both arms stored in the one untyped value
 * field. The one-argument setters pick the discriminator themselves, and the two-argument setters
 * reject a discriminator that belongs to the other arm. Getters check the current discriminator
 * before casting value and throw BAD_OPERATION when the other arm is asked for, so callers test
 * is_localFile or is_remoteFile first. IFileInfoHelper writes the discriminator and then the
 * chosen arm.
 */
package com.prilenor.one.component.transport.idl;

/**
 * 
 * File transportation info, file info is described as local file or remote
 * file.
 */

public final class IFileInfo implements org.omg.CORBA.portable.IDLEntity {
    // Instance variables
    private short __discriminator;

    /**
     * The runtime type of this field matches the discriminator because every setter assigns both
     * together.
     */
    private java.lang.Object value;

    // Constructors
    public IFileInfo() {
        // default constructor
    }

    /**
     * A new instance has discriminator 0, so it reports the local arm even though value is still
     * null.
     */
    public short discriminator() {
        return __discriminator;
    }

    /**
     * Only 0 maps to the local arm; is_remoteFile returns the exact opposite for every short.
     */
    private boolean is_localFile(short discriminator) {
        switch (discriminator) {
        case 0:
            return true;
        default:
            return false;
        }
    }

    public boolean is_localFile() {
        return is_localFile(__discriminator);
    }

    public ILocalFileInfo localFile() throws org.omg.CORBA.BAD_OPERATION {
        // A freshly built instance passes this check and returns null, because value has not been
        // set.
        if (is_localFile())
            return (ILocalFileInfo) value;
        else {
            throw new org.omg.CORBA.BAD_OPERATION(12245,
                    org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
    }

    public void localFile(ILocalFileInfo value) {
        __discriminator = 0;
        this.value = value;
    }

    /**
     * Lets a reader keep the discriminator it found on the wire; only 0 passes here, so for
     * example 5 throws BAD_OPERATION.
     */
    public void localFile(ILocalFileInfo value, short discriminator) {
        if (is_localFile(discriminator)) {
            __discriminator = discriminator;
            this.value = value;
        } else {
            throw new org.omg.CORBA.BAD_OPERATION(12227,
                    org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
    }

    private boolean is_remoteFile(short discriminator) {
        switch (discriminator) {
        case 0:
            return false;
        default:
            return true;
        }
    }

    public boolean is_remoteFile() {
        return is_remoteFile(__discriminator);
    }

    public IRemoteFileInfo remoteFile() throws org.omg.CORBA.BAD_OPERATION {
        if (is_remoteFile())
            return (IRemoteFileInfo) value;
        else {
            throw new org.omg.CORBA.BAD_OPERATION(12245,
                    org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
    }

    public void remoteFile(IRemoteFileInfo value) {
        // Every nonzero discriminator selects the remote arm, so 32767 satisfies is_remoteFile.
        __discriminator = 32767;
        this.value = value;
    }

    /**
     * Accepts any nonzero discriminator: a 5 read from the wire is stored unchanged and written
     * back as 5, while 0 throws.
     */
    public void remoteFile(IRemoteFileInfo value, short discriminator) {
        if (is_remoteFile(discriminator)) {
            __discriminator = discriminator;
            this.value = value;
        } else {
            throw new org.omg.CORBA.BAD_OPERATION(12227,
                    org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
    }

} // class IFileInfo
