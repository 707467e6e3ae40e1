/*
 * Holds one change to a section's OCE mapping, chosen by an action code and optionally a master
 * data model name, and applies it in place with executeAction. SIMPLE_UPDATE and ENABLE_MASTER_DM
 * copy the OCE document, and sometimes prompt settings and credentials, from a target mapping;
 * DISABLE_QUERY clears the document and records masterDmName instead.
 */
package com.brinera.changemgmt.transformer.service.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.SectionOCEPair;
import com.prilenor.one.services.publisher.UserPromptForPasswordEnum;

public class OceMappingAction
{
    /**
     * Action codes accepted by executeAction; any other actionId makes it throw BaseException.
     */
    public static final int SIMPLE_UPDATE       = 1;
    public static final int DISABLE_QUERY       = 2;
    public static final int ENABLE_MASTER_DM    = 3;
    
    private static final Log log = Log.getLog(OceMappingAction.class);
    
    public String sectionName;
    public int actionId;
    public String masterDmName;
    
    /**
     * masterDmName stays null, so a DISABLE_QUERY built with this constructor sets a null master
     * data model name.
     */
    public OceMappingAction(String sectionName, int actionId)
    {
        this.sectionName    = sectionName;
        this.actionId       = actionId;
        this.masterDmName   = null;
    }
    
    public OceMappingAction(String sectionName, int actionId, String masterDmName)
    {
        this.sectionName    = sectionName;
        this.actionId       = actionId;
        this.masterDmName   = masterDmName;
    }
    
    /**
     * targetOceMapping is read only by the two transfer actions; DISABLE_QUERY ignores it.
     */
    public void executeAction (SectionOCEPair oceMapping, SectionOCEPair targetOceMapping) throws BaseException
    {
        switch (actionId)
        {
            case SIMPLE_UPDATE :
            {
                log.debug(Thread.currentThread().getName() + " - OCE Mapping - Remapping DM OCE: " + oceMapping.getSectionName());
                transferOceMapping(oceMapping,targetOceMapping);
                
                break;
            }
            case DISABLE_QUERY :
            {
                log.debug(Thread.currentThread().getName() + " - OCE Mapping - Disabling Query OCE: " + oceMapping.getSectionName());
                // Sets Uuid.NULL_UUID rather than null as the document before turning OCE off.
                oceMapping.setOCEDocument(Uuid.NULL_UUID);
                oceMapping.setOCEEnabled(false);
                oceMapping.setMasterDataModelName(masterDmName);
                
                break;
            }
            case ENABLE_MASTER_DM :
            {
                log.debug(Thread.currentThread().getName() + " - OCE Mapping - Enabling Master DM OCE: " + oceMapping.getSectionName());
                // ENABLE_MASTER_DM performs the same transfer as SIMPLE_UPDATE first, then
                // switches on the OCE and thin-client flags.
                transferOceMapping(oceMapping,targetOceMapping);
                oceMapping.setOCEEnabled(true);
                oceMapping.setThinClientEnabled(true);
                
                break;
            }
            default:
            {
                throw new BaseException(Thread.currentThread().getName() + " - OCE Mapping - Unknown action ID: " + actionId);
            }
        }
    }

    /**
     * The document is always copied; the prompt type changes only when this mapping's prompt is
     * SPECIFIED_INFO, and credentials only when the target's is too. Example: source
     * SPECIFIED_INFO, target another prompt type gives a new document and prompt type, while user
     * name and password stay.
     */
    private void transferOceMapping(SectionOCEPair oceMapping, SectionOCEPair targetOceMapping) throws BaseException
    {
        Uuid oldOceDocument = oceMapping.getOCEDocument();
        Uuid newOceDocument = targetOceMapping.getOCEDocument();
        
        log.debug("Changing old OCE mapping " + oldOceDocument + " to new OCE mapping " + newOceDocument);
        oceMapping.setOCEDocument(newOceDocument);
        if (UserPromptForPasswordEnum.SPECIFIED_INFO.equals(oceMapping.getPromptForDBInfo()))
        {
            oceMapping.setPromptForDBInfo(targetOceMapping.getPromptForDBInfo());
            log.debug(Thread.currentThread().getName() + " - OCE Mapping -       Setting prompt type to " + targetOceMapping.getPromptForDBInfo() + ".");
            
            if (UserPromptForPasswordEnum.SPECIFIED_INFO.equals(targetOceMapping.getPromptForDBInfo()))
            {
                oceMapping.setDBUserName(targetOceMapping.getDBUserName());
                oceMapping.setDBPassword(targetOceMapping.getDBPassword());
                // Only the user name is logged; the password appears as asterisks.
                log.debug(Thread.currentThread().getName() + " - OCE Mapping -       Setting user/password to " + targetOceMapping.getDBUserName() + "/***.");
            }
        }
    }
}
