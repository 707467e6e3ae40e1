/*
 * Request struct with a nested IOpenDocInput, six strings and one integer, marshalled by
 * IRequestDataHelper in field declaration order.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IRequestData implements org.omg.CORBA.portable.IDLEntity {
    public IOpenDocInput openDocInput = null;
    public String docInstanceUUID = null;
    public String sectionName = null;
    public String command = null;
    /**
     * Sent on the wire as a 32-bit CORBA long, matching Java int.
     */
    public int adaptiveState = (int) 0;
    public String objectIDList = null;
    public String paramList = null;
    public String hiddenParams = null;

    public IRequestData() {
    }

    /**
     * The constructor stores references as given, without copying; reference fields stay null and
     * adaptiveState stays zero unless set here or later.
     */
    public IRequestData(IOpenDocInput _openDocInput,
                        String _docInstanceUUID,
                        String _sectionName,
                        String _command,
                        int _adaptiveState,
                        String _objectIDList,
                        String _paramList,
                        String _hiddenParams) {
        openDocInput = _openDocInput;
        docInstanceUUID = _docInstanceUUID;
        sectionName = _sectionName;
        command = _command;
        adaptiveState = _adaptiveState;
        objectIDList = _objectIDList;
        paramList = _paramList;
        hiddenParams = _hiddenParams;
    }
}
