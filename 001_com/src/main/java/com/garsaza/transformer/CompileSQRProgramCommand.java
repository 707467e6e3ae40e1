/*
 * Compiles one SQRProgramVersion by executing a RunSQRProgramCommand with its boolean argument set
 * to true and the optional database credentials. Constructors and refresh overloads pin the
 * version, turning an SQRProgram into its latest version. A zero status evicts that version from
 * ContainerCache. Over TRCP the version and user name go as plain values and the password through
 * the encrypted send and receive pair.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Vector;

public class CompileSQRProgramCommand extends JobFactoryCommand
                                      implements SubServiceCommand {

    /**
     * Stays null, or keeps its previous value, when resolving the latest version fails.
     */
    private SQRProgramVersion m_sqrpgm;
    private String m_db_username;
    private String m_db_password;
    
    /**
     * Leaves every field null; unmarshal can fill them from a stream.
     */
    CompileSQRProgramCommand() {
    }

    public CompileSQRProgramCommand(SQRProgram sqrpgm) {

        refresh(sqrpgm);
    }

    public CompileSQRProgramCommand(SQRProgram sqrpgm, 
                       String username, String password) {

        refresh(sqrpgm, username, password);
    }
    /**
     * An InvalidVersionException is printed and swallowed, leaving the version unchanged; the
     * credentials are not touched by this overload.
     */
    public void refresh(SQRProgram sqrpgm) {

        try {
            m_sqrpgm = (SQRProgramVersion)sqrpgm.getContainerVersion(
                          Version.getLatestVersion(sqrpgm));
        } catch (InvalidVersionException version_exp) {
            version_exp.printStackTrace();
        }
    }
    public void refresh(SQRProgram sqrpgm, 
                       String username, String password) {

        try {
            m_sqrpgm = (SQRProgramVersion)sqrpgm.getContainerVersion(
                          Version.getLatestVersion(sqrpgm));
        } catch (InvalidVersionException version_exp) {
            version_exp.printStackTrace();
        }
        m_db_username = username;
        m_db_password = password;
    }
    
    public CompileSQRProgramCommand(SQRProgramVersion sqr_pgmver) {

		m_sqrpgm = sqr_pgmver;
	}

    public CompileSQRProgramCommand(SQRProgramVersion sqr_pgmver,
                       String username, String password) {

        refresh(sqr_pgmver, username, password);
    }

    public void refresh(SQRProgramVersion sqr_pgmver) {

		m_sqrpgm = sqr_pgmver;
	}

    public void refresh(SQRProgramVersion sqr_pgmver,
                       String username, String password) {

		m_sqrpgm = sqr_pgmver;
        m_db_username = username;
        m_db_password = password;
	}

    /**
     * Candidate agents come from RunSQRProgramCommand's rule for this version; the services'
     * config must be a ServiceBrokerConfig or the cast fails.
     */
    public Vector getServiceAgents(CommonServices services) 
                      throws TransformerException {

        return RunSQRProgramCommand.getServiceAgentsSQR(m_sqrpgm, 
                                      (ServiceBrokerConfig)services.getConfig());
    }

    public Transferable execute(CommonServices services)
                        throws TransformerException {

        Transferable transferable;
        ResultStatusAndStream rssm;
        transferable = new RunSQRProgramCommand(m_sqrpgm, true, m_db_username, m_db_password).execute(services);
        rssm  = (ResultStatusAndStream)transferable;
        // Only a status of 0 drops this version's entry from ContainerCache; any other status
        // leaves the cache as it was.
        if (rssm.getStatus()==0)
            ContainerCache.remove(m_sqrpgm.getCVersionIdentifier());
        return transferable;
    }

    /**
     * Field order must match unmarshal exactly: superclass fields, version, user name, then the
     * encrypted password.
     */
    public void marshal(TRCP trcp)
                 throws Exception {

        super.marshal(trcp);

        trcp.sendTransferable(m_sqrpgm);
        trcp.sendString(m_db_username);
        trcp.sendEncryptedString(m_db_password);
    }

    public void unmarshal(TRCP trcp, File tmpdir)
                 throws Exception {

        super.unmarshal(trcp, tmpdir);

        m_sqrpgm = (SQRProgramVersion)trcp.receiveTransferable(tmpdir);
        m_db_username = trcp.receiveString();
        m_db_password = trcp.receiveEncryptedString();
    }

    /**
         * Not used; execution needs CommonServices.
         *
         * @return always null
         */
        public Transferable execute() throws TransformerException {
            return null;
        }
    /**
     * Prints the version and user name but leaves the password out.
     */
    public void print(int indent) {

        super.print(indent);
        Transferable.printTransferable(indent + 1, m_sqrpgm, "m_sqrpgm");
        Transferable.printLine(indent, "DB UserName: ", m_db_username);
    }
}
