package com.garsaza.transformer;

import java.io.File;

//
// A data stream result together with a status code.
//
public class ResultStatusAndStream extends ResultInputStream {

    private Integer  m_status;          // status, if available...


    /**
     * m_status stays null here, so getStatus() throws NullPointerException until unmarshal() runs.
     */
    ResultStatusAndStream() {
        super();
    }

    ResultStatusAndStream(int status, File file) throws TransformerException {
        super(file);
        m_status = new Integer(status);
    }

    //
    // Returns the status code corresponding to the stream.
    //
    public int getStatus() {
        return m_status.intValue();
    }

    /**
     * The status is written after all stream fields. unmarshal() reads it in the same position.
     */
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        trcp.sendInteger(m_status);
    }
    
    public void unmarshal(TRCP trcp, File dir) throws Exception {
        super.unmarshal(trcp, dir);
        m_status = trcp.receiveInteger();
    }

}
