package com.garsaza.transformer;

import com.garsaza.comutil.NodeAddr;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

///////////////////////////////////////////////////////////////////////////
//  TRCPPingServer.java -- implementation of remote ping server
///////////////////////////////////////////////////////////////////////////

/**
* Thread implementation of a remote ping server.  Each received UDP ping
* is answered with the local clock time.
*/
class TRCPPingServer extends Thread {
	//////////////////////////////////////////////////////////////////////
        // Member Variables
        //////////////////////////////////////////////////////////////////////
	private NodeAddr	nodeaddr = null;
	/**
	 * The receive timeout lets run() check the shutdown flag regularly.
	 */
	private DatagramSocket	server = null;
	private boolean		shutdown = false;
	//////////////////////////////////////////////////////////////////////
        // Constructors
        //////////////////////////////////////////////////////////////////////
	TRCPPingServer() throws Exception {
		super("TRCPPingServer");
		
		// Create a UDP server
		this.server  = new DatagramSocket();
		
		// Set time out to be less than client time out
		this.server.setSoTimeout(200);
		// A daemon thread, so it never keeps the JVM running.
		this.setDaemon(true);				
		
		// retain host nodeaddr
		this.nodeaddr = new NodeAddr(java.net.InetAddress.getLocalHost(), this.server.getLocalPort());
	}
	//////////////////////////////////////////////////////////////////////
        // Constructors
        //////////////////////////////////////////////////////////////////////
	TRCPPingServer(NodeAddr nodeaddr) throws Exception {
		super("TRCPPingServer");
		
		// Create a UDP server bound to the given address and port
		this.server  = new DatagramSocket(nodeaddr.getPort(), nodeaddr.getInetAddress());
		this.nodeaddr = nodeaddr;
		
		// Set time out to be less than client time out
		this.server.setSoTimeout(200);
		this.setDaemon(true);				
		
	}

	void shutdown() {
		this.shutdown = true;
	}
	NodeAddr getNodeAddr() {
		return this.nodeaddr;
	}
	//////////////////////////////////////////////////////////////////////
        // run  
	//////////////////////////////////////////////////////////////////////
	public void run() {
		try {
			DatagramPacket packet = null;
			byte[] buff = new byte[32];
		
			// Create a packet to receive udp data into the buffer
			packet = new DatagramPacket(buff, buff.length);
				
			// Loop answering UDP pings
			while (!this.shutdown) {
			
				// Always reset the buffer length to be maximum
				packet.setData(buff);
				// The previous reply replaced the packet's buffer with an 8-byte one, so the full
				// buffer and length are restored before each receive.
				packet.setLength(buff.length);
			
				// Read a timestamp from client
				try {
					server.receive(packet);

					// Send a timestamp to client
					byte[] buff2 = TRCPPingClient.writeTime(System.currentTimeMillis());
					packet.setData(buff2);
					packet.setLength(buff2.length);
					// receive set the packet's address and port, so the reply goes back to the
					// sender.
					server.send(packet);
				} catch ( java.io.InterruptedIOException iiox ) { } catch ( java.io.IOException iox ) { } 
					
				// Yield, then see if server is shutdown
				Thread.yield();
				
			}  // while !shutdown
		
		} catch (Exception ex) {
			System.err.println(ex);
			ex.printStackTrace();
		} finally {
			if ( this.server != null )
				this.server.close();
		}
	}
}  // end of TRCPPingServer
