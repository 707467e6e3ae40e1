package com.prilenor.one.component.transport.idl;

/**
 * Location of a file, plus a flag saying whether it may be moved rather than only copied.
 */
public final class ILocalFileInfo implements org.omg.CORBA.portable.IDLEntity {

        /* the location of the file */
    public java.lang.String fileLocation = null;

        /* true if the file may be moved instead of just copied */
    public boolean canMove = false;

    public ILocalFileInfo () {
    }

    public ILocalFileInfo (java.lang.String _fileLocation, boolean _canMove) {
        fileLocation = _fileLocation;
        canMove = _canMove;
    }

}
