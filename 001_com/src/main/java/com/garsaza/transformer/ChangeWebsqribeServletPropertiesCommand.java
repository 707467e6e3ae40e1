/*
 * Privileged name-server command that stores a WebsqribeServlet on the server side and returns it.
 * Unlike the sibling commands, refresh rejects a null servlet, so a command built through the
 * public constructor always holds one. The no-argument constructor leaves the field unset until
 * unmarshal reads it, after the parent's members, in the order marshal writes them.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;

public class ChangeWebsqribeServletPropertiesCommand extends NameServerCommand implements PrivilegedCommand{
    
    private WebsqribeServlet m_servlet;
    
    ChangeWebsqribeServletPropertiesCommand(){} // for unmarshal
    
    public ChangeWebsqribeServletPropertiesCommand(WebsqribeServlet ws) throws BadParameterException{
        refresh(ws);
    }
    
    /**
     * Throws before assigning, so a failed refresh leaves the servlet held before it in place.
     */
    public void refresh(WebsqribeServlet ws)throws BadParameterException{
        if(ws == null)
            throw new BadParameterException("ErrorMessages",ErrorMessages.m_CANNOT_BE_NULL,new Object[]{"WebGARSAZA servlet"});
        
        m_servlet = ws;
    }
    
    public Uuid getMethodID(){
        return NamingServiceConst.M_ChangeWebsqribeServletProperties;
    }
    
    public Transferable execute(CommonServices cs) throws TransformerException{
        m_servlet.store(cs);
        return m_servlet;
    }
    
    public void marshal(TRCP trcp) throws Exception{
	super.marshal(trcp);
        trcp.sendTransferable(m_servlet);
    }
    
    public void unmarshal(TRCP trcp, File f)throws Exception{
        super.unmarshal(trcp,f);
        // This path does not go through refresh, so the null check there is not applied to what is
        // received.
        m_servlet = (WebsqribeServlet)trcp.receiveTransferable(f);
    }
    
    
    public void print(int i){
        super.print(i);
        i++;
        Transferable.printTransferable(i,m_servlet,"m_servlet");
    }
    
    
    public Transferable execute() throws TransformerException{
        return null;
    }
}
