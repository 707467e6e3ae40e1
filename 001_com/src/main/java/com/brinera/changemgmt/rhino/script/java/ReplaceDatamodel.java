/*
 * Replaces one named datamodel section of a report DOM with a copy of a section taken from a
 * second DOM, and describes the script's inputs. execute finds both sections by name, strips query
 * limit sieves from the replacement, copies the old section's sieves onto it, swaps in a clone
 * renamed to the old name, then re-points request line items. getParameters lists six parameters.
 */
package com.brinera.changemgmt.rhino.script.java;

import com.brinera.changemgmt.bqy.dom.BqyDocument;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.node.Rpt_DocComp_DataModelComp;
import com.brinera.changemgmt.rhino.ScriptExecutionException;
import com.brinera.changemgmt.rhino.script.ParameterDescriptor;
import com.brinera.changemgmt.rhino.script.ScriptParameter;

/**
Replace a datamodel within a report. The replacement datamodel is
supplied to the script as a DOM.
*/
public class ReplaceDatamodel implements ParameterDescriptor
{
    public static final String _id_ = "__VERSION_IDENTIFIER__ $Revision: 1.32 $";

    /**
     * oldDM names a section of dom and newDM a section of DM_DOM; returns true once the swap is
     * done and throws ScriptExecutionException if either name is not found.
     */
    public boolean execute(BqyDocument dom, BqyDocument DM_DOM, String oldDM, String newDM)
    throws ScriptExecutionException, DomException
    {
        Rpt_DocComp_DataModelComp oldModel = 
            (Rpt_DocComp_DataModelComp) dom.get_Root_MyDocument().getSection(oldDM);
        
        if (oldModel == null)
        {
            throw new ScriptExecutionException("The document does not contain a datamodel section named " + oldDM);
        }
        
        Rpt_DocComp_DataModelComp newModel = 
            (Rpt_DocComp_DataModelComp) DM_DOM.get_Root_MyDocument().getSection(newDM);
        
        if (newModel == null)
        {
            throw new ScriptExecutionException(
                "The new datamodel document does not contain a datamodel section named " + newDM);
        }
        
        // This runs before copySieves, so sieves copied from the old section are not removed by
        // it.
        newModel.removeQueryLimitSieves();
        
        oldModel.copySieves(newModel);

        dom.get_Root_MyDocument().removeChild(oldModel);
        // A clone is inserted rather than newModel itself, which is a node of DM_DOM.
        dom.get_Root_MyDocument().addChild(newModel.cloneNode());

        // The new datamodel takes over the name of the one it replaces
        dom.get_Root_MyDocument().getSection(newDM).setName(oldDM);
        
        // After the rename, looking up oldDM finds the inserted clone, so line items move from the
        // removed oldModel to it.
        dom.fixRequestLineItems(oldModel, (Rpt_DocComp_DataModelComp) dom.get_Root_MyDocument().getSection(oldDM));

        return true;
    }

    public ScriptParameter[] getParameters()
    {
        // The first four entries follow execute's argument order: the two DOMs, then the old and
        // new datamodel names.
        ScriptParameter[] parameters = new ScriptParameter[6];
        parameters[0] = new ScriptParameter("dom", "The document containing the datamodel", "any", null);
        parameters[1] = new ScriptParameter("newDatamodelDOM", "The DOM containing the replacement datamodel", "any", null);
        parameters[2] = new ScriptParameter("oldDatamodelName", "The name of the datamodel to be replaced", "string", null);
        parameters[3] = new ScriptParameter("newDatamodelName", "The name of the replacement datamodel", "string", null);
        parameters[4] = new ScriptParameter("columnReplacements", "Old to new column mappings", "any", null);
        parameters[5] = new ScriptParameter("columnValues", "Old to default value column mappings", "any", null);
        return parameters;
    }

}
