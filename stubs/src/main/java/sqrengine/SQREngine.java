/*
 * Stand-in for the external SQR engine programs (sqr/sqrw, which compile and run an SQR report
 * program, and sqrp/sqrwp, which print a kept .spf file to a format). The job factory runs them
 * through the generated sqr_exec script from $SQRDIR; stubs/src/main/sqr holds the sqr and sqrp
 * launchers that start this class. It writes the files the job factory looks for and exits 0:
 *   sqr  <program> [login] [flags] [-ZCF<argfile>]: -o<log> writes the log, -rs a <program>.sqt,
 *        -keep a <program>.spf, -f<file> the output file, else (without -nolis) <program>.lis;
 *   sqrp <file>.spf -e<err> -f<file or dir/> -printer:<type>: writes the printed output (and no
 *        error file: the job factory takes an error file as a failure).
 * Files are written relative to the working directory. Arguments in an @file are read too.
 */
package sqrengine;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class SQREngine {

    /**
     * Unlike the SQR engine, which compiles and runs the report program, this never executes it:
     * every output gets the one fixed line built below, and the login and unmatched flags are
     * ignored.
     */
    public static void main(String[] args) throws IOException {
        List<String> tokens = new ArrayList<String>();
        for (String a : args) {
            add(tokens, a);
        }
        String program = null;
        String log = null, out = null, err = null, printer = null;
        boolean saveSqt = false, keep = false, noLis = false;
        for (String t : tokens) {
            String l = t.toLowerCase();
            if (!t.startsWith("-")) {
                if (program == null) {
                    program = t;
                }
            } else if (l.startsWith("-printer:")) {
                printer = t.substring(9);
            } else if (l.equals("-rs")) {
                saveSqt = true;
            } else if (l.equals("-keep")) {
                keep = true;
            } else if (l.equals("-nolis")) {
                noLis = true;
            } else if (l.startsWith("-o") && t.length() > 2) {
                log = t.substring(2);
            } else if (l.startsWith("-f") && t.length() > 2) {
                out = t.substring(2);
            } else if (l.startsWith("-e") && t.length() > 2 && !l.startsWith("-eh_")) {
                err = t.substring(2);
            }
        }
        if (program == null) {
            System.err.println("SQR stand-in: no program named");
            System.exit(1);
        }
        String base = new File(program).getName();
        int dot = base.lastIndexOf('.');
        if (dot > 0) {
            base = base.substring(0, dot);
        }
        String text = "SQR stand-in output of " + program + "\n";
        if (program.toLowerCase().endsWith(".spf")) {
            // sqrp: print the kept output to the requested format
            String ext = (printer == null) ? "lis" : printer;
            File target = (out == null) ? new File(base + "." + ext)
                : (out.endsWith("/") || out.endsWith(File.separator) || new File(out).isDirectory())
                    ? new File(out, base + "." + ext) : new File(out);
            write(target, text);
            return;
        }
        if (log != null) {
            write(new File(log), "SQR stand-in: ran " + program + "\n");
        }
        if (saveSqt) {
            File src = new File(program);
            // SQR's -RS saves the compiled program and stops, but here the .sqt holds a copy of
            // the source text, or the fixed line if the program file is missing.
            write(new File(base + ".sqt"), src.isFile() ? new String(Files.readAllBytes(src.toPath()), "UTF-8") : text);
            return;
        }
        if (keep) {
            write(new File(base + ".spf"), text);
        }
        if (out != null) {
            write(new File(out), text);
        } else if (!noLis) {
            write(new File(base + ".lis"), text);
        }
    }

    // adds one argument; -ZCF<file> and @<file> add the arguments written in that file
    private static void add(List<String> tokens, String a) throws IOException {
        String file = null;
        if (a.toLowerCase().startsWith("-zcf")) {
            file = a.substring(4);
        } else if (a.startsWith("@")) {
            file = a.substring(1);
        }
        if (file == null) {
            tokens.add(a);
            return;
        }
        File f = new File(file);
        if (!f.isFile()) {
            return;
        }
        String s = new String(Files.readAllBytes(f.toPath()), "UTF-8");
        StringBuilder cur = new StringBuilder();
        boolean quoted = false, any = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"') {
                quoted = !quoted;
                any = true;
            } else if (Character.isWhitespace(c) && !quoted) {
                if (any) {
                    add(tokens, cur.toString());
                }
                cur.setLength(0);
                any = false;
            } else {
                cur.append(c);
                any = true;
            }
        }
        if (any) {
            add(tokens, cur.toString());
        }
    }

    private static void write(File f, String text) throws IOException {
        File dir = f.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        FileWriter w = new FileWriter(f);
        try {
            w.write(text);
        } finally {
            w.close();
        }
    }
}
