/*
 * Holds an SQR executable and an optional list of SQR sub-services, and persists them together as
 * one TransPersistent. Store saves the executable first and then each sub-service; delete removes
 * the sub-services first and the executable last. Update is not supported and throws
 * UnsupportedOperationException as soon as the participant is requested. The list is raw and is
 * cast to ArrayList<SQRSubService> only when iterated, so an element of another type fails with
 * ClassCastException at that point.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.ArrayList;

public class PRServer extends TransPersistent{
    
    private SQRExecutable sqrExecutable;
    private ArrayList sqrSubServices;

    public PRServer() {}

    /**
     * The list reference is kept as given, so later changes the caller makes to the list show up
     * here.
     */
    public PRServer(SQRExecutable sqrExecutable,ArrayList sqrSubServices) {
        this.sqrExecutable = sqrExecutable;
        this.sqrSubServices = sqrSubServices;
        
    }
    
    public SQRExecutable getSqrExecutable() {
        return sqrExecutable;
    }
    public void setSqrExecutable(SQRExecutable sqrExecutable) {
        this.sqrExecutable = sqrExecutable;
    }
    public ArrayList getSqrSubServices() {
        return sqrSubServices;
    }
    public void setSqrSubServices(ArrayList sqrSubServices) {
        this.sqrSubServices = sqrSubServices;
    }


    @Override
    protected TransactionParticipant executeStore() {
        return new TransactionParticipant() {

            public void execute(CommonServices cs, DBConnection dbcon)
                    throws TransformerException {
                sqrExecutable.store(cs, dbcon);
                if(sqrSubServices != null){
                    for(SQRSubService sqrSub : (ArrayList<SQRSubService>)sqrSubServices){
                        sqrSub.store(cs, dbcon);                        
                    }
                }	   
            }
        };
    }
    
    @Override
    protected TransactionParticipant executeUpdate() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    @Override
    protected TransactionParticipant executeDelete() {
        return new TransactionParticipant(){
            public void execute(CommonServices cs, DBConnection dbcon) throws TransformerException {
                if(sqrSubServices != null){
                    for(SQRSubService sqrSub : (ArrayList<SQRSubService>)sqrSubServices)
                        sqrSub.delete(cs, dbcon);
                }
                sqrExecutable.delete(cs, dbcon);
            }
        };
    }
    
    @Override
    protected Host getAgentHost() {
        Host host = null;
        // Yields null when the executable or its host is missing.
        if(sqrExecutable != null && sqrExecutable.getHost() != null)
            host = sqrExecutable.getHost();
        return host;
        
    }
    @Override
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        trcp.sendTransferable(sqrExecutable);
        // Either true followed by the list, or false alone; on false, unmarshal reads no list and
        // leaves sqrSubServices unchanged.
        if(sqrSubServices != null){
            trcp.sendboolean(true);
            trcp.sendArrayList(sqrSubServices);
        }
        else
            trcp.sendboolean(false);
        
    }
    
    @Override
    public void unmarshal(TRCP trcp, File dir) throws Exception {
        super.unmarshal(trcp, dir);
        sqrExecutable = (SQRExecutable) trcp.receiveTransferable(dir);
        if(trcp.receiveboolean())
            sqrSubServices= trcp.receiveArrayList(dir);
    }
    
}
