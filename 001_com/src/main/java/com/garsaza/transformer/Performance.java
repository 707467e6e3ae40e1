/*
 * Writes per-thread transaction timing events to a log file named by the perf_file system
 * property, and later turns that log into per-command reports printed through PerfTran. Runtime
 * code calls receive, begin, succeed or fail, and completed for each transaction; each call writes
 * one colon-separated line with a millisecond timestamp and the calling thread's id, and the file
 * is opened on the first record. Run as a program, the class either lets a user type records by
 * hand or reads the file back. When reading, it groups lines by thread, matches each receive,
 * begin, success and completed sequence, and prints averages plus optional min/max and error
 * sections.
 */
package com.garsaza.transformer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Vector;

class Performance {

    /**
     * Null when the property is unset, which turns every record call into a no-op and makes main
     * print its usage.
     */
    private static String m_perf_file;
    /**
     * Opened on the first record and shared by all threads; writes go through the synchronized
     * writeRecord methods.
     */
    private static PrintWriter m_output = null;

    /**
     * The report reads only the first character of a line as the type, so these codes must stay
     * one character long.
     */
    private static String RECEIVE_REC = "R";
    private static String BEGIN_REC = "B";
    private static String SUCCESS_REC = "S";
    private static String FAIL_REC = "F";
    private static String COMPLETED_REC = "C";

    /*
     * Log data to a file for analysis and report generation later.
     */
    static {
	m_perf_file = System.getProperty("perf_file");
    }

    /**
     * The property is read once when the class loads, so setting it later has no effect.
     */
    static boolean isPerfTest() {
	return (m_perf_file != null);
    }

    /*
     * Called when transaction is received.
     */
    static void receive() {
	writeRecord(RECEIVE_REC);
    }


    /*
     * Called just before transaction execution begins.
     */
    static void begin(Command command) {
	// The command's fully qualified class name becomes the record data and later the key that
	// groups report rows.
	writeRecord(BEGIN_REC, command.getClass().getName());
    }

    /*
     * Called just before transaction execution begins, with the
     * command type name instead of the command object.
     */
    static void begin(String typeName) {
	writeRecord(BEGIN_REC, typeName);
    }

    /*
     * Called after transaction executes successfully.
     */
    static void succeed() {
	writeRecord(SUCCESS_REC);
    }

    /*
     * Called after transaction executes unsuccessfully.
     */
    static void fail(Exception e) {
	if (e != null) {
	    // Written as class:message; a null message becomes the text "null" through string
	    // concatenation. The report keeps everything after the thread id, so the extra colon is
	    // harmless.
	    writeRecord(FAIL_REC, e.getClass().getName() + ":" + e.getMessage());
	} else {
	    writeRecord(FAIL_REC, "Unknown:Unknown");
	}
    }

    /*
     * Called after transaction communication is all complete.
     */
    static void completed() {
	writeRecord(COMPLETED_REC);
    }
	
    private static void writeRecord(String type) {
	writeRecord(type, null);
    }

    private static synchronized void writeRecord(String type, String data) {
	// The current thread must implement ThreadStateInf or the cast throws ClassCastException, and
	// the cast runs even when perf testing is off because that check happens in the next overload.
	String threadID = ((ThreadStateInf) Thread.currentThread()).threadState().getThreadID();
	writeRecord(type, threadID, data);
    }

    private static synchronized void writeRecord(String type, String threadID, String data) {
	if (!isPerfTest()) {
	    return;
	}

	PrintWriter output = m_output;
	// If opening fails, the trace is printed and the record dropped while m_output stays null, so
	// the next record tries to open the file again; FileOutputStream without append replaces any
	// existing file.
	if (m_output == null) {
	    try {
		output = new PrintWriter(new FileOutputStream(m_perf_file));
		m_output = output;
	    } catch (Exception e) {
		m_output = null;
		e.printStackTrace();
		return;
	    }
	}
	
	// The line is type:millis:threadID:data, and the trailing colon is written even when there is
	// no data.
	String msg = type + ":" + Long.toString(System.currentTimeMillis()) + ":" +
	    threadID + ":";
	if (data == null) {
	    output.println(msg);
	} else {
	    output.println(msg + data);
	}
    }

    static void flush() {
	if (!isPerfTest() || m_output == null) {
	    return;
	}

	// PrintWriter buffers records, so without flush or discard they may not reach the file.
	m_output.flush();
    }

