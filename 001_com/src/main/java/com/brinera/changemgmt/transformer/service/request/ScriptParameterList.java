package com.brinera.changemgmt.transformer.service.request;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Wrapping list of script parameters.
 * This is the data equivalent of a "PARAMS" element for the 
 * fetchScriptNames() call.  For example:
 * <pre>
 *  <PARAMS>
 *    <PARAM name="selectorName" type="STRING"/>
 *    <PARAM name="property" description="Possible values are MEMBERNAME, USERNAME, or EMAILADDRESS" required="false"  type="STRING"/>
 *  </PARAMS>
 * </pre>
 */
public class ScriptParameterList {
    /**
     * A LinkedHashMap keeps parameters in the order first added. Re-adding a name replaces the
     * value but keeps its original position.
     */
    private LinkedHashMap parameters;


    public ScriptParameterList(LinkedHashMap params) {
        parameters = params;
    }



    public void add(Parameter param) {
        parameters.put(param.getName(), param);
    }


    /**
     * Both getters return this same map, not a copy, so changes made through either one affect
     * this list.
     */
    public LinkedHashMap getParameters() {
        return parameters;
    }


    public HashMap getParametersAsHashMap() {
        return parameters;
    }


    @Override
    public String toString() {
        return "ScriptParameterList params:" + parameters;
    }


}
