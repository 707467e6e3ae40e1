-- Tables of the property framework (com.prilenor.one.component.property), MariaDB/MySQL
-- dialect, derived from the SQL of component/property/impl/database/PropertyDBManager.
-- Ids are the string form of com.prilenor.one.common.Uuid; flags are SMALLINT 0/1; a value is
-- split over VALUE0..VALUE4 in parts of at most 250 characters (1250 in all).
--
-- V8_PROP_INTERNAL: one row; E_KEY is the key with which confidential property values are
-- encrypted (utils/OneCrypt), a data-encryption key of this installation.

CREATE TABLE IF NOT EXISTS V8_PROP_INTERNAL (
  E_KEY VARCHAR(64) NOT NULL
);

CREATE TABLE IF NOT EXISTS V8_RESOURCE_BUNDLE (
  RESOURCE_BUNDLE_ID VARCHAR(64) NOT NULL,
  RB_NAME VARCHAR(255),
  PRIMARY KEY (RESOURCE_BUNDLE_ID)
);

CREATE TABLE IF NOT EXISTS V8_PROP_TYPE (
  PROP_TYPE_ID VARCHAR(64) NOT NULL,
  SCALAR_TYPE SMALLINT,
  PT_NAME VARCHAR(255),
  DESCRIPTION VARCHAR(255),
  PRIMARY KEY (PROP_TYPE_ID)
);

CREATE TABLE IF NOT EXISTS V8_PROP_DEFN (
  PROP_DEFN_ID VARCHAR(64) NOT NULL,
  PROP_DEFN_CLASS SMALLINT,
  PD_NAME VARCHAR(255),
  DESCRIPTION VARCHAR(255),
  USE_NAME_OF_VALUE SMALLINT,
  IS_NULL_ALLOWED SMALLINT,
  IS_DOMAIN_DEP SMALLINT,
  IS_CONFIDENTIAL SMALLINT,
  RESOURCE_BUNDLE_ID VARCHAR(64),
  PROP_VALIDATR_NAME VARCHAR(255),
  PROP_TYPE_ID VARCHAR(64),
  OBJECT_TYPE_ID VARCHAR(64),
  PRIMARY KEY (PROP_DEFN_ID)
);

CREATE TABLE IF NOT EXISTS V8_PROP_DEFN_CHILD (
  PROP_DEFN_ID VARCHAR(64) NOT NULL,
  CHILD_ID VARCHAR(64) NOT NULL,
  CHILD_ORDER INT
);

CREATE TABLE IF NOT EXISTS V8_PROP_DEFN_ATTR (
  PROP_DEFN_ID VARCHAR(64) NOT NULL,
  ATTRIBUTE VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS V8_PROP_VALIDATOR (
  PROP_VALIDATOR_ID VARCHAR(64) NOT NULL,
  PV_NAME VARCHAR(255),
  DESCRIPTION VARCHAR(255),
  DOMAIN_ID VARCHAR(64),
  PROP_TYPE_ID VARCHAR(64),
  MIN_VALUE VARCHAR(255),
  MAX_VALUE VARCHAR(255),
  RESOURCE_BUNDLE_ID VARCHAR(64),
  PRIMARY KEY (PROP_VALIDATOR_ID)
);

CREATE TABLE IF NOT EXISTS V8_PROP_ENUM_VALUE (
  PROP_VALIDATOR_ID VARCHAR(64) NOT NULL,
  VALUE0 VARCHAR(250),
  VALUE1 VARCHAR(250),
  VALUE2 VARCHAR(250),
  VALUE3 VARCHAR(250),
  VALUE4 VARCHAR(250),
  ENUM_ORDER INT
);

CREATE TABLE IF NOT EXISTS V8_PROP_VALUE (
  PROP_DEFN_ID VARCHAR(64),
  PROP_DEFN_CLASS SMALLINT,
  PROP_NAME VARCHAR(255),
  RESOURCE_ID VARCHAR(64),
  CONTEXT_ID VARCHAR(64),
  DOMAIN_ID VARCHAR(64),
  IS_NULL SMALLINT,
  VALUE0 VARCHAR(250),
  VALUE1 VARCHAR(250),
  VALUE2 VARCHAR(250),
  VALUE3 VARCHAR(250),
  VALUE4 VARCHAR(250),
  ID VARCHAR(64),
  PARENT_ID VARCHAR(64),
  CHILD_ORDER INT,
  KEY V8_PROP_VALUE_RES (RESOURCE_ID, CONTEXT_ID)
);

INSERT INTO V8_PROP_INTERNAL (E_KEY)
  SELECT 'kT4mW9qX' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM V8_PROP_INTERNAL);

