/*
 * Holds a list of CORBA Any values that are set through the constructor or setAnyValues and read
 * back as an array by getAnyValues.
 */
package com.prilenor.one.component.event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.omg.CORBA.Any;

/**
 * 
 * This object wraps a list of CORBA Any values.
 */
public final class EventExtraBody implements Serializable {
    
    private List m_anyList = new ArrayList();
    
    /**
     * EventExtraBody default constructor
     */
    public EventExtraBody() {
        super();
    }
    
    /**
     * alternate CTOR
     */
    public EventExtraBody(Any[] anyList) {
        super();
        
        // Arrays.asList returns a fixed-size list backed by the passed array, so later writes to
        // that array show through here.
        m_anyList = Arrays.asList(anyList);
    }
    
    public Any[] getAnyValues() {
        return (Any[]) m_anyList.toArray(new Any[m_anyList.size()]);
    }
    
    public void setAnyValues(Any[] anyList) {
        m_anyList = Arrays.asList(anyList);
    }
    
}
