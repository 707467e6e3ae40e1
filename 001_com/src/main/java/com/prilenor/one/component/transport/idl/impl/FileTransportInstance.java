/*
 * Builds an in-process file receiver and hands back a proxy for it. A FileTransportImpl is wrapped
 * by IFileTransportImpl into a POA tie, which is activated on the default POA under a fixed object
 * id. The resulting reference is narrowed and given to a FileTransportProxy. Calls on that proxy
 * therefore travel through the ORB back into the same FileTransportImpl that getTransportImpl
 * returns.
 */
package com.prilenor.one.component.transport.idl.impl;

import com.prilenor.one.component.transport.FileTransport;
import com.prilenor.one.component.transport.idl.IFileReceiver;
import com.prilenor.one.component.transport.idl.IFileReceiverHelper;
import com.prilenor.one.component.transport.idl.IFileReceiverPOATie;
import com.prilenor.one.component.transport.impl.FileTransportImpl;
import com.prilenor.one.component.transport.proxy.FileTransportProxy;
import com.prilenor.one.utils.POAFactory;

import org.omg.PortableServer.POA;

public class FileTransportInstance
{
    protected FileTransportImpl m_transportImpl;
    protected FileTransportProxy m_transportProxy;
    protected IFileReceiver m_iTransport;

    
    public FileTransportInstance()
    {
        m_transportImpl = new FileTransportImpl();

        POA refPOA = POAFactory.getInstance().getDefaultPOA();
        // The tie delegates to m_transportImpl, so the servant reached through the ORB and the
        // object returned by getTransportImpl are one and the same.
        IFileReceiverPOATie transportPOATie = IFileTransportImpl._create( refPOA, m_transportImpl );
        byte[] IFileReceiverInstance = 
            POAFactory.getInstance().activateObject( transportPOATie, OBJECT_ID );
        
        m_iTransport = IFileReceiverHelper.narrow( 
                POAFactory.getReference( IFileReceiverHelper.id(), IFileReceiverInstance ) );
        
        m_transportProxy = new FileTransportProxy( m_iTransport );
    }

    public FileTransport getTransportProxy()
    {
        return m_transportProxy;
    }

    public FileTransportImpl getTransportImpl()
    {
        return m_transportImpl;
    }

    protected static final String OBJECT_ID = "FileReceiverInstance";
}
