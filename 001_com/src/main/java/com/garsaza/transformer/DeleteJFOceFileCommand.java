package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;

/**
 * This command is for deleting a JavaFactory OCE file's entry from the name
 * server.
 */
public class DeleteJFOceFileCommand extends NameServerCommand
                                    implements PrivilegedCommand {

    /**
     * OCE file
     */
    private JFOceFile m_oce;


    /**
     * Constructor for receiver-side use.
     */
    DeleteJFOceFileCommand() {}


    /**
     * The default constructor for the command.
     *
     * @param oce OCE file
     */
    public DeleteJFOceFileCommand(JFOceFile oce) {

        refresh(oce);
    }

    /**
     * Provides a means for updating all the command's parameters.
     *
     * @param oce OCE file
     */
    public void refresh(JFOceFile oce) {

        m_oce = oce;
    }


    /**
     * Provide its own implementation so we can avoid caching this method
     * in the client.
     */
    public Uuid getMethodID() {
      return NamingServiceConst.M_DeleteJFOceFile;
    }


    /**
     * Deletes the OCE from the name server.
     *
     * @param services services object passed in from the session.
     */
    public Transferable execute(CommonServices services)
        throws TransformerException {

        // m_oce must have been set through refresh() or unmarshal(); neither checks for null.
        m_oce.delete(services);

        return null;
    }


     /**
      * Explicit non-transactional variant of the superclass implementation.
      */
     public Transferable execute() throws TransformerException {
         // no default implementation
         return null;
     }


    /**
     * Superclass data goes first, then the OCE file; unmarshal() must read them in the same order.
     */
    public void marshal(TRCP receiver) throws Exception {

        super.marshal(receiver);

        receiver.sendTransferable(m_oce);
    }


    public void unmarshal(TRCP sender, File fh) throws Exception {

        super.unmarshal(sender, fh);

        m_oce = (JFOceFile) sender.receiveTransferable(fh);
    }


    public void print(int indent_level) {

        super.print(indent_level);

        printTransferable(indent_level + 1, m_oce, "m_oce");
    }

}
