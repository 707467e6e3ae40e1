package com.prilenor.one.services.publisher;

/** 
 * A BQYDocumentModel is an application level object that users interact with.
 * 
 */
public interface BQYDocumentModel extends BQYDocument, PublisherModel,
                                          RenameableDocumentSource
{

}
