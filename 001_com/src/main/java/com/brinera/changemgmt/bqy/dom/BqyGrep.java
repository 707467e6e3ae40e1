/*
 * Searches BQY documents for nodes that match a pattern and reports them, with optional user
 * JavaScript run through Rhino. main first strips flags into static fields. It then builds one
 * Rhino scope holding print/println functions and named integer constants, and runs the initial
 * script. Next it hands each remaining argument to processFile, which walks folders and runs the
 * per-node script once per match. Last it runs the end script and prints timings and counts. Every
 * script runs in that same scope through execute, so globals carry from the initial script to the
 * end. Flags, scripts and counters all live in static fields shared by every method.
 */
package com.brinera.changemgmt.bqy.dom;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.EcmaError;
import org.mozilla.javascript.EvaluatorException;
import org.mozilla.javascript.FunctionObject;
import org.mozilla.javascript.JavaScriptException;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.WrappedException;

/**
 * Everything is static: one search per process, with main filling the flag and script fields
 * before any document is read, and processFile and execute reading them afterwards.
 */
public class BqyGrep {
	
    // FLAGS
    
    private static boolean debug       = false;
    /**
     * Set by -l. main also forces it on when no per-node script was given or when -n is set. When
     * true, processFile prints each matching document's canonical path once.
     */
    private static boolean list        = false;
    /**
     * Set by -n, which prints each match's contextual path indented by two spaces and also forces
     * list on. processFile's local array of the same name shadows it, hence BqyGrep.nodes there.
     */
    private static boolean nodes       = false;
    /**
     * Set by -p. Passed unchanged as the second argument of every loadBqyDocument call.
     */
    private static boolean preLoad     = false;
    /**
     * Set by -t. The processing-time line is also printed under -v, so this flag adds nothing when
     * -v is given.
     */
    private static boolean times       = false;
    /**
     * Set by -v. Adds the document and match counts at the end. It also enables the stdin prompt
     * in getScriptContent, but only when -v precedes the "-" script argument, because flags are
     * handled left to right.
     */
    private static boolean verbose     = false;
    
    /**
     * Text from -i, run once in the shared scope before any document is opened; null means no
     * initial script.
     */
    private static String initialScript;
    /**
     * Text from -e, run once after every argument has been processed, even when nothing matched.
     */
    private static String endScript;
    /**
     * Per-node script body from -f (read from a file or stdin) or -s (literal text). Whichever
     * flag comes last on the command line wins.
     */
    private static String script;
    
    /**
     * Counts every file with a .bqy extension that processFile attempts, including ones that then
     * fail to load.
     */
    private static int documentsProcessed = 0;
    /**
     * Counts every match in every document. It is incremented before that match's per-node script
     * runs, so a script reading the count would see its own match included.
     */
    private static int matchingNodes      = 0;
    
    /**
     * A single factory loads every document in the run.
     */
    private static DocumentFactory factory = new  DocumentFactory();
    
    /**
     * 1024 chars that the static block below fills with spaces and a final '^'. execute takes tail
     * slices of it to draw a caret under an error column.
     */
    private static char[] errorPointer = new char[1024];
    
	// MAIN
	
	public static void main(String[] args) throws Throwable {
		
		ArgumentList argList = new ArgumentList(args);
		// Timing starts before flag handling, so the reported processing time includes reading
		// script files, and any wait for stdin input.
		long startTime = System.currentTimeMillis();
		
        // FIRST PASS OVER ARGUMENTS TO HANDLE THE FLAGS
		
        for (int i = 0; i < argList.length(); ) {
        	// handleFlag removes the flag (and its value, if any) at position i, so the next
        	// argument slides into i and i is not advanced. Example: for "-v pat a.bqy", "-v" is
        	// removed and "pat" is then tested at index 0. Any argument starting with "-" is taken
        	// as a flag, wherever it appears.
        	if (argList.item(i).startsWith("-"))
                handleFlag(argList, i);
            else
            	i++;
        }		

        // DEFAULT TO list TRUE IF NOT OTHERWISE SPECIFIED
        
        if(script == null || nodes)
        	list = true;
        
        // CERTAIN PARAMS MUST STILL BE PRESENT
        
        if (argList.length() < 2)
            usage();
        
        // With every flag removed, the first argument left is the pattern. The rest are documents
        // or folders, and the length check above guarantees at least one.
        String pattern = argList.remove(0);
        
        // Debug mode echoes the pattern and any scripts before anything runs, to confirm how the
        // arguments were parsed.
        if(debug) {
        	say("Pattern:              " + pattern);
        	if(initialScript != null)
        		say("Initial Script:       " + initialScript);
        	if(script != null)
        		say("Per-Node Script:      " + script);
        	if(endScript != null)
        		say("End Script:           " + endScript);
        }
        
        // INITIALIZE THE CONTEXT
		
		Context cx = Context.enter();
		// initStandardObjects(null) creates a fresh top-level scope with the JavaScript built-ins.
		// This one scope is passed to every execute call, so a global set by the initial script is
		// still there for each per-node run, across documents, and in the end script.
		Scriptable scope = cx.initStandardObjects(null);
		
		// CREATE SCRIPTABLE OBJECTS
		
		addMethods(scope);
		// Constants are installed before any user script runs, so the initial script can already
		// use them. Because they are plain properties, a script could also reassign them.
		addConstants(scope);
		
	    // WRAP USER'S PER-NODE SCRIPT IN A FUNCTION
		String wrappedScriptText = wrapScript(script);

	    // RUN THE USER'S INITIAL SCRIPT
	    
		if(initialScript != null)
	    	execute(cx, scope, initialScript, "initial_script");
	    
		// PROCESS THE REQUESTED DOCUMENTS
		
	    for(int i = 0; i < argList.length(); i++)  {
	    	
	    	// Arguments are processed in command-line order. A relative path is resolved by File
	    	// against the current working directory.
	    	String docName = argList.item(i);
	    	if(debug)
	    		say("Processing '" + docName + "'");
			// The same wrapped per-node text is reused for every document. An Error (not an
			// Exception) escaping processFile ends main here, before the end script or statistics.
			processFile(cx, scope, wrappedScriptText, new File(docName), pattern);
		}

	    // The end script sees whatever globals the earlier scripts left behind, such as totals
	    // gathered by the per-node script.
	    if(endScript != null)
	    	execute(cx, scope, endScript, "end_script");
	    
		long endTime = System.currentTimeMillis();
		// The blank line separates the timing from the search output above it; elapsed time spans
		// the whole run from flag parsing onward.
		if(verbose || times) {
			say("");
			say("Processing Time:      " + msToHms(endTime - startTime));
		}
		// Counts are printed only under -v, not under -t alone.
		if(verbose) {
			say("Documents Processed:  " + documentsProcessed);
			say("Matching Nodes:       " + matchingNodes);
		}
			
	}
	
	private static String wrapScript(String script) {
		
		StringBuffer wrapperFunction = new StringBuffer("function perNode() {");
		wrapperFunction.append(script);		
		// Calling perNode() at the end of the same text makes each evaluateString both define and
		// run the body.
		wrapperFunction.append("}; perNode();");
		
		return wrapperFunction.toString();
	}

