/*
 * Collects the timing statistics of one command type from a performance log and prints them as
 * fixed-width report rows. Each success adds its receive, execute and return durations to running
 * sums and updates a minimum and maximum for each phase, while each failure adds one to a counter
 * and keeps its error text. The report code creates one instance per command name and feeds it
 * through success and fail. It then calls printHeader before the print rows, printMinMaxHeader
 * before the printMinMax rows, and errorReport for failure details.
 */
package com.garsaza.transformer;

import java.util.Vector;

class PerfTran {
    private long m_receive;
    private long m_execute;
    private long m_return;
    /**
     * The six min and max fields use -1 to mean no value yet, so the first success always replaces
     * them; all timings are differences of millisecond timestamps.
     */
    private long m_receive_max;
    private long m_execute_max;
    private long m_return_max;
    private long m_receive_min;
    private long m_execute_min;
    private long m_return_min;
    private int m_successes;
    private int m_failures;
    /**
     * Error texts in the order fail was called; duplicates are kept.
     */
    private Vector m_errors;
    /**
     * Full command name as recorded; the report also compares it with begin record data to find
     * the instance to update.
     */
    String m_name;

    PerfTran(String name) {
	super();
	m_name = name;
	m_errors = new Vector();
	m_successes = 0;
	m_failures = 0;
	m_receive = 0;
	m_execute = 0;
	m_return = 0;
	m_receive_max = -1;
	m_execute_max = -1;
	m_return_max = -1;
	m_receive_min = -1;
	m_execute_min = -1;
	m_return_min = -1;
    }

    /**
     * Adds one successful transaction: each of the three durations goes into the running sum used
     * for averages and is checked against that phase's minimum and maximum.
     */
    void success(long receive, long execute, long ret) {
	m_successes++;

	m_receive += receive;
	m_execute += execute;
	m_return += ret;

	if (m_receive_max == -1 || receive > m_receive_max) {
	    m_receive_max = receive;
	}

	if (m_execute_max == -1 || execute > m_execute_max) {
	    m_execute_max = execute;
	}

	if (m_return_max == -1 || ret > m_return_max) {
	    m_return_max = ret;
	}


	if (m_receive_min == -1 || receive < m_receive_min) {
	    m_receive_min = receive;
	}

	if (m_execute_min == -1 || execute < m_execute_min) {
	    m_execute_min = execute;
	}

	if (m_return_min == -1 || ret < m_return_min) {
	    m_return_min = ret;
	}
    }

    void fail(String name) {
	m_failures++;
	m_errors.addElement(name);
    }

    void print() {
	String name;
	// Only the part after the last dot is shown, so "a.b.Cmd" prints as "Cmd"; it is then padded
	// with spaces or cut to exactly 30 characters to fill the Command column.
	int pos = m_name.lastIndexOf(".");
	if (pos == -1) {
	    name = m_name;
	} else {
	    name = m_name.substring(pos + 1);
	}

	if (name.length() <= 30) {
	    for(;name.length() < 30;) {
		name += " ";
	    }
	} else {
	    name = name.substring(0, 30);
	}
	
	// Numbers are padded on the right to their column width but never cut, so a wider value pushes
	// the later columns to the right.
	String successes = Integer.toString(m_successes);
	for (; successes.length() < 5;) {
	    successes += " ";
	}

	String failures = Integer.toString(m_failures);
	for (; failures.length() < 5;) {
	    failures += " ";
	}

	String receive = "";
	// Averages use integer division and stay blank when nothing succeeded, which also avoids
	// dividing by zero; receive times of 10 and 15 ms over 2 successes give 12.
	if (m_successes != 0) {
	    receive = Long.toString(m_receive / m_successes);
	}
	for (; receive.length() < 6;) {
	    receive += " ";
	}

	String execute = "";
	if (m_successes != 0) {
	    execute = Long.toString(m_execute / m_successes);
	}
	for (; execute.length() < 6;) {
	    execute += " ";
	}

	String ret = "";
	if (m_successes != 0) {
	    ret = Long.toString(m_return / m_successes);
	}
	for (; ret.length() < 6;) {
	    ret += " ";
	}

	// Cumulative average: (ms/s) + (mx/s) + (ret/s)
	String average = "";
	if (m_successes != 0) {
	    // Divides the combined sum once, so it can differ from adding the three truncated phase
	    // averages: receive, execute and return sums of 5 each over 2 successes give 7 here,
	    // against 2 + 2 + 2 = 6.
	    average = Long.toString((m_receive + m_execute + m_return) / m_successes);
	}
	for (; average.length() < 6;) {
	    average += " ";
	}

	// Cumulative totals
	String total = "";
	if (m_successes != 0) {
	    // Total milliseconds spent in all three phases over every success.
	    total = Long.toString(m_receive + m_execute + m_return);
	}
	for (; total.length() < 7;) {
	    total += " ";
	}


	System.out.println(name + " " + successes + " " + failures + " " + receive + " " + execute + " " + ret + " " + average + " " + total);
    }

