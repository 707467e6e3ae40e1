/*
 * Abstract base for service agent commands; the package-private constructor keeps subclasses in
 * this package, and marshalling defers to Command.
 */
package com.garsaza.transformer;

import java.io.File;

public abstract class ServiceAgentCommand extends Command
{
  ServiceAgentCommand()
  {
  }

  public void marshal(TRCP dos) throws Exception {
    super.marshal(dos);
  }

  public void unmarshal(TRCP dis, File dir) throws Exception
  {
    super.unmarshal(dis, dir);
  }
}