	/**
	 * Removes the flag at index i. For -e, -f, -i and -s it removes the item that has just slid
	 * into i as the flag's value. Example: for "-s print(path) pat x.bqy", removing "-s" leaves
	 * "print(path)" at i, and that is taken as the script.
	 */
	private static void handleFlag(ArgumentList al, int i) throws IOException {
	    
		String flag = al.remove(i);
        // -h exits at once through usage. An unknown flag is only reported on stderr; it is
        // dropped and parsing continues.
        if (flag.equals("-d"))
            debug = true;
        else if (flag.equals("-e"))
        	endScript = getScriptContent(al.remove(i));
        else if (flag.equals("-f"))
        	script = getScriptContent(al.remove(i));
        else if (flag.equals("-h"))
        	usage();
        else if (flag.equals("-i"))
        	initialScript = getScriptContent(al.remove(i));
        else if (flag.equals("-l"))
        	list = true;
        else if (flag.equals("-n"))
        	nodes = true;
        else if (flag.equals("-p"))
        	preLoad = true;
        else if (flag.equals("-s"))
        	script = al.remove(i);
        else if (flag.equals("-t"))
        	times = true;
        else if (flag.equals("-v"))
        	verbose = true;
        else
        	System.err.println("Skipping unknown flag \"" + flag + "\"");
	}
	
	/**
	 * Reads a whole script from a file, or from stdin when the argument is "-". Lines are joined
	 * with "\n", so line endings become LF and a trailing newline is dropped. Example: "a\r\nb\n"
	 * becomes "a\nb". An empty input returns "".
	 */
	private static String getScriptContent(String fileNameOrDash) throws IOException {
		
		LineNumberReader reader;
		InputStream is;
		
		// The prompt goes to stderr so it does not mix with search results on stdout. Reading
		// continues until end of input.
		if(fileNameOrDash.equals("-")) {
			if(verbose)
				System.err.println("Enter the text of your startup script, then end-of-file (^Z on Windows, ^D on Unix)");
			is = System.in;
		}
		else {
			is = new FileInputStream(fileNameOrDash);
		}
		
        // InputStreamReader uses the platform default charset, so script text is decoded that way.
        reader =  new LineNumberReader(new InputStreamReader(is));
        StringBuffer scriptBuffer = new StringBuffer();
        String line;
        while((line = reader.readLine()) != null) {
        	// The separator is added only between lines, never before the first or after the last.
        	if(scriptBuffer.length() > 0)
        		scriptBuffer.append("\n");
        	scriptBuffer.append(line);
        }
        
		return scriptBuffer.toString(); 
	}
	
	/**
	 * Prints the help text to stderr and ends the process with status -1. main reaches it for -h
	 * and when fewer than two non-flag arguments remain.
	 */
	private static void usage() {
	    System.err.println();
	    System.err.println("Usage: BqyGrep [-f <script file>] [-e <script file>] [-i <script file>] -l -n -p");
	    System.err.println("           -s <script> -t -v <pattern> <BQY> [<BQY> ...]");
	    System.err.println();
	    System.err.println("where");
	    System.err.println("  -d turns on debugging output");
	    System.err.println("  -e specifies a file containing script to be executed at the end of processing all documents");
	    System.err.println("  -h prints this help information");
	    System.err.println("  -f specifies a file containing the per-node script (\"-\" means read from standard input)");
	    System.err.println("  -i specifies a file containing script to be executed before processing any documents");
	    System.err.println("  -l says only the paths to documents that contain matching nodes should be printed");
	    System.err.println("  -n asks that the contextual path to each matching node be printed");
	    System.err.println("  -p asks that each document be preloaded (slightly more efficient for deep searches)");
	    System.err.println("  -s gives the text of the per-node script");
	    System.err.println("  -t asks for timing information to be printed before exiting");
	    System.err.println("  -v asks for more verbose information to be printed (eg documents processed, matching nodes)");
	    System.err.println();
	    System.err.println("  The <pattern> parameter is the XPath-style pattern that will be used to search for nodes.");
	    System.err.println();
	    System.err.println("  Each <BQY> can be the path to a single document or a directory.  In the latter case, all BQYs");
	    System.err.println("  in that folder, and all subfolders, will be processed.");
	    System.err.println();
	    System.err.println("  In most cases, one would simply provide a pattern and some list of BQYs/folders. The various");
	    System.err.println("  scripts one can provide just make the tool a bit more generically useful. For example, one");
	    System.err.println("  might use -i to set up some global variables for collecting data and -e to output the final");
	    System.err.println("  content of those variables.");
	    System.exit(-1);
	}
	
	/**
	 * Writes to stdout and flushes at once, so results appear promptly and keep their order
	 * relative to the error messages written to stderr.
	 */
	private static void say(String s) {
		System.out.println(s);
		System.out.flush();
	}

	/**
	 * Formats a duration as "Nh Nm Ns Nms", leaving out zero parts. Example: 3723456 ms gives
	 * totalSecs 3723 and msPart 456, then hours 1, remainder 123 seconds, minutes 2, seconds 3, so
	 * the result is "1h 2m 3s 456ms". 60000 gives just "1m".
	 */
	private static String msToHms(long ms) {
	
		StringBuffer result = new StringBuffer();
		
		long totalSecs = ms/1000;
		long msPart = ms % 1000;
		long hours = totalSecs / 60 / 60;
		// Subtracting the whole hours leaves only the seconds below one hour to split into minutes
		// and seconds.
		long minutesSecondsPart = totalSecs - hours * 60 * 60;
		long minutes = minutesSecondsPart / 60;
		long seconds = minutesSecondsPart - minutes * 60;
		
		if(hours > 0)
			result.append(hours).append("h ");		
		if(minutes > 0)
			result.append(minutes).append("m ");
		if(seconds > 0)
			result.append(seconds).append("s ");
		if(msPart > 0)
			result.append(msPart).append("ms ");
		
		// Each part ends with a space, so trim removes the one after the last part.
		String resultStr = result.toString().trim();
		
		// Only a duration of 0 ms leaves every part empty, and that case is shown as "< 1ms"
		// instead of a blank string.
		if(resultStr.length() == 0)
			resultStr = "< 1ms";
		
		return resultStr;
	}

