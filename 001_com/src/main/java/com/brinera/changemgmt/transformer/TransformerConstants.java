/*
 * Shares logger handles and fixed codes across the transformer: named loggers, command, status,
 * undo and action codes, request and action parameter indexes, a page size, revision kinds and log
 * levels. Each group of integer codes sits in its own range (201, 301 to 305, 320 to 322, 341 to
 * 342, 401 to 402, 550 to 555), so codes from different groups never share a value.
 */
package com.brinera.changemgmt.transformer;

import com.prilenor.one.mgmt.logging.Log;

public interface TransformerConstants
{
    public static final Log dmuLogger = Log.getLog("dmuLogger");
    public static final Log smLogger = Log.getLog("smLogger");
    public static final Log bsmLogger = Log.getLog("bsmLogger");
    public static final Log lmLogger = Log.getLog("lmLogger");
    public static final Log profilingLogger = Log.getLog("virtual.transformerProfiler");
    public static final int TRANSFORM_COMMAND = 201;
    public static final int STATUS_PENDING_EXECUTION = 301;
    public static final int STATUS_EXECUTION_SUCCESSFUL = 302;
    public static final int STATUS_FAILURE = 303;
    public static final int STATUS_EXECUTION_PARTIALLY_SUCCESSFUL = 304;
    public static final int STATUS_CANCELLED = 305;
    public static final int STATUS_UNDO_UNDEFINED = 320;
    public static final int STATUS_UNDO_SUCCESS = 321;
    public static final int STATUS_UNDO_FAILED = 322;
    public static final int ACTION_TRANSFORMER_SCRIPT = 341;
    public static final int ACTION_TRANSFORMER_SYSTEM = 342;
    public static final String UNDO_SCRIPT_UUID = "transformer_undo_action_uuid";
    public static final String UNDO_SCRIPT_NAME = "undo action";
    public static final String UNDO_PARAM_NAME = "actionId";
    public static final int UNDO_SCRIPT_VERSION = 1;
    public static final int REP_CMD_ADD_VERSION = 401;
    public static final int REP_CMD_ADD_FILE = 402;
    public static final String META_TYPE_UUID_JAVASCRIPT = "ID112";
    
    public static final String SCRIPT_REPOSITORY = "/Administration/Impact Manager/Script Repository";
        
    /**
     * Positions in a parameter list: the REQP_ ones take slots 0 to 2 and
     * ACTP_OLD_DM_SECTION_NAME_IDX takes slot 0; REQP_NEW_DM_BQY_VERSION is slot 1 even though it
     * has no IDX suffix.
     */
    public static final int REQP_NEW_DM_BQY_UUID_IDX = 0;
    public static final int REQP_NEW_DM_BQY_VERSION = 1;
    public static final int REQP_NEW_DM_SECTION_NAME_IDX = 2;
    public static final int ACTP_OLD_DM_SECTION_NAME_IDX = 0;
    public static final int PAGE_SIZE = 100;
    
    public static final int REVISION_INITIAL=1;
    public static final int REVISION_EXPANSION=2;

    /**
     * Log level codes rise with severity from debug at 551 to fatal at 555, and LOG_ALWAYS is the
     * lowest at 550.
     */
    public static final int LOG_ALWAYS=550;
    public static final int LOG_DEBUG=551;
    public static final int LOG_INFO=552;
    public static final int LOG_WARN=553;
    public static final int LOG_ERROR=554;
    public static final int LOG_FATAL=555;
}
