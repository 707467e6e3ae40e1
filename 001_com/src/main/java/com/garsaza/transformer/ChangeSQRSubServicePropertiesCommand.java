/*
 * Privileged name-server command that stores an SQRSubService and returns it. The subservice is
 * sent by marshal after the parent's members and read back in the same order by unmarshal. After
 * that, execute(CommonServices) stores it on the server side. The no-argument execute does not
 * touch the server; it builds a self-contained sample subservice graph instead.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class ChangeSQRSubServicePropertiesCommand extends NameServerCommand implements PrivilegedCommand{
    
    private SQRSubService m_sqr_sub_service;
    
    ChangeSQRSubServicePropertiesCommand(){} // for unmarshal
    
    public ChangeSQRSubServicePropertiesCommand(SQRSubService ss){
        refresh(ss);
    }
    
    public void refresh(SQRSubService ss){
        m_sqr_sub_service = ss;
    }
    
    public Uuid getMethodID(){
        return NamingServiceConst.M_changeSQRSubServiceProperties;
    }
    
    /**
     * Stores the object and returns it. Unlike the executable and service agent commands, this one
     * tells no agents to reload.
     */
    public Transferable execute(CommonServices cs) throws TransformerException{
        m_sqr_sub_service.store(cs);
        return m_sqr_sub_service;
    }
    
    public void marshal(TRCP trcp) throws Exception{
        super.marshal(trcp);
        trcp.sendTransferable(m_sqr_sub_service);
    }
    
    public void unmarshal(TRCP trcp, File f)throws Exception{
        super.unmarshal(trcp,f);
        m_sqr_sub_service = (SQRSubService)trcp.receiveTransferable(f);
    }
    
    
    public void print(int i){
        super.print(i);
        i++;
        Transferable.printTransferable(i,m_sqr_sub_service,"m_sqr_sub_service");
    }
    
    
    /**
     * Builds the database, engine, platform, host, database server and data source bottom-up,
     * because each constructor takes objects built before it. It then wraps them in a new
     * subservice.
     */
    public Transferable execute() throws TransformerException{
        
        Database db =
                new Database(new Identifier("db1"),"ORACLE",
                "An Oracle database");
        
        SQREngine sqre = new SQREngine(new Identifier("e1"),db,
                new SQRVersion4_0(),
                "SQR 4.0 for Oracle");
        // If the name cannot be resolved, a message is printed and inetaddr stays null. That null
        // is then passed to the Host constructor.
        InetAddress inetaddr = null;
        try{
            inetaddr = InetAddress.getByName("testhost");
        }catch(UnknownHostException e){System.out.println("InetAddress creation failed");}
        
        Platform pf = new Platform(new Identifier("pl1"),"SPARC",
                "Solaris 2.5",
                "Platform 1");
        Host h = new Host(new Identifier("h1"),"testhost","corp.example",inetaddr,pf);
        
        DatabaseServer dbs = new DatabaseServer(new Identifier("ds1"),"Oracle",1500,h,db, "appuser", "apppass");
        DataSource ds = new DataSource(new Identifier("ds1"),"PAYROLL",dbs,"The Payroll Database");
        
        SQRSubService sqrss = new SQRSubService(new Identifier("SS1"),"PAYROLL",ds,sqre);
        return sqrss;
    }
    
}