	/**
	 * Folders are walked recursively. Files whose canonical path does not end in ".bqy" (in any
	 * letter case) are passed over silently. Each matching document is loaded, searched with the
	 * pattern, and run through the per-node script once per match.
	 */
	private static void processFile(Context cx, Scriptable scope, String scriptFragment, File f, String pattern) throws Throwable, IOException {
		
		if(f.isDirectory()) {
			// Files are visited in the order listFiles returns them, so output order follows the
			// file system's listing.
			File[] files = f.listFiles();
			for(int i = 0; i < files.length; i++)
				processFile(cx, scope, scriptFragment, files[i], pattern);
		}
		else {
			// The canonical path is used for the extension test, for -l output and for the
			// script's "file" variable.
			String fullPath = f.getCanonicalPath();
			if(fullPath.toLowerCase().endsWith(".bqy")) {
				// Counted before loading, so a document that fails to load still counts as
				// processed.
				documentsProcessed++;

				BqyDocument doc = null;
				try {
					doc = factory.loadBqyDocument(fullPath, preLoad, true);
					// The pattern is the command-line pattern string, applied unchanged to every
					// document.
					BqyNode[] nodes = doc.findNodesByPattern(pattern);
					if(nodes.length > 0) {
						
						// "file" is set only for documents that have matches, so during per-node
						// runs it always names the current document. The end script sees the last
						// matching document's path.
						scope.put("file", scope, fullPath);
						
						// The document path is printed once, before any of its node paths, so -n
						// output appears grouped under each file.
						if(list)
							say(fullPath);
						
						for(int i = 0; i < nodes.length; i++) {
							matchingNodes++;
							ScriptableBqyNode node = ScriptableBqyNode.scriptableFor(nodes[i]);
							// The contextual path is computed once and used both for the -n output
							// and for the script's "path" variable.
							String path = node.getPathWithContext();
							if(BqyGrep.nodes)
								say("  " + path);

							// PUT SCRIPTABLE OBJECT FOR THE NODE IN THE SCOPE
							scope.put("node", scope, node);
							// "node" and "path" are overwritten for each match and remain set
							// after the loop, so the end script sees the last match's values.
							scope.put("path", scope, path);
							
							// An error in the per-node script is rethrown by execute. If it is an
							// Exception, the catch below ends this document, so its remaining
							// matches are skipped and processing moves on to the next file.
							execute(cx, scope, scriptFragment, "per_node_script");
						}
					}
					doc.close();
				} catch(Exception e) {
					// Exceptions from loading, searching or scripts print the path and a stack
					// trace on stderr, and the run continues. Errors are not caught here and end
					// the run.
					System.err.println("\n  Caught an exception; skipping document " + fullPath);
					e.printStackTrace();
				}
				finally {
					// The finally block closes the document on every path where loading succeeded,
					// including after an exception.
					if(doc != null)
						doc.close();
				}

			}
		}
	}
	
	
	/**
	 * Opens the named file for writing, creating it or truncating an existing one, behind a
	 * buffer. Text written to the returned stream reaches the file only when it is flushed or
	 * closed.
	 */
	private static PrintStream createPrintStream(String fileName) throws FileNotFoundException {

		File f = new File(fileName);

		FileOutputStream fos = new FileOutputStream(f);
		BufferedOutputStream bos = new BufferedOutputStream(fos);
		PrintStream out = new PrintStream(bos); 

		return out;
	}

	
    /**
     * Evaluates script text in the shared scope, with scriptType as the source name and line
     * numbering starting at 1. On failure it prints a diagnostic to stderr and rethrows, leaving
     * the caller to decide whether to continue.
     */
    private static void execute(Context cx, Scriptable scope, String script, String scriptType) throws Throwable {
    	
        Throwable toThrow = null; 
        String sourceLine = null;
        
        try {
			cx.evaluateString(scope, script, scriptType, 1, null);
		}
		catch(WrappedException we) {
		    // A WrappedException carries a Java exception thrown by Java code the script called.
		    // Its cause is rethrown so callers see the real exception type; the wrapper is used
		    // only if there is no cause.
		    Throwable cause = we.getCause();
			toThrow = cause != null ? cause : we;
			System.err.println("JavaScript Error: " + toThrow.getMessage());
			System.err.println(toThrow);
			throw toThrow;
		}
		catch(JavaScriptException jse) {
			// A JavaScriptException comes from a script's throw statement. If the thrown value is
			// a wrapped Java Throwable, that Throwable is rethrown. Otherwise, for example with
			// throw "stop", the JavaScriptException itself is rethrown.
			Object value = jse.getValue();
			Object unwrapped = value instanceof NativeJavaObject ?
					((NativeJavaObject)value).unwrap() : value;
			toThrow = unwrapped instanceof Throwable ?
					(Throwable) unwrapped : jse;
			System.err.println("JavaScript Error: " + toThrow.getMessage());
			System.err.println(toThrow);
			throw toThrow;
		}
		catch(EcmaError ee) {
			// An EcmaError is a runtime JavaScript error. Its name, message, source name and line
			// are reported; when the source line is known, the column is added, followed by the
			// line itself and a caret beneath it.
			sourceLine = ee.lineSource();
			System.err.println("JavaScript Error: " + ee.getName() + ": " + ee.getMessage() + " (" + ee.sourceName() + ", line " + ee.lineNumber() + ")");
			if(sourceLine == null)
				System.err.println(ee.getName() + ": " + ee.getMessage() + " (" + ee.sourceName() + ", line " + ee.lineNumber() + ")");
			else {
				System.err.println(ee.getName() + ": " + ee.getMessage() + " (" + ee.sourceName() + ", line " + ee.lineNumber() + ", column " + ee.columnNumber() + ")");
				System.err.println(sourceLine);
				// The slice is the last columnNumber characters of errorPointer. For column 5 that
				// is four spaces and '^', which puts the caret under the fifth character of the
				// printed source line. Column 0 prints an empty line.
				System.err.println(new String(errorPointer, errorPointer.length - ee.columnNumber(), ee.columnNumber()));
			}
			System.err.println(ee);
			throw ee;
		}		
		catch(EvaluatorException ee) {
			// EvaluatorException is reported the same way, but labelled with scriptType instead of
			// an error name, so the user can tell which of the three scripts failed.
			sourceLine = ee.lineSource();
			System.err.println("JavaScript Error: " + scriptType + ": " + ee.getMessage() + " (" + ee.sourceName() + ", line " + ee.lineNumber() + ")");
			if(sourceLine == null)
				System.err.println(scriptType + ": " + ee.getMessage() + " (" + ee.sourceName() + ", line " + ee.lineNumber() + ")");
			else {
				System.err.println(scriptType + ": " + ee.getMessage() + " (" + ee.sourceName() + ", line " + ee.lineNumber() + ", column " + ee.columnNumber() + ")");
				System.err.println(sourceLine);
				System.err.println(new String(errorPointer, errorPointer.length - ee.columnNumber(), ee.columnNumber()));
			}
			System.err.println(ee);
			throw ee;
		}		
		catch(Throwable th) {
			// Any other Throwable is printed and rethrown unchanged.
			System.err.println(th);
			throw th;
		}		
    }
    
	// SCRIPTABLE OBJECT METHODS

	public static  void js_print(String s) {
		// Scripts see this as print(s). It adds no newline, and flushing keeps the output in step
		// with say.
		System.out.print(s);
		System.out.flush();
	}
	
	/**
	 * Scripts see this as println(s); it flushes like print.
	 */
	public static void js_println(String s) {
		System.out.println(s);
		System.out.flush();
	}
	
	/**
	 * Registers every public method whose name starts with "js_" as a global script function named
	 * without the prefix, so js_print becomes print. getMethods returns only public methods, so a
	 * new script function must be public, static and carry the js_ prefix to be found. The same
	 * functions serve all three scripts, since there is only one scope.
	 */
	public static void addMethods(Scriptable scope) {
		
		Method[] methods = BqyGrep.class.getMethods();
		for(int i = 0; i < methods.length; i++) {
			Method m = methods[i];
			String methodName = m.getName();
			if(methodName.startsWith("js_")) {
				String jsMethodName = methodName.substring(3);
				// FunctionObject binds the reflected static method, and Rhino converts script
				// arguments to the declared Java parameter type (String here) when the function is
				// called.
				scope.put(jsMethodName, scope, new FunctionObject(jsMethodName, m, scope));
			}
		}
	}
	
	// Blank line with a caret at the end; a tail slice of it points at an error column
	static {
		// The static initializer runs once when the class loads, before main. It fills all 1024
		// slots with spaces, then the next line puts '^' in the last slot, index 1023.
		Arrays.fill(errorPointer, ' ');
		errorPointer[errorPointer.length-1] = '^';
	}

