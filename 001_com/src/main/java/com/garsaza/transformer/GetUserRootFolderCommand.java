/*
 * Returns the first folder the current user can reach, starting from the user's default folder, as
 * ContainerCache finds it. Only base-class fields are marshalled, because the user comes from the
 * services on the executing side.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;

import java.io.File;

public class GetUserRootFolderCommand extends RepositoryCommand
{

    public GetUserRootFolderCommand()
    {
    }

    public  Transferable execute (CommonServices services)
        throws TransformerException
    {
        User user = services.getUser();
        
        // A null user leaves no default folder to start from, so a TransformerException is thrown.
        if(user !=null){
             Uuid folder = user.getDefaultFolder();
             // The default folder's Uuid becomes an Identifier through its string form.
             Identifier fID = new Identifier(folder.toString());
             return ContainerCache.getFirstAccessibleFolder(services,fID);
        }
        else
            throw new TransformerException("ErrorMessages", ErrorMessages.m_USERS_DEFAULT_CATEGORY, new Object[]{"CommonServcies.getUser() is null. GetUserRootFolderCommand.Could retrieve defalut folder"});
    }
    
    public void marshal(TRCP os) throws Exception
    {
        super.marshal(os);
        
    }
    
    public void unmarshal(TRCP trcp, File tempDir) throws Exception
    {
        super.unmarshal(trcp, tempDir);
    }

    public Transferable execute() throws TransformerException
    {
        return null;
    }

}
