package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.ServiceAgentConst;

import java.io.File;

/**  This command is used to reconfigure the server.
 */

class ReconfigureCommand extends ServiceAgentCommand implements PrivilegedCommand {

   /** The default constructor.
    */
    public ReconfigureCommand() {
    }

    /** This method returns the UUID of the method for this command.
    * It is used by the server to dispatch calls.
    * @return The method UUID.
    */
    public Uuid getMethodID() {
        return ServiceAgentConst.M_SHUTDOWN;
    }


    /** This method does no work and returns null.
     * @param ctx the common services context.
     */
    public Transferable execute(CommonServices ctx) {
        return null;
    }

    /** This method is used to marshal a ReconfigureCommand object out to a binary stream.
     * @param outstream The output stream.
     */    
    public void marshal(TRCP outstream) throws Exception {
        // This class adds no fields, so marshal and unmarshal only delegate to the superclass. Any
        // field added later must be written and read in the same order in both.
        super.marshal(outstream);
    }

    /** This method unmarshals the ReconfigureCommand object from a binary stream.
     * @param inpstream The inputstream
     * @param dir  The directory to use for unmarshalling any containers
     */
    public void unmarshal(TRCP inpstream, File dir) throws Exception {
        // Must stay symmetric with marshal.
        super.unmarshal(inpstream, dir);
    }

     /** This method is not used. Use the variant that takes the CommonServices context as input.
      */
    public Transferable execute() throws TransformerException {
        return null;
    }
}
