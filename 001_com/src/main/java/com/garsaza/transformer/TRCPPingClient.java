package com.garsaza.transformer;

import com.garsaza.comutil.NodeAddr;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

///////////////////////////////////////////////////////////////////////////
//  TRCPPingClient.java -- implementation of client portions of TRCP protocol
///////////////////////////////////////////////////////////////////////////

/**
* Implementation of client portions of TRCP protocol.  This class is used
* to detect hosts that are down and to measure clock skew between hosts.
* @see com.garsaza.transformer.TRCPClient
*/
class TRCPPingClient {
	//////////////////////////////////////////////////////////////////////
        // ping  
	/**
	* Measure clock skew by pinging the other host.  Local timestamps are
	* sent to the remote ping server, which answers with its own clock
	* time.  Clock skew is then calculated as:
	* <blockquote><pre> 
	*	remote time + (flight time / 2) - local time.
	* </pre></blockquote>
	* @param nodeaddr <code>NodeAddr</code> of remote clock
	* @return clock skew in milliseconds.  This value is positive if the 
	* remote clock is ahead of the local one, negative otherwise; 0 on error.
	*/
	static long ping(NodeAddr nodeaddr) {
		DatagramSocket socket = null;
		long skew = 0L;
		
		try {
			
			// Create to UDP socket to NodeAddr
			socket = new DatagramSocket();
			
			// Buffers for reading and writing UDP packets
			byte[] bufSend = new byte[32];
			// Also the receive packet's buffer, so after the loop it holds the last reply's
			// timestamp.
			byte[] bufReceive = new byte[32];
			
			DatagramPacket sendPacket = new DatagramPacket(bufSend, bufSend.length, nodeaddr.getInetAddress(), nodeaddr.getPort());
			DatagramPacket receivePacket = new DatagramPacket(bufReceive, bufReceive.length);
			
			long sendTime = 0L;
			long receiveTime = 0L;
			long totalTime = 0L;
			long remoteTime = 0L;
			int repeat = 5;
			// A lost reply throws a timeout that leaves the loop, and the skew stays 0. The worst
			// case is 5 × 2 s = 10 s.
			socket.setSoTimeout(2000);  // 2 second receive timeout per round trip
			
			// Loop 5 times to get decent clock skew adjustments
			for ( int i = 0; i < repeat; i++ )  {
			
				// Get a timestamp - we get returned a remote timestamp
				sendTime = System.currentTimeMillis();

				// Send the packet
				bufSend = writeTime(sendTime);
				// Replaces the 32-byte buffer with the 8-byte timestamp.
				sendPacket.setData(bufSend);
				sendPacket.setLength(bufSend.length);
				socket.send(sendPacket);

				// Read the remote timestamp
				socket.receive(receivePacket);

				// Stack up round trip times
				receiveTime = System.currentTimeMillis();
				// Adds up all five round trips. With a 50 ms total, totalTime/(repeat*2) adds 5
				// ms, the mean one-way time.
				totalTime = totalTime + (receiveTime-sendTime);
			}
			
			// Get the last remote timestamp
			remoteTime = readTime(bufReceive);

			// calculate skew
			remoteTime = remoteTime + (totalTime/(repeat*2));
			// Compared with the last receive time, so the result is the remote clock minus the
			// local one.
			if ( remoteTime > receiveTime )
				skew = (remoteTime - receiveTime);
			else
				skew = -(receiveTime-remoteTime);
				
		} catch (Exception ex) {
			System.err.println(ex);
			ex.printStackTrace();
		} finally {
			if (socket != null)
				socket.close();
		}
		
		return skew;
        }
	//////////////////////////////////////////////////////////////////////
        // isAlive  
	/**
	* Determine if the host is available.  This method pings the host using
	* UDP.
	* @param nodeaddr <code>NodeAddr</code> of remote ping server
	* @return true if the host answered a ping, false otherwise.
	*/
	static boolean isAlive(NodeAddr nodeaddr) {
		DatagramSocket socket = null;
		boolean isAlive = false;
		
		try {
			if ( nodeaddr == null )
				return isAlive;

			// Create to UDP socket to NodeAddr
			socket = new DatagramSocket();
			
			// Buffers for reading and writing UDP packets
			byte[] bufSend = new byte[32];
			byte[] bufReceive = new byte[32];
			
			DatagramPacket sendPacket = new DatagramPacket(bufSend, bufSend.length, nodeaddr.getInetAddress(), nodeaddr.getPort());
			DatagramPacket receivePacket = new DatagramPacket(bufReceive, bufReceive.length);
			
			int repeat = 5;
			// Five tries at 200 ms each give up after about one second. Any reply counts, whatever
			// its content, and send or receive errors only move on to the next try.
			socket.setSoTimeout(200);
			
			// Loop 5 times to to see if node alive
			for ( int i = 0; i < repeat; i++ )  {
			
				// Send a packet
				try {
				
					socket.send(sendPacket);
				
					// Read the remote timestamp
					try {
						socket.receive(receivePacket);
						return true; 
					} catch ( java.io.InterruptedIOException iiox ) { ; } catch ( IOException iox ) { ; }
				} catch ( IOException iox ) { ; }
			}
				
		} catch (Exception ex) {
			System.err.println(ex);
			ex.printStackTrace();
		} finally {
			if (socket != null)
				socket.close();
		}
		
		return isAlive;
    }
	//////////////////////////////////////////////////////////////////////
        // writeTime  
	/**
	* Write a timstamp into a byte array for UDP payload
	* @param time timestamp
	* @return byte array
	*/
	static byte[] writeTime(long time) {
		byte[] buf = null;

		try {
			// write a local timestamp
			ByteArrayOutputStream baos = new ByteArrayOutputStream(32);
			DataOutputStream dos = new DataOutputStream(baos);
			// An 8-byte big-endian long. Returns null if writing fails.
			dos.writeLong(time);
			dos.flush();
			buf = baos.toByteArray();
		} catch (Exception ex) {
			System.err.println(ex);
			ex.printStackTrace();
		} 

		return buf;
		
        }
	//////////////////////////////////////////////////////////////////////
        // readTime  
	/**
	* Read a timstamp from a byte array for UDP payload
	* @param buf byte array
	* @return long timestamp
	*/
	static long readTime(byte[] buf) {
		long time = 0L;

		try {
			// Read a remote timestamp
			ByteArrayInputStream bais = new ByteArrayInputStream(buf);
			DataInputStream dis = new DataInputStream(bais);
			// Returns 0 if the buffer holds fewer than 8 bytes.
			time = dis.readLong();
		} catch (Exception ex) {
			System.err.println(ex);
			ex.printStackTrace();
		} 

		return time;
		
        }
}  // end of TRCPPingClient
