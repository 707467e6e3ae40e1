/*
 * Carries which object was pushed, the uuid of who pushed it and when, and writes these three
 * values to a TRCP stream after the base Transferable state, reading them back in the same order.
 * The three-argument constructor rejects a null object uuid with BadParameterException. The
 * no-argument constructor and the setters store whatever they are given, which is how storage code
 * fills an instance from a result row.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

public class PushedObject extends Transferable {
    
    String m_obj_uuid;
    String m_pushed_by_uuid;
    Date m_pushed_date;
    
    public PushedObject()
    {   
    }
    
    public PushedObject(String obj_uuid,
                        String pushed_by_uuid,
                        Date pushed_date)
        throws TransformerException {
        if(obj_uuid == null || obj_uuid == "")
            throw new BadParameterException("Pushed Object's Uuid cannot be empty/null");
        m_obj_uuid = obj_uuid;
        m_pushed_by_uuid = pushed_by_uuid;
        m_pushed_date = pushed_date;
    }
        
    public void setObjectUuid(String obj_uuid) { m_obj_uuid = obj_uuid; }
    public String getObjectUuid() { return m_obj_uuid; }
    
    public void setPushedBy(String uuid) { m_pushed_by_uuid = uuid; }
    public String getPushedBy() { return m_pushed_by_uuid; }

    public void setPushedDate(Date date) { m_pushed_date = date; }
    public Date getPushedDate() { return m_pushed_date; }
    
    /**
     * The field order here must match unmarshal exactly (object uuid, pushed-by uuid, date);
     * changing one side without the other makes the receiver read values into the wrong fields.
     */
    public void marshal(TRCP protocol) throws Exception {
        super.marshal(protocol);
        protocol.sendString(m_obj_uuid);
        protocol.sendString(m_pushed_by_uuid);
        protocol.sendDate(m_pushed_date);
    }
    
    public void unmarshal(TRCP protocol, File tmpdir)
        throws Exception {
        super.unmarshal(protocol, tmpdir);
        m_obj_uuid = protocol.receiveString();
        m_pushed_by_uuid = protocol.receiveString();
        m_pushed_date = protocol.receiveDate();
    }
    
    public void print(int padspaces) {
        super.print(padspaces);
        printLine(padspaces, "Obj_uuid:", m_obj_uuid);
        printLine(padspaces, "PushedBy_uuid:", m_pushed_by_uuid);
        printDate(padspaces, "Pushed date:", m_pushed_date);
    }
}