    /*
     * Generate file utility.
     */
    public static void main(String[] args) {
	if (m_perf_file == null) {
	    System.err.println("Usage: % java -Dperf_file=xxx [ -Dmin_max_report=true ] [ -Derror_report=true ] com.garsaza.transformer.Performance [generate]");
	    System.err.println("NOTE: The generate mode lets you interactively create a performance file.");
	    return;
	}

	// Any argument selects interactive generation; its value is not checked.
	if (args.length > 0) {
	    generatePerfFile();
	} else {
	    generateReport();
	}
    }

    private static void generatePerfFile() {
	try {
	    BufferedReader input =
		new BufferedReader(new InputStreamReader(System.in));
	    while (true) {
		System.out.println("0 = quit");
		System.out.println("1 = receive");
		System.out.println("2 = begin");
		System.out.println("3 = success");
		System.out.println("4 = fail");
		System.out.println("5 = completed");
		System.out.println("6 = flush");
		System.out.println("Enter value:");

		// At end of input readLine returns null and parseInt throws, as it also does on
		// non-numeric text; the outer catch then prints the trace and ends the session without
		// flushing.
		String text = input.readLine();
		String threadID;
		int value = Integer.parseInt(text);
	    
		switch (value) {
		case 0:
		    // End loop.
		    flush();
		    return;
		case 1:
		    // Receive record.
		    System.out.println("Enter Thread ID:");
		    threadID = input.readLine();
		    writeRecord(RECEIVE_REC, threadID, null);
		    break;
		case 2:
		    // Begin record.
		    System.out.println("Enter Thread ID:");
		    threadID = input.readLine();
		    System.out.println("Enter Command class name:");
		    String data = input.readLine();
		    // Thread ids are typed by hand here instead of taken from the current thread, which is
		    // why this path calls the three-argument writeRecord.
		    writeRecord(BEGIN_REC, threadID, data);
		    break;
		case 3:
		    // Success record.
		    System.out.println("Enter Thread ID:");
		    threadID = input.readLine();
		    writeRecord(SUCCESS_REC, threadID, null);
		    break;
		case 4:
		    // Failure record.
		    System.out.println("Enter Thread ID:");
		    threadID = input.readLine();
		    System.out.println("Enter Exception class name:");
		    String excName = input.readLine();
		    writeRecord(FAIL_REC, threadID, excName);
		    break;
		case 5:
		    // Completed record.
		    System.out.println("Enter Thread ID:");
		    threadID = input.readLine();
		    writeRecord(COMPLETED_REC, threadID, null);
		    break;
		case 6:
		    flush();
		    break;
		default:
		    System.err.println("Invalid value");
		    break;
		}
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    private static void generateReport() {
	try {
	    BufferedReader input = new BufferedReader(new InputStreamReader(new FileInputStream(new File(m_perf_file))));
	    Vector threadGroups = new Vector();
	    
	    String line = input.readLine();
	    while (line != null) {
		// Lines of one character or less are skipped silently; the timestamp is read from index 2,
		// so a one-character separator is assumed at index 1.
		if (line.length() > 1) {
		    String type = line.substring(0, 1);
		    if (type.equals(RECEIVE_REC) || type.equals(BEGIN_REC) ||
			type.equals(SUCCESS_REC) || type.equals(FAIL_REC) ||
			type.equals(COMPLETED_REC)) {
			// Record layout: type:timestamp:threadID:data
			int timeStampPos = line.indexOf(":", 2);
			if (timeStampPos >= 0) {
			    String timeStamp = line.substring(2, timeStampPos);
			    int threadIDPos = line.indexOf(":", timeStampPos + 1);
			    if (threadIDPos >= 0) {
				String threadID = line.substring(timeStampPos + 1, threadIDPos);
				String data = null;
				// Only begin and fail records keep data; for other types anything after the thread
				// id is dropped.
				if (type.equals(BEGIN_REC) || type.equals(FAIL_REC)) {
				    // Command or exception type name.
				    data = line.substring(threadIDPos + 1);
				}
				ThreadInfo info = new ThreadInfo(type, timeStamp, threadID, data);
				// A line missing either colon after the timestamp start is dropped without a
				// warning.
				addThreadInfo(threadGroups, info);
			    }
			}
		    } else {
			System.err.println("ERROR: Invalid record type in performance file. Skipping record. |" + line + "|");
		    }
		}

		line = input.readLine();
	    }
	    // Organize the data now by finding all the commands executed
	    Vector trans = new Vector();
	    // Each thread's records are walked as a sequence: receive, begin, then either fail, or
	    // success followed by completed. On a mismatch the offending record is consumed by the
	    // loop's x++ and not retried as a new receive; a group that ends mid-sequence stops with
	    // break.
	    for (int i=0; i<threadGroups.size(); i++) {
		Vector threadInfo = (Vector) threadGroups.elementAt(i);
		for (int x=0; x<threadInfo.size(); x++) {
		    ThreadInfo info = (ThreadInfo) threadInfo.elementAt(x);
		    if (!info.m_rec_type.equals(RECEIVE_REC)) {
			System.err.println("Warning: expecting a receive record.");
			continue;
		    }
		    ThreadInfo receiveInfo = info;

		    x++;
		    if (x >= threadInfo.size()) {
			break;
		    }
		    info = (ThreadInfo) threadInfo.elementAt(x);
		    if (!info.m_rec_type.equals(BEGIN_REC)) {
			System.err.println("Warning: expecting a begin record.");
			continue;
		    }
		    PerfTran tran = null;
		    for(int y=0; y<trans.size(); y++) {
			PerfTran temp = (PerfTran) trans.elementAt(y);
			if (temp.m_name.equals(info.m_data)) {
			    tran = temp;
			    break;
			}
		    }
		    if (tran == null) {
			// The first begin for a command name creates its statistics object; trans keeps
			// first-seen order, which becomes the report's row order.
			tran = new PerfTran(info.m_data);
			trans.addElement(tran);
		    }

		    x++;
		    if (x >= threadInfo.size()) {
			break;
		    }
		    ThreadInfo nextInfo = info;
		    info = (ThreadInfo) threadInfo.elementAt(x);
		    if (!info.m_rec_type.equals(SUCCESS_REC)) {
			if (info.m_rec_type.equals(FAIL_REC)) {
			    // After a fail the next record is expected to be a receive, so a completed record
			    // following a failure gets a receive warning and is skipped.
			    tran.fail(info.m_data);
			} else {
			    System.err.println("Warning: expecting a success or fail record.");
			    continue;
			}
		    } else {
			x++;
			if (x >= threadInfo.size()) {
			    break;
			}
			ThreadInfo finalInfo = (ThreadInfo) threadInfo.elementAt(x);
			if (!finalInfo.m_rec_type.equals(COMPLETED_REC)) {
			    System.err.println("Warning: expecting a completed record.");
			    continue;
			}
			
			// Phases are timestamp gaps: receive at 1000, begin at 1004, success at 1020 and
			// completed at 1023 give receive 4, execute 16 and return 3 ms.
			tran.success(nextInfo.m_time_stamp - receiveInfo.m_time_stamp,
				     info.m_time_stamp - nextInfo.m_time_stamp,
				     finalInfo.m_time_stamp - info.m_time_stamp);
		    }
		}
	    }

	    PerfTran.printHeader();
	    for(int i=0; i<trans.size(); i++) {
		PerfTran tran = (PerfTran) trans.elementAt(i);
		tran.print();
	    }

	    // Print the min and max values for operations.
	    if (System.getProperty("min_max_report", "false").equals("true")) {
		PerfTran.printMinMaxHeader();
		for(int i=0; i<trans.size(); i++) {
		    PerfTran tran = (PerfTran) trans.elementAt(i);
		    tran.printMinMax();
		}
	    }

	    // Print error information if requested
	    if (System.getProperty("error_report", "false").equals("true")) {
		for(int i=0; i<trans.size(); i++) {
		    PerfTran tran = (PerfTran) trans.elementAt(i);
		    tran.errorReport();
		}
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    /**
     * Records stay in file order within each thread, and groups are ordered by each thread's first
     * record; the lookup is a linear scan comparing ids with each group's first record.
     */
    private static void addThreadInfo(Vector threadGroups, ThreadInfo info) {
	for(int x=0; x<threadGroups.size(); x++) {
	    Vector threadInfo = (Vector) threadGroups.elementAt(x);
	    ThreadInfo otherInfo = (ThreadInfo) threadInfo.elementAt(0);
	    if (info.m_thread_id.equals(otherInfo.m_thread_id)) {
		threadInfo.addElement(info);
		return;
	    }
	}

	Vector threadInfo = new Vector();
	threadInfo.addElement(info);
	threadGroups.addElement(threadInfo);
    }

    
    /**
     * Closes the writer; a later record reopens the path and overwrites what was written before.
     */
    static void discard() {
	if (m_output != null) {
	    m_output.close();
	    m_output = null;
	}
    }

}
