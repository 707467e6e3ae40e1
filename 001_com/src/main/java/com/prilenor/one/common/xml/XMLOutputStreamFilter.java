package com.prilenor.one.common.xml;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream for generating XML.
 * Provides translation of 'virtual' characters back to proper values.
 * Real markup characters ("<", ">", "&", '"') are translated to "&lt;",
 * "&gt;", "&amp;", "&quot;" unless rmapi.xml.metaxlat is false.
 * 
 */
public class XMLOutputStreamFilter extends FilterOutputStream {
	
     // control characters standing in for the XML markup characters
     static final byte virt_lt = (byte) 0x01;
     static final byte virt_gt = (byte) 0x02;
     static final byte virt_quote = (byte) 0x03;
     static final byte virt_squote = (byte) 0x04;
     public static final String VIRT_LT = new String(new byte[] { virt_lt });
     public static final String VIRT_GT = new String(new byte[] { virt_gt });
     public static final String VIRT_QUOTE = new String(new byte[] { virt_quote });
     public static final String VIRT_SQUOTE = new String(new byte[] { virt_squote });

	private static byte[] s_amp = "&amp;".getBytes();
	private static byte[] s_colon = "&colon;".getBytes();
	private static byte[] s_lt = "&lt;".getBytes();
	private static byte[] s_gt = "&gt;".getBytes();
	private static byte[] s_quote = "&quot;".getBytes();

	private static byte[] s_ltv = "<".getBytes();
	private static byte[] s_gtv = ">".getBytes();
	private static byte[] s_quotev = "\"".getBytes();
	private static byte[] s_squotev = "\'".getBytes();
	
	/**
	 * Escaping is on by default; any value other than "true" (case ignored) turns it off.
	 */
	private static boolean s_xlatMeta = new Boolean(System.getProperty("rmapi.xml.metaxlat", "true")).booleanValue();
	
	public XMLOutputStreamFilter(OutputStream out) {
		super(out);
	}
	
    /**
     * Nothing is buffered here, so this only flushes the underlying stream.
     */
    public synchronized void flush()
		throws IOException
	{
		out.flush();
	}
	
	/**
	 * returns the string form of the underlying stream.
	 */
	public synchronized String toString() {		
		return out.toString();
	}
    
    /**
     * Single bytes are passed through as they are; only the array write maps virtual bytes and
     * escapes markup.
     */
    public synchronized void write(int b) throws IOException {
    		out.write(b);
    }
    
    /**
     * write to the stream and convert any 'virtual' XML chars back to normal ones.
     */
    public synchronized void write(byte[] b,int off,int len) throws IOException {
    	// Handles one byte at a time. Example with escaping on: bytes 0x01 'a' '<' 0x02 come out
    	// as "<a&lt;>".
    	int endOff = off + len;    	
    	while(off < endOff) {
    		switch (b[off]) {
    			case virt_lt:
    				out.write(s_ltv,0,s_ltv.length);
    				break;
    			case virt_gt:
    				out.write(s_gtv,0,s_gtv.length);
    				break;
    			case virt_quote:
    				out.write(s_quotev,0,s_quotev.length);
    				break;
				// 0x04 becomes an apostrophe; a real apostrophe is never escaped.
				case virt_squote:
					out.write(s_squotev,0,s_squotev.length);
					break;
			    case '&' : {
			        if (s_xlatMeta) {
			            out.write(s_amp,0,s_amp.length);
			        } else {
			            out.write(b,off,1);
			        }
			        break;
			    }
			    case '\"' : {
			        if (s_xlatMeta) {
			            out.write(s_quote,0,s_quote.length);
			        } else {
			            out.write(b,off,1);
			        }
			        break;
			    }
			    case '<' : {
			        if (s_xlatMeta) {
			            out.write(s_lt,0,s_lt.length);
			        } else {
			            out.write(b,off,1);
			        }
			        break;
			    }
			    case '>' : {
			        if (s_xlatMeta) {
			            out.write(s_gt,0,s_gt.length);
			        } else {
			            out.write(b,off,1);
			        }
			        break;
			    }
			    // Every other byte is copied unchanged.
			    default : {
			        out.write(b,off,1);
			    }
        	}
        	off++;
    	}
    }
}