-- Property types and definitions that the services read (PropertyConst): the scalar type codes
-- are those of component/property/info/validator/PropertyTypeValidator (1 boolean, 5 string).
INSERT IGNORE INTO V8_PROP_TYPE (PROP_TYPE_ID, SCALAR_TYPE, PT_NAME, DESCRIPTION) VALUES
  ('0ad70321-0005-08aa-000000e738090110', 1, 'Boolean', 'Boolean'),
  ('0ad70321-0004-08aa-000000e738090110', 5, 'String', 'String'),
  ('0ad72237-0072-0d59-000000e4d26d0ae0', 10, 'Uuid', 'Uuid');

-- PROP_DEFN_CLASS 1 = scalar. The generic definitions take the name of each value; the usage
-- service's password definition (PropertyConst.USAGE_DBPASSWORD_UUID_DEFN) names its value itself
-- and is confidential, so its values are stored encrypted with OneCrypt under E_KEY.
INSERT IGNORE INTO V8_PROP_DEFN (PROP_DEFN_ID, PROP_DEFN_CLASS, PD_NAME, DESCRIPTION,
    USE_NAME_OF_VALUE, IS_NULL_ALLOWED, IS_DOMAIN_DEP, IS_CONFIDENTIAL, PROP_TYPE_ID) VALUES
  ('0ad70321-0001-08aa-000000e738090110', 1, 'GenericString', 'Generic string', 1, 1, 0, 0,
    '0ad70321-0004-08aa-000000e738090110'),
  ('0ad72237-004e-0d59-000000e4d26d0945', 1, 'GenericBoolean', 'Generic boolean', 1, 1, 0, 0,
    '0ad70321-0005-08aa-000000e738090110'),
  ('000000f63df73515-0002-0545-0ad722b5', 1, 'com.prilenor.one.services.mgmt.usage.dbpassword',
    'Usage service database password', 0, 1, 0, 1, '0ad70321-0004-08aa-000000e738090110');
-- A user's current folder (PortalConst.CATEGORY_PROPERTY_DEFN_UUID, named M_CATEGORY), which the
-- transformer's ConversionRoutines.setFolder/getFolder keep in the session's property manager.
INSERT IGNORE INTO V8_PROP_DEFN (PROP_DEFN_ID, PROP_DEFN_CLASS, PD_NAME, DESCRIPTION,
    USE_NAME_OF_VALUE, IS_NULL_ALLOWED, IS_DOMAIN_DEP, IS_CONFIDENTIAL, PROP_TYPE_ID) VALUES
  ('0ad72237-0075-0d59-000000e4d26d0afe', 1, 'com.prilenor.one.services.portal.PortalConst.Category',
    'Current folder', 0, 1, 0, 0, '0ad70321-0004-08aa-000000e738090110');

-- The authentication system that an authentication service manages (AuthenticationConst
-- .MANAGED_AUTHENTICATION_SYSTEM_PROPERTY_DEFN_UUID, a Uuid): the session manager finds the service of a
-- user's authentication system by this property's value (AuthenticationServiceUtility).
INSERT IGNORE INTO V8_PROP_DEFN (PROP_DEFN_ID, PROP_DEFN_CLASS, PD_NAME, DESCRIPTION,
    USE_NAME_OF_VALUE, IS_NULL_ALLOWED, IS_DOMAIN_DEP, IS_CONFIDENTIAL, PROP_TYPE_ID) VALUES
  ('0ad72237-0087-0d59-000000e4d26d0b6c', 1,
    'com.prilenor.one.services.authentication.AuthenticationConst.AuthenticationSystem',
    'Authentication system managed by the service', 0, 1, 0, 0, '0ad72237-0072-0d59-000000e4d26d0ae0');

