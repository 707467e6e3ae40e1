package com.brinera.changemgmt.transformer.service.request;

import com.prilenor.one.common.Uuid;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * An action (script execution) for a transformer request.
 */
public class RequestAction {
    private Uuid scriptUuid;
    private int scriptVersion;
    private String description;
    /**
     * Keyed by parameter name, so a later parameter with the same name replaces the earlier one.
     * HashMap keeps no insertion order.
     */
    private Map paramMap = new HashMap();


    public RequestAction(Uuid scriptUuid, int svrScrVersion, String description) {
        this.scriptUuid = scriptUuid;
        this.scriptVersion = svrScrVersion;
        this.description = description;
    }


    public Uuid getScriptUuid() {
        return scriptUuid;
    }


    public void setScriptUuid(Uuid scriptUuid) {
        this.scriptUuid = scriptUuid;
    }


    public int getScriptVersion() {
        return scriptVersion;
    }


    public void setScriptVersion(int scriptVersion) {
        this.scriptVersion = scriptVersion;
    }


    /**
     * Reads the name field directly; param must not be null.
     */
    public void addParameter(Parameter param) {
        paramMap.put(param.name, param);
    }


    public Parameter getParameter(String paramName) {
        return (Parameter)paramMap.get(paramName);
    }


    /**
     * This is the map's live values view, so removing from it removes the parameter from this
     * action.
     */
    public Collection getParameters() {
        return paramMap.values();
    }


    /**
     * The path must contain a '/'. With none, lastIndexOf gives -1 and substring throws
     * StringIndexOutOfBoundsException. A trailing slash, as in "/a/b/", gives "/a/b".
     */
    public static String extractDirFromFullPath(String fullPathWithFilename) {
        // Given: "/Shared Folders/Reports/Sales"
        // Return: "/Shared Folders/Reports"
        // Given: "/Sales"
        // Return: "/"
        int lastSlash = fullPathWithFilename.lastIndexOf('/');
        // A slash at index 0 would leave an empty prefix, so the root is returned instead.
        if (lastSlash == 0) return "/";
        else return fullPathWithFilename.substring(0, lastSlash);
    }


    /**
     * Set the description.
     * This is a description of what the action does.
     */
    public void setDescription(String descr){
        description = descr;
    }

    /**
     * Get the action's description.
     * This is a description of what the action does.
     */
    public String getDescription(){
        return description;
    }

    @Override
    public String toString() {
        return "RequestAction(" +
               "scriptUUID=" + scriptUuid.toString() +
               ", scriptVersion=" + scriptVersion +
               ", paramSize=" + paramMap.size();
    }


    //
    // Logging
    //


    /**
     * Append this object to the specified stringbuffer.
     * 
     * @param strBuf the StringBuffer to which this object is appended.
     */
    public void toLoggingString(StringBuffer strBuf){
        strBuf.append("RequestAction(")
            .append("|").append(scriptUuid) // script uuid
            .append("|").append(scriptVersion) // script version
            .append("|[");
        // Parameters come out in HashMap order with no separator between them.
        Iterator iter = paramMap.values().iterator();
        while (iter.hasNext()){
            Parameter aParam = (Parameter)iter.next();
            aParam.toLoggingString(strBuf);
        }
        strBuf.append("])");
    }

}
