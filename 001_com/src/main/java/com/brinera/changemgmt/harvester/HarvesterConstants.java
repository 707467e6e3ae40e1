/*
 * Shared harvester constants: logging handles, one mutable collection, integer codes grouped into
 * numeric ranges and MIME type strings. All the codes are distinct and the ranges do not overlap,
 * so a code's value alone tells which group it belongs to.
 */
package com.brinera.changemgmt.harvester;

import com.prilenor.one.mgmt.logging.Log;

import java.util.ArrayList;
import java.util.Collection;

public interface HarvesterConstants {

    public static final String buildIdentifier = "Impact Management Build ID: SYNC_2009_12_09";

    /**
     * Each logger is looked up once, by category name, when the interface is initialized, and
     * every user shares that same instance.
     */
    public static final Log bqyIntegrityLogger = Log.getLog("virtual.bqy_integrity");
    public static final Log assertionLogger = Log.getLog("virtual.assertion");

    public static final Log profilingLogger = Log.getLog("virtual.profiler");

    /**
     * Interface fields are implicitly final, so this reference never changes. The raw,
     * unsynchronized ArrayList behind it is shared and can be changed by any caller.
     */
    public static Collection astSearchObjects = new ArrayList();

    //Harvester section types
    public static final int UNKNOWN_SECTION = 1;
    public static final int BOX_SECTION = 2;
    public static final int CHART_SECTION = 3;
    public static final int DATA_MODEL_SECTION = 4;
    public static final int IMPORT_SECTION = 5;
    public static final int MDD_QUERY_SECTION = 6;
    public static final int PIVOT_SECTION = 7;
    public static final int QUERY_SECTION = 8;
    public static final int REPORT_SECTION = 9;
    public static final int RESULT_SECTION = 10;
    public static final int TABLE_SECTION = 11;
    public static final int OLAP_SECTION = 12;

    /**
     * Column roles start at 101 and query kinds at 111, which keeps them apart from the section
     * types 1 to 12.
     */
    public static final int LIMIT_ONLY_COLUMN = 101;
    public static final int DISPLAY_COLUMN = 102;
    public static final int SORT_COLUMN = 103;

    public static final int SQL_QUERY = 111;
    public static final int MDD_FACT_COLUMNS = 112;
    public static final int MDD_SIDE_COLUMNS = 113;
    public static final int MDD_TOP_COLUMNS = 114;

    public static final int HARVEST_COMMAND = 201;
    public static final int REMOVE_COMMAND = 202;
    public static final int SYNCHRONIZE_COMMAND = 203;

    /**
     * Execution statuses use 301 to 303, separate from the command codes 201 to 203.
     */
    public static final int STATUS_PENDING_EXECUTION = 301;
    public static final int STATUS_EXECUTION_SUCCESSFUL = 302;
    public static final int STATUS_FAILURE = 303;

    // harvester configuration
    public static final int ACTION_HARVESTER = 340;

    // defines which documents to harvest
    public static final int REPOSITORY_DOCUMENTS = 401;
    public static final int FILE_SYSTEM_DOCUMENTS = 402;   // use this to harvest files from the file system
    public static final int ALL_DOCUMENTS = 403;

    // special metatopics
    public static final int DM_TABLE = 410;
    public static final int DM_META_TOPIC = 411;

    public static final int DM_DB_POINTER = 420;
    public static final int DM_META_TOPIC_ITEM = 421;
    public static final int DM_META_TOPIC_LOCAL_ITEM = 422;

    // Brio BQY and BQYJob MIME type
    public static final String MT_IR_BQY = "application/x-brioquery";
    public static final String MT_IR_BQYJOB = "BrioQueryJob";

    // Hyperion Web Analysis APT MIME type
    public static final String MT_WA_APT = "application/hyperion-analyzer-report";
}
