-- Tables of the publisher (repository) service itself, MariaDB/MySQL dialect. The folders,
-- documents, jobs and the rest live in the transformer's tables (transformer.sql), which the
-- publisher reaches through the service broker.
--
-- V8_MODELTABLE: read whole by PublisherServiceImpl.loadModelTable when the service starts
-- (SELECT MODEL_UUID, MODEL_CLASSNAME, MODEL_DESCRIPTION); getModelInfo hands the class name to
-- PublisherModelFactory, which builds the model with its (PublisherServiceProxy) constructor.
-- One row per model type uuid of PublisherConst that has a model class, and the serialized
-- external link model, whose uuid the console's ObjectMenu names.
--
-- V8_SERIALIZE: impl/database/SerializeDBManager; a value is split into rows of at most 249
-- characters, numbered by SERIALIZE_INDEX, SERIALIZE_HASNEXT 1 when the next row continues it.

CREATE TABLE IF NOT EXISTS V8_MODELTABLE (
  MODEL_UUID VARCHAR(64) NOT NULL,
  MODEL_CLASSNAME VARCHAR(255) NOT NULL,
  MODEL_DESCRIPTION VARCHAR(255),
  PRIMARY KEY (MODEL_UUID)
);

CREATE TABLE IF NOT EXISTS V8_SERIALIZE (
  SERIALIZE_UUID VARCHAR(64) NOT NULL,
  SERIALIZE_INDEX INT NOT NULL,
  SERIALIZE_VALUE VARCHAR(255),
  SERIALIZE_HASNEXT INT,
  PRIMARY KEY (SERIALIZE_UUID, SERIALIZE_INDEX)
);

INSERT IGNORE INTO V8_MODELTABLE (MODEL_UUID, MODEL_CLASSNAME, MODEL_DESCRIPTION) VALUES
('0ad72237-005c-0d59-000000e4d26d09ef', 'com.prilenor.one.services.publisher.model.CategoryModel', 'Category'),
('0ad72237-005d-0d59-000000e4d26d09ef', 'com.prilenor.one.services.publisher.model.BQYJobModel', 'BQY job'),
('c0a80002-0001-0d03-000000e5d620b65e', 'com.prilenor.one.services.publisher.model.BQYJobOutputModel', 'BQY job output'),
('c0a80002-001a-0d03-000000e5d620b672', 'com.prilenor.one.services.publisher.model.BQYDocumentModel', 'BQY document'),
('c0a80002-0019-0d03-000000e5d620b668', 'com.prilenor.one.services.publisher.model.OCEDocumentModel', 'OCE document'),
('c0a80002-0003-0d03-000000e5d620b65e', 'com.prilenor.one.services.publisher.model.DataSourceModel', 'Data source'),
('c0a80002-0005-0d03-000000e5d620b668', 'com.prilenor.one.services.publisher.model.DatabaseServerModel', 'Database server'),
('c0a80002-0006-0d03-000000e5d620b668', 'com.prilenor.one.services.publisher.model.DocumentModel', 'Document'),
('c0a80002-0007-0d03-000000e5d620b668', 'com.prilenor.one.services.publisher.model.ExternalLinkModel', 'External link'),
('c0a80002-001a-0d03-000000e5d620b668', 'com.prilenor.one.services.publisher.model.SerializedExternalLinkModel', 'Serialized external link'),
('c0a80002-0008-0d03-000000e5d620b668', 'com.prilenor.one.services.publisher.model.HostModel', 'Host'),
('c0a80002-0009-0d03-000000e5d620b668', 'com.prilenor.one.services.publisher.model.JobModel', 'Job'),
('c0a80002-000a-0d03-000000e5d620b668', 'com.prilenor.one.services.publisher.model.JobOutputModel', 'Job output'),
('c0a80002-000b-0d03-000000e5d620b668', 'com.prilenor.one.services.publisher.model.LinkModel', 'Link'),
('c0a80002-000c-0d03-000000e5d620b668', 'com.prilenor.one.services.publisher.model.ObjectTypeModel', 'Object type'),
('c0a80002-000f-0d03-000000e5d620b668', 'com.prilenor.one.services.publisher.model.PortalPropertiesModel', 'Portal properties'),
('c0a80002-001b-0d03-000000e5d620b672', 'com.prilenor.one.services.publisher.model.ProductModel', 'Product'),
('c0a80002-0012-0d03-000000e5d620b668', 'com.prilenor.one.services.publisher.model.SPFSetModel', 'SPF set'),
('c0a80002-0014-0d03-000000e5d620b668', 'com.prilenor.one.services.publisher.model.SQRJobModel', 'SQR job'),
('c0a80002-0015-0d03-000000e5d620b668', 'com.prilenor.one.services.publisher.model.SQRJobOutputModel', 'SQR job output'),
('c0a80002-0016-0d03-000000e5d620b668', 'com.prilenor.one.services.publisher.model.SQRSubserviceModel', 'SQR subservice'),
('c0a80002-0017-0d03-000000e5d620b668', 'com.prilenor.one.services.publisher.model.VersionedCollectionModel', 'Versioned collection'),
('c0a80002-0018-0d03-000000e5d620b668', 'com.prilenor.one.services.publisher.model.VersionedSPFSetModel', 'Versioned SPF set'),
('c0a80002-006a-0d03-000000e5d620b668', 'com.prilenor.one.services.publisher.model.PrinterPhysicalResourceModel', 'Printer'),
('c0a80002-006b-0d03-000000e5d620b668', 'com.prilenor.one.services.publisher.model.OutputDirPhysicalResourceModel', 'Output directory');