-- The trusted passwords of a native authentication system (AuthenticationConst
-- .TRUSTED_PASSWORDS_PROPERTY_DEFN_UUID, read and written by authentication/proxy/TrustedPasswordDelegate):
-- an array (PROP_DEFN_CLASS 3) of structures whose elements are the strings that AuthenticationConst
-- names PasswordIdentifier and Password.
INSERT IGNORE INTO V8_PROP_DEFN (PROP_DEFN_ID, PROP_DEFN_CLASS, PD_NAME, DESCRIPTION,
    USE_NAME_OF_VALUE, IS_NULL_ALLOWED, IS_DOMAIN_DEP, IS_CONFIDENTIAL, PROP_TYPE_ID) VALUES
  ('0ad72237-0082-0d59-000000e4d26d0b08', 3,
    'com.prilenor.one.services.authentication.AuthenticationConst.TrustedPasswords',
    'Trusted passwords', 0, 1, 0, 0, NULL),
  ('0ad72237-0082-0d59-000000e4d26d0b09', 2,
    'com.prilenor.one.services.authentication.AuthenticationConst.TrustedPassword',
    'Trusted password', 0, 1, 0, 0, NULL),
  ('0ad72237-0082-0d59-000000e4d26d0b0a', 1,
    'com.prilenor.one.services.authentication.AuthenticationConst.PasswordIdentifier',
    'Trusted password identifier', 0, 1, 0, 0, '0ad70321-0004-08aa-000000e738090110'),
  ('0ad72237-0082-0d59-000000e4d26d0b0b', 1,
    'com.prilenor.one.services.authentication.AuthenticationConst.Password',
    'Trusted password value', 0, 1, 0, 0, '0ad70321-0004-08aa-000000e738090110');
INSERT INTO V8_PROP_DEFN_CHILD (PROP_DEFN_ID, CHILD_ID, CHILD_ORDER)
  SELECT S.P, S.C, S.O FROM (
    SELECT '0ad72237-0082-0d59-000000e4d26d0b08' P, '0ad72237-0082-0d59-000000e4d26d0b09' C, 0 O
    UNION ALL SELECT '0ad72237-0082-0d59-000000e4d26d0b09', '0ad72237-0082-0d59-000000e4d26d0b0a', 0
    UNION ALL SELECT '0ad72237-0082-0d59-000000e4d26d0b09', '0ad72237-0082-0d59-000000e4d26d0b0b', 1
  ) S
  WHERE NOT EXISTS (SELECT 1 FROM V8_PROP_DEFN_CHILD D
    WHERE D.PROP_DEFN_ID = S.P AND D.CHILD_ORDER = S.O);

-- The settings of an external authentication system (AuthenticationConst, read and written by
-- authentication/proxy/ExternalPropertiesDelegate): its driver's class name (a string) and files
-- (an array of generic strings), its synchronization interval, maximum expected time and retry
-- interval in minutes (integers, PropertyConst.INTEGER_TYPE, scalar type code 2) and the owner of
-- its subjects and groups (a Uuid).
INSERT IGNORE INTO V8_PROP_TYPE (PROP_TYPE_ID, SCALAR_TYPE, PT_NAME, DESCRIPTION) VALUES
  ('0ad72237-004f-0d59-000000e4d26d0945', 2, 'Integer', 'Integer');
