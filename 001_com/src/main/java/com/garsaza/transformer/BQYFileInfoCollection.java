package com.garsaza.transformer;

import java.io.File;

/**
    container class for BQ parameter and section lists
*/
public class BQYFileInfoCollection extends Transferable {
    /**
     * Either list may be null; print skips a null one.
     */
    private InterfaceDefinition m_bqParamList = null;
    private ResultVector m_bqSectionList = null;

    /** Creates a new instance of BQYFileInfoCollection */
    public BQYFileInfoCollection() {
    } 
    
    /** Creates a new instance of BQYFileInfoCollection */
    public BQYFileInfoCollection(InterfaceDefinition bqParamList,
        ResultVector bqSectionList) {

        m_bqParamList = bqParamList;
        m_bqSectionList = bqSectionList;
    }
    
    /** 
        set BQ interface definition 
        @param bqParamList BQ parameter list
    */
    public void setBQParamList(InterfaceDefinition bqParamList) {
        m_bqParamList = bqParamList;
    }

    /** 
        return InterfaceDefinition object 
        @return InterfaceDefinition 
    */
    public InterfaceDefinition getBQParamList() {
        return m_bqParamList;
    }

    /** 
        set BQ section list 
        @param bqSectionList BQ section list 
    */    
    public void setBQSectionList(ResultVector bqSectionList) {
        m_bqSectionList = bqSectionList;
    }

    /** 
        return BQ section list 
        @return BQ section list 
    */
    public ResultVector getBQSectionList() {
        return m_bqSectionList;
    }
    
    /**
     * The parameter list is sent before the section list, and unmarshal reads them back in that
     * same order.
     */
    public void marshal(TRCP prot) throws Exception {
        super.marshal(prot);

        prot.sendTransferable(m_bqParamList);
        prot.sendTransferable(m_bqSectionList); 
    }
       
    public void unmarshal(TRCP prot, File tmpdir) throws Exception {
        super.unmarshal(prot, tmpdir);

        // Each cast fails with ClassCastException if the stream holds a different type at that
        // position, so the order must match marshal.
        m_bqParamList = (InterfaceDefinition) prot.receiveTransferable(tmpdir);
        m_bqSectionList = (ResultVector) prot.receiveTransferable(tmpdir);
    }

    public void print(int depth) {
        super.print(depth);

        if(m_bqParamList != null) 
            m_bqParamList.print(depth);

        if(m_bqSectionList != null)
            m_bqSectionList.print(depth);
    }
}
