package com.prilenor.one.services.publisher;

/**
 * Model interface for documents, including renaming of the document source
 */
public interface DocumentModel extends Document, PublisherModel, RenameableDocumentSource {}
