/*
 * Base for commands sent to the repository service. Its package-private constructor keeps
 * subclasses in this package, and it adds no marshalled fields.
 */
package com.garsaza.transformer;

import java.io.File;

public abstract class RepositoryCommand extends Command
{
    RepositoryCommand()
    {
    }

    public void marshal( TRCP out) throws Exception
    {
        super.marshal( out);
    }

    public void unmarshal( TRCP in, File temp_dir) throws Exception
    {
        super.unmarshal( in, temp_dir);
    }

} // END OF REPOSITORYCOMMAND
