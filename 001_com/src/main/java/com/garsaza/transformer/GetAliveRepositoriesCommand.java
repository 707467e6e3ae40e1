package com.garsaza.transformer;

import com.garsaza.transformer.utils.ServiceAgentFinder;

/**
 * This command 'pokes' all the Service Agents, and receives
 * a list of all the Repository ServiceAgents who responded
 * to the poke. Next, it eliminates from this list the ones
 * that are considered BlackListed and packages the result in
 * a Transferable object to return to the caller.
 */
public class GetAliveRepositoriesCommand extends ServiceBrokerCommand {

    /**
     * Returns null both when no agents answer and when none survive the filter, never an empty
     * vector.
     */
    public Transferable execute(CommonServices commonServices) throws TransformerException {

    	// The results Vector
        ResultVector results = new ResultVector();
        
        // Poke the Service Brokers and see which
        // Service Agents are alive
        ResultVector vRawResults = ServiceAgentFinder.listServiceAgents(commonServices);
        
        if (vRawResults == null)     // If no results....
            return null;        // ....fall out of the hop.
        
        // Go through the raw list and pick out the Repository
        // Service Agents and eliminate the BlackListed ones
        int size = vRawResults.size();
        for (int i = 0; i < size; ++i) {
        
        	// Every entry returned by the finder is assumed to be an SAConfig.
        	SAConfig tmpSAfig = (SAConfig) vRawResults.elementAt(i);
            // The type must equal "Repository" exactly. The blacklist is matched against the
            // identifier's string form.
            if (("Repository".equals(tmpSAfig.getSAType())) &&
                (!ServiceBrokerImpl.getBlackList().contains(tmpSAfig.getIdentifier().toString()))) {

                results.addElement(tmpSAfig);
            }
        } // End-for (If Repository SA...)
        
        // Return the results or return null (if empty)
        return (results.size() > 0) ? (Transferable)results : null;

    } // End execute

    public Transferable execute() throws TransformerException { return null; }

} // End GetAliveRepositoriesCommand class
