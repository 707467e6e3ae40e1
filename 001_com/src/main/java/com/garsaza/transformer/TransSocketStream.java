/*
 * Serves one input stream to a single client over its own listening socket. A constructor binds
 * the server socket and records its address and actual port in a NodeAddr, which getNodeAddr hands
 * out so the peer knows where to connect; the caller then starts the thread. run waits for one
 * connection and copies the stream to it until end of stream. It then closes the connection, the
 * server socket and the input stream, so each instance serves one transfer only.
 */
package com.garsaza.transformer;

import com.garsaza.comutil.NodeAddr;

import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

// This is a helper class for creating an out-of-band server socket for
// transferring files between the client and server.  The files are streamed
// over an output buffer so that they aren't loaded into memory in their
// entirety.

class TransSocketStream extends Thread
{
    private InputStream stream = null;
    private NodeAddr nodeaddr = null;
    private ServerSocket server = null;

    private TransSocketStream self = null;
    /**
     * Set once from the system property debug; when true, failures during the transfer are printed
     * to standard error, otherwise they are dropped silently.
     */
    private static boolean m_debug = false;

    static
    {
        m_debug = Boolean.getBoolean("debug");
    }

    TransSocketStream(InputStream stream) throws Exception
    {
        this.stream = stream;
        // Port 0 lets the system pick a free port and 5 is the accept backlog; the real port is
        // read back from the socket just below.
        server = new ServerSocket(0, 5,
                                  InetAddress.getLocalHost());
        nodeaddr = new NodeAddr(server.getInetAddress(),
                                server.getLocalPort());
        // Daemon, so a transfer that nobody connects to does not keep the JVM from exiting.
        setDaemon(true);
        self = this;
    }

    TransSocketStream(InputStream stream, InetAddress ipaddr, int port) throws Exception
    {
        this.stream = stream;
        server = new ServerSocket(port, 5, ipaddr);
        nodeaddr = new NodeAddr(server.getInetAddress(),
                                server.getLocalPort());
        setDaemon(true);
        self = this;
    }

    NodeAddr getNodeAddr()
    {
        return nodeaddr;
    }

    public void run()
    {
        Socket connection = null;
        BufferedOutputStream bos = null;

        try
        {
            byte buffer[] = new byte[8096];

            connection = server.accept();
            bos = new BufferedOutputStream(connection.getOutputStream(), 8096);
            // getSoLinger returns -1 when lingering is off; turning it on makes close block for up
            // to 2000 seconds while unsent data is delivered.
            if (connection.getSoLinger() == -1)
                connection.setSoLinger(true, 2000);
            int numread = 0;

            // Copy the input stream to the socket until end of stream.
            while ( true )
            {
                // A read of zero bytes writes nothing and loops again; only -1 ends the copy.
                if ( (numread = stream.read(buffer)) == -1 )
                    break;
                if ( numread > 0 )
                    bos.write(buffer, 0, numread);
            }
            
        }
        catch ( Exception e )
        {
            if ( m_debug )
            {
                System.err.println("The following exception was caught in TransSocketStream while transferring file data out-of-bound.");
                System.err.println("This may be because the client broke the connection before reading all the data.");
                e.printStackTrace();
            }
        }
        finally
        {
            try
            {
                // Flush has its own try so that a failed flush still lets the sockets and the
                // stream be closed.
                try
                {
                    if (bos != null) bos.flush();
                }
                catch ( Exception e )
                {
                    if ( m_debug )
                        e.printStackTrace();
                }
                if (connection != null) connection.close();
                if (server != null) server.close();
                if (stream != null) stream.close();
                self = null;
            }
            catch ( Exception e )
            {
                System.err.println(e);
                e.printStackTrace();
            }
        }
    }
}
