package com.brinera.changemgmt.transformer.service.request;

/**
 * This is the data equivalent of a "SCRIPT" element for the 
 * fetchScriptNames()call.  For example:
 * <pre>
 *  <SCRIPT>
 *    <TEXT>./dimconn/FilterSelectorMember.js</TEXT>
 *    <DESCRIPTION>
 *      <TEXT locale="en-US">Hyperion Script</TEXT>
 *    </DESCRIPTION>
 *    <PARAMS>
        <PARAM name="selectorName" type="STRING"/>
        <PARAM name="property" description="Possible values are MEMBERNAME, USERNAME, or EMAILADDRESS" required="false"  type="STRING"/>
 *    </PARAMS>
 *  </SCRIPT>
 * </pre>
 */
public class ScriptDescription {
    /**
     * Both fields hold whatever references the constructor received, null included.
     */
    private I18nText i18nDescription;
    private ScriptParameterList parameterList;
    
    /**
     * Create ScriptDescription instance.
     * 
     * @param i18nDescription internationalized description string for the script.
     * @param parameterList list of parameters for the script.
     */
    public ScriptDescription(I18nText i18nDescription, ScriptParameterList parameterList){
        this.i18nDescription = i18nDescription;
        this.parameterList = parameterList;
    }
    
    /**
     * Get the internationalized text of the description.
     * @return the 18I text of the description.
     */
    public I18nText getI18nDescription(){
        return i18nDescription;
    }
    
    /**
     * Get the parameter list for the script.
     * @return the script's parameter list.
     */
    public ScriptParameterList getParameterList(){
        return parameterList;
    }
    
    @Override
    public String toString(){
        // Relies on the toString of each field. A null field prints as "null" rather than
        // throwing.
        return "ScriptDescription:" + i18nDescription + ", " + parameterList;
    }
}
