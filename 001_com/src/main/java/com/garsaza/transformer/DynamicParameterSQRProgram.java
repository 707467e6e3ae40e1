/*
 * Generates a report program in the SQR language plus its argument files, runs it through a
 * generated shell script, and parses the report's listing into one list of values per parameter.
 * Callers add Param objects with addParameter, then call createFiles, then run, then
 * getDynamicParameters. createFiles writes the argument file, the flags file, the program and the
 * script into m_directory and stores the script path that run executes. run then reads the listing
 * file named in the constructor. The file names, connectivity string and platform flag are shared
 * through fields, so the order of calls matters.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.DebugLog;
import com.garsaza.sqr.RunSQRProgram;
import com.garsaza.transformer.utils.OSType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Map;
import java.util.Vector;

public class DynamicParameterSQRProgram
{
	/**
	 * Kept exactly as passed, including any ".sqr" extension; it is the name of the generated
	 * program file in m_directory and the first word of the command line.
	 */
	private String m_sqr_program_name;
	/**
	 * Written by writeArgFile into m_directory and referenced with a leading "@" in the flags
	 * text, so the program reads its answers from it.
	 */
	private String m_argfile_name;
	/**
	 * Derived once in the constructor from the program's base name plus ".lis"; readOutput opens
	 * this name in m_directory.
	 */
	private String m_outputfile_name;
	/**
	 * Passed to the program through the -o flag, or through shell redirection in the V3 command;
	 * run also combines it with m_directory into the File it hands to execCommand.
	 */
	private String m_log_file;
	/**
	 * Holds Param objects in insertion order; that order fixes both the block order in the
	 * argument file and the parameter order in the results.
	 */
	private Vector m_param_vector;
	/**
	 * Stays null until readOutput runs; each readOutput call replaces it with a fresh
	 * ResultVector.
	 */
	private ResultVector m_results;
	private String m_connectivity;
	/**
	 * Extra program flags inserted verbatim; the build methods replace null with an empty string.
	 */
	private String m_sqr_parameters;
	private	String m_directory;
	private Map m_env_vars;
	/**
	 * Directory of the SQR executable; the build methods replace null with an empty string, which
	 * leaves just a leading separator before the executable name.
	 */
	private String m_sqr_path;
	/**
	 * Set only at the end of createFiles from the created script's path, so run must come after a
	 * successful createFiles.
	 */
	private String m_script_name;

	/**
	 * Evaluated once when the class loads; it chooses between sqrw and sqr and decides whether run
	 * prefixes the script with "sh".
	 */
	private static boolean m_nt_platform = OSType.isNT();


	/**
	 * Stores the arguments without null checks; the only derived value is the listing name
	 * m_outputfile_name.
	 */
	DynamicParameterSQRProgram(String sqrprogram, String argfile, String connectivity, String sqr_flag_args, String log_file,
							   String sqr_path, String directory, Map env_vars)
	{
		m_argfile_name = argfile;
		m_param_vector = new Vector();
		m_connectivity = connectivity;
		m_sqr_parameters = sqr_flag_args;
		m_directory = directory;
		m_env_vars = env_vars;
		m_sqr_path = sqr_path;
		m_log_file = log_file;

		// set program name and output file name
		m_sqr_program_name = sqrprogram;

		// Get the base name of the program (strip off the .sqr)
		int offset = sqrprogram.lastIndexOf('.');

		// Only the text after the last period is tested, ignoring case. "report.SQR" has offset 6
		// and suffix ".SQR", so the base is "report" and the listing is "report.lis". "my.data"
		// keeps its suffix, giving "my.data.lis".
		if ((offset != -1) &&
			(sqrprogram.substring(offset).toLowerCase().equals(".sqr")))
			sqrprogram = sqrprogram.substring(0,offset);

		// Set the program output file name
		m_outputfile_name = new StringBuffer().append(sqrprogram).append(".lis").toString();
	}

	/**
	 * Executes the script prepared by createFiles and then parses the listing it produced into
	 * m_results.
	 */
	void run() throws TransformerException
	{
		// The File passed to execCommand is the log file name resolved against m_directory.
		File wd = new File(m_directory,m_log_file);

		String os_cmd = m_script_name;

		// On non-NT platforms the script is run by sh, so it does not need execute permission; on
		// NT the script path itself is the command.
		if( !m_nt_platform )
			os_cmd = new StringBuffer().append("sh ").append(m_script_name).toString();

		try
		{
			// Loads RunSQRProgram up front so a missing class surfaces as a TransformerException
			// with a readable message rather than as an Error from the static call below.
			Class.forName("com.garsaza.sqr.RunSQRProgram");
		}
		catch(ClassNotFoundException cls)
		{
			throw new TransformerException("ErrorMessages", ErrorMessages.m_UNKNOWN_MSG, new Object[] {"ClassNotFoundException: " + cls.getMessage()});
		}

		DebugLog.JOB_SERVICE.debug(new StringBuffer().append("run: os_cmd = ").append(os_cmd).toString());
		// readOutput reads the listing file once, right after execCommand returns.
		RunSQRProgram.execCommand(os_cmd, wd, false);
		readOutput();
	}

	void addParameter(Param param)
	{
		// Call once per parameter before createFiles; the parameter count written to the argument
		// file is this vector's size at that moment.
		m_param_vector.addElement(param);
	}

	/**
	 * Writes the argument file, flags file, program and script in that order, and records the
	 * script path. With no parameters it throws m_NO_DYNAMIC_PARAMETERS. With parameters but a
	 * null sqrexec it throws m_NULL_PARAMETER.
	 */
	void createFiles(SQRExecutable sqrexec) throws TransformerException
	{
		int num_params = m_param_vector.size();

		StringBuffer allParams = null;

		// Fixed file name in m_directory, so each call overwrites the flags file from any earlier
		// call that used the same directory.
		String flags_arg_file = new StringBuffer().append(m_directory).append(File.separator).append("dynParamAllargs.arg").toString();

		if (num_params > 0)
		{
			if (sqrexec == null)
				throw new TransformerException("ErrorMessages", ErrorMessages.m_NULL_PARAMETER, new Object[] {"SQR Executable"});

			// The database identifier becomes the first line of the argument file. It answers the
			// program's "ask" for dbtype, which comes before the inputs for the parameter count
			// and each parameter's five values.
			writeArgFile(sqrexec.getSQRProduct().getSQREngine().getDBType().getIdentifier().toString());

			if (sqrexec != null)
			{
				DebugLog.JOB_SERVICE.debug("Found SQR Executable");
				// Builds the whole argument line. Program "dyn.sqr", connectivity CONN, argfile
				// "dyn.arg", flags "-F" and log "dyn.log" give: dyn.sqr CONN "@dyn.arg" -F
				// "-odyn.log" -XTB.
				allParams =  new StringBuffer()
					.append(m_sqr_program_name)
					.append(" ")
					.append(m_connectivity)
					.append(" \"@")
					.append(m_argfile_name)
					.append("\" ")
					.append(m_sqr_parameters)
					.append(" \"-o")
					.append(m_log_file)
					.append("\" -XTB");

				DebugLog.JOB_SERVICE.debug(new StringBuffer().append("using args :").append(allParams.toString()).toString());
				// The flags file is what buildCommand points at with -ZCF; the V3 command on
				// non-NT platforms passes the same arguments inline instead.
				writeAllFlagsToFile(flags_arg_file,allParams);

				String sqrversion = sqrexec.getSQRProduct().getSQREngine().getSQRVersion().getName();

				// The exact version name, ignoring case, selects the program variant; any other
				// name gets the full variant written by writeProgram.
				if (sqrversion.equalsIgnoreCase("SQR Version 3.0"))
					writeSQRV3Program();
				else
					writeProgram();

				String script =  null;

				// Only version 3.0 on non-NT platforms gets the inline command with shell
				// redirection; every other combination runs through the flags file.
				if( sqrversion.equalsIgnoreCase("SQR Version 3.0") && !m_nt_platform )
					script = buildV3unixCommand();
				else
					script =  buildCommand(flags_arg_file);

				File file =  SQRJobFactoryConfig.createScript(m_directory,m_env_vars, script, null, null);

				// run executes this path, so createFiles must have completed before run is called.
				m_script_name = file.getPath();
			}
		}
		else
			throw new TransformerException("ErrorMessages", ErrorMessages.m_NO_DYNAMIC_PARAMETERS);
	}

	ResultVector getDynamicParameters()
	{
		// Returns null until run has read the listing.
		return m_results;
	}

	/**
	 * Writes the full program to m_directory/m_sqr_program_name, replacing any existing file. For
	 * each parameter, the program prints a header line with '*' in column 1 followed by the
	 * parameter name. It then prints one line per column value, starting at column 2. readOutput
	 * depends on exactly this layout.
	 */
	private void writeProgram() throws TransformerException
	{
		try
		{
			String f = new StringBuffer().append(m_directory).append(File.separator).append(m_sqr_program_name).toString();
			PrintStream out = new PrintStream(new FileOutputStream(f));

			out.println("! Database Types");
			out.println("! DB2 - DB02");
			out.println("! Oracle - DB06");
			out.println("! Sybase - DB10");
			out.println("! MS SQLServer - DB09");
			out.println("! Informix - DB04");
			out.println("!");
			out.println("begin-setup");
			// The default layout has no form feeds and no margins, and allows 300 columns, so the
			// listing holds only the header and value lines.
			out.println("  declare-layout default");
			out.println("    formfeed = no");
			out.println("    left-margin = 0");
			out.println("    top-margin = 0");
			out.println("    max-columns = 300");
			out.println("  end-declare");
			// dbtype is a compile-time substitution variable, so the #if {dbtype} blocks below
			// keep only the branch for the database named on the argument file's first line.
			out.println("  ask dbtype");
			out.println("end-setup");
			out.println("");
			out.println("");
			out.println("begin-program");
			out.println("  do process_params");
			out.println("end-program");
			out.println("");
			out.println("");
			out.println("begin-procedure process_params");
			// The input statements read the argument file in the order writeArgFile writes it:
			// first the count, then five values per parameter.
			out.println("  input #num_params type=integer status=#istat");
			out.println("  let #loop = 0");
			out.println("  position (1,1)");
			out.println("  while #loop < #num_params");
			out.println("    if #loop > 0");
			out.println("      position (+1)");
			out.println("    end-if");
			out.println("    input $param_name type=char");
			out.println("    input $table_name type=char");
			out.println("    input $distinct_opt type=char");
			out.println("    input $column_name type=char");
			out.println("    input $where_clause type=char");
			// The '*' in column 1 marks a header line; each value is later printed at column 2,
			// which leaves column 1 blank on value lines.
			out.println("    print '*' (,1)");
			out.println("    print $param_name (,+0)");
			out.println("    do get_values");
			out.println("    add 1 to #loop");
			out.println("  end-while");
			out.println("end-procedure");
			out.println("");
			out.println("");
			out.println("begin-procedure get_values");
			out.println("");
			// Set to TRUE by any catalog row found below, which lets the default "is not null"
			// filter be added later.
			out.println("let $column_exists='FALSE'");
			out.println("! DB2");
			// The DB02 branch splits a qualified name at the first period into a quoted owner and
			// a bare table name, and uses USER as the owner when there is no period. It then reads
			// the column's type, length and scale from the catalog.
			out.println("#if {dbtype} = 'DB02'");
			out.println("\tuppercase $table_name");
			out.println("\tuppercase $column_name");
			out.println("\t\tlet #periodloc = instr($table_name,'.',0)");
			out.println("\t\tif #periodloc > 0");
			out.println("\t                let #table_length = length($table_name)");
			out.println("\t\t\tlet $owner='''' || substr($table_name,0,#periodloc - 1) || ''''");
			out.println("\t\t\tlet $type_table_name = substr($table_name,#periodloc + 1, #table_length - #periodloc)");
			out.println("\t        else");
			out.println("\t\t\tlet $type_table_name = $table_name");
			out.println("\t\t\tlet $owner = 'USER'");
			out.println("\t\tend-if");
			out.println("begin-select");
			out.println("NAME");
			out.println("TBNAME");
			out.println("COLTYPE &coltype");
			out.println("LENGTH &data_precision");
			out.println("SCALE &data_scale");
			out.println("  let $column_exists='TRUE'");
			out.println("from SYSIBM.SYSCOLUMNS");
			out.println("where TBNAME=$type_table_name and NAME=$column_name and TBCREATOR = [$owner] ");
			out.println("end-select");
			out.println("");
			// Catalog type names are reduced to DATE, NUMBER or CHAR, and that choice picks the
			// value select below.
			out.println("let $coltype = rtrim( &coltype, ' ')");
			out.println("if ($coltype = 'DATE' or $coltype = 'TIMESTAMP')");
			out.println("let $data_type = 'DATE'");
			out.println("else");
			out.println("if ($coltype = 'DECIMAL' or $coltype = 'INTEGER' or $coltype = 'SMALLINT')");
			out.println("let $data_type = 'NUMBER'");
			out.println("else");
			out.println("if ($coltype = 'REAL' or $coltype = 'DOUBLE' or $coltype = 'BIGINT')");
			out.println("let $data_type = 'NUMBER'");
			out.println("else");
			out.println("let $data_type = 'CHAR'");
			out.println("end-if");
			out.println("end-if");
			out.println("end-if");
			out.println("");
			out.println("move &data_precision to $data_precision");
			out.println("move &data_scale to $data_scale");
			out.println("");
			out.println("#endif  !DB2");
			out.println("");
			out.println("! Sybase");
			// The DB10 branch accepts table, owner.table or database.owner.table. It builds the
			// from-list and the owner condition as strings that are spliced into the selects with
			// [ ].
			out.println("#if {dbtype} = 'DB10'");
			out.println("\tlet #periodloc = instr($table_name,'.',0)");
			out.println("\tif #periodloc > 0");
			out.println("                let #table_length = length($table_name)");
			out.println("\t\tlet $value1=substr($table_name,0,#periodloc - 1)");
			out.println("                let #secondperiodloc = instr($table_name,'.',#periodloc + 1)");
			out.println("                if #secondperiodloc > 0");
			out.println("\t\t\tlet $type_table_name = substr($table_name,#secondperiodloc + 1, #table_length - #secondperiodloc)");
			out.println("\t\t\tlet $owner = substr($table_name,#periodloc + 1,#secondperiodloc - #periodloc - 1)");
			out.println("\t\t\tlet $database=$value1");
			out.println("\t\telse");
			out.println("\t\t\tlet $type_table_name = substr($table_name,#periodloc + 1, #table_length - #periodloc)");
			out.println("\t\t\tlet $owner=$value1");
			out.println("\t\t\tlet $database=''");
			out.println("\t\tend-if");
			out.println("        else");
			out.println("\t\tlet $type_table_name = $table_name");
			out.println("\t\tlet $owner = ''");
			out.println("\t\tlet $database=''");
			out.println("\tend-if");
			out.println("\tlet $object_where=''");
			out.println("        if $owner <> ''");
			out.println("\t\tlet $object_tables = ', ' || $database || '..sysusers u'");
			out.println("\t\tlet $object_where=' and u.uid = o.uid and u.name = ''' || $owner || ''''");
			out.println("        end-if");
			// When an owner is given, the sysusers join is appended after sysobjects; otherwise
			// only sysobjects is used, with an optional database prefix.
			out.println("\tlet $object_tables = $database || '..sysobjects o' || $object_tables");
			out.println("begin-select");
			out.println("o.name &name");
			out.println("o.id  &id");
			out.println("from [$object_tables]");
			out.println("where o.name= $type_table_name");
			out.println("[$object_where]");
			out.println("end-select");
			out.println("");
			out.println("\tlet $type_tables = $database || '..syscolumns a, ' || $database || '..systypes b'");
			out.println("begin-select");
			out.println("a.name");
			out.println("a.length");
			out.println("a.scale &data_scale");
			out.println("a.prec &data_precision");
			out.println("b.name &coltype");
			out.println("  let $column_exists='TRUE'");
			out.println("from [$type_tables]");
			out.println("where id = &id and a.usertype=b.usertype and a.name=$column_name");
			out.println("order by colid");
			out.println("end-select");
			out.println("move &coltype to $coltype");
			out.println("if ($coltype = 'datetimn' or $coltype = 'datetime')");
			out.println("let $data_type = 'DATE'");
			out.println("else");
			out.println("if ($coltype = 'numeric' or $coltype = 'numericn' or $coltype = 'decimal')");
			out.println("let $data_type = 'NUMBER'");
			out.println("else");
			out.println("if ($coltype = 'decimaln' or $coltype = 'int' or $coltype = 'float' or $coltype = 'real')");
			out.println("let $data_type = 'NUMBER'");
			out.println("else");
			out.println("let $data_type = 'CHAR'");
			out.println("end-if");
			out.println("end-if");
			out.println("end-if");
			out.println("");
			out.println("move &data_precision to $data_precision");
			out.println("move &data_scale to $data_scale");
			out.println("#endif  !Sybase");
			out.println("");
			out.println("! MS SQLServer");
			// The DB09 branch is identical to DB10 in name splitting, catalog queries and type
			// mapping.
			out.println("#if {dbtype} = 'DB09'");
			out.println("\tlet #periodloc = instr($table_name,'.',0)");
			out.println("\tif #periodloc > 0");
			out.println("                let #table_length = length($table_name)");
			out.println("\t\tlet $value1=substr($table_name,0,#periodloc - 1)");
			out.println("                let #secondperiodloc = instr($table_name,'.',#periodloc + 1)");
			out.println("                if #secondperiodloc > 0");
			out.println("\t\t\tlet $type_table_name = substr($table_name,#secondperiodloc + 1, #table_length - #secondperiodloc)");
			out.println("\t\t\tlet $owner = substr($table_name,#periodloc + 1,#secondperiodloc - #periodloc - 1)");
			out.println("\t\t\tlet $database=$value1 ");
			out.println("\t\telse");
			out.println("\t\t\tlet $type_table_name = substr($table_name,#periodloc + 1, #table_length - #periodloc)");
			out.println("\t\t\tlet $owner=$value1");
			out.println("\t\t\tlet $database=''");
			out.println("\t\tend-if");
			out.println("        else");
			out.println("\t\tlet $type_table_name = $table_name");
			out.println("\t\tlet $owner = ''");
			out.println("\t\tlet $database=''");
			out.println("\tend-if");
			out.println("\tlet $object_where=''");
			out.println("if $owner <> ''");
			out.println("\t\tlet $object_tables = ', ' || $database || '..sysusers u'");
			out.println("\t\tlet $object_where=' and u.uid = o.uid and u.name = ''' || $owner || ''''");
			out.println("        end-if");
			out.println("\tlet $object_tables = $database || '..sysobjects o' || $object_tables");
			out.println("begin-select");
			out.println("o.name &name");
			out.println("o.id &id");
			out.println("from [$object_tables]");
			out.println("where o.name= $type_table_name");
			out.println("[$object_where]");
			out.println("end-select");
			out.println("\tlet $type_tables = $database || '..syscolumns a, ' || $database || '..systypes b'");
			out.println("");
			out.println("begin-select");
			out.println("a.name");
			out.println("a.length");
			out.println("a.scale &data_scale");
			out.println("a.prec &data_precision");
			out.println("b.name &coltype");
			out.println("  let $column_exists='TRUE'");
			out.println("from [$type_tables]");
			out.println("where id = &id and a.usertype=b.usertype and a.name=$column_name");
			out.println("order by colid");
			out.println("end-select");
			out.println("move &coltype to $coltype");
			out.println("if ($coltype = 'datetimn' or $coltype = 'datetime')");
			out.println("let $data_type = 'DATE'");
			out.println("else");
			out.println("if ($coltype = 'numeric' or $coltype = 'numericn' or $coltype = 'decimal')");
			out.println("let $data_type = 'NUMBER'");
			out.println("else");
			out.println("if ($coltype = 'decimaln' or $coltype = 'int' or $coltype = 'float' or $coltype = 'real')");
			out.println("let $data_type = 'NUMBER'");
			out.println("else");
			out.println("let $data_type = 'CHAR'");
			out.println("end-if");
			out.println("end-if");
			out.println("end-if");
			out.println("move &data_precision to $data_precision");
			out.println("move &data_scale to $data_scale");
			out.println("#endif  !MS SQLServer");
			out.println("");
			out.println("! Informix");
			// The DB04 branch lowercases both names, subtracts 256 from a coltype above 255 before
			// mapping it, and forces scale '0' for the NUMBER group.
			out.println("#if {dbtype} = 'DB04'");
			out.println("lowercase $table_name");
			out.println("lowercase $column_name");
			out.println("\tlet #periodloc = instr($table_name,'.',0)");
			out.println("\tif #periodloc > 0");
			out.println("                let #table_length = length($table_name)");
			out.println("\t\tlet $owner=substr($table_name,0,#periodloc - 1)");
			out.println("\t\tlet $type_table_name = substr($table_name,#periodloc + 1, #table_length - #periodloc)");
			out.println("\t\tlet $type_where = ' and owner = ''' || $owner || ''''");
			out.println("        else");
			out.println("\t\tlet $type_table_name = $table_name");
			out.println("\t\tlet $type_where=''");
			out.println("\tend-if");
			out.println("begin-select");
			out.println("coltype");
			out.println("collength");
			out.println("  let $column_exists='TRUE'");
			out.println("from syscolumns");
			out.println("where tabid =");
			out.println("(select tabid from systables");
			out.println("where tabname = $type_table_name [$type_where])");
			out.println("and colname = $column_name");
			out.println("end-select");
			out.println("move &coltype to #coltype");
			out.println("if #coltype > 255");
			out.println("  let #coltype = #coltype - 256");
			out.println("end-if");
			out.println("if (#coltype = 1 or #coltype = 2 or #coltype = 3 or #coltype = 4 or #coltype = 5 or #coltype = 6 or #coltype = 8)");
			out.println("let $data_type = 'NUMBER'");
			out.println("let $data_scale = '0'");
			out.println("else");
			out.println("if (#coltype = 7 or #coltype = 10)");
			out.println("let $data_type = 'DATE'");
			out.println("else");
			out.println("let $data_type = 'CHAR'");
			out.println("end-if");
			out.println("end-if");
			out.println("");
			out.println("#endif  !Informix");
			out.println("");
			out.println("! Oracle");
			// The DB06 branch queries all_tab_columns with an owner condition for qualified names,
			// and user_tab_columns without one otherwise.
			out.println("#if {dbtype} = 'DB06'");
			out.println("\tuppercase $table_name");
			out.println("\tuppercase $column_name");
			out.println("\tlet #periodloc = instr($table_name,'.',0)");
			out.println("\tif #periodloc > 0");
			out.println("                let #table_length = length($table_name)");
			out.println("\t\tlet $owner=substr($table_name,0,#periodloc - 1)");
			out.println("\t\tlet $type_table_name = substr($table_name,#periodloc + 1, #table_length - #periodloc)");
			out.println("\t\tlet $type_table = 'all_tab_columns'");
			out.println("\t\tlet $type_where = ' and owner = ''' || $owner || ''''");
			out.println("        else");
			out.println("\t\tlet $type_table_name = $table_name");
			out.println("\t\tlet $type_table = 'user_tab_columns'");
			out.println("\t\tlet $type_where=''");
			out.println("\tend-if");
			out.println("begin-select");
			out.println("data_type");
			out.println("data_precision");
			out.println("data_scale");
			out.println("  let $column_exists='TRUE'");
			out.println("from [$type_table]");
			out.println("where table_name = $type_table_name");
			out.println("  and column_name = $column_name");
			out.println("  [$type_where]");
			out.println("end-select");
			out.println("move &data_type to $data_type");
			out.println("move &data_precision to $data_precision");
			out.println("move &data_scale to $data_scale");
			out.println("#endif  !Oracle");
			out.println("");
			// A non-blank filter from the Param is used verbatim as the where clause. Without one,
			// "where <column> is not null" is added only when the catalog lookup found the column;
			// otherwise all rows are selected.
			out.println("let $dyn_where = ''");
			out.println("let $where_clause = rtrim($where_clause,' ')");
			out.println("if not isnull($where_clause)");
			out.println("    let $dyn_where = $where_clause");
			out.println("else");
			out.println(" if $column_exists = 'TRUE' ");
			out.println("    let $dyn_where = 'where '||$column_name||' is not null'");
			out.println(" end-if");
			out.println("end-if");
			out.println("");
			// Six selects cover three types times the distinct option. Each row starts a new
			// listing line and prints at column 2, with dates edited as DD-MON-YYYY.
			out.println("if ($data_type = 'DATE')");
			out.println("if ($distinct_opt = 'distinct')");
			out.println("begin-select distinct");
			out.println("[$column_name]  &coldd=date");
			out.println("\tnext-listing need=1 no-advance");
			out.println("\tprint &coldd (1,2) edit 'DD-MON-YYYY'");
			out.println("from [$table_name]");
			out.println("[$dyn_where]");
			out.println("end-select");
			out.println("else");
			out.println("begin-select");
			out.println("[$column_name]  &cold=date");
			out.println("\tnext-listing need=1 no-advance");
			out.println("\tprint &cold (1,2) edit 'DD-MON-YYYY'");
			out.println("from [$table_name]");
			out.println("[$dyn_where]");
			out.println("end-select");
			out.println("end-if");
			out.println("else");
			out.println("if ($data_type = 'NUMBER')");
			// The number mask gets a period and one '9' per scale digit; a scale of 2 appends
			// ".99", and a scale of 0 leaves the mask unchanged.
			out.println("\tmove '89999999999999999999999' to $mask");
			out.println("\tmove $data_scale to #data_scale");
			out.println("\tif (#data_scale > 0)");
			out.println("\t\tlet $mask = $mask || '.'");
			out.println("\t\twhile (#data_scale > 0)");
			out.println("\t\t\tlet $mask = $mask || '9'");
			out.println("\t\t\tsubtract 1 from #data_scale");
			out.println("\t\tend-while");
			out.println("\tend-if");
			out.println("if ($distinct_opt = 'distinct')");
			out.println("begin-select distinct");
			out.println("[$column_name]  &colnd=number");
			out.println("\tnext-listing need=1 no-advance");
			out.println("\tprint &colnd (1,2) edit :$mask");
			out.println("from [$table_name]");
			out.println("[$dyn_where]");
			out.println("end-select");
			out.println("else");
			out.println("begin-select");
			out.println("[$column_name]  &coln=number");
			out.println("\tnext-listing need=1 no-advance");
			out.println("\tprint &coln (1,2) edit :$mask");
			out.println("from [$table_name]");
			out.println("[$dyn_where]");
			out.println("end-select");
			out.println("end-if");
			out.println("else");
			out.println("if ($distinct_opt = 'distinct')");
			out.println("begin-select distinct");
			out.println("[$column_name]  &colcd=char");
			out.println(" next-listing need=1 no-advance");
			out.println(" print &colcd (1,2)");
			out.println("from [$table_name]");
			out.println("[$dyn_where]");
			out.println("end-select");
			out.println("else");
			out.println("begin-select");
			out.println("[$column_name]  &colc=char");
			out.println("  next-listing need=1 no-advance");
			out.println("  print &colc (1,2)");
			out.println("from [$table_name]");
			out.println("[$dyn_where]");
			out.println("end-select");
			out.println("end-if");
			out.println("end-if");
			out.println("end-if");
			out.println("");
			out.println("end-procedure");
			out.println("");

			out.close();
		}
		catch (IOException ioe)
		{
			// Reached when the file cannot be opened; PrintStream records later write errors
			// internally instead of throwing them.
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_CREATE_DYNAMIC_PARAMETERS);
		}
	}


	/**
	 * Writes the version 3.0 variant to the same file name. It reads dbtype as a runtime text
	 * variable, looks tables up only by bare name, and ignores the filter and distinct values it
	 * reads. It always selects distinct values where the column is not null, and prints dates as
	 * plain text.
	 */
	private void writeSQRV3Program() throws TransformerException
	{
		try
		{
			String f = new StringBuffer().append(m_directory).append(File.separator).append(m_sqr_program_name).toString();
			PrintStream out = new PrintStream(new FileOutputStream(f));

			out.println("! Database Types");
			out.println("! DB2 - DB02");
			out.println("! Oracle - DB06");
			out.println("! Sybase - DB10");
			out.println("! MS SQLServer - DB09");
			out.println("! Informix - DB04");
			out.println("!");
			out.println("begin-setup");
			out.println("  declare-layout default");
			out.println("    formfeed = no");
			out.println("    left-margin = 0");
			out.println("    top-margin = 0");
			out.println("    max-columns = 300");
			out.println("  end-declare");
			// Here dbtype is a text variable filled at run time, and the #if blocks compare
			// $dbtype rather than a substitution variable.
			out.println("  ask $dbtype type=text");
			out.println("end-setup");
			out.println("");
			out.println("");
			out.println("begin-program");
			out.println("  do process_params");
			out.println("end-program");
			out.println("");
			out.println("");
			out.println("begin-procedure process_params");
			// The count is read as text and then moved into the numeric loop limit.
			out.println("  input $num_params type=integer status=#istat");
			out.println("  move $num_params to #num_params");
			out.println("  let #loop = 0");
			out.println("  position (1,1)");
			out.println("  while #loop < #num_params");
			out.println("    if #loop > 0");
			out.println("      position (+1)");
			out.println("    end-if");
			out.println("    input $param_name type=char");
			out.println("    input $table_name type=char");
			out.println("    input $distinct_opt type=char");
			out.println("    input $column_name type=char");
			out.println("    input $where_clause type=char");
			out.println("    print '*' (,1)");
			out.println("    print $param_name (,+0)");
			out.println("    do get_values");
			out.println("    add 1 to #loop");
			out.println("  end-while");
			out.println("end-procedure");
			out.println("");
			out.println("");
			out.println("begin-procedure get_values");
			out.println("");
			out.println("! DB2");
			// This DB02 branch reads SYSCAT.COLUMNS restricted to the current USER's schema; it
			// does no owner splitting and does not set $column_exists.
			out.println("#if $dbtype = 'DB02'");
			out.println("\tuppercase $table_name");
			out.println("\tuppercase $column_name");
			out.println("begin-select");
			out.println("COLNAME");
			out.println("TABNAME");
			out.println("TYPENAME &coltype");
			out.println("LENGTH &data_precision");
			out.println("SCALE &data_scale");
			out.println("from SYSCAT.COLUMNS");
			out.println("where TABNAME=$table_name and COLNAME=$column_name and TABSCHEMA = USER");
			out.println("end-select");
			out.println("");
			out.println("let $coltype = rtrim( &coltype, ' ')");
			out.println("if ($coltype = 'DATE' or $coltype = 'TIMESTAMP')");
			out.println("let $data_type = 'DATE'");
			out.println("else");
			out.println("if ($coltype = 'DECIMAL' or $coltype = 'INTEGER' or $coltype = 'SMALLINT')");
			out.println("let $data_type = 'NUMBER'");
			out.println("else");
			out.println("if ($coltype = 'REAL' or $coltype = 'DOUBLE' or $coltype = 'BIGINT')");
			out.println("let $data_type = 'NUMBER'");
			out.println("else");
			out.println("let $data_type = 'CHAR'");
			out.println("end-if");
			out.println("end-if");
			out.println("end-if");
			out.println("");
			out.println("move &data_precision to $data_precision");
			out.println("move &data_scale to $data_scale");
			out.println("");
			out.println("#endif  !DB2");
			out.println("");
			out.println("! Sybase");
			// Table names are matched against sysobjects as given; qualified names are not split
			// in this variant.
			out.println("#if $dbtype = 'DB10'");
			out.println("begin-select");
			out.println("name");
			out.println("id");
			out.println("from sysobjects");
			out.println("where name= $table_name");
			out.println("end-select");
			out.println("");
			out.println("begin-select");
			out.println("a.name");
			out.println("a.length");
			out.println("a.scale &data_scale");
			out.println("a.prec &data_precision");
			out.println("b.name &coltype");
			out.println("from syscolumns a, systypes b");
			out.println("where id = &id and a.usertype=b.usertype and a.name=$column_name");
			out.println("order by colid");
			out.println("end-select");
			out.println("move &coltype to $coltype");
			out.println("if ($coltype = 'datetimn' or $coltype = 'datetime')");
			out.println("let $data_type = 'DATE'");
			out.println("else");
			out.println("if ($coltype = 'numeric' or $coltype = 'numericn' or $coltype = 'decimal')");
			out.println("let $data_type = 'NUMBER'");
			out.println("else");
			out.println("if ($coltype = 'decimaln' or $coltype = 'int' or $coltype = 'float' or $coltype = 'real')");
			out.println("let $data_type = 'NUMBER'");
			out.println("else");
			out.println("let $data_type = 'CHAR'");
			out.println("end-if");
			out.println("end-if");
			out.println("end-if");
			out.println("move &data_precision to $data_precision");
			out.println("move &data_scale to $data_scale");
			out.println("#endif  !Sybase");
			out.println("");
			out.println("! MS SQLServer");
			out.println("#if $dbtype = 'DB09'");
			out.println("begin-select");
			out.println("name");
			out.println("id");
			out.println("from sysobjects");
			out.println("where name= $table_name");
			out.println("end-select");
			out.println("");
			out.println("begin-select");
			out.println("a.name");
			out.println("a.length");
			out.println("a.scale &data_scale");
			out.println("a.prec &data_precision");
			out.println("b.name &coltype");
			out.println("from syscolumns a, systypes b");
			out.println("where id = &id and a.usertype=b.usertype and a.name=$column_name");
			out.println("order by colid");
			out.println("end-select");
			out.println("move &coltype to $coltype");
			out.println("if ($coltype = 'datetimn' or $coltype = 'datetime')");
			out.println("let $data_type = 'DATE'");
			out.println("else");
			out.println("if ($coltype = 'numeric' or $coltype = 'numericn' or $coltype = 'decimal')");
			out.println("let $data_type = 'NUMBER'");
			out.println("else");
			out.println("if ($coltype = 'decimaln' or $coltype = 'int' or $coltype = 'float' or $coltype = 'real')");
			out.println("let $data_type = 'NUMBER'");
			out.println("else");
			out.println("let $data_type = 'CHAR'");
			out.println("end-if");
			out.println("end-if");
			out.println("end-if");
			out.println("move &data_precision to $data_precision");
			out.println("move &data_scale to $data_scale");
			out.println("#endif  !MS SQLServer");
			out.println("");
			out.println("! Informix");
			// Informix's coltype mapping matches the full variant; 7 and 10 are tested in separate
			// branches that both give DATE.
			out.println("#if $dbtype = 'DB04'");
			out.println("lowercase $table_name");
			out.println("lowercase $column_name");
			out.println("begin-select");
			out.println("coltype");
			out.println("collength");
			out.println("from syscolumns");
			out.println("where tabid =");
			out.println("(select tabid from systables");
			out.println("where tabname = $table_name)");
			out.println("and colname = $column_name");
			out.println("end-select");
			out.println("move &coltype to #coltype");
			out.println("if #coltype > 255");
			out.println("  let #coltype = #coltype - 256");
			out.println("end-if");
			out.println("if (#coltype = 1 or #coltype = 2 or #coltype = 3 or #coltype = 4 or #coltype = 5 or #coltype = 6 or #coltype = 8)");
			out.println("let $data_type = 'NUMBER'");
			out.println("let $data_scale = '0'");
			out.println("else");
			out.println("if (#coltype = 7)");
			out.println("let $data_type = 'DATE'");
			out.println("else");
			out.println("if (#coltype = 10)");
			out.println("let $data_type = 'DATE'");
			out.println("else");
			out.println("let $data_type = 'CHAR'");
			out.println("end-if");
			out.println("end-if");
			out.println("end-if");
			out.println("");
			out.println("#endif  !Informix");
			out.println("");
			out.println("! Oracle");
			// Only user_tab_columns is searched, so only tables visible under the current user's
			// own columns view are found.
			out.println("#if $dbtype = 'DB06'");
			out.println("\tuppercase $table_name");
			out.println("\tuppercase $column_name");
			out.println("begin-select");
			out.println("data_type");
			out.println("data_precision");
			out.println("data_scale");
			out.println("from user_tab_columns");
			out.println("where table_name = $table_name");
			out.println("  and column_name = $column_name");
			out.println("end-select");
			out.println("move &data_type to $data_type");
			out.println("move &data_precision to $data_precision");
			out.println("move &data_scale to $data_scale");
			out.println("#endif  !Oracle");
			out.println("");
			out.println("");
			// The type chosen above dispatches to one of three query procedures defined after
			// get_values.
			out.println("if ($data_type = 'DATE')");
			out.println("do query_date");
			out.println("else");
			out.println("if ($data_type = 'NUMBER')");
			out.println("do query_number");
			out.println("else");
			out.println("do query_char");
			out.println("end-if");
			out.println("end-if");
			out.println("");
			out.println("end-procedure");
			out.println("");
			// Dates are selected as char, so they print in the database's own text form with no
			// edit mask.
			out.println("begin-procedure query_date");
			out.println("begin-select distinct");
			out.println("[$column_name] &cold=char");
			out.println("\tnext-listing need=1 no-advance");
			out.println("\tprint &cold (1,2)");
			out.println("from [$table_name]");
			out.println("where [$column_name] is not null");
			out.println("end-select");
			out.println("end-procedure");
			out.println("");
			// Builds the same scale-driven mask as the full variant; a scale of 3 appends ".999".
			out.println("begin-procedure query_number");
			out.println("\tmove '89999999999999999999999' to $mask");
			out.println("\tmove $data_scale to #data_scale");
			out.println("\tif (#data_scale > 0)");
			out.println("\t\tlet $mask = $mask || '.'");
			out.println("\t\twhile (#data_scale > 0)");
			out.println("\t\t\tlet $mask = $mask || '9'");
			out.println("\t\t\tsubtract 1 from #data_scale");
			out.println("\t\tend-while");
			out.println("\tend-if");
			out.println("begin-select distinct");
			out.println("[$column_name]  &coln=number");
			out.println("\tnext-listing need=1 no-advance");
			out.println("\tprint &coln (1,2) edit :$mask");
			out.println("from [$table_name]");
			out.println("where [$column_name] is not null");
			out.println("end-select");
			out.println("end-procedure");
			out.println("");
			out.println("begin-procedure query_char");
			out.println("begin-select distinct");
			out.println("[$column_name]  &colc=char");
			out.println("\tnext-listing need=1 no-advance");
			out.println("\tprint &colc (1,2)");
			out.println("from [$table_name]");
			out.println("where [$column_name] is not null");
			out.println("end-select");
			out.println("end-procedure");
			out.println("");

			out.close();
		}
		catch (IOException ioe)
		{
			// Reached when the program file cannot be opened; PrintStream does not throw
			// IOException on println.
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_CREATE_DYNAMIC_PARAMETERS);
		}
	}

	/**
	 * Writes the argument text to path with no trailing newline. A null or empty buffer writes no
	 * file and only logs a message. Both exception types become a TransformerException carrying
	 * the original message.
	 */
	private void  writeAllFlagsToFile( String path,StringBuffer argsFlag ) throws TransformerException
	{

		File allArgsFile =  null;
		FileOutputStream allargsFileStream = null;
		PrintWriter  allargsStream =  null;

		try
		{
			if( argsFlag != null && argsFlag.length() > 0 )
			{
				allArgsFile =  new File(path);
				allargsFileStream = new FileOutputStream(allArgsFile);
				allargsStream = new PrintWriter(allargsFileStream);
				// write is used rather than println, so the file holds exactly the text built in
				// createFiles.
				allargsStream.write(argsFlag.toString());
				allargsStream.flush();
				// flush is needed before closing the underlying stream, because closing the
				// FileOutputStream directly would drop any text still buffered in the PrintWriter.
				allargsFileStream.close();
				if( DebugLog.JOB_SERVICE.isDebugEnabled() )
					DebugLog.JOB_SERVICE.debug(new StringBuffer().append("Wrting allArgs to the file ").append(path).toString());
			}
			else
				DebugLog.JOB_SERVICE.debug("writeAllFlagsToFile no arguments to write to a file");

			return;
		}
		catch(FileNotFoundException e )
		{
			throw new TransformerException(e.getMessage());
		}
		catch(IOException e)
		{
			throw new TransformerException(e.getMessage());
		}
	}

	/**
	 * Layout: the database identifier, then the parameter count, then five lines per parameter
	 * (name, table, distinct flag, column, filter). Two parameters give 2 + 5×2 = 12 lines.
	 */
	private void writeArgFile(String dbname) throws TransformerException
	{
		PrintWriter argFile;

		try
		{
			String f = new StringBuffer().append(m_directory).append(File.separator).append(m_argfile_name).toString();
			// The file is opened in m_directory, replacing any earlier file of the same name.
			argFile = new PrintWriter(new FileOutputStream(f));
			argFile.println(dbname);
			int size = m_param_vector.size();
			argFile.println(size);

			for (int i = 0; i < size; i++)
			{
				Param param = (Param)m_param_vector.elementAt(i);

				argFile.println(param.getName());
				argFile.println(param.getTableName());

				// The text "distinct" matches the generated comparison $distinct_opt = 'distinct'.
				// A blank line keeps each block at five lines, so the program's input statements
				// stay aligned.
				if (param.getDistinctOption())
					argFile.println("distinct");
				else
					argFile.println("");

				argFile.println(param.getColumnName());

				// A null filter is written as an empty line, so the generated program falls back
				// to its default where clause.
				if (param.getFilter() == null)
					argFile.println("");
				else
					argFile.println(param.getFilter());
			}

			argFile.close();
		}
		catch (IOException ioe)
		{
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_CREATE_DYNAMIC_PARAMETERS);
		}
	}

	/**
	 * Parses the listing line by line. A line starting with '*' begins a new DynamicParameter
	 * named by the rest of the line. Other lines longer than one character add their text from the
	 * second character on as a value. The pending parameter is stored when the next header or end
	 * of file arrives. For the lines "*REGION", " EAST", " WEST", the result is one parameter
	 * REGION with values EAST and WEST.
	 */
	private void readOutput() throws TransformerException
	{
		DebugLog.JOB_SERVICE.debug("Reading dynaimc parameters");

		BufferedReader	in;
		String			line;
		DynamicParameter	p = null;

		try
		{
			String f = new StringBuffer().append(m_directory).append(File.separator).append(m_outputfile_name).toString();
			in = new BufferedReader(new FileReader(f));
			// Every call starts a new result list, so the results of an earlier run are discarded.
			m_results = new ResultVector();
			do
			{
				line = in.readLine();

				// At end of file, the parameter still being filled is stored, and the loop
				// condition ends the loop.
				if (line == null)
				{
					if (p != null)
						m_results.addElement(p);
				}
				else
				{
					if (line.startsWith("*"))
					{
						// start of a new parameter's values
						if (p != null)
							m_results.addElement(p);
						p = new DynamicParameter();
						p.setName(line.substring(1));
						DebugLog.JOB_SERVICE.debug(new StringBuffer().append("Added dynaimc parameter").append(line.substring(1)).toString());
					}
					else
					{
						// test line size to filter out blank lines at end
						if (line.length() > 1)
						{
							p.addElement(line.substring(1));
							DebugLog.JOB_SERVICE.debug(new StringBuffer().append("Added dynaimc parameter").append(line.substring(1)).toString());
						}
					}
				}
			}
			while (line != null);

			in.close();
		}
		catch (IOException ioe)
		{
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_READ_DYNAMIC_PARAMETERS);
		}
	}


	/**
	 * Builds the command that points the executable at the flags file. On Unix, path
	 * "/opt/sqr/bin" and flags file "/w/dynParamAllargs.arg" give "/opt/sqr/bin/sqr"
	 * "-ZCF/w/dynParamAllargs.arg" (quotes included, two spaces between the parts). A null path
	 * gives "/sqr".
	 */
	private String buildCommand(String flags_arg_file)
	{
		/**
		 *  set to default value, this is default for SQR directory
		 */
		if( m_sqr_path == null )
			m_sqr_path = "";

		if( m_sqr_parameters == null )
			m_sqr_parameters = "";

		String command = null;

		/** if NT then this must be sqrw.exe
		 * else unix sqr
		 */
		if( m_nt_platform )
			command = "sqrw\" ";
		else
			command =  "sqr\" ";

		return new StringBuffer().append("\"").append(m_sqr_path)
								  .append(File.separator)
								  .append(command)
								  .append(" \"-ZCF")
								  .append(flags_arg_file)
								  .append("\"")
								  .toString();
	}

	private String buildV3unixCommand()
	{
		/**
		 *  set to default value, this is default for SQR directory
		 */
		if( m_sqr_path == null )
			m_sqr_path = "";

		if( m_sqr_parameters == null )
			m_sqr_parameters = "";

		String command = null;

		/** if NT then this must be sqrw.exe
		 * else unix sqr
		 */
		if( m_nt_platform )
			command = "sqrw ";
		else
			command =  "sqr ";


		// The argument file and log file are added as bare names, not joined with m_directory as
		// they are in writeArgFile.
		return new StringBuffer().append(m_sqr_path)
								  .append(File.separator)
								  .append(command).append(m_sqr_program_name).append(" ")
								  .append(m_connectivity).append("")
								  .append(" @").append(m_argfile_name).append(" ")
								  .append(m_sqr_parameters)
								  .append(" -XTB")
								  .append(" > ").append(m_log_file)
								  .append(" 2>&1")
								  .toString();

	}
}
