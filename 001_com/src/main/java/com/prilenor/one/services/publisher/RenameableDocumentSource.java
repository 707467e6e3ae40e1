/*
 * Lets a document source be told whether renaming it is allowed, and report that flag back.
 */
package com.prilenor.one.services.publisher;

public interface RenameableDocumentSource
{
    public void setOKToRename(boolean okRename);
    public boolean getOKToRename();
}
