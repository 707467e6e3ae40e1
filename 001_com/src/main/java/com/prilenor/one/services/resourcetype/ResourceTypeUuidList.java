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
}
