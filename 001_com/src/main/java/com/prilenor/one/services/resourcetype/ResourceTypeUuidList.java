package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

/**
 * Short public aliases for identifiers inherited from ResourceTypeUuidListDef. Each copies the
 * inherited field's reference when this class is initialized, so both names denote the same Uuid
 * object.
 */
public class ResourceTypeUuidList extends ResourceTypeUuidListDef {
   public static final Uuid GSM = GLOBAL_SERVICE_MANAGER;
   public static final Uuid LSM = LOCAL_SERVICE_MANAGER;
   public static final Uuid AUTHORIZATION = AUTHORIZATION_SERVICE;
   public static final Uuid AUTHENTICATION = AUTHENTICATION_SERVICE;
   public static final Uuid TUNNELER = TUNNELING_SERVICE;
   public static final Uuid REPOSITORY = REPOSITORY_SERVICE;
   public static final Uuid PUBLISHER = PUBLISHER_SERVICE;
   public static final Uuid EVENT = EVENT_SERVICE;
   public static final Uuid NAMING = NAMING_SERVICE;
   public static final Uuid WIDGET = WIDGET_SERVICE;
   public static final Uuid FILE = FILE_TYPE;
   public static final Uuid FOLDER = FOLDER_TYPE;
   public static final Uuid HTML_DOC_MIME = HTML_DOCUMENT;
   public static final Uuid EXCEL_DOC_MIME = EXCEL_DOCUMENT;
   public static final Uuid WORD_DOC_MIME = WORD_DOCUMENT;
   public static final Uuid RESOURCE_TYPE = RESOURCE;
   // Analytic bridge service (type id as in its server.xml entry).
   public static final Uuid ANALYTIC_BRIDGE = new Uuid("00000114d0804fa9-00ab-0607-c0a8ad15");
   // Search services (type ids as in the search services' server.xml entries). The indexing
   // service also answers queries, so the query type is the indexing type.
   public static final Uuid SEARCH_MONITOR = new Uuid("00000115687a0c39-0000-382d-0abb4517");
   public static final Uuid SEARCH_INDEXING = new Uuid("00000114d0804fa9-0001-0607-c0a8ad15");
   public static final Uuid SEARCH_KEYWORD_PROVIDER = new Uuid("00000114d0804fa9-0002-0607-c0a8ad15");
   public static final Uuid SEARCH_QUERY = SEARCH_INDEXING;
   // Change management services (type ids as in their server.xml entries).
   public static final Uuid HARVESTER = new Uuid("00000114d0804fa9-0003-0607-c0a8ad15");
   public static final Uuid TRANSFORMER = new Uuid("00000114d0804fa9-0004-0607-c0a8ad15");
}
