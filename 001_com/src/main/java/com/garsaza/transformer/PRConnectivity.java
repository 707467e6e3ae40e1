/*
 * Groups a database connectivity, its data source and an optional SQR sub-service so they can be
 * stored, updated or deleted together as one TransPersistent. Each operation returns a
 * TransactionParticipant that later runs against a given connection. Store saves the host, the
 * server and the data source only when they have no identifier yet, then the sub-service, then the
 * connectivity; delete goes the other way, from the connectivity to the host. marshal sends the
 * data source, the connectivity, and then a flag telling whether a sub-service follows.
 */
package com.garsaza.transformer;

import java.io.File;

public class PRConnectivity extends TransPersistent{
    
    DatabaseConnectivity dbConn;
    SQRSubService subService;
    DataSource dataSource;
    
    public PRConnectivity() {}
    public PRConnectivity(DatabaseConnectivity con,DataSource srcPath,SQRSubService subService){
        this.dbConn=con;
        this.dataSource=srcPath;
        this.subService = subService;
    }
    public DatabaseConnectivity getDbConn() {
        return dbConn;
    }
    @Override
    protected TransactionParticipant executeStore() {
        return  new TransactionParticipant(){
            public void execute(CommonServices cs, DBConnection dbcon) throws TransformerException {
                
                // A null identifier is taken as not yet stored, so only new host, server and data
                // source objects are saved here and existing ones are left alone.
                if(dbConn.getDBServer().getHost().getIdentifier() == null){
                    dbConn.getDBServer().getHost().store(cs, dbcon);
                    
                }
                if(dbConn.getDBServer().getIdentifier()== null){
                    dbConn.getDBServer().store(cs, dbcon);
                    
                }
                if(dataSource.getIdentifier() == null ){
                    dataSource.store(cs, dbcon);
                    
                }
                // The sub-service is optional and is stored whenever it is present, without the
                // identifier check the other objects get.
                if(subService != null){
                	subService.store(cs, dbcon);
                	
                }
                dbConn.store(cs, dbcon);
            }
            
        };
    }
    
    @Override
    protected TransactionParticipant executeUpdate() {
        return new TransactionParticipant(){
            public void execute(CommonServices cs, DBConnection dbcon) throws TransformerException {
                // Update rewrites only the server and the connectivity; the host, the data source
                // and the sub-service are not touched.
                dbConn.getDBServer().store(cs, dbcon);
                dbConn.store(cs, dbcon);
            }
        };
    }
    
    @Override
    protected TransactionParticipant executeDelete() {
        return new TransactionParticipant(){
            public void execute(CommonServices cs, DBConnection dbcon) throws TransformerException {
            	
            	// Deletion runs in the reverse of the store order. A TransformerException from any
            	// step before the host stops the participant and propagates, while a failure
            	// deleting the host is only printed.
            	dbConn.delete(cs, dbcon);
                if(subService != null)
                	subService.delete(cs, dbcon);
                dataSource.delete(cs, dbcon);
                dbConn.getDBServer().delete(cs, dbcon);
                try {
					dbConn.getDBServer().getHost().delete(cs, dbcon);
				} catch (TransformerException e) {
					e.printStackTrace();
				}  
            }
        };
        
    }
    @Override
    protected Host getAgentHost() {
        return dbConn.getHost();
    }
    @Override
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        trcp.sendTransferable(dataSource);
        trcp.sendTransferable(dbConn);
        // The flag tells unmarshal whether a sub-service follows; the reader must take the data
        // source, the connectivity, the flag and the sub-service in this order.
        if(subService != null){
        	trcp.sendboolean(true);
        	trcp.sendTransferable(subService);
        }
        else
        	trcp.sendboolean(false);
        
    }
    
    @Override
    public void unmarshal(TRCP trcp, File dir) throws Exception {
        super.unmarshal(trcp, dir);
        dataSource = (DataSource) trcp.receiveTransferable(dir);
        dbConn = (DatabaseConnectivity) trcp.receiveTransferable(dir);
        // When the flag is false, subService keeps its current value, which is null for an object
        // built with the no-argument constructor.
        if(trcp.receiveboolean())
        	subService= (SQRSubService) trcp.receiveTransferable(dir);
        
        
    }
    
}
