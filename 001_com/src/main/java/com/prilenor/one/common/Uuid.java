package com.prilenor.one.common;

import com.prilenor.one.utils.ReflectiveUuidCache;
import com.garsaza.comutil.NodeAddr;
import com.garsaza.comutil.Util;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.Externalizable;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * Universal Unique Identifier generation.
 *
 * Unique names over the entire space of connected persisters
 * with user definable logical prefixes
 *
 * Format aaaaaaaaaaaaaaaa-bbbb-cccc-dddddddd
 *
 * a - 16 hex digits of the current time in milliseconds
 * b - 4 hex digits of the sequence number relative
 * to the last millisecond time.
 * c - 4 hex digits of the port number for the server socket used to create address
 * d - 8 hex digits of the ip number (as integer) for the host address
 */
public class Uuid extends Transferable
         implements Util, Serializable, Externalizable {

    /**
     * isNullUuid treats this exact string, null and the empty string as the null id.
     */
    public static final String UUID_NULL = "00000000-0000-0000-0000000000000000";
    public static final Uuid NULL_UUID = new Uuid(UUID_NULL);
    public static final Uuid EMPTY_UUID = new Uuid("");
    public static final Uuid[]   EMPTYLIST = new Uuid[0];
    public static final Uuid[][] EMPTY_2DIM_ARRAY = new Uuid[0][];

    private static final String UUIDFMT =
            "tttttttttttttttt-ssss-pppp-iiiiiiii"; // format of a generated Uuid.
    /**
     * 35 characters; with the prefix length it presizes the id buffer.
     */
    private static int UUID_STRING_LENGTH = UUIDFMT.length();

    public static final byte[] EMPTY_ADDRESS = {(byte)0,(byte)0,(byte)0,(byte)0};

    private static Object uuidLock = new Object();

    static final long serialVersionUID = -1445953793889119569L;

    static ServerSocket server        = null;
    static NodeAddr     baseaddr      = null;
    static long         basetime      = 0L;
    static int          baseseq       = 0;
    static long         iaddr         = 0L;
    static int          sport         = 0;
    static String       [] SEQ_STRING_LIST = null;
    static final int    MAX_GEN_SEQUENCE_STRING = 50;
    static String       HOST_PORT_STRING = null;

    /**
     * Unique ID string.
     */
    String toString = null;

    public Uuid() {
    }

    public Uuid(boolean genIt) {
        if (genIt)
            uuidGen(null);                    // Generate a new one with no prefix
    }

    public Uuid(boolean genIt, String prefix) {
        if (genIt)
            uuidGen(prefix);                  // Generate a new one with prefix
        else
            this.toString = prefix;           // Assign an initial value
    }

    public Uuid(Uuid uuid) {
        // A null source copies as UUID_NULL, so the result is a null id.
        this(uuid != null ? uuid.toString() : UUID_NULL);
    }

    public Uuid(String prefix) {
        this.toString = prefix;
    }

    /**
     * Returns null for a null or empty id. Otherwise the instance held by ReflectiveUuidCache is
     * used first, and a new one is made only when it has none.
     */
    public static Uuid createUuid(String id) {
        if (id == null || id.equals(""))
            return null;
        Uuid uuid = ReflectiveUuidCache.getUuid(id);
        if (uuid == null)
            uuid = new Uuid(id);
        return uuid;
    }

    public static boolean isNullUuid(String val) {
        return (val == null || val == UUID_NULL || val.equals("") ||
                val.equals(UUID_NULL));
    }

    public static boolean isNullUuid(Uuid id) {
        return (id == null ? true : id.isNull());
    }

    /**
     * Does the Uuid contain a null id string.
     */
    public boolean isNull() {
        if (this == NULL_UUID)
            return true;
        return isNullUuid(toInternalString());
    }

    protected void uuidGen(String prefix) {
        // Any base relative/time that we use must be generated once only
        long timeBase;
        int seqBase;
        synchronized (uuidLock) {
            if (baseaddr == null) {
                // Runs lazily on the first generation, inside the lock; init is skipped while
                // baseaddr is set.
                init();
            }
            timeBase = System.currentTimeMillis();
            // Pre-increment, then wrap. When baseseq reaches 0x10000 within one millisecond,
            // seqBase wraps to 0 and drops below baseseq. That starts the wait for the next
            // millisecond.
            seqBase = ++baseseq % 0x10000;

            // If we are doing 64k's of ids per millisecond - we adjust the time below
            if ((timeBase == basetime) && (seqBase < baseseq)) {
                // Wait for the next millisecond
            while (timeBase == basetime) {
                try {
                    Thread.sleep(1);
                    basetime = System.currentTimeMillis();
                } catch (Exception e) {
                }
            }
            timeBase = basetime;
            baseseq = 0;
            seqBase = 0;
            } else if (timeBase != basetime) {
                // New millisecond - reset sequence
                basetime = timeBase;
                // The first id in a new millisecond gets sequence 0, the next 1, and so on.
                baseseq = 0;
                seqBase = 0;
            }
        }
        int lengthMax = UUID_STRING_LENGTH + (prefix==null?0:prefix.length());
        StringBuffer sb = new StringBuffer(lengthMax);

        if (prefix != null) {
            sb.append(prefix);              // Add user friendly prefix
        }

        // Any prefix comes first, so an id is prefix, 16 time digits, "-", sequence, then the port
        // and address part.
        sb.append(toHex(timeBase,16).toString());
        sb.append("-");
        // Sequences 0 to 49 come from the precomputed table; higher ones are formatted on demand.
        if (seqBase < MAX_GEN_SEQUENCE_STRING) {
            sb.append(SEQ_STRING_LIST[seqBase]);
        } else {
            sb.append(toHex(seqBase,4).toString());
        }
        sb.append(HOST_PORT_STRING);
        toString = sb.toString();
    }

    private void generateSequenceStrings() {
        SEQ_STRING_LIST = new String[MAX_GEN_SEQUENCE_STRING];
        // A lookup table of the low sequence numbers in hex, so that most
        // ids need no hex conversion of the sequence number.
        for (int i = 0; i < SEQ_STRING_LIST.length; i++) {
            SEQ_STRING_LIST[i] = toHex(i,4).toString();
        }
    }

    private void init() {
        try {
            // Get the nodes IP address and a server socket to link messages to the node,
            // unless setAddress has already given the address
            if (baseaddr == null) {
                server = new ServerSocket(0);
                baseaddr = new NodeAddr(InetAddress.getLocalHost(), server.getLocalPort());
            }
            basetime = System.currentTimeMillis();
            baseseq = 0;
            // The host address and port make the generated ids unique
            // across VMs and hosts

            byte[] b = (baseaddr == null) ? EMPTY_ADDRESS :
                baseaddr.getInetAddress().getAddress();
            sport = (baseaddr == null) ? 0 : baseaddr.getPort();
            iaddr = toLong(b[0]) << 24;
            iaddr += toLong(b[1]) << 16;
            iaddr += toLong(b[2]) << 8;
            iaddr += toLong(b[3]) << 0;
            StringBuffer sb = new StringBuffer();
            sb.append(toHex(iaddr, 8).toString());
            String ipnStr= sb.toString();
            sb = new StringBuffer();
            sb.append("-");
            sb.append(toHex(sport, 4).toString());
            sb.append("-");
            // Holds "-port-address", e.g. "-1f90-c0a80001" for port 8080 and 192.168.0.1. It
            // is appended to every generated id.
            HOST_PORT_STRING = sb.toString() + ipnStr;
            if (SEQ_STRING_LIST == null) {
                generateSequenceStrings();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Close the server socket and reset the generator state.
     */
    public synchronized static void destroy() {
        // Clearing baseaddr below makes the next generated id run init again.
        if (server != null) {
            try {
                server.close();
            } catch (Exception e) {
            }
        }
        server = null;
        baseaddr = null;
        basetime = 0L;
        baseseq = 0;
    }

     /**
     * Get the hash code.
     * @return Returns the hashCode value for this Uuid.
     */
    public int hashCode() {
      return toInternalString().hashCode();
    }

    /**
     * Set the baseaddr - this must be initially - but can be reset
     * on specific address re-mappings.
     */
    public synchronized static void setAddress(NodeAddr nodeAddr) {
        // Resets the time and sequence base and rebuilds the address part of generated ids.
        synchronized (uuidLock) {
            server = null;
            baseaddr = nodeAddr;
            basetime = System.currentTimeMillis();
            baseseq = 0;
            new Uuid().init();
        }
    }

    /**
     * Get the nodes address.
     */
    public synchronized static NodeAddr getAddress() {
        return baseaddr;
    }

    /**
     * Write out a long to hex ensuring at least 'size' format of the
     * raw hex.
     */
    private StringBuffer toHex(long val, int size) {
        // Pads and never truncates: toHex(10, 4) gives "000a", and a negative value gives 16
        // digits.
        StringBuffer sb = new StringBuffer();
        sb.append(Long.toHexString(val));
        int len = sb.length();

        // Left fill as required to reach size
        for (; len < size; len++) {
            sb.insert(0, '0');
        }
        return sb;
    }

    /**
     * Java serialization delegates to the Externalizable methods, so both forms carry only the id
     * string.
     */
    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        writeExternal(out);
    }

    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        readExternal(in);
    }

    /**
     * Convert to something that looks the same as the internal id but has
     * '_' symbols in place of any '-' symbols.
     */
    public String toFileName() {
        // Convert the - into _ so we can use as a file name
        return toInternalString().replace('-', '_');
    }

    /**
     * Convert to something that looks the same as the internal id but has
     * '-' symbols in place of any '_' symbols.
     */
    public String fromFileName(String id) {
        // Convert back to internal format
        return id.replace('_', '-');
    }

    /**
     * Convert to a long representation.
     */
    private long toLong(byte val) {
        // Reads the byte as unsigned: -64 becomes 192.
        return val < 0 ? 256 + val : val;
    }

    /**
     * Get a string representation of the Uuid.
     */
    public String toString() {
      return toString;
    }

   /**
     * Get a string representation of the Uuid for internal use.
     */
    protected String toInternalString() {
      return toString;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
		// A null reference equals a Uuid whose id is null.
		if (obj == null) {
			return isNull();
        }

		if (!(obj instanceof Uuid)) {
			return false;
        }

        return equals((Uuid)obj);
    }

    public boolean equals(Uuid o) {
        if (this == o) {
            return true;
        }
        
		// Any two null ids are equal whatever their string form, e.g. "" and UUID_NULL.
		if (o == null || o.isNull()) {
			return isNull();
        }

        return toInternalString().equals(o.toInternalString());
    }

    public boolean equals(String id) {
        // A null, empty or UUID_NULL string matches only a null Uuid.
        if (isNullUuid(id)) {
			return isNull();
        }		
        return id.equals(toInternalString());
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeObject(toInternalString());
    }

    public void readExternal(ObjectInput in)
        throws IOException, ClassNotFoundException
    {
        this.toString = (String)in.readObject();
    }

    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        // Superclass data goes first, matching the read order in unmarshal.
        trcp.sendString(toInternalString());
    }

    public void unmarshal(TRCP trcp, File file) throws Exception {
        super.unmarshal(trcp, file);
        toString = trcp.receiveString();
    }

    public void print(int indent) {
        super.print(indent);
        // The id text is printed only when transient printing is on; otherwise only whether it is
        // null.
        if (Transferable.printTransient())
        {
            Transferable.printLine(indent, "Uuid:", toString());
        }
        else
        {
            if (!isNull())
            {
                Transferable.printLine(indent, "Uuid:", "Uuid contents are not null");
            }
            else
            {
                Transferable.printLine(indent, "Uuid:", "Uuid contents are null");
            }
        }
    }

    public static void main(String[] args) {
        try {
            int loops = 1;
            if (args.length > 0) {
                loops = Integer.parseInt(args[0]);
            }
            for (int i = 0; i < loops; i++) {
                Uuid uuid = new Uuid(true);
                System.out.println(uuid.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setValue(String value) {
        toString = value;
    }

    public String getValue() {
        return toString;
    }
}