INSERT IGNORE INTO V8_PROP_DEFN (PROP_DEFN_ID, PROP_DEFN_CLASS, PD_NAME, DESCRIPTION,
    USE_NAME_OF_VALUE, IS_NULL_ALLOWED, IS_DOMAIN_DEP, IS_CONFIDENTIAL, PROP_TYPE_ID) VALUES
  ('0ad72237-0083-0d59-000000e4d26d0b62', 1,
    'com.prilenor.one.services.authentication.AuthenticationConst.ExternalDriverClassName',
    'External driver class name', 0, 1, 0, 0, '0ad70321-0004-08aa-000000e738090110'),
  ('0ad72237-0088-0d59-000000e4d26d0b6c', 3,
    'com.prilenor.one.services.authentication.AuthenticationConst.ExternalDriverFileNames',
    'External driver file names', 0, 1, 0, 0, NULL),
  ('0ad72237-0084-0d59-000000e4d26d0b62', 1,
    'com.prilenor.one.services.authentication.AuthenticationConst.SynchronizationInterval',
    'Synchronization interval', 0, 1, 0, 0, '0ad72237-004f-0d59-000000e4d26d0945'),
  ('0ad72237-0085-0d59-000000e4d26d0b6c', 1,
    'com.prilenor.one.services.authentication.AuthenticationConst.MaximumExpectedSynchronizationTime',
    'Maximum expected synchronization time', 0, 1, 0, 0, '0ad72237-004f-0d59-000000e4d26d0945'),
  ('0ad72237-0086-0d59-000000e4d26d0b6c', 1,
    'com.prilenor.one.services.authentication.AuthenticationConst.SynchronizationRetryInterval',
    'Synchronization retry interval', 0, 1, 0, 0, '0ad72237-004f-0d59-000000e4d26d0945'),
  ('0ad72237-0089-0d59-000000e4d26d0c16', 1,
    'com.prilenor.one.services.authentication.AuthenticationConst.OwnerForExternalSubjectsAndGroups',
    'Owner of external subjects and groups', 0, 1, 0, 0, '0ad72237-0072-0d59-000000e4d26d0ae0');
INSERT INTO V8_PROP_DEFN_CHILD (PROP_DEFN_ID, CHILD_ID, CHILD_ORDER)
  SELECT '0ad72237-0088-0d59-000000e4d26d0b6c', '0ad70321-0001-08aa-000000e738090110', 0 FROM DUAL
  WHERE NOT EXISTS (SELECT 1 FROM V8_PROP_DEFN_CHILD D
    WHERE D.PROP_DEFN_ID = '0ad72237-0088-0d59-000000e4d26d0b6c');

-- The BQ service's row level security connection (PropertyConst.BQ_SERVICE_RLS_PROPERTY_DEFN, read
-- and written by authorization/install/RowLevelSecurityManager): PROP_DEFN_CLASS 2 = structured; its
-- six elements, in CHILD_ORDER, are scalars named by PropertyConst: enabled (boolean), connectivity,
-- type, host, user and password (strings; the password confidential like the usage one).
INSERT IGNORE INTO V8_PROP_DEFN (PROP_DEFN_ID, PROP_DEFN_CLASS, PD_NAME, DESCRIPTION,
    USE_NAME_OF_VALUE, IS_NULL_ALLOWED, IS_DOMAIN_DEP, IS_CONFIDENTIAL, PROP_TYPE_ID) VALUES
  ('000000f61ee587d9-0004-09f1-0ad722a9', 2, 'com.prilenor.one.services.bqservice.rlsconnectioninfo',
    'Row level security connection', 0, 1, 0, 0, NULL),
  ('000000f61ee587d9-0041-09f1-0ad722a9', 1, 'com.prilenor.one.services.bqservice.isRLSEnabled',
    'Row level security enabled', 0, 1, 0, 0, '0ad70321-0005-08aa-000000e738090110'),
  ('000000f61ee587d9-0042-09f1-0ad722a9', 1, 'com.prilenor.one.services.bqservice.db_connectivity',
    'Row level security database connectivity', 0, 1, 0, 0, '0ad70321-0004-08aa-000000e738090110'),
  ('000000f61ee587d9-0043-09f1-0ad722a9', 1, 'com.prilenor.one.services.bqservice.db_type',
    'Row level security database type', 0, 1, 0, 0, '0ad70321-0004-08aa-000000e738090110'),
  ('000000f61ee587d9-0044-09f1-0ad722a9', 1, 'com.prilenor.one.services.bqservice.db_host',
    'Row level security database host', 0, 1, 0, 0, '0ad70321-0004-08aa-000000e738090110'),
  ('000000f61ee587d9-0045-09f1-0ad722a9', 1, 'com.prilenor.one.services.bqservice.db_user',
    'Row level security database user', 0, 1, 0, 0, '0ad70321-0004-08aa-000000e738090110'),
  ('000000f61ee587d9-0046-09f1-0ad722a9', 1, 'com.prilenor.one.services.bqservice.db_password',
    'Row level security database password', 0, 1, 0, 1, '0ad70321-0004-08aa-000000e738090110');
