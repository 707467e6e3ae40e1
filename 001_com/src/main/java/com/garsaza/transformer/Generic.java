/*
 * Pairs a Product with an optional Executable, persists both through transaction participants for
 * store, update and delete, and sends them across the wire with a presence flag for the
 * executable. When an executable is present it also supplies the host returned by getAgentHost.
 */
package com.garsaza.transformer;

import java.io.File;

public class Generic extends TransPersistent {
    
    Product product;
    Executable executable;
    
    public Generic() {}
    
    public Generic( Product product, Executable executable ) {
        this.product = product;
        this.executable = executable;
    }
    
    /**
     * Builds the Product from the label, which fills two of its fields; the Executable is created
     * only when the executable string is non-blank, so a value of spaces alone leaves it null.
     */
    public Generic( String label, CommandStringTemplate commandStringTemplate, Host host, EnvironmentVariableList environmentVariableList, String executable, String outputFile ) {
        this.product = new Product( null, label, commandStringTemplate, label );
        if( executable != null && !executable.trim().equals("") )
            this.executable = new Executable( null, product, host, executable, environmentVariableList, outputFile );
    }
    
    public Executable getExecutable() {
        return executable;
    }
    
    public void setExecutable( Executable executable ) {
        this.executable = executable;
    }
    
    public Product getProduct() {
        return product;
    }
    
    public void setProduct( Product product ) {
        this.product = product;
    }
    
    protected TransactionParticipant executeStore() {
        return new TransactionParticipant() {
            public void execute( CommonServices commonServices, DBConnection con ) throws TransformerException {
                // The product is stored before the executable, and the executable step is skipped
                // when there is none.
                product.store( commonServices, con );
                if( executable != null )
                    executable.store( commonServices, con );
            }
        };
    }
    
    protected TransactionParticipant executeUpdate() {
        return new TransactionParticipant() {
            public void execute( CommonServices commonServices, DBConnection con ) throws TransformerException {
                product.store( commonServices, con );
                if( executable != null ) {
                    // An executable with a non-empty command is stored, while one whose command is
                    // null or empty is deleted instead; in both cases it is then linked to this
                    // product.
                    if( executable.getExecutableCommand() != null && executable.getExecutableCommand().length() > 0 )
                        executable.store( commonServices, con );
                    else if( executable.getExecutableCommand() == null || executable.getExecutableCommand().length() == 0 )
                        executable.delete( commonServices, con );
                    executable.setProduct( product );
                }
            } 
        };
    }
    
    protected TransactionParticipant executeDelete() {
        return new TransactionParticipant() {
            public void execute( CommonServices commonServices, DBConnection con ) throws TransformerException {
                // Nothing is deleted when there is no product; otherwise the executable is removed
                // before the product.
                if( product != null ) {
                    if( executable != null )
                        executable.delete( commonServices, con );
                    product.delete( commonServices, con );
                }
            }
        };
    }
    
    public void marshal( TRCP trcp ) throws Exception {
        super.marshal( trcp );
        trcp.sendTransferable( product );
        // The boolean flag tells unmarshal whether an executable follows on the wire.
        if( executable == null )
            trcp.sendboolean( false );
        else {
            trcp.sendboolean( true );
            trcp.sendTransferable( executable );
        }
    }
    
    public void unmarshal( TRCP trcp, File dataDirectory ) throws Exception {
        super.unmarshal( trcp, dataDirectory );
        product = (Product)trcp.receiveTransferable( dataDirectory );
        // When the flag is false, the executable field keeps whatever value it already had.
        if( trcp.receiveboolean() )
            executable = (Executable)trcp.receiveTransferable( dataDirectory );
    }
    
    protected Host getAgentHost() {
        Host host = null;
        // Returns null when there is no executable or the executable has no host.
        if( executable != null && executable.getHost() != null )
            host = executable.getHost();
        return host;
    }
}