	/**
	 * Installs named integer constants as ordinary globals in the shared scope, so scripts can
	 * compare node values by name. They are not read-only, so an assignment in one script changes
	 * them for every later one. Entries are sorted by name, not by value. Several names share a
	 * value, for example bqAlignLeft and bqAlignMiddle are both 2, so a value cannot always be
	 * mapped back to a single name.
	 */
	private static void addConstants(Scriptable scope) {
		
		// bqAlignBottom and bqAlignRight are both 3, and bqAlignTop and bqAlignCenter are both 1,
		// so a vertical and a horizontal setting can compare equal.
		scope.put("bqAlignBottom", scope, new Integer(3));
		scope.put("bqAlignCenter", scope, new Integer(1));
		scope.put("bqAlignLeft", scope, new Integer(2));
		scope.put("bqAlignMiddle", scope, new Integer(2));
		scope.put("bqAlignRight", scope, new Integer(3));
		scope.put("bqAlignTop", scope, new Integer(1));
		scope.put("bqApiCTLib", scope, new Integer(9));
		scope.put("bqApiDB2OLAP", scope, new Integer(10));
		scope.put("bqApiEssbase", scope, new Integer(1));
		scope.put("bqApiMetaCube", scope, new Integer(2));
		scope.put("bqApiNone", scope, new Integer(0));
		scope.put("bqApiODBC", scope, new Integer(3));
		scope.put("bqApiOLEDB", scope, new Integer(4));
		scope.put("bqApiOpenClient", scope, new Integer(5));
		scope.put("bqApiOracleExpress6", scope, new Integer(6));
		scope.put("bqApiPersonalOracleExpress5", scope, new Integer(7));
		scope.put("bqApiSQLNet", scope, new Integer(8));
		scope.put("bqAppTypeDesktopClient", scope, new Integer(1));
		scope.put("bqAppTypeMigration", scope, new Integer(6));
		scope.put("bqAppTypePlugInClient", scope, new Integer(2));
		scope.put("bqAppTypeScheduler", scope, new Integer(4));
		scope.put("bqAppTypeSmartViewClient", scope, new Integer(5));
		scope.put("bqAppTypeThinClient", scope, new Integer(3));
		scope.put("bqAppTypeUnknown", scope, new Integer(0));
		scope.put("bqAqua", scope, new Integer(65535));
		scope.put("bqAuditDataModelRefresh", scope, new Integer(8));
		scope.put("bqAuditDetailView", scope, new Integer(6));
		scope.put("bqAuditLimitShowValues", scope, new Integer(5));
		scope.put("bqAuditLogoff", scope, new Integer(2));
		scope.put("bqAuditLogon", scope, new Integer(1));
		scope.put("bqAuditNewDataModel", scope, new Integer(7));
		scope.put("bqAuditPostProcess", scope, new Integer(4));
		scope.put("bqAuditPreProcess", scope, new Integer(3));
		scope.put("bqBarLineCluster", scope, new Integer(1));
		scope.put("bqBarLineStack", scope, new Integer(2));
		scope.put("bqBlack", scope, new Integer(0));
		scope.put("bqBlue", scope, new Integer(255));
		scope.put("bqBlueGray", scope, new Integer(6710937));
		scope.put("bqBrightGreen", scope, new Integer(65280));
		scope.put("bqBrown", scope, new Integer(10824234));
		scope.put("bqBrushStyleCross", scope, new Integer(5));
		scope.put("bqBrushStyleDiagCross", scope, new Integer(8));
		scope.put("bqBrushStyleDiagDown", scope, new Integer(7));
		scope.put("bqBrushStyleDiagUp", scope, new Integer(6));
		scope.put("bqBrushStyleHollow", scope, new Integer(2));
		scope.put("bqBrushStyleHorizontal", scope, new Integer(3));
		scope.put("bqBrushStyleSolid", scope, new Integer(1));
		scope.put("bqBrushStyleVertical", scope, new Integer(4));
		scope.put("bqButton", scope, new Integer(15));
		scope.put("bqChart", scope, new Integer(6));
		scope.put("bqChartAxisPlotPrimary", scope, new Integer(0));
		scope.put("bqChartAxisPlotSecondary", scope, new Integer(1));
		scope.put("bqChartLabelOrientationHorizontal", scope, new Integer(1));
		scope.put("bqChartLabelOrientationRotatedDown", scope, new Integer(4));
		scope.put("bqChartLabelOrientationRotatedUp", scope, new Integer(3));
		scope.put("bqChartLabelOrientationVertical", scope, new Integer(2));
		scope.put("bqChartTypeArea", scope, new Integer(5));
		scope.put("bqChartTypeAreaLine", scope, new Integer(11));
		scope.put("bqChartTypeBarLine", scope, new Integer(10));
		scope.put("bqChartTypeBubble", scope, new Integer(14));
		scope.put("bqChartTypeClusterBar", scope, new Integer(7));
		scope.put("bqChartTypeHorizontalBar", scope, new Integer(3));
		scope.put("bqChartTypeHorizontalStackBar", scope, new Integer(4));
		scope.put("bqChartTypeLine", scope, new Integer(9));
		scope.put("bqChartTypeNone", scope, new Integer(0));
		scope.put("bqChartTypePie", scope, new Integer(8));
		scope.put("bqChartTypeRibbon", scope, new Integer(12));
		scope.put("bqChartTypeScatter", scope, new Integer(13));
		scope.put("bqChartTypeStackArea", scope, new Integer(6));
		scope.put("bqChartTypeVerticalBar", scope, new Integer(1));
		scope.put("bqChartTypeVerticalStackBar", scope, new Integer(2));
		scope.put("bqChartXAxis", scope, new Integer(1));
		scope.put("bqChartYAxis", scope, new Integer(2));
		scope.put("bqChartZAxis", scope, new Integer(3));
		scope.put("bqCheckBox", scope, new Integer(14));
		scope.put("bqClusterByY", scope, new Integer(1));
		scope.put("bqClusterByZ", scope, new Integer(2));
		scope.put("bqColTitleTypeLastEnum", scope, new Integer(3));
		scope.put("bqColTitleTypeNone", scope, new Integer(0));
		scope.put("bqColTitleTypeNormal", scope, new Integer(1));
		scope.put("bqColTitleTypeSelector", scope, new Integer(2));
		scope.put("bqColumnNone", scope, new Integer(0));
		scope.put("bqComputedColumn", scope, new Integer(1));
		scope.put("bqDarkBlue", scope, new Integer(119));
		scope.put("bqDarkGreen", scope, new Integer(13056));
		scope.put("bqDarkRed", scope, new Integer(9109504));
		scope.put("bqDarkTeal", scope, new Integer(18504));
		scope.put("bqDarkYellow", scope, new Integer(14329120));
		scope.put("bqDashStyleDash", scope, new Integer(3));
		scope.put("bqDashStyleDot", scope, new Integer(2));
		scope.put("bqDashStyleDotDash", scope, new Integer(4));
		scope.put("bqDashStyleDotDotDash", scope, new Integer(5));
		scope.put("bqDashStyleSolid", scope, new Integer(1));
		scope.put("bqDashboard", scope, new Integer(8));
		scope.put("bqDataFunctionAverage", scope, new Integer(3));
		scope.put("bqDataFunctionColumnName", scope, new Integer(16));
		scope.put("bqDataFunctionCount", scope, new Integer(4));
		scope.put("bqDataFunctionCountDistinct", scope, new Integer(17));
		scope.put("bqDataFunctionIncrease", scope, new Integer(13));
		scope.put("bqDataFunctionMaximum", scope, new Integer(5));
		scope.put("bqDataFunctionMinimum", scope, new Integer(6));
		scope.put("bqDataFunctionNonNullAverage", scope, new Integer(10));
		scope.put("bqDataFunctionNonNullCount", scope, new Integer(12));
		// bqDataFunctionNone is 1, not 0 as most of the *None constants here are, so a test for
		// "no function" must use the name rather than zero.
		scope.put("bqDataFunctionNone", scope, new Integer(1));
		scope.put("bqDataFunctionNullCount", scope, new Integer(11));
		scope.put("bqDataFunctionPercentOfCategory", scope, new Integer(15));
		scope.put("bqDataFunctionPercentOfColumn", scope, new Integer(7));
		scope.put("bqDataFunctionPercentOfGrand", scope, new Integer(9));
		scope.put("bqDataFunctionPercentOfIncrease", scope, new Integer(14));
		scope.put("bqDataFunctionPercentOfRow", scope, new Integer(8));
		scope.put("bqDataFunctionSum", scope, new Integer(2));
		scope.put("bqDataModel", scope, new Integer(1));
		scope.put("bqDataModelJoinsOptionAllTopics", scope, new Integer(0));
		scope.put("bqDataModelJoinsOptionAutoJoin", scope, new Integer(4));
		scope.put("bqDataModelJoinsOptionDefJoin", scope, new Integer(3));
		scope.put("bqDataModelJoinsOptionMinTopics", scope, new Integer(1));
		scope.put("bqDataModelJoinsOptionRefTopics", scope, new Integer(2));
		scope.put("bqDataTypeDate", scope, new Integer(4));
		scope.put("bqDataTypeInteger", scope, new Integer(2));
		scope.put("bqDataTypeNone", scope, new Integer(0));
		scope.put("bqDataTypeNumber", scope, new Integer(3));
		scope.put("bqDataTypeString", scope, new Integer(1));
		scope.put("bqDatabaseAS400", scope, new Integer(1));
		scope.put("bqDatabaseBroadbase", scope, new Integer(2));
		scope.put("bqDatabaseDB2", scope, new Integer(3));
		scope.put("bqDatabaseDB2Olap", scope, new Integer(27));
		scope.put("bqDatabaseEssbase", scope, new Integer(31));
		scope.put("bqDatabaseEssbase4", scope, new Integer(4));
		scope.put("bqDatabaseEssbase5", scope, new Integer(5));
		scope.put("bqDatabaseEssbase6", scope, new Integer(29));
		scope.put("bqDatabaseInformix4", scope, new Integer(6));
		scope.put("bqDatabaseInformix5", scope, new Integer(7));
		scope.put("bqDatabaseInformix6", scope, new Integer(8));
		scope.put("bqDatabaseInformix7", scope, new Integer(9));
		scope.put("bqDatabaseIngres", scope, new Integer(10));
		scope.put("bqDatabaseMetaCube", scope, new Integer(11));
		scope.put("bqDatabaseMetacube4", scope, new Integer(28));
		scope.put("bqDatabaseMicrosoftSQLServer6", scope, new Integer(12));
		scope.put("bqDatabaseMicrosoftSQLServer65", scope, new Integer(13));
		scope.put("bqDatabaseMicrosoftSQLServer7", scope, new Integer(14));
		scope.put("bqDatabaseNone", scope, new Integer(0));
		scope.put("bqDatabaseODBC", scope, new Integer(15));
		scope.put("bqDatabaseOLEDB", scope, new Integer(16));
		scope.put("bqDatabaseOracle71", scope, new Integer(17));
		scope.put("bqDatabaseOracle73", scope, new Integer(18));
		scope.put("bqDatabaseOracle8", scope, new Integer(19));
		scope.put("bqDatabaseOracleExpress", scope, new Integer(20));
		scope.put("bqDatabaseRedBrick5Warehouse", scope, new Integer(21));
		scope.put("bqDatabaseRedBrickWarehouse", scope, new Integer(22));
		scope.put("bqDatabaseSQLServer", scope, new Integer(23));
		scope.put("bqDatabaseSybaseSystem", scope, new Integer(30));
		scope.put("bqDatabaseSybaseSystem10", scope, new Integer(24));
		scope.put("bqDatabaseSybaseSystem11", scope, new Integer(25));
		scope.put("bqDatabaseTeraData", scope, new Integer(26));
		scope.put("bqDateColumn", scope, new Integer(4));
		scope.put("bqDbLibCancel", scope, new Integer(1));
		scope.put("bqDbLibLogoff", scope, new Integer(2));
		scope.put("bqDbLibPrompt", scope, new Integer(3));
		scope.put("bqDesktopClient", scope, new Integer(1));
		scope.put("bqDetail", scope, new Integer(7));
		scope.put("bqDetailView", scope, new Integer(2));
		scope.put("bqDrillDownDisplayAllLevels", scope, new Integer(2));
		scope.put("bqDrillDownDisplayLowestLevel", scope, new Integer(3));
		scope.put("bqDrillDownDisplayNextLevel", scope, new Integer(1));
		scope.put("bqDrillThroughPromptCancel", scope, new Integer(2));
		scope.put("bqDrillThroughPromptNew", scope, new Integer(3));
		scope.put("bqDrillThroughPromptUpdate", scope, new Integer(1));
		scope.put("bqDropDown", scope, new Integer(10));
		scope.put("bqEIS", scope, new Integer(8));
		scope.put("bqEmbeddedBrowser", scope, new Integer(16));
		scope.put("bqEmbeddedSection", scope, new Integer(7));
		scope.put("bqEnc_Arabic_ISO", scope, new Integer(9));
		scope.put("bqEnc_Arabic_Windows", scope, new Integer(10));
		scope.put("bqEnc_Baltic_ISO", scope, new Integer(11));
		scope.put("bqEnc_Baltic_Windows", scope, new Integer(12));
		scope.put("bqEnc_CentralEuropean_ISO", scope, new Integer(13));
		scope.put("bqEnc_CentralEuropean_Windows", scope, new Integer(14));
		scope.put("bqEnc_Chinese_BIG5", scope, new Integer(18));
		scope.put("bqEnc_Chinese_GB2312", scope, new Integer(16));
		scope.put("bqEnc_Chinese_GBK", scope, new Integer(15));
		scope.put("bqEnc_Chinese_HZ", scope, new Integer(17));
		scope.put("bqEnc_Cyrillic_DOS", scope, new Integer(19));
		scope.put("bqEnc_Cyrillic_ISO", scope, new Integer(20));
		scope.put("bqEnc_Cyrillic_KOI8R", scope, new Integer(21));
		scope.put("bqEnc_Cyrillic_KOI8U", scope, new Integer(22));
		scope.put("bqEnc_Cyrillic_Windows", scope, new Integer(23));
		scope.put("bqEnc_Greek_ISO", scope, new Integer(24));
		scope.put("bqEnc_Greek_Windows", scope, new Integer(25));
		scope.put("bqEnc_Hebrew_Windows", scope, new Integer(26));
		scope.put("bqEnc_Japanese_EUC", scope, new Integer(27));
		scope.put("bqEnc_Japanese_JIS", scope, new Integer(28));
		scope.put("bqEnc_Japanese_ShiftJIS", scope, new Integer(29));
		scope.put("bqEnc_Korean", scope, new Integer(30));
		scope.put("bqEnc_Thai_Windows", scope, new Integer(31));
		scope.put("bqEnc_Turkish_ISO", scope, new Integer(32));
		scope.put("bqEnc_Turkish_Windows", scope, new Integer(33));
		scope.put("bqEnc_Unicode", scope, new Integer(1));
		scope.put("bqEnc_Unicode_UTF16", scope, new Integer(3));
		scope.put("bqEnc_Unicode_UTF16_BigEndian", scope, new Integer(4));
		scope.put("bqEnc_Unicode_UTF16_LittleEndian", scope, new Integer(5));
		scope.put("bqEnc_Unicode_UTF32", scope, new Integer(6));
		scope.put("bqEnc_Unicode_UTF32_BigEndian", scope, new Integer(7));
		scope.put("bqEnc_Unicode_UTF32_LittleEndian", scope, new Integer(8));
		scope.put("bqEnc_Unicode_UTF8", scope, new Integer(2));
		scope.put("bqEnc_Vietnamese_Windows", scope, new Integer(36));
		scope.put("bqEnc_WesternEuropean_ISO", scope, new Integer(34));
		scope.put("bqEnc_WesternEuropean_Windows", scope, new Integer(35));
		scope.put("bqExportFormatCSV", scope, new Integer(6));
		scope.put("bqExportFormatExcel2", scope, new Integer(3));
		scope.put("bqExportFormatExcel5", scope, new Integer(4));
		scope.put("bqExportFormatHTML", scope, new Integer(1));
		scope.put("bqExportFormatJPEG", scope, new Integer(2));
		scope.put("bqExportFormatLotus123", scope, new Integer(7));
		scope.put("bqExportFormatOfficeHTML", scope, new Integer(9));
		scope.put("bqExportFormatOfficeMHTML", scope, new Integer(10));
		scope.put("bqExportFormatPDF", scope, new Integer(8));
		scope.put("bqExportFormatText", scope, new Integer(5));
		scope.put("bqFillPattern100", scope, new Integer(0));
		scope.put("bqFillPattern25", scope, new Integer(3));
		scope.put("bqFillPattern50", scope, new Integer(2));
		scope.put("bqFillPattern75", scope, new Integer(1));
		// In this group 0 is bqFillPattern100 and bqFillPatternNone is 4, so zero does not mean
		// "no fill".
		scope.put("bqFillPatternNone", scope, new Integer(4));
		scope.put("bqFontEffectNone", scope, new Integer(0));
		scope.put("bqFontEffectOverDouble", scope, new Integer(6));
		scope.put("bqFontEffectOverline", scope, new Integer(5));
		scope.put("bqFontEffectStrikeThrough", scope, new Integer(4));
		scope.put("bqFontEffectSubScript", scope, new Integer(2));
		scope.put("bqFontEffectSuperScript", scope, new Integer(3));
		scope.put("bqFontEffectUnderline", scope, new Integer(1));
		scope.put("bqFontStyleBold", scope, new Integer(2));
		scope.put("bqFontStyleBoldItalic", scope, new Integer(4));
		scope.put("bqFontStyleItalic", scope, new Integer(3));
		scope.put("bqFontStyleNone", scope, new Integer(0));
		scope.put("bqFontStyleRegular", scope, new Integer(1));
		scope.put("bqGold", scope, new Integer(16763904));
		scope.put("bqGraphicsFileTypeBMP", scope, new Integer(1));
		scope.put("bqGraphicsFileTypeGIF", scope, new Integer(2));
		scope.put("bqGraphicsFileTypeJPEG", scope, new Integer(3));
		scope.put("bqGray40", scope, new Integer(10066329));
		scope.put("bqGray50", scope, new Integer(8355711));
		scope.put("bqGray80", scope, new Integer(3355443));
		scope.put("bqGreen", scope, new Integer(30464));
		scope.put("bqGroupedColumn", scope, new Integer(3));
		scope.put("bqHTMLPageBreakUnitsColumns", scope, new Integer(4));
		// bqHTMLPageBreakUnitsNone is 3, another None constant that is not zero.
		scope.put("bqHTMLPageBreakUnitsNone", scope, new Integer(3));
		scope.put("bqHTMLPageBreakUnitsPixels", scope, new Integer(2));
		scope.put("bqHTMLPageBreakUnitsRows", scope, new Integer(1));
		scope.put("bqHTMLPregenerateModeAll", scope, new Integer(1));
		scope.put("bqHTMLPregenerateModeRange", scope, new Integer(2));
		scope.put("bqHorizontalLine", scope, new Integer(8));
		scope.put("bqHyperLink", scope, new Integer(17));
		scope.put("bqIconView", scope, new Integer(3));
		scope.put("bqImportFormatCommaText", scope, new Integer(2));
		scope.put("bqImportFormatExcel", scope, new Integer(3));
		scope.put("bqImportFormatTabText", scope, new Integer(1));
		scope.put("bqIndigo", scope, new Integer(4915330));
		scope.put("bqJoinLeft", scope, new Integer(7));
		scope.put("bqJoinOuter", scope, new Integer(9));
		scope.put("bqJoinRight", scope, new Integer(8));
		scope.put("bqJoinSimpleEqual", scope, new Integer(1));
		scope.put("bqJoinSimpleGreaterThan", scope, new Integer(5));
		scope.put("bqJoinSimpleLessThan", scope, new Integer(3));
		scope.put("bqJoinSimpleLessThanOrEqual", scope, new Integer(4));
		scope.put("bqJoinSimpleNotEqual", scope, new Integer(2));
		// JavaScript names are case-sensitive, so scripts must use this constant with the
		// lowercase "g" exactly as registered here.
		scope.put("bqJoinSimplegreaterThanOrEqual", scope, new Integer(6));
		scope.put("bqLangAfrikaans", scope, new Integer(1));
		scope.put("bqLangAlbanian", scope, new Integer(2));
		scope.put("bqLangArabic", scope, new Integer(3));
		scope.put("bqLangBasque", scope, new Integer(4));
		scope.put("bqLangCatalan", scope, new Integer(5));
		scope.put("bqLangChinese_GB2312_Sort", scope, new Integer(8));
		scope.put("bqLangChinese_Simp", scope, new Integer(6));
		scope.put("bqLangChinese_Stroke_Sort", scope, new Integer(9));
		scope.put("bqLangChinese_Trad", scope, new Integer(7));
		scope.put("bqLangCroatian", scope, new Integer(10));
		scope.put("bqLangCzech", scope, new Integer(11));
		scope.put("bqLangDanish", scope, new Integer(12));
		scope.put("bqLangDutch", scope, new Integer(13));
		scope.put("bqLangEnglish", scope, new Integer(14));
		scope.put("bqLangEstonian", scope, new Integer(16));
		scope.put("bqLangFinnish", scope, new Integer(17));
		scope.put("bqLangFrench", scope, new Integer(18));
		scope.put("bqLangGerman", scope, new Integer(19));
		scope.put("bqLangGerman_Phonebook_Sort", scope, new Integer(20));
		scope.put("bqLangGreek", scope, new Integer(21));
		scope.put("bqLangHebrew", scope, new Integer(22));
		scope.put("bqLangHungarian", scope, new Integer(23));
		scope.put("bqLangIcelandic", scope, new Integer(24));
		scope.put("bqLangIndonesian", scope, new Integer(25));
		scope.put("bqLangItalian", scope, new Integer(26));
		scope.put("bqLangJapanese", scope, new Integer(27));
		scope.put("bqLangKorean", scope, new Integer(28));
		scope.put("bqLangLatvian", scope, new Integer(29));
		scope.put("bqLangLithuanian", scope, new Integer(30));
		scope.put("bqLangMacedonian", scope, new Integer(31));
		scope.put("bqLangMalay", scope, new Integer(32));
		scope.put("bqLangNorwegian_Bokmal", scope, new Integer(33));
		scope.put("bqLangNorwegian_Nynorsk", scope, new Integer(34));
		scope.put("bqLangPolish", scope, new Integer(35));
		scope.put("bqLangPortuguese", scope, new Integer(36));
		scope.put("bqLangRomanian", scope, new Integer(37));
		scope.put("bqLangRussian", scope, new Integer(38));
		scope.put("bqLangSerbian_Cyrillic", scope, new Integer(39));
		scope.put("bqLangSerbian_Latin", scope, new Integer(40));
		scope.put("bqLangSlovak", scope, new Integer(41));
		scope.put("bqLangSlovenian", scope, new Integer(42));
		scope.put("bqLangSpanish", scope, new Integer(43));
		scope.put("bqLangSpanish_Trad_Sort", scope, new Integer(44));
		scope.put("bqLangSwedish", scope, new Integer(45));
		scope.put("bqLangThai", scope, new Integer(46));
		scope.put("bqLangTurkish", scope, new Integer(47));
		scope.put("bqLangUKEnglish", scope, new Integer(15));
		scope.put("bqLangUkrainian", scope, new Integer(48));
		scope.put("bqLangVietnamese", scope, new Integer(49));
		scope.put("bqLavender", scope, new Integer(15132410));
		scope.put("bqLayerBack", scope, new Integer(1));
		scope.put("bqLayerBackward", scope, new Integer(2));
		scope.put("bqLayerForward", scope, new Integer(3));
		scope.put("bqLayerFront", scope, new Integer(4));
		scope.put("bqLightBlue", scope, new Integer(11393254));
		scope.put("bqLightGreen", scope, new Integer(13434828));
		scope.put("bqLightOrange", scope, new Integer(16750848));
		scope.put("bqLightTurquoise", scope, new Integer(11529966));
		scope.put("bqLightYellow", scope, new Integer(16777113));
		scope.put("bqLime", scope, new Integer(10079232));
		scope.put("bqLimitOperatorBeginsWith", scope, new Integer(7));
		scope.put("bqLimitOperatorBetween", scope, new Integer(11));
		scope.put("bqLimitOperatorContains", scope, new Integer(8));
		scope.put("bqLimitOperatorCustomSQL", scope, new Integer(13));
		scope.put("bqLimitOperatorEndsWith", scope, new Integer(9));
		scope.put("bqLimitOperatorEqual", scope, new Integer(1));
		scope.put("bqLimitOperatorGreaterThan", scope, new Integer(5));
		scope.put("bqLimitOperatorGreaterThanOrEqual", scope, new Integer(6));
		scope.put("bqLimitOperatorIsNull", scope, new Integer(12));
		scope.put("bqLimitOperatorLessThan", scope, new Integer(3));
		scope.put("bqLimitOperatorLessThanOrEqual", scope, new Integer(4));
		scope.put("bqLimitOperatorLike", scope, new Integer(10));
		scope.put("bqLimitOperatorNotEqual", scope, new Integer(2));
		scope.put("bqLimitSourceDatabase", scope, new Integer(1));
		scope.put("bqLimitSourceFile", scope, new Integer(2));
		scope.put("bqLimitValueTypeAvailable", scope, new Integer(1));
		scope.put("bqLimitValueTypeCustom", scope, new Integer(2));
		scope.put("bqLimitValueTypeSQL", scope, new Integer(3));
		scope.put("bqLine", scope, new Integer(1));
		scope.put("bqListBox", scope, new Integer(11));
		scope.put("bqListView", scope, new Integer(0));
		scope.put("bqLogicalOperatorAND", scope, new Integer(1));
		scope.put("bqLogicalOperatorOR", scope, new Integer(2));
		scope.put("bqMarkerStyleCircle", scope, new Integer(3));
		scope.put("bqMarkerStyleDiamond", scope, new Integer(1));
		scope.put("bqMarkerStyleRectangle", scope, new Integer(2));
		scope.put("bqMarkerStyleTriangle", scope, new Integer(4));
		scope.put("bqOLAPQuery", scope, new Integer(10));
		scope.put("bqOliveGreen", scope, new Integer(3355392));
		scope.put("bqOpenURLTargetCurrent", scope, new Integer(3));
		scope.put("bqOpenURLTargetNamed", scope, new Integer(2));
		scope.put("bqOpenURLTargetNew", scope, new Integer(1));
		scope.put("bqOpenURLTargetTop", scope, new Integer(4));
		scope.put("bqOperatorEqual", scope, new Integer(1));
		scope.put("bqOperatorGreaterThan", scope, new Integer(3));
		scope.put("bqOperatorGreaterThanOrEqual", scope, new Integer(5));
		scope.put("bqOperatorLessThan", scope, new Integer(4));
		scope.put("bqOperatorLessThanOrEqual", scope, new Integer(6));
		scope.put("bqOperatorMatchMember", scope, new Integer(7));
		scope.put("bqOperatorNotEqual", scope, new Integer(2));
		scope.put("bqOperatorTypeBottomN", scope, new Integer(7));
		scope.put("bqOperatorTypeBottomNPercent", scope, new Integer(8));
		scope.put("bqOperatorTypeBottomSum", scope, new Integer(10));
		scope.put("bqOperatorTypeMeasure", scope, new Integer(12));
		scope.put("bqOperatorTypeSelectByMeasure", scope, new Integer(4));
		scope.put("bqOperatorTypeSelectMembers", scope, new Integer(1));
		scope.put("bqOperatorTypeSelectMembersFromDB", scope, new Integer(2));
		scope.put("bqOperatorTypeSelectMembersFromFile", scope, new Integer(3));
		scope.put("bqOperatorTypeSubstitutionVariables", scope, new Integer(13));
		scope.put("bqOperatorTypeTopN", scope, new Integer(5));
		scope.put("bqOperatorTypeTopNPercent", scope, new Integer(6));
		scope.put("bqOperatorTypeTopSum", scope, new Integer(9));
		scope.put("bqOperatorTypeUDA", scope, new Integer(11));
		scope.put("bqOperatorTypeUndefined", scope, new Integer(0));
		scope.put("bqOperatorUndefined", scope, new Integer(0));
		scope.put("bqOrange", scope, new Integer(16737792));
		scope.put("bqOrientationLandscape", scope, new Integer(1));
		scope.put("bqOrientationPortrait", scope, new Integer(0));
		scope.put("bqOval", scope, new Integer(4));
		scope.put("bqPageBreakAfter", scope, new Integer(2));
		scope.put("bqPageBreakBefore", scope, new Integer(1));
		scope.put("bqPageBreakBoth", scope, new Integer(3));
		scope.put("bqPageBreakNone", scope, new Integer(0));
		scope.put("bqPaleBlue", scope, new Integer(10079487));
		scope.put("bqPicture", scope, new Integer(6));
		scope.put("bqPictureEffectClip", scope, new Integer(1));
		scope.put("bqPictureEffectNone", scope, new Integer(0));
		scope.put("bqPictureEffectStretch", scope, new Integer(2));
		scope.put("bqPictureEffectTile", scope, new Integer(4));
		scope.put("bqPink", scope, new Integer(16711935));
		scope.put("bqPivot", scope, new Integer(5));
		scope.put("bqPivotLabelDisplayBoth", scope, new Integer(3));
		scope.put("bqPivotLabelDisplayNone", scope, new Integer(0));
		scope.put("bqPivotLabelDisplaySide", scope, new Integer(2));
		scope.put("bqPivotLabelDisplayTop", scope, new Integer(1));
		scope.put("bqPivotLabelTypeFact", scope, new Integer(3));
		scope.put("bqPivotLabelTypeSide", scope, new Integer(2));
		scope.put("bqPivotLabelTypeTop", scope, new Integer(1));
		scope.put("bqPluginClient", scope, new Integer(2));
		scope.put("bqPlum", scope, new Integer(14524637));
		scope.put("bqProcessAppendToTable", scope, new Integer(2));
		scope.put("bqProcessCreateTable", scope, new Integer(1));
		scope.put("bqProcessEventOriginMenu", scope, new Integer(0));
		scope.put("bqProcessEventOriginScript", scope, new Integer(2));
		scope.put("bqProcessEventOriginToolbar", scope, new Integer(1));
		scope.put("bqQuery", scope, new Integer(2));
		scope.put("bqRadioButton", scope, new Integer(13));
		scope.put("bqRectangle", scope, new Integer(2));
		scope.put("bqRed", scope, new Integer(16711680));
		scope.put("bqRefreshDataAfterProcess", scope, new Integer(0));
		scope.put("bqRefreshDataManually", scope, new Integer(1));
		scope.put("bqRefreshDataOnActivate", scope, new Integer(2));
		scope.put("bqReport", scope, new Integer(9));
		scope.put("bqRepositoryDatamodel", scope, new Integer(1));
		scope.put("bqRepositoryFiletypeAnalyzer", scope, new Integer(5));
		scope.put("bqRepositoryFiletypeBQY", scope, new Integer(2));
		scope.put("bqRepositoryFiletypeBQYJob", scope, new Integer(3));
		scope.put("bqRepositoryFiletypeOther", scope, new Integer(1));
		scope.put("bqRepositoryFiletypeReports", scope, new Integer(6));
		scope.put("bqRepositoryFiletypeSQRJob", scope, new Integer(4));
		scope.put("bqRepositoryStandardQuery", scope, new Integer(2));
		scope.put("bqRepositoryStandardQueryReports", scope, new Integer(3));
		scope.put("bqRepositoryToolbarNavigation", scope, new Integer(3));
		scope.put("bqRepositoryToolbarNone", scope, new Integer(0));
		scope.put("bqRepositoryToolbarPaging", scope, new Integer(2));
		scope.put("bqRepositoryToolbarPagingNavigation", scope, new Integer(4));
		scope.put("bqRepositoryToolbarStandard", scope, new Integer(1));
		scope.put("bqResults", scope, new Integer(3));
		scope.put("bqRose", scope, new Integer(16751052));
		scope.put("bqRoundRectangle", scope, new Integer(3));
		scope.put("bqScatterChart", scope, new Integer(11));
		scope.put("bqScheduler", scope, new Integer(4));
		scope.put("bqScriptableEventsOnActivate", scope, new Integer(3));
		scope.put("bqScriptableEventsOnCellDoubleClick", scope, new Integer(18));
		scope.put("bqScriptableEventsOnChange", scope, new Integer(6));
		scope.put("bqScriptableEventsOnClick", scope, new Integer(9));
		scope.put("bqScriptableEventsOnClientClick", scope, new Integer(14));
		scope.put("bqScriptableEventsOnClientEnter", scope, new Integer(15));
		scope.put("bqScriptableEventsOnClientExit", scope, new Integer(16));
		scope.put("bqScriptableEventsOnClientSelection", scope, new Integer(17));
		scope.put("bqScriptableEventsOnDeactivate", scope, new Integer(4));
		scope.put("bqScriptableEventsOnDoubleClick", scope, new Integer(10));
		scope.put("bqScriptableEventsOnEnter", scope, new Integer(7));
		scope.put("bqScriptableEventsOnExit", scope, new Integer(8));
		scope.put("bqScriptableEventsOnPostProcess", scope, new Integer(13));
		scope.put("bqScriptableEventsOnPreProcess", scope, new Integer(12));
		scope.put("bqScriptableEventsOnRowDoubleClick", scope, new Integer(11));
		scope.put("bqScriptableEventsOnSelection", scope, new Integer(5));
		scope.put("bqScriptableEventsOnShutdown", scope, new Integer(2));
		scope.put("bqScriptableEventsOnStartup", scope, new Integer(1));
		scope.put("bqScrollbarTypeAlways", scope, new Integer(1));
		scope.put("bqScrollbarTypeAutomatic", scope, new Integer(2));
		scope.put("bqScrollbarTypeNever", scope, new Integer(0));
		scope.put("bqSeaGreen", scope, new Integer(3050327));
		scope.put("bqShiftCenter", scope, new Integer(2));
		scope.put("bqShiftLeft", scope, new Integer(1));
		scope.put("bqSkyBlue", scope, new Integer(8900331));
		scope.put("bqSmartViewClient", scope, new Integer(5));
		scope.put("bqSortAscend", scope, new Integer(1));
		scope.put("bqSortDescend", scope, new Integer(2));
		scope.put("bqSortFunctionAverage", scope, new Integer(0));
		scope.put("bqSortFunctionCount", scope, new Integer(1));
		scope.put("bqSortFunctionCountDistinct", scope, new Integer(8));
		scope.put("bqSortFunctionMaximum", scope, new Integer(3));
		scope.put("bqSortFunctionMinimum", scope, new Integer(4));
		scope.put("bqSortFunctionNonNullAverage", scope, new Integer(5));
		scope.put("bqSortFunctionNonNullCount", scope, new Integer(6));
		scope.put("bqSortFunctionNullCount", scope, new Integer(7));
		scope.put("bqSortFunctionSum", scope, new Integer(2));
		scope.put("bqStandardColumn", scope, new Integer(2));
		scope.put("bqStateAnalyzeOnly", scope, new Integer(3));
		scope.put("bqStateAnalyzeProcess", scope, new Integer(4));
		scope.put("bqStateDataModelAnalyze", scope, new Integer(6));
		scope.put("bqStateNormal", scope, new Integer(0));
		scope.put("bqStateQueryAnalyze", scope, new Integer(5));
		scope.put("bqStateViewOnly", scope, new Integer(1));
		scope.put("bqStateViewProcess", scope, new Integer(2));
		// bqStructureView and bqTreeView are both 1, while bqListView is 0.
		scope.put("bqStructureView", scope, new Integer(1));
		scope.put("bqTable", scope, new Integer(4));
		scope.put("bqTan", scope, new Integer(13808780));
		scope.put("bqTeal", scope, new Integer(30840));
		scope.put("bqTextBox", scope, new Integer(12));
		scope.put("bqTextLabel", scope, new Integer(5));
		scope.put("bqThinClient", scope, new Integer(3));
		scope.put("bqTimeAwareDay", scope, new Integer(4));
		scope.put("bqTimeAwareHour", scope, new Integer(5));
		scope.put("bqTimeAwareMinute", scope, new Integer(6));
		scope.put("bqTimeAwareMonth", scope, new Integer(2));
		scope.put("bqTimeAwarePage", scope, new Integer(8));
		scope.put("bqTimeAwareSecond", scope, new Integer(7));
		scope.put("bqTimeAwareValue", scope, new Integer(0));
		scope.put("bqTimeAwareWeek", scope, new Integer(3));
		scope.put("bqTimeAwareYear", scope, new Integer(1));
		scope.put("bqToolbarFormat", scope, new Integer(2));
		scope.put("bqToolbarNavigation", scope, new Integer(4));
		scope.put("bqToolbarPaging", scope, new Integer(5));
		scope.put("bqToolbarPagingNavigation", scope, new Integer(6));
		scope.put("bqToolbarSections", scope, new Integer(3));
		scope.put("bqToolbarStandard", scope, new Integer(1));
		scope.put("bqTopicTypeMeta", scope, new Integer(1));
		scope.put("bqTopicTypeNone", scope, new Integer(0));
		scope.put("bqTopicTypeQueryObject", scope, new Integer(4));
		scope.put("bqTopicTypeResults", scope, new Integer(3));
		scope.put("bqTopicTypeStoredProcedure", scope, new Integer(2));
		scope.put("bqTopicViewNone", scope, new Integer(0));
		scope.put("bqTransparent", scope, new Integer(16711422));
		scope.put("bqTreeView", scope, new Integer(1));
		scope.put("bqTurquoise", scope, new Integer(4251856));
		scope.put("bqUnion", scope, new Integer(1));
		scope.put("bqUnionAll", scope, new Integer(4));
		scope.put("bqUnionIntersection", scope, new Integer(2));
		scope.put("bqUnionMinus", scope, new Integer(3));
		scope.put("bqVerticalLine", scope, new Integer(9));
		scope.put("bqViolet", scope, new Integer(7864440));
		scope.put("bqWhite", scope, new Integer(16777215));
		scope.put("bqWindowStateMaximized", scope, new Integer(2));
		scope.put("bqWindowStateMinimized", scope, new Integer(1));
		scope.put("bqWindowStateNormal", scope, new Integer(0));
		// This is the last constant. All of them are in place before the initial script runs and
		// stay for the whole run.
		scope.put("bqYellow", scope, new Integer(16776960));
	}

}