    static void printMinMaxHeader() {
	System.out.println("----------------------------------- recv ------- exec -------- rtn ----- total -");
	System.out.println("                                MIN    MAX    MIN    MAX    MIN    MAX    AVG");
	System.out.println("Command                        (msec) (msec) (msec) (msec) (msec) (msec) (msec)");
	System.out.println("------------------------------ ------ ------ ------ ------ ------ ------ ------");
    }

    void printMinMax() {
	String name;
	int pos = m_name.lastIndexOf(".");
	if (pos == -1) {
	    name = m_name;
	} else {
	    name = m_name.substring(pos + 1);
	}

	if (name.length() <= 30) {
	    for(;name.length() < 30;) {
		name += " ";
	    }
	} else {
	    name = name.substring(0, 30);
	}
	
	// With no successes the min and max fields still hold -1 and that value is printed as is; only
	// the average is left blank.
	String receive_max = Long.toString(m_receive_max);
	String execute_max = Long.toString(m_execute_max);
	String return_max = Long.toString(m_return_max);
	String receive_min = Long.toString(m_receive_min);
	String execute_min = Long.toString(m_execute_min);
	String return_min = Long.toString(m_return_min);

	// Cumulative average: (ms/s) + (mx/s) + (ret/s)
	String average = "";
	if (m_successes != 0) {
	    average = Long.toString((m_receive + m_execute + m_return) / m_successes);
	}
	for (; receive_max.length() < 6;) {
	    receive_max += " ";
	}

	for (; execute_max.length() < 6;) {
	    execute_max += " ";
	}

	for (; return_max.length() < 6;) {
	    return_max += " ";
	}

	for (; receive_min.length() < 6;) {
	    receive_min += " ";
	}

	for (; execute_min.length() < 6;) {
	    execute_min += " ";
	}

	for (; return_min.length() < 6;) {
	    return_min += " ";
	}

	for (; average.length() < 6;) {
	    average += " ";
	}

	// Columns follow printMinMaxHeader: min before max for each phase, then the average.
	System.out.println(name + " " + receive_min + " " + receive_max + " " + execute_min + " " + execute_max + " " + return_min + " " + return_max + " " + average);
    }

    static void printHeader() {
	System.out.println("                              ------------------- AVERAGES -----------");
	System.out.println("                                 #     #    recv   exec    rtn   total  cumul");
	System.out.println("Command                       Success Fail  (msec) (msec) (msec) (msec) (msec)");
	System.out.println("------------------------------ ----- ----- ------ ------ ------ ------ -------");
    }

    void errorReport() {
	// Prints nothing for a command without failures, so this section lists only commands that
	// failed.
	if (m_errors.size() == 0) {
	    return;	
	}

	System.out.println("\n++++++++++++++++++++++++++++++++++++++++++++++");
	System.out.println("Error Report for: " + m_name);
	System.out.println("++++++++++++++++++++++++++++++++++++++++++++++\n");

	for (int x=0; x<m_errors.size(); x++) {
	    String error = (String) m_errors.elementAt(x);
	    System.out.println(error);
	}
    }

}