-- The locales of the global properties (client/impl/GlobalPropertiesImpl; values in server.xml's
-- SETUP/properties): LOCALE_LIST, an array (PROP_DEFN_CLASS 3) of LOCALE structures whose
-- elements ISO_LANG_CODE, ISO_COUNTRY_CODE and DEFAULT_LOCALE are generic strings named by value.
INSERT IGNORE INTO V8_PROP_DEFN (PROP_DEFN_ID, PROP_DEFN_CLASS, PD_NAME, DESCRIPTION,
    USE_NAME_OF_VALUE, IS_NULL_ALLOWED, IS_DOMAIN_DEP, IS_CONFIDENTIAL, PROP_TYPE_ID) VALUES
  ('0ad70321-0101-08aa-000000e738090110', 3, 'LOCALE_LIST', 'Locales', 0, 1, 0, 0, NULL),
  ('0ad70321-0102-08aa-000000e738090110', 2, 'LOCALE', 'Locale', 0, 1, 0, 0, NULL);
INSERT INTO V8_PROP_DEFN_CHILD (PROP_DEFN_ID, CHILD_ID, CHILD_ORDER)
  SELECT S.P, S.C, S.O FROM (
    SELECT '0ad70321-0101-08aa-000000e738090110' P, '0ad70321-0102-08aa-000000e738090110' C, 0 O
    UNION ALL SELECT '0ad70321-0102-08aa-000000e738090110', '0ad70321-0001-08aa-000000e738090110', 0
    UNION ALL SELECT '0ad70321-0102-08aa-000000e738090110', '0ad70321-0001-08aa-000000e738090110', 1
    UNION ALL SELECT '0ad70321-0102-08aa-000000e738090110', '0ad70321-0001-08aa-000000e738090110', 2
  ) S
  WHERE NOT EXISTS (SELECT 1 FROM V8_PROP_DEFN_CHILD D
    WHERE D.PROP_DEFN_ID = S.P AND D.CHILD_ORDER = S.O);
INSERT INTO V8_PROP_DEFN_CHILD (PROP_DEFN_ID, CHILD_ID, CHILD_ORDER)
  SELECT '000000f61ee587d9-0004-09f1-0ad722a9', S.C, S.O FROM (
    SELECT '000000f61ee587d9-0041-09f1-0ad722a9' C, 0 O
    UNION ALL SELECT '000000f61ee587d9-0042-09f1-0ad722a9', 1
    UNION ALL SELECT '000000f61ee587d9-0043-09f1-0ad722a9', 2
    UNION ALL SELECT '000000f61ee587d9-0044-09f1-0ad722a9', 3
    UNION ALL SELECT '000000f61ee587d9-0045-09f1-0ad722a9', 4
    UNION ALL SELECT '000000f61ee587d9-0046-09f1-0ad722a9', 5
  ) S
  WHERE NOT EXISTS (SELECT 1 FROM V8_PROP_DEFN_CHILD P
    WHERE P.PROP_DEFN_ID = '000000f61ee587d9-0004-09f1-0ad722a9' AND P.CHILD_ID = S.C);

