/*
 * Decides what access the current user has to a job's output and answers with one of four shared
 * string constants. execute looks up the job in the container cache and follows a link if needed.
 * It returns early for a missing job, for administrators, and for users without access to the job,
 * and only then runs CheckForJobOutputCommand. When output exists, it queries the output
 * containers owned by someone other than the user and requires access to each one; if no such rows
 * are found, the user counts as the owner. checkAccess decides access to each object, and
 * subclasses may override it.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authorization.config.RoleDef;
import com.garsaza.transformer.utils.ContainerUtil;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * This command is used to check output access permissions on a specific id
 */
public class CheckJobOutputAccessCommand extends RepositoryCommand {

	/**
	 * NO_ANY_OUTPUT covers a missing job, a link with no target, a container that is not a
	 * program, and a job with no output.
	 */
	public static TransString NO_ANY_OUTPUT = new TransString("NO_ANY_OUTPUT");
	public static TransString ALLOWED_ADMIN_OR_OWNER = new TransString(
			"ALLOWED_ADMIN_OR_OWNER");
	public static TransString ALLOWED_BY_PERMISSIONS = new TransString(
			"ALLOWED_BY_PERMISSIONS");
	public static TransString DENIED = new TransString("DENIED");

	private static Log log = Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG
			+ "CheckJobOutputAccessCommand");

	protected Identifier jobIdentifier;

	// =================================
	// Please keep public and next to
	// execute.
	// =================================
	/**
	 * empty constructor needed for transfer
	 */
	public CheckJobOutputAccessCommand() {
	}

	/**
	 * constructor
	 */
	public CheckJobOutputAccessCommand(Identifier jobIdentifier) {
		this.jobIdentifier = jobIdentifier;
	}

	/**
	 * executes on cs
	 */
	public Transferable execute(CommonServices cs) throws TransformerException {
		DBConnection con = null;
		DBPreparedStatement stmt = null;
		ResultSet rs = null;
		ControlledContainer job = null;
		try {
			job = ContainerCache.get(cs, jobIdentifier.toString());

			if (job == null) {
				// the job doesn't exist, there's no output
				return NO_ANY_OUTPUT;
			}

			// A link is resolved to its target so the remaining checks run on the real program; if
			// the link has no target, the result is NO_ANY_OUTPUT.
			if (ContainerType.isLink(job)) {
				ResolveLinkCommand rlc = new ResolveLinkCommand(jobIdentifier);
				job = (ControlledContainer) rlc.execute(cs);
				if (job == null) 
					return NO_ANY_OUTPUT; // would cause an NPE below
			}

			// Global administrators and administrators are allowed before any per-object check or
			// output lookup.
			if (cs.getUser().getClient().checkRole(RoleDef.GLOBAL_ADMINISTRATOR)) {
				return ALLOWED_ADMIN_OR_OWNER;
			} else if (cs.getUser().getClient().checkRole(RoleDef.ADMINISTRATOR)) {
				return ALLOWED_ADMIN_OR_OWNER;
			} 

			User up = cs.getUser();
			// Access to the job itself is checked before any output is looked for, so a user
			// without access gets DENIED even when there is no output.
			if (!checkAccess(up, job.getIdentifier())) {
				return DENIED;
			}

			if (!ContainerUtil.isJobOrLink(job)) {
				// the job is not a program
				return NO_ANY_OUTPUT;
			}

			CheckForJobOutputCommand cfo = new CheckForJobOutputCommand(job);
			Transferable outputs = cfo.execute(cs);

			if (outputs == null) {
				return NO_ANY_OUTPUT;
			}

			// A read-only connection is enough, because only a query runs from here on.
			con = Persistent.getReadOnlyDBConnection(cs);

			// if this is an SQR program
			if (job instanceof SQRProgram) {
				// SQR programs list their outputs in a different table; both queries return output
				// containers whose owner login differs from the user's name.
				stmt = con
						.createPreparedStatement("SELECT oc.CONTAINER_UUID FROM V8_SQRPROGOUT oc, V8_CONTAINER c WHERE oc.PRO_CONTAINER_UUID  = ? AND oc.CONTAINER_UUID = c.CONTAINER_UUID AND c.OWNER_LOGIN != ?");
			} else {
				stmt = con
						.createPreparedStatement("SELECT oc.CONTAINER_UUID FROM V8_OUTPUT_COLL oc, V8_CONTAINER c WHERE oc.PGM_CONTAINER_UUID = ? AND oc.CONTAINER_UUID = c.CONTAINER_UUID AND c.OWNER_LOGIN != ?");
			}

			// bind the parameters of the where clause
			stmt.setStringParameter(1, job.getIdentifier().toString());
			stmt.setStringParameter(2, cs.getUser().getName());

			rs = stmt.execute();

			List<Uuid> outputIds = new ArrayList<Uuid>();
			while (rs.next()) {
				outputIds.add(new Uuid(rs.getString(1)));
			}

			// When the query finds no output owned by anyone else, the user is treated as the
			// owner; for example, three outputs all owned by the user give ALLOWED_ADMIN_OR_OWNER.
			if (outputIds.size() == 0) {
				return ALLOWED_ADMIN_OR_OWNER;
			}

			// A single output the user lacks access to is enough to deny; if every output passes,
			// execution falls through to ALLOWED_BY_PERMISSIONS.
			for (int i = 0; i < outputIds.size(); i++) {

				if (!checkAccess(up, outputIds.get(i))) {
					return DENIED;
				}
			}

		} catch (SQLException sqle) {
			Persistent.handleSQLError(con, sqle, "execute", log);
		} catch (BaseException be) {
			throw new TransformerException(be);
		} finally {

			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException sqle) {
				// the close has produced a sql error, check the connection
				Persistent.handleSQLError(con, sqle, "execute", log);
			}

			// The result set, then the connection's open statements, then the connection itself
			// are released, whichever way the method leaves.
			DBPreparedStatement.close(rs);

			if (con != null) {
				// close all open statements.
				con.closeStatements();
			}

			DBConnectionPool.put(con);
		}

		return ALLOWED_BY_PERMISSIONS;
	}

	protected boolean checkAccess(User user, Uuid uuid) {
		// Access to an object here means permission to delete it.
		return user.canDelete(uuid);
	}

	// =================================
	// Please keep public and next to
	// execute.
	// =================================

	/**
	 * execute - not used
	 */
	public Transferable execute() throws TransformerException {
		return null;
	}

	/*************************
	 * Marshalling
	 */
	/**
	 * marshall
	 */
	public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);
		trcp.sendTransferable(jobIdentifier);
	}

	/**
	 * unmarshall
	 */
	public void unmarshal(TRCP trcp, File tmp) throws Exception {
		super.unmarshal(trcp, tmp);
		// Reads back the single field that marshal wrote after the base fields.
		jobIdentifier = (Identifier) trcp.receiveTransferable(tmp);
	}

	@Override
	/**
	 * Pretty print command for debugging.
	 */
	public void print(int t) {
		super.print(t);
		printTransferable(t + 1, jobIdentifier, "jobIdentifier");
	}
}
