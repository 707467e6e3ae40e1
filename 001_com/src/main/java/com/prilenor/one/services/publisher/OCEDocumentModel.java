package com.prilenor.one.services.publisher;

/**
 * This is the OCE Document Model interface that implements the base object 
 * model to query and set properties for an OCE Document.
 */
public interface OCEDocumentModel extends OCEDocument, PublisherModel, RenameableDocumentSource
{
}