-- The usage service's properties (services/mgmt/usage/impl/UsageServiceImpl), under the resource
-- id UsageService.type with no context: the database user and password with which it reaches the
-- MariaDB of this machine (root; the empty password, whose OneCrypt form is the empty string), the
-- tracking switches (all of it, and each event type but the open standard document, which is
-- enabled by metatype), and the garbage collection interval and expiration (the code's defaults, 7
-- and 30 days, in ms).
INSERT INTO V8_PROP_VALUE (PROP_DEFN_ID, PROP_DEFN_CLASS, PROP_NAME, RESOURCE_ID, IS_NULL, VALUE0)
  SELECT S.D, 1, S.N, '000000f5ad98ba1f-0000-0f9a-0ad7030d', 0, S.V FROM (
    SELECT '0ad70321-0001-08aa-000000e738090110' D, 'com.prilenor.one.services.mgmt.usage.dbusername' N, 'root' V
    UNION ALL SELECT '000000f63df73515-0002-0545-0ad722b5', 'com.prilenor.one.services.mgmt.usage.dbpassword', ''
    UNION ALL SELECT '0ad70321-0001-08aa-000000e738090110', 'com.prilenor.one.services.mgmt.usage.GarbageCollectionInterval', '604800000'
    UNION ALL SELECT '0ad70321-0001-08aa-000000e738090110', 'com.prilenor.one.services.mgmt.usage.GarbageCollectionExpirationTime', '2592000000'
    UNION ALL SELECT '0ad72237-004e-0d59-000000e4d26d0945', 'com.prilenor.one.services.mgmt.usage.isTrackingEnabled', 'true'
    UNION ALL SELECT '0ad72237-004e-0d59-000000e4d26d0945', 'com.prilenor.one.mgmt.usage.CloseBQYDocumentEvent.isEnabled', 'true'
    UNION ALL SELECT '0ad72237-004e-0d59-000000e4d26d0945', 'com.prilenor.one.mgmt.usage.DatabaseLoginEvent.isEnabled', 'true'
    UNION ALL SELECT '0ad72237-004e-0d59-000000e4d26d0945', 'com.prilenor.one.mgmt.usage.OpenBQYDocumentEvent.isEnabled', 'true'
    UNION ALL SELECT '0ad72237-004e-0d59-000000e4d26d0945', 'com.prilenor.one.mgmt.usage.ProcessBQYDocumentEvent.isEnabled', 'true'
    UNION ALL SELECT '0ad72237-004e-0d59-000000e4d26d0945', 'com.prilenor.one.mgmt.usage.ProcessQueryEvent.isEnabled', 'true'
    UNION ALL SELECT '0ad72237-004e-0d59-000000e4d26d0945', 'com.prilenor.one.mgmt.usage.RunBQYJobEvent.isEnabled', 'true'
    UNION ALL SELECT '0ad72237-004e-0d59-000000e4d26d0945', 'com.prilenor.one.mgmt.usage.RunGenericJobEvent.isEnabled', 'true'
    UNION ALL SELECT '0ad72237-004e-0d59-000000e4d26d0945', 'com.prilenor.one.mgmt.usage.RunSQRJobEvent.isEnabled', 'true'
    UNION ALL SELECT '0ad72237-004e-0d59-000000e4d26d0945', 'com.prilenor.one.mgmt.usage.TimedQueryEvent.isEnabled', 'true'
    UNION ALL SELECT '0ad72237-004e-0d59-000000e4d26d0945', 'com.prilenor.one.mgmt.usage.ViewBQYOutputEvent.isEnabled', 'true'
    UNION ALL SELECT '0ad72237-004e-0d59-000000e4d26d0945', 'com.prilenor.one.mgmt.usage.ViewGenericOutputEvent.isEnabled', 'true'
    UNION ALL SELECT '0ad72237-004e-0d59-000000e4d26d0945', 'com.prilenor.one.mgmt.usage.ViewSQROutputEvent.isEnabled', 'true'
    UNION ALL SELECT '0ad72237-004e-0d59-000000e4d26d0945', 'com.prilenor.one.mgmt.usage.FoundationLoginEvent.isEnabled', 'true'
    UNION ALL SELECT '0ad72237-004e-0d59-000000e4d26d0945', 'com.prilenor.one.mgmt.usage.FoundationLogoffEvent.isEnabled', 'true'
    UNION ALL SELECT '0ad72237-004e-0d59-000000e4d26d0945', 'com.prilenor.one.mgmt.usage.FoundationCopyCommandEvent.isEnabled', 'true'
    UNION ALL SELECT '0ad72237-004e-0d59-000000e4d26d0945', 'com.prilenor.one.mgmt.usage.FoundationChangeOwnerEvent.isEnabled', 'true'
    UNION ALL SELECT '0ad72237-004e-0d59-000000e4d26d0945', 'com.prilenor.one.mgmt.usage.LogFolderFileDeletionEvent.isEnabled', 'true'
  ) S
  WHERE NOT EXISTS (SELECT 1 FROM V8_PROP_VALUE P
    WHERE P.RESOURCE_ID = '000000f5ad98ba1f-0000-0f9a-0ad7030d' AND P.PROP_NAME = S.N);
